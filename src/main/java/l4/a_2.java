package l4;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/** Facebook's instrument upload callback under its renamed name: a report the server took is cleared. */
public final class a_2 implements GraphRequest.Callback {
    private final c_2 report;

    public a_2(c_2 report) {
        this.report = report;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject json = response.getJSONObject();
        if (response.getError() == null && json != null && json.optBoolean("success")) {
            report.data.clear();
        }
    }
}
