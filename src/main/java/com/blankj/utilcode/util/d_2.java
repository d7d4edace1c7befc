package com.blankj.utilcode.util;

/** AndroidUtilCode's BarUtils under the name the code calls. */
public final class d_2 {
    private d_2() {
    }

    /** The status bar height in pixels. */
    public static int b() {
        return BarUtils.getStatusBarHeight();
    }
}
