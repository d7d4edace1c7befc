/*
 * Three language choices, EN, HANT and HANS, with no attached data.
 */
package com.melmeto.melmeto.bean;

public enum LanguageEnum {
    EN,
    HANT,
    HANS
}
