package com.blankj.utilcode.util;

import android.app.Application;

/** AndroidUtilCode's Utils under the name the code calls. */
public final class q_2 {
    private q_2() {
    }

    /** The application. */
    public static Application a() {
        return Utils.getApp();
    }
}
