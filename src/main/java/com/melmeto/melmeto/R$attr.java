/*
 * Int IDs of attributes that layouts and styles can set; each is only a lookup key, and the value
 * a view receives comes from XML at runtime through obtainStyledAttributes. The name prefixes
 * checkedImageView_, clearEditText_, cornersFrameLayout_, gradientTextView_ and sl_ group the keys
 * into sets.
 */
package com.melmeto.melmeto;

public final class R$attr {
  public static final int checkedImageView_checked = 0x7f0300aa;

  public static final int clearEditText_icon = 0x7f0300c7;

  public static final int clearEditText_iconPadding = 0x7f0300c8;

  public static final int clearEditText_iconSize = 0x7f0300c9;

  public static final int cornersFrameLayout_bottom_left_corner_size = 0x7f030140;

  public static final int cornersFrameLayout_bottom_right_corner_size = 0x7f030141;

  /**
   * corner_size sits beside four per-corner keys; which one wins when several are set is decided
   * by the code that reads them, not by these IDs.
   */
  public static final int cornersFrameLayout_corner_size = 0x7f030142;

  public static final int cornersFrameLayout_top_left_corner_size = 0x7f030143;

  public static final int cornersFrameLayout_top_right_corner_size = 0x7f030144;

  /**
   * fontFamily, fontVariationSettings, textAllCaps and textLocale carry the app's 0x7f03 prefix,
   * so they are keys distinct from the platform's android: attributes with the same names.
   */
  public static final int fontFamily = 0x7f0301e0;

  public static final int fontVariationSettings = 0x7f0301e9;

  public static final int gradientTextView_end_color = 0x7f0301f1;

  public static final int gradientTextView_gradient_orientation = 0x7f0301f2;

  public static final int gradientTextView_start_color = 0x7f0301f3;

  public static final int sl_backgroundColor = 0x7f0303f6;

  public static final int sl_cornerRadius = 0x7f0303f7;

  public static final int sl_shadowColor = 0x7f0303f8;

  public static final int sl_shadowOffsetX = 0x7f0303f9;

  public static final int sl_shadowOffsetY = 0x7f0303fa;

  public static final int sl_shadowRadius = 0x7f0303fb;

  public static final int textAllCaps = 0x7f030493;

  public static final int textLocale = 0x7f0304ca;

  private R$attr() {
  }
}
