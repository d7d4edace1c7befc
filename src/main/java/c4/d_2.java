/*
 * Starts Facebook's activity lifecycle tracking for an application and app id, and holds one
 * shared instance plus a static reference slot for an activity.
 */
package c4;

import android.app.Activity;
import android.app.Application;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

import java.lang.ref.Reference;

/** Facebook's activity-lifecycle tracker: the instance and the current activity. */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static Reference<Activity> l;

    public static void c(Application application, String appId) {
        ActivityLifecycleTracker.startTracking(application, appId);
    }
}
