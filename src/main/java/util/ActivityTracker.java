/*
 * Application lifecycle listener that tracks live activities and fans each event out to extra
 * listeners. Created activities are appended to activities and removed when destroyed, so the list
 * stays in creation order. Every event is then forwarded to each entry of callbacks, iterating
 * over a copy so a callback may add or remove listeners during dispatch without a
 * ConcurrentModificationException. Both lists are unsynchronized static ArrayLists touched from
 * lifecycle callbacks, which Android delivers on the main thread.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in creation order and hands every lifecycle event on to the callbacks
 * registered in {@link #callbacks}.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final List<Activity> activities = new ArrayList<>();
    public static final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added before forwarding, so callbacks already find the new activity in the list.
        activities.add(activity);
        // The copy lets a callback change callbacks mid-loop; such changes take effect from the
        // next event.
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removed before forwarding, so onActivityDestroyed callbacks no longer find it; remove
        // drops only the first match.
        activities.remove(activity);
        for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(callbacks)) c.onActivityDestroyed(activity);
    }
}
