package flags;

import com.facebook.appevents.iap.InAppPurchaseManager;

import java.util.concurrent.atomic.AtomicBoolean;

/** Facebook's in-app purchase auto-logging switch under the name the code uses: refresh() hands on to {@link InAppPurchaseManager}. */
public final class FlagHolder {
    public static final AtomicBoolean requested = new AtomicBoolean(false);

    private FlagHolder() {
    }

    public static void refresh() {
        if (requested.get()) {
            InAppPurchaseManager.enableAutoLogging();
        }
    }
}
