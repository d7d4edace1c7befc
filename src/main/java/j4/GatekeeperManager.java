package j4;

import com.facebook.internal.FetchedAppGateKeepersManager;

/** Facebook's fetched gatekeepers, handed on to {@link FetchedAppGateKeepersManager}. */
public final class GatekeeperManager {
    public static final GatekeeperManager INSTANCE = new GatekeeperManager();

    public static boolean getGatekeeper(String name, String appId, boolean defaultValue) {
        return FetchedAppGateKeepersManager.getGateKeeperForKey(name, appId, defaultValue);
    }
}
