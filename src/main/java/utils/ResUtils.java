package utils;

import android.content.Context;

import app.network.ErrorUtils;

/** The string and dp helpers of the country-code list, handing on to ErrorUtils. */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int id) {
        return ErrorUtils.getString(id);
    }

    public static int toPx(Context context, Number dp) {
        return ErrorUtils.toPx(context, dp);
    }
}
