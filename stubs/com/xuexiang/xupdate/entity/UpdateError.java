package com.xuexiang.xupdate.entity;

import android.content.Context;

/**
 * Stand-in for XUpdate's UpdateError (XUpdate is not served by any registry): the update failure
 * with its code, whose messages need the application context set by {@link #init}.
 */
public class UpdateError extends Throwable {
    private static Context context;
    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public int getCode() {
        return code;
    }
}
