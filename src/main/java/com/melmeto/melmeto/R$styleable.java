/*
 * Holds styleable data for the app's custom views in the standard Android form. Each int array
 * lists one view's attribute ids. Each int constant is an index into that view's array, not an id,
 * so a constant is only correct while the array keeps the same order.
 */
package com.melmeto.melmeto;

public final class R$styleable {
    /**
     * A one-attribute array, so its only index is 0.
     */
    public static final int[] CheckedImageView = {2130903210};
    public static final int CheckedImageView_checkedImageView_checked = 0;
    public static final int[] ClearEditText = {2130903239, 2130903240, 2130903241};
    public static final int ClearEditText_clearEditText_icon = 0;
    public static final int ClearEditText_clearEditText_iconPadding = 1;
    public static final int ClearEditText_clearEditText_iconSize = 2;
    /**
     * Indexes follow the alphabetical order of the names, which puts the general corner_size at 2,
     * between the bottom and top pairs.
     */
    public static final int[] CornersFrameLayout = {2130903360, 2130903361, 2130903362, 2130903363, 2130903364};
    public static final int CornersFrameLayout_cornersFrameLayout_bottom_left_corner_size = 0;
    public static final int CornersFrameLayout_cornersFrameLayout_bottom_right_corner_size = 1;
    public static final int CornersFrameLayout_cornersFrameLayout_corner_size = 2;
    public static final int CornersFrameLayout_cornersFrameLayout_top_left_corner_size = 3;
    public static final int CornersFrameLayout_cornersFrameLayout_top_right_corner_size = 4;
    /**
     * Also alphabetical: end_color is 0, orientation is 1 and start_color is 2.
     */
    public static final int[] GradientTextView = {2130903537, 2130903538, 2130903539};
    public static final int GradientTextView_gradientTextView_end_color = 0;
    public static final int GradientTextView_gradientTextView_gradient_orientation = 1;
    public static final int GradientTextView_gradientTextView_start_color = 2;
    public static final int[] ShadowLayout = {2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059};
    public static final int ShadowLayout_sl_backgroundColor = 0;
    public static final int ShadowLayout_sl_cornerRadius = 1;
    public static final int ShadowLayout_sl_shadowColor = 2;
    public static final int ShadowLayout_sl_shadowOffsetX = 3;
    public static final int ShadowLayout_sl_shadowOffsetY = 4;
    public static final int ShadowLayout_sl_shadowRadius = 5;
    /**
     * Framework attributes fill indexes 0 to 11 and app attributes fill 12 to 15. The constants
     * below are listed by name, not by position, so moving an array entry means checking every
     * constant against it.
     */
    public static final int[] TextAppearance = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, 2130903520, 2130903529, 2130904211, 2130904266};
    public static final int TextAppearance_android_fontFamily = 10;
    public static final int TextAppearance_android_shadowColor = 6;
    public static final int TextAppearance_android_shadowDx = 7;
    public static final int TextAppearance_android_shadowDy = 8;
    public static final int TextAppearance_android_shadowRadius = 9;
    public static final int TextAppearance_android_textColor = 3;
    public static final int TextAppearance_android_textColorHint = 4;
    public static final int TextAppearance_android_textColorLink = 5;
    public static final int TextAppearance_android_textFontWeight = 11;
    public static final int TextAppearance_android_textSize = 0;
    public static final int TextAppearance_android_textStyle = 2;
    public static final int TextAppearance_android_typeface = 1;
    public static final int TextAppearance_fontFamily = 12;
    public static final int TextAppearance_fontVariationSettings = 13;
    public static final int TextAppearance_textAllCaps = 14;
    public static final int TextAppearance_textLocale = 15;

    /**
     * The private constructor stops other classes from creating instances; the class only carries
     * constants.
     */
    private R$styleable() {
    }
}
