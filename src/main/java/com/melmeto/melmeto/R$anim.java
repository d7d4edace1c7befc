/*
 * Int handles for the app's animation resources, resolved by Android calls such as
 * overridePendingTransition; nothing here holds state.
 */
package com.melmeto.melmeto;

public final class R$anim {
  public static final int anim_activity_close_enter = 0x7f01000c;

  public static final int anim_activity_close_exit = 0x7f01000d;

  public static final int anim_activity_open_enter = 0x7f01000e;

  public static final int anim_activity_open_exit = 0x7f01000f;

  public static final int anim_none = 0x7f010010;

  public static final int anim_slide_in_bottom = 0x7f010011;

  public static final int anim_slide_in_top = 0x7f010012;

  public static final int anim_slide_out_bottom = 0x7f010013;

  public static final int anim_slide_out_top = 0x7f010014;

  /**
   * The values jump from 0x7f010014 to 0x7f010025 here, so no ID can be derived from its neighbour
   * by adding one.
   */
  public static final int fade_in = 0x7f010025;

  public static final int fade_out = 0x7f010026;

  private R$anim() {
  }
}
