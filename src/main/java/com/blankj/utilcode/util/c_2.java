package com.blankj.utilcode.util;

/** AndroidUtilCode's AppUtils under the name the code calls. */
public final class c_2 {
    private c_2() {
    }

    /** Whether the package is installed. */
    public static boolean a(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
