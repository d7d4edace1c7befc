/*
 * Keeps process-wide sets filled from a JSON settings string. dispatch adds the production_events
 * names to pendingEvents and the eligible_for_prediction_events names to pendingPredictions.
 * onActivity records activities. Names are only ever added, so repeated calls merge and duplicates
 * collapse.
 */
package app.events.dispatch;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Facebook's suggested events: the event names to report and to predict, read from the fetched
 * settings, and the activities they are tracked on.
 */
public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static final Set<String> pendingEvents = new HashSet<>();
    public static final Set<String> pendingPredictions = new HashSet<>();
    /**
     * Backed by a WeakHashMap, so an activity leaves the set once nothing else holds it.
     */
    public static final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public void dispatch(String settings) {
        try {
            JSONObject json = new JSONObject(settings);
            addAll(json.optJSONArray("production_events"), pendingEvents);
            addAll(json.optJSONArray("eligible_for_prediction_events"), pendingPredictions);
        } catch (Exception ignored) {
        }
    }

    private static void addAll(JSONArray array, Set<String> into) {
        // A key that is missing, or whose value is not an array, is skipped.
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) into.add(array.optString(i));
    }

    public static void onActivity(Activity activity) {
        activities.add(activity);
    }
}
