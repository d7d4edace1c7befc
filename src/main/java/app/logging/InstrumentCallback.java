package app.logging;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class InstrumentCallback implements GraphRequest.Callback {
    public final InstrumentData session;

    public InstrumentCallback(InstrumentData session) {
        this.session = session;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        InstrumentData instrumentData = session;
        // getBoolean throws JSONException when success is absent or not a boolean. That is caught
        // and nothing happens.
        try {
            // session.clear() runs only when the error is null and the JSON object is present with success true.
            if (response.getError() == null) {
                JSONObject jSONObject = response.getJSONObject();
                if (Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                    instrumentData.clear();
                }
            }
        } catch (JSONException unused) {
            // a malformed response is ignored
        }
    }
}
