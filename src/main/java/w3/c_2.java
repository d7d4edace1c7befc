package w3;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/** Facebook's cloud-bridge settings callback under its renamed name: reads the settings answer. */
public final class c_2 implements GraphRequest.Callback {
    public static final c_2 a = new c_2();
    public static volatile org.json.JSONObject b;

    @Override
    public void onCompleted(GraphResponse response) {
        b = response.getJSONObject();
    }
}
