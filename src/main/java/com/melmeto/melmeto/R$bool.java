/*
 * Boolean resource ID, read with Resources.getBoolean; its value may vary with configuration
 * qualifiers.
 */
package com.melmeto.melmeto;

public final class R$bool {
  public static final int isTablet = 0x7f040002;

  private R$bool() {
  }
}
