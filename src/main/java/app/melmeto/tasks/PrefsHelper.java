/*
 * Wraps one private SharedPreferences file named melmeTo with static getters and setters. The file
 * handle is opened once and cached in a static field, and each accessor reaches it through the
 * MelmeToApplication app context. Setters write synchronously with commit.
 */
package app.melmeto.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.melmeto.melmeto.MelmeToApplication;

public final class PrefsHelper {

    public static SharedPreferences prefs;

    /**
     * The first call opens the file with mode 0 and caches it. Later calls return the cached
     * object and ignore their context argument.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("melmeTo", 0);
        }
        return prefs;
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor ed = getPrefs(MelmeToApplication.getAppContext()).edit();
        ed.putBoolean(key, value);
        // commit writes before returning and blocks the calling thread. Its boolean success result
        // is ignored.
        ed.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor ed = getPrefs(MelmeToApplication.getAppContext()).edit();
        ed.putInt(key, value);
        ed.commit();
    }

    public static void putLong(String key, Long value) {
        SharedPreferences.Editor ed = getPrefs(MelmeToApplication.getAppContext()).edit();
        // The Long is unboxed here, so a null value throws NullPointerException.
        ed.putLong(key, value);
        ed.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor ed = getPrefs(MelmeToApplication.getAppContext()).edit();
        ed.putString(key, value);
        ed.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor ed = getPrefs(MelmeToApplication.getAppContext()).edit();
        ed.remove(key);
        ed.commit();
    }

    @Nullable
    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs(MelmeToApplication.getAppContext()).getBoolean(key, defaultValue);
    }

    @Nullable
    public static int getInt2(String key, int defaultValue) {
        return getPrefs(MelmeToApplication.getAppContext()).getInt(key, defaultValue);
    }

    @Nullable
    public static Long getLong2(String key, Long defaultValue) {
        // The Long default is unboxed, so passing null throws NullPointerException even when the
        // key exists.
        return getPrefs(MelmeToApplication.getAppContext()).getLong(key, defaultValue);
    }

    @Nullable
    public static String getString2(String key) {
        // A missing key returns null.
        return getPrefs(MelmeToApplication.getAppContext()).getString(key, null);
    }

    /**
     * These getters only delegate to the matching versions ending in 2 and behave the same.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean2(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt2(key, defaultValue);
    }

    public static Long getLong(String key, Long defaultValue) {
        return getLong2(key, defaultValue);
    }

    @Nullable
    public static String getString(String key) {
        return getString2(key);
    }
}
