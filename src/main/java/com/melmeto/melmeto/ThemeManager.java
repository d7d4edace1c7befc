package com.melmeto.melmeto;

/** The app-wide theme holder; the night mode itself is applied by MelmeToApplication. */
public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();
}
