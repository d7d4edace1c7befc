package j4;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Facebook's fetched app settings, handed on to {@link FetchedAppSettingsManager}. */
public final class SettingsManager {
    public static final SettingsManager INSTANCE = new SettingsManager();
    /** Whether the settings' SDK update message was logged already. */
    public static boolean warned;
    /** The settings parsed so far, by application id. */
    public static final Map<String, r_2> statusMap = new ConcurrentHashMap<>();
    public static final AtomicReference<SettingsStatus> status = new AtomicReference<>(SettingsStatus.NOT_LOADED);

    public enum SettingsStatus {
        NOT_LOADED,
        LOADING,
        SUCCESS,
        ERROR
    }

    public static r_2 fetchSettings(String appId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appId, forceRequery);
        return settings == null ? null : new r_2(settings.getSuggestedEventsSetting());
    }

    public r_2 parseSettings(String appId, JSONObject settingsJson) {
        FetchedAppSettings settings =
                FetchedAppSettingsManager.INSTANCE.parseAppSettingsFromJSON$facebook_core_release(appId, settingsJson);
        r_2 parsed = new r_2(settings.getSuggestedEventsSetting(), settings.getSdkUpdateMessage());
        statusMap.put(appId, parsed);
        return parsed;
    }

    /** The settings written when none were fetched: no settings are requested from the graph host here. */
    public JSONObject buildDefaultSettings() {
        return new JSONObject();
    }

    /** Hands the finished load on to the library's loader, which answers its waiting callbacks. */
    public void finishLoad() {
        FetchedAppSettingsManager.loadAppSettingsAsync();
    }
}
