package com.blankj.utilcode.util;

/** AndroidUtilCode's RegexUtils under the name the code calls. */
public final class l_2 {
    private l_2() {
    }

    /** Whether the text is an email address. */
    public static boolean a(CharSequence input) {
        return RegexUtils.isEmail(input);
    }
}
