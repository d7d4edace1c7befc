package app.events.dispatch;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.InternalAppEventsLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Facebook's suggested-events click listener under its renamed name: d is the activity name, e its
 * companion, whose b() handles a predicted event name.
 */
public final class f_2 {
    public static final Companion e = new Companion();

    public final String d;

    public f_2(String activityName) {
        this.d = activityName;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A production event (see {@link EventDispatcher#pendingEvents}) is logged; an event only
         * eligible for prediction is posted with its features.
         */
        public void b(String predictedEvent, String buttonText, float[] dense) {
            if (EventDispatcher.pendingEvents.contains(predictedEvent)) {
                new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText);
            } else if (EventDispatcher.pendingPredictions.contains(predictedEvent)) {
                Bundle params = new Bundle();
                try {
                    params.putString("event_name", predictedEvent);
                    JSONObject metadata = new JSONObject();
                    StringBuilder denseText = new StringBuilder();
                    for (float value : dense) {
                        denseText.append(value).append(",");
                    }
                    metadata.put("dense", denseText.toString());
                    metadata.put("button_text", buttonText);
                    params.putString("metadata", metadata.toString());
                    GraphRequest request = GraphRequest.newPostRequest(null,
                            String.format(Locale.US, "%s/suggested_events", FacebookSdk.getApplicationId()), null, null);
                    request.setParameters(params);
                    request.executeAndWait();
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
