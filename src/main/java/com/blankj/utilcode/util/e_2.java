package com.blankj.utilcode.util;

/** AndroidUtilCode's ClipboardUtils under the name the code calls. */
public final class e_2 {
    private e_2() {
    }

    /** Puts the text on the clipboard. */
    public static void a(CharSequence text) {
        ClipboardUtils.copyText(text);
    }
}
