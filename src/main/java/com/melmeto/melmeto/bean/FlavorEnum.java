/*
 * Three variants, Normal, Melmeto and Google, with no attached data.
 */
package com.melmeto.melmeto.bean;

public enum FlavorEnum {
    Normal,
    Melmeto,
    Google
}
