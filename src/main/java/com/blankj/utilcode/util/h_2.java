package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

/** AndroidUtilCode's KeyboardUtils under the name the code calls. */
public final class h_2 {
    private h_2() {
    }

    /** Hides the soft keyboard of the activity. */
    public static void b(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /** Hides the soft keyboard of the view's window. */
    public static void c(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    /** Reports the soft keyboard's height whenever it changes. */
    public static void d(Activity activity, KeyboardUtils.OnSoftInputChangedListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    /** KeyboardUtils.OnSoftInputChangedListener. */
    public interface a_2 extends KeyboardUtils.OnSoftInputChangedListener {
        void a(int height);

        @Override
        default void onSoftInputChanged(int height) {
            a(height);
        }
    }
}
