package com.blankj.utilcode.util;

/** Holds AndroidUtilCode's KeyboardUtils.OnSoftInputChangedListener under the name the code implements. */
public final class h_2 {
    private h_2() {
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
