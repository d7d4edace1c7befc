package j4;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

/** Facebook's fetched app settings, handed on to {@link FetchedAppSettingsManager}. */
public final class SettingsManager {
    public static final SettingsManager INSTANCE = new SettingsManager();

    public static r_2 fetchSettings(String appId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appId, forceRequery);
        return settings == null ? null : new r_2(settings.getSuggestedEventsSetting());
    }
}
