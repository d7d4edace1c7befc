/*
 * Static shortcuts to three Facebook SDK utility calls: whether data processing is restricted,
 * whether a string is null or empty, and running a task off the UI thread.
 */
package j4;

import com.facebook.internal.Utility;

// Hands on to Facebook's Utility.isNullOrEmpty.
public final class p0_2 {

    private p0_2() {
    }

    public static boolean B() {
        return Utility.isDataProcessingRestricted();
    }

    public static boolean D(String s) {
        return Utility.isNullOrEmpty(s);
    }

    public static void Q(Runnable runnable) {
        Utility.runOnNonUiThread(runnable);
    }
}
