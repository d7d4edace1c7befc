/*
 * Builds a new SettingMenuPopupWindow.Adapter on each invoke; the popup hands the shared INSTANCE
 * to a lazy, so it runs once per popup.
 */
package com.melmeto.melmeto.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SettingMenuPopupWindow.Adapter();
    }
}
