/*
 * Checks that a newer version named in the server config reaches the main screen as an update
 * dialog. startWithConfig writes the new-version keys into the StubServer's shared JSON config,
 * runs the config fetch coroutine directly, waits until the fetched response carries the expected
 * version, and only then builds MainActivity. One test taps the dialog's button and waits for the
 * install label and an APK install intent; the other checks that no dialog appears without a
 * version. After each test the keys are removed and the config fetched again, so later tests see a
 * config without them.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.net.Screens.holds;
import static app.net.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.network.ConfigInitCoroutine;
import app.net.StandInServer;
import app.subscribe.dialog.UpdateDialog;

import com.google.gson.JsonObject;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.main.ui.MainActivity;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.StubServer;

/** The update job: the stand-in's config names a newer version; the main screen offers it and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * One server serves the whole run and its config object is changed in place, hence the cleanup
     * in restoreConfig.
     */
    private final StubServer server = StandInServer.INSTANCE.getServer();
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startUtilsProvider() {
        // Started before each test so the providers the screens use are in place before any
        // activity is built.
        StandInServer.startProviders();
    }

    @After
    public void restoreConfig() {
        server.config().remove("new_version");
        server.config().remove("new_version_description");
        server.config().remove("new_version_download_url");
        // Waits for a response whose new version is null, so no later test starts with 2.0.0 held
        // in AppConfigManager.
        fetchConfig(null);
    }

    /** The config fetch the SDK start launches (ConfigInitCoroutine), without starting the analytics SDKs. */
    private MainActivity startWithConfig(String newVersion) {
        JsonObject config = server.config();
        if (newVersion == null) {
            config.remove("new_version");
        } else {
            config.addProperty("new_version", newVersion);
        }
        config.addProperty("new_version_description", "Faster replies");
        // With a null version the concatenation writes the word null into the path; only the
        // no-update test does that, and no download follows there.
        config.addProperty("new_version_download_url", server.baseUrl() + "/h5/melmeto-" + newVersion + ".apk");
        fetchConfig(newVersion);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private void fetchConfig(String newVersion) {
        // Clearing the held response lets the wait tell the new fetch from an old one: it accepts
        // only a live-data value that is the same object as the newly set configResponse.
        AppConfigManager.configResponse = null;
        // Launched on GlobalScope and not awaited; holds polls until the coroutine's result is
        // visible.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigInitCoroutine(null));
        assertTrue("config fetched", holds(() -> {
            ConfigResponse c = AppConfigManager.configLiveData.getValue();
            // Objects.equals also matches two nulls, the case used when the version key is
            // removed.
            return c != null && c == AppConfigManager.configResponse && java.util.Objects.equals(newVersion, c.getNew_version());
        }));
    }

    @Test
    public void newerVersionIsOfferedAndItsButtonDownloadsTheFile() {
        startWithConfig("2.0.0");
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("update dialog: " + latest, latest instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) latest;
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getBinding().titleText.getText().toString().contains("2.0.0"));
        assertEquals("Faster replies", dialog.getBinding().messageText.getText().toString());

        // Moves the clock on a second so the tap is not dropped by a click debounce measured from
        // the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.getBinding().okText.performClick();
        String install = app.getString(com.bianxie.bianxie.R.string.install);
        // The button's label turns to the install string once the download has finished; holds
        // waits for that change.
        assertTrue("downloaded: " + dialog.getBinding().okText.getText(),
                holds(() -> install.contentEquals(dialog.getBinding().okText.getText())));
        assertTrue(dialog.getBinding().okText.isEnabled());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertNotNull("installer started", installer);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // a forced update: back does not close it
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void configWithoutANewVersionOffersNoUpdate() {
        startWithConfig(null);
        // hasNewVersion reads the config fetched just before, which has no new_version key.
        assertFalse(AppConfigManager.instance.hasNewVersion());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
