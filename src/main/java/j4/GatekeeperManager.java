package j4;

import com.facebook.internal.FetchedAppGateKeepersManager;

import org.json.JSONObject;

/** Facebook's fetched gatekeepers, handed on to {@link FetchedAppGateKeepersManager}. */
public final class GatekeeperManager {
    public static final GatekeeperManager INSTANCE = new GatekeeperManager();

    public static boolean getGatekeeper(String name, String appId, boolean defaultValue) {
        return FetchedAppGateKeepersManager.getGateKeeperForKey(name, appId, defaultValue);
    }

    /** The gatekeepers written when none were fetched: no gatekeepers are requested from the graph host here. */
    public JSONObject buildGatekeepers() {
        return new JSONObject();
    }

    public static JSONObject parseGatekeepers(String appId, JSONObject gatekeepersJson) {
        return FetchedAppGateKeepersManager.parseAppGateKeepersFromJSON$facebook_core_release(appId, gatekeepersJson);
    }
}
