/*
 * Publishes the application instance as a process-wide static context, then during onCreate fixes
 * the default time zone, applies the stored night-mode preference, registers activity tracking and
 * gives the download manager its cache folder, network client and context before update errors and
 * SDKs are initialized. Every static accessor reads the context through ContextHolder, which
 * throws if it is read before onCreate has stored it.
 */
package com.melmeto.melmeto;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import update.DownloadManager;
import util.ActivityStack;
import util.ActivityTracker;
import util.NetworkClient;
import app.melmeto.tasks.PrefsHelper;

public final class MelmeToApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final ContextHolder holder=new ContextHolder();
    /** The holder as callers written against a Kotlin companion name it. */
    public static final ContextHolder Companion=holder;

    /** The application context, set first thing in onCreate. */
    public static Context getAppContext() {
        return holder.getContext();
    }

    public static final class ContextHolder {
        public final Context getAppContext() {
            return getContext();
        }

        public final Context getContext() {
            Context context = appContext;
            if (context != null) {
                return context;
            } else {
                // Reached only when onCreate has not yet run; the throw null after it never
                // executes and only closes the branch without a return value.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Stored first so that getContext works for everything called later in onCreate.
        appContext = this;
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Accessed so that the singleton is initialized before the theme is applied
        ThemeManager themeManager = ThemeManager.INSTANCE;
        int themeMode = PrefsHelper.getInt("THEME_MODE", 0);
        // A stored 0 gives light mode, 1 gives dark mode and any other value follows the system;
        // with no stored preference the default of 0 selects light mode.
        AppCompatDelegate.setDefaultNightMode(themeMode != 0
                ? themeMode != 1 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
        // Accessed so that the singleton is initialized before callbacks are registered
        ActivityStack activityStack = ActivityStack.INSTANCE;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        DownloadManager downloadManager = DownloadManager.getInstance();
        // Downloads are cached in a downloadCache folder under the app cache directory, which is
        // created when it is absent.
        File file = new File(getCacheDir(), "downloadCache");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        downloadManager.cacheDir = absolutePath;
        downloadManager.networkClient = new NetworkClient();
        downloadManager.context = this;
        UpdateError.init(this);
        AppInitializer.initSdks(this);
    }

    public static final Context getContext() {
        return holder.getContext();
    }

}
