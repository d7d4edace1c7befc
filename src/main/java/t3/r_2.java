package t3;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

/** Facebook's FacebookSdk under its renamed name; each member hands on to the public API where it has one. */
public final class r_2 {
    public static final r_2 a = new r_2();
    /** The flag a feature callback sets once its feature is enabled. */
    public static volatile boolean n;

    private r_2() {
    }

    public static android.content.Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    public static java.util.concurrent.Executor e() {
        return FacebookSdk.getExecutor();
    }

    public static boolean c() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }

    public static boolean k(LoggingBehavior behavior) {
        return FacebookSdk.isLoggingBehaviorEnabled(behavior);
    }
}
