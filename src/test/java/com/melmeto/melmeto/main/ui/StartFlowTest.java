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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The program's start: launcher, privacy consent, guide and the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        System.setProperty("melmeto.api.base", "http://127.0.0.1:" + server.start() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-in's answers (config, user info) reach the main thread. */
    private static void awaitConfig() {
        long end = System.currentTimeMillis() + 10000;
        while (AppConfigManager.configResponse == null && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        idle();
    }

    @Test
    public void firstStartAsksConsentThenGuideThenMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        SimpleMsgDialog dialog = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        dialog.getBinding().okText.performClick();
        idle();
        assertTrue(PrefsHelper.getBoolean("AGREE_PRIVATE", false));
        Intent toGuide = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        awaitConfig();
        assertNotNull("config fetched by the SDK start", AppConfigManager.configResponse);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        guide.getBinding().viewPager.setCurrentItem(guide.adapter.getItemCount() - 1, false);
        idle();
        guide.getBinding().startButton.performClick();
        idle();
        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(1, PrefsHelper.getInt("GUIDE_VERSION", 0));
    }

    @Test
    public void laterStartGoesToMainWithTheServersTabs() {
        PrefsHelper.putBoolean("AGREE_PRIVATE", true);
        PrefsHelper.putInt("GUIDE_VERSION", 1);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        RecyclerView tabs = main.getBinding().rvTab;
        assertEquals(AppConfigManager.configResponse.getCategorys().size(), tabs.getAdapter().getItemCount());
    }
}
