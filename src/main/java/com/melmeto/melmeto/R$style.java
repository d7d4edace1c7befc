/*
 * Holds int constants that identify the app's style and theme resources in the Android resource-id
 * form, and every value shares the upper half 0x7f10. The list is not in value order. The
 * consecutive font and shape_image fields (0x7f10044e to 0x7f100466) come first, and the five
 * fields after them all carry smaller values.
 */
package com.melmeto.melmeto;

public final class R$style {

    public static final int font_auxiliary = 0x7f10044e;

    public static final int font_auxiliary_bold = 0x7f10044f;

    public static final int font_bn_title = 0x7f100450;

    public static final int font_btn_font_cancel = 0x7f100451;

    public static final int font_btn_font_define = 0x7f100452;

    public static final int font_btn_title_big = 0x7f100453;

    public static final int font_central = 0x7f100454;

    public static final int font_central_medium = 0x7f100455;

    public static final int font_class_nor = 0x7f100456;

    public static final int font_class_pre = 0x7f100457;

    public static final int font_hint = 0x7f100458;

    public static final int font_hint_bold = 0x7f100459;

    public static final int font_label = 0x7f10045a;

    public static final int font_login_title = 0x7f10045b;

    public static final int font_nav_title = 0x7f10045c;

    public static final int font_note_title = 0x7f10045d;

    public static final int font_setting = 0x7f10045e;

    public static final int font_setting_medium = 0x7f10045f;

    public static final int font_talk_big = 0x7f100460;

    public static final int font_talk_middle = 0x7f100461;

    public static final int font_talk_small = 0x7f100462;

    public static final int font_use_numbers = 0x7f100463;

    public static final int shape_image_radius_12pt = 0x7f100464;

    public static final int shape_image_radius_4pt = 0x7f100465;

    public static final int shape_image_radius_6pt = 0x7f100466;

    /**
     * At 0x7f100000 this is the lowest value here. dialogWindowAnim, at 0x7f10044d, sits directly
     * below font_auxiliary.
     */
    public static final int ActivityAnimStyle = 0x7f100000;

    public static final int FullScreenDialogTheme = 0x7f100114;

    public static final int Theme_MelmeTo = 0x7f100230;

    public static final int Theme_Launcher = 0x7f100237;

    public static final int dialogWindowAnim = 0x7f10044d;

    /**
     * The constructor is private and empty, so the class serves only as a holder of static
     * constants.
     */
    private R$style() {
    }
}
