package app.logging;

import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

import t3.z_2;

import kotlin.jvm.internal.Intrinsics;

public final class InstrumentCallback implements GraphRequest.b_2 {
    public final InstrumentSession session;

    public InstrumentCallback(InstrumentSession session) {
        this.session = session;
    }

    @Override
    public void a(z_2 response) {
        InstrumentSession instrumentData = session;
        // getBoolean throws JSONException when success is absent or not a boolean. That is caught
        // and nothing happens.
        try {
            // session.a() runs only when c is null and d is present with success true.
            if (response.c == null) {
                JSONObject jSONObject = response.d;
                if (Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                    instrumentData.a();
                }
            }
        } catch (JSONException unused) {
            // a malformed response is ignored
        }
    }
}
