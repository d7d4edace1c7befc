package com.blankj.utilcode.util;

/** AndroidUtilCode's PermissionUtils under the name the code calls. */
public final class k_2 {
    private k_2() {
    }

    /** Whether every permission is granted. */
    public static boolean a(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }
}
