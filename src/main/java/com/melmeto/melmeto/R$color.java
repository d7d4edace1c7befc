/*
 * Int IDs of the app's color resources, all sharing the 0x7f05 prefix. Each must be resolved
 * through Resources or ContextCompat.getColor to get an ARGB value, because the constant itself is
 * only a table index. Passing one straight to a setter such as setTextColor(int) would paint with
 * the ID's bits instead of the color.
 */
package com.melmeto.melmeto;

public final class R$color {
  public static final int color_activity_blue = 0x7f050032;

  public static final int color_activity_cyan = 0x7f050033;

  public static final int color_activity_font = 0x7f050034;

  public static final int color_answer_font = 0x7f050035;

  public static final int color_auxiliary_font = 0x7f050036;

  public static final int color_btn_dis = 0x7f050037;

  public static final int color_btn_font_dis = 0x7f050038;

  public static final int color_btn_font_nor = 0x7f050039;

  /**
   * color_btn_dis, color_btn_nor and color_btn_pre are separate IDs with no link between them;
   * switching a button's look means choosing a different field.
   */
  public static final int color_btn_nor = 0x7f05003a;

  public static final int color_btn_pre = 0x7f05003b;

  public static final int color_card_strong_bg = 0x7f05003c;

  public static final int color_card_weak_bg = 0x7f05003d;

  public static final int color_cog_title = 0x7f05003e;

  public static final int color_dark_font = 0x7f05003f;

  public static final int color_discount_bg = 0x7f050040;

  public static final int color_invite_font = 0x7f050041;

  public static final int color_line = 0x7f050042;

  public static final int color_line_bright = 0x7f050043;

  public static final int color_mask_bg = 0x7f050044;

  public static final int color_note_font_l = 0x7f050045;

  public static final int color_note_font_r = 0x7f050046;

  public static final int color_ordinary_font = 0x7f050047;

  public static final int color_page_strong_bg = 0x7f050048;

  public static final int color_page_weak_bg = 0x7f050049;

  public static final int color_popup_bg = 0x7f05004a;

  public static final int color_price_pre = 0x7f05004b;

  public static final int color_select_bg = 0x7f05004c;

  public static final int color_shadow = 0x7f05004d;

  public static final int color_start_bg = 0x7f05004e;

  public static final int color_subject_font = 0x7f05004f;

  public static final int color_theme_bg = 0x7f050050;

  public static final int color_theme_font = 0x7f050051;

  public static final int color_upgrade_bg = 0x7f050052;

  public static final int color_voice_title = 0x7f050053;

  public static final int color_warning_bg = 0x7f050054;

  public static final int color_white_font = 0x7f050055;

  /**
   * Shares its name with R$drawable.ic_launcher_background but not its value (0x7f050097 against
   * 0x7f070110); the two belong to different resource types and don't collide.
   */
  public static final int ic_launcher_background = 0x7f050097;

  private R$color() {
  }
}
