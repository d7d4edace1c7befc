package u3;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/** The app-events background executor, taken from the SDK's executor on first use. */
public final class ExecutorProvider {
    public static final Holder HOLDER = new Holder();
    public static volatile Executor executor;

    public static final class Holder {
        public synchronized void initDefaultExecutor() {
            if (executor == null) {
                executor = FacebookSdk.getExecutor();
            }
        }
    }
}
