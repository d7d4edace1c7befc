package com.blankj.utilcode.util;

import java.io.File;

/** AndroidUtilCode's FileUtils under the name the code calls. */
public final class f_2 {
    private f_2() {
    }

    /** Copies the file or folder; true on success. */
    public static boolean a(File src, File dest) {
        return FileUtils.copy(src, dest);
    }

    /** Asks the media scanner to scan the file or folder. */
    public static void e(File file) {
        FileUtils.notifySystemToScan(file);
    }
}
