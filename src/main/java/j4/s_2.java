package j4;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import org.json.JSONArray;

/**
 * Facebook's fetched app settings under their renamed name: f(id, force) hands on to
 * FetchedAppSettingsManager.queryAppSettings; p is the parameter list setting, which the served SDK's
 * settings do not carry, so it stays null.
 */
public final class s_2 {
    public final JSONArray p;

    private s_2(JSONArray p) {
        this.p = p;
    }

    public static s_2 f(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        return settings == null ? null : new s_2(null);
    }
}
