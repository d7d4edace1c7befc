package util;

import android.content.Context;

/** dp to px, rounded to the nearest pixel, as DividerDecoration calls it. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
