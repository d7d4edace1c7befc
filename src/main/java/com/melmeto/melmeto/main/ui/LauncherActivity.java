/*
 * Splash screen. It plays a PAG logo animation chosen by night mode and, on every onCreate, counts
 * launches and records the first-launch time in preferences. A listener given this activity is
 * attached to the logo view. navigateNext opens GuideActivity until the guide is marked seen,
 * otherwise MainActivity, and then finishes so the splash screen leaves the back stack.
 */
package com.melmeto.melmeto.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.PrivacyAnimationListener;

import kotlin.jvm.internal.Intrinsics;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityLauncherBinding;

import kotlin.jvm.functions.Function0;

import lazy.LazyHolder;

import org.libpag.PAGFile;

import app.melmeto.tasks.PrefsHelper;

import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;

public final class LauncherActivity extends BaseActivity {
    public static final int START_DELAY = 0;
    public final LazyHolder binding = (LazyHolder) KotlinUtils.lazy(new BindingFactory());

    private final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityLauncherBinding.inflate(LauncherActivity.this.getLayoutInflater());
        }
    }

    public final void navigateNext() {
        // An absent value reads as 0, so a fresh install goes to the guide. GuideActivity stores
        // 1, and from then on starts go to MainActivity.
        if (PrefsHelper.getInt("GUIDE_VERSION", 0) < 1) {
            Context context = getActivityContext();
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, GuideActivity.class));
        } else {
            Context context2 = getActivityContext();
            Intrinsics.checkNotNullParameter(context2, "context");
            context2.startActivity(new Intent(context2, MainActivity.class));
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideStatusBar();
        setContentView(getBinding().root);

        // The listener is added before play, so it is registered before the animation starts.
        getBinding().logoView.addListener(new PrivacyAnimationListener(LauncherActivity.this));

        if (AppConfigManager.instance.isNightMode()) {
            // The dark or light logo asset is picked once here and is not swapped if night mode
            // changes later.
            getBinding().logoView.setComposition(PAGFile.Load(getAssets(), "start_logo_dark.pag"));
        } else {
            getBinding().logoView.setComposition(PAGFile.Load(getAssets(), "start_logo.pag"));
        }

        getBinding().logoView.play();

        // Read, increment and write back: the first launch stores 1, the third stores 3.
        int launchTimes = PrefsHelper.getInt("APP_LAUNCH_TIMES", 0);
        launchTimes++;
        PrefsHelper.putInt("APP_LAUNCH_TIMES", launchTimes);
        long currentTimeMillis = System.currentTimeMillis();
        Long firstLaunchDate = PrefsHelper.getLong("APP_FIRST_LAUNCH_DATE", 0L);
        // A null result and 0 both count as "not recorded yet". The epoch-millisecond time is
        // written only on the first launch, and later launches leave it unchanged.
        long firstLaunchDateLong = (firstLaunchDate == null ? 0L : firstLaunchDate);
        if (firstLaunchDateLong == 0L) {
            PrefsHelper.putLong("APP_FIRST_LAUNCH_DATE", currentTimeMillis);
        }
    }

    public final ActivityLauncherBinding getBinding() {
        return (ActivityLauncherBinding) binding.getValue();
    }
}
