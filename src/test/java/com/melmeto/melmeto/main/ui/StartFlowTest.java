package com.melmeto.melmeto.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.melmeto.tasks.PrefsHelper;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The program's start: launcher, privacy consent, guide and the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @BeforeClass
    public static void startServer() {
        app.net.StandInServer.INSTANCE.getServer();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartAsksConsentThenGuideThenMain() {
        PrefsHelper.putBoolean("AGREE_PRIVATE", false);
        PrefsHelper.putInt("GUIDE_VERSION", 0);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        SimpleMsgDialog dialog = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // the buttons ignore a tap within 500 ms of boot, as a debounce
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        dialog.getBinding().okText.performClick();
        idle();
        assertTrue(PrefsHelper.getBoolean("AGREE_PRIVATE", false));
        Intent toGuide = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        guide.getBinding().viewPager.setCurrentItem(guide.adapter.getItemCount() - 1, false);
        idle();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        guide.getBinding().startButton.performClick();
        idle();
        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(1, PrefsHelper.getInt("GUIDE_VERSION", 0));
    }

    @Test
    public void laterStartGoesStraightToMain() {
        PrefsHelper.putBoolean("AGREE_PRIVATE", true);
        PrefsHelper.putInt("GUIDE_VERSION", 1);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        RecyclerView tabs = main.getBinding().rvTab;
        assertTrue(tabs.getAdapter().getItemCount() >= 4);
    }
}
