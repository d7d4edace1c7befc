/*
 * Robolectric tests walk the app's launch path: LauncherActivity reads the AGREE_PRIVATE and
 * GUIDE_VERSION prefs and then shows the consent dialog, starts GuideActivity or goes straight to
 * MainActivity. Each test seeds those prefs, builds an activity and idles the main looper so that
 * posted work runs. It then reads the next started intent and builds the next activity from it by
 * hand, because Robolectric only records a started activity and does not launch it. The last test
 * swaps the category array in the server's config and runs the config fetch itself. It then polls
 * until MainActivity has built its tabs.
 */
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import org.junit.Before;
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
        // The returned server is not used; the call only ensures it exists before any test in the
        // class runs.
        app.net.StandInServer.INSTANCE.getServer();
    }

    @Before
    public void startProviders() {
        app.net.StandInServer.startProviders();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posts made by the activities take effect
        // before the asserts read their state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartAsksConsentThenGuideThenMain() {
        // These two prefs describe a first start: consent not yet given and guide version 0.
        PrefsHelper.putBoolean("AGREE_PRIVATE", false);
        PrefsHelper.putInt("GUIDE_VERSION", 0);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        // The cast expects the latest dialog to be a SimpleMsgDialog; any other dialog fails here
        // with a ClassCastException.
        SimpleMsgDialog dialog = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", dialog);
        assertTrue(dialog.isShowing());
        // While the dialog is open, the launcher must not start any activity yet.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // the buttons ignore a tap within 500 ms of boot, as a debounce
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        dialog.getBinding().okText.performClick();
        idle();
        assertTrue(PrefsHelper.getBoolean("AGREE_PRIVATE", false));
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent toGuide = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        // The guide is built from the launcher's own intent, so any extras it carries reach the
        // guide.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        // Jumps to the last page with no smooth scroll, so no animation must finish; with three
        // pages, for example, this is index 2.
        guide.getBinding().viewPager.setCurrentItem(guide.adapter.getItemCount() - 1, false);
        idle();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        guide.getBinding().startButton.performClick();
        idle();
        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Pressing start stores guide version 1, the same value laterStartGoesStraightToMain seeds
        // to skip the guide.
        assertEquals(1, PrefsHelper.getInt("GUIDE_VERSION", 0));
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // Seeds the state that the first test ends in: consent given and guide version 1.
        PrefsHelper.putBoolean("AGREE_PRIVATE", true);
        PrefsHelper.putInt("GUIDE_VERSION", 1);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        // No dialog may appear once consent is stored.
        assertNull(ShadowDialog.getLatestDialog());
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        RecyclerView tabs = main.getBinding().rvTab;
        // Only a lower bound on the tab count is checked here; mainTabsFollowTheFetchedConfig
        // checks the exact list.
        assertTrue(tabs.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void mainTabsFollowTheFetchedConfig() throws InterruptedException {
        PrefsHelper.putBoolean("AGREE_PRIVATE", true);
        PrefsHelper.putInt("GUIDE_VERSION", 1);
        // the stand-in serves its five categories last index first
        com.google.gson.JsonObject config = app.net.StandInServer.INSTANCE.getServer().config();
        // The served array is kept in served so that the finally block can put it back.
        com.google.gson.JsonArray served = config.getAsJsonArray("categorys");
        com.google.gson.JsonArray reversed = new com.google.gson.JsonArray();
        for (int i = served.size() - 1; i >= 0; i--) {
            reversed.add(served.get(i));
        }
        // The reversed copy replaces the array in the server's config object, so the next fetch
        // receives it.
        config.add("categorys", reversed);
        // Clearing the response makes the loop below wait for a fresh fetch instead of a config
        // left by an earlier test.
        AppConfigManager.configResponse = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            // the config fetch the SDK start launches after consent
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.network.ConfigInitCoroutine(null));
            // Polls at most 400 times with 25 ms sleeps, about 10 s. It stops once a config has
            // arrived and five fragments exist; on timeout it just ends and the asserts below
            // fail.
            for (int i = 0; i < 400 && (AppConfigManager.configResponse == null || main.fragments.size() != 5); i++) {
                // Each pass idles the looper so that results posted from the background fetch
                // reach MainActivity.
                idle();
                Thread.sleep(25);
            }
        } finally {
            // The original array goes back even if the wait throws, because the config object is
            // shared with later tests.
            config.add("categorys", served);
        }
        // the tabs in index order; page type 5 is a web tab on its url
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Each adapter item is cast to CategoryBean, and its English title is collected in adapter
        // order.
        for (Object tab : main.tabAdapter.items) {
            titles.add(((com.melmeto.melmeto.bean.CategoryBean) tab).getTitle().getEn_us());
        }
        // All five categories must appear in this exact order.
        assertEquals(java.util.Arrays.asList("Chat", "Cognition", "Create", "Assistant", "Discover"), titles);
        assertEquals(5, main.getBinding().rvTab.getAdapter().getItemCount());
        assertTrue(main.fragments.get(1) instanceof com.melmeto.melmeto.cognition.ui.CognitionFragment);
        assertTrue(main.fragments.get(4) instanceof TabWebFragment);
        // The web tab is built with a url argument that must point at the server's /h5/discover
        // page.
        assertTrue(((TabWebFragment) main.fragments.get(4)).requireArguments().getString("url").endsWith("/h5/discover"));
    }
}
