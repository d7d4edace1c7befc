/*
 * Drives the app update flow under Robolectric. check builds an AppUpdater config whose handler is
 * an AppUpdateHandler for version 2.0.0 with the given md5, and whose listener records the offered
 * UpdateEntity and the update proxy instead of showing a prompt. download then runs the proxy's
 * download against the shared StubServer and pumps the main looper until a callback reports a file
 * or an error. One test compares the saved bytes with what the server serves and expects an
 * install intent; the other expects an error and no started activity.
 */
package app.melmeto.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.net.StandInServer;
import app.update.AppUpdater;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o9.UpdateRunner;
import q9.d_2;
import s9.DownloadCallback;
import update.DownloadManager;
import util.NetworkClient;

/**
 * The update job as far as it is built: the config's new version goes through AppUpdateHandler to
 * the prompter, and the offered download fetches the file from the stand-in server (the update client
 * MelmeToApplication sets up, put in again for each test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateHandlerTest {
    private Application app;
    private String fileUrl;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // DownloadManager is a shared singleton, so each test sets its client again before any
        // download runs.
        DownloadManager.getInstance().networkClient = new NetworkClient();
        // The file path carries the same version name, 2.0.0, that the handler announces.
        fileUrl = StandInServer.INSTANCE.getServer().baseUrl() + "/h5/melmeto-2.0.0.apk";
    }

    private void check(String md5, AtomicReference<UpdateEntity> offered, AtomicReference<d_2> proxy) {
        AppUpdater.Config config = new AppUpdater.Config(app);
        // .invalid is a reserved top-level name that does not resolve, so this URL reaches no real
        // update server.
        config.updateUrl = "http://update.check.invalid/";
        // Arguments are version name, update text, download URL, context and expected md5; the
        // first test passes null for the md5, the second a fixed value.
        config.updateHandler = new AppUpdateHandler("2.0.0", "Faster replies", fileUrl, app, md5);
        // Stands in for the prompt: nothing is shown, the entity and proxy are only recorded, and
        // prompt is ignored.
        config.updateListener = (entity, updateProxy, prompt) -> {
            offered.set(entity);
            proxy.set(updateProxy);
        };
        // The tests read the recorded references right after this returns, so the listener must
        // have run by then.
        new AppUpdater(config).update();
    }

    /** Runs the download and waits on the main looper until it ends; returns the saved file or the error. */
    private Object download(UpdateEntity entity, d_2 proxy) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        ((UpdateRunner) proxy).download(entity, new DownloadCallback() {
            @Override public void onStart() { }
            @Override public void onProgress(float progress) { }
            // Returns true; after this the first test expects an install intent to have been
            // started.
            @Override public boolean onDownloaded(File file) { result.set(file); return true; }
            @Override public void onError(Throwable throwable) { result.set(throwable); }
        });
        // Polls for up to 10 000 ms: each round idles the main looper so posted callbacks run,
        // then sleeps 20 ms to let the download thread progress; on timeout null is returned and
        // the callers' instanceof checks fail.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void newVersionIsOfferedAndItsDownloadIsFetchedAndInstalled() throws Exception {
        AtomicReference<UpdateEntity> offered = new AtomicReference<>();
        AtomicReference<d_2> proxy = new AtomicReference<>();
        check(null, offered, proxy);

        UpdateEntity entity = offered.get();
        assertNotNull("the new version is offered", entity);
        assertEquals("2.0.0", entity.getVersionName());
        assertEquals("Faster replies", entity.getUpdateContent());
        assertTrue("the update is forced", entity.isForce());

        Object result = download(entity, proxy.get());
        assertTrue("downloaded: " + result, result instanceof File);
        byte[] served;
        // Reads the same URL again directly, so the saved file is compared with exactly the bytes
        // the server serves.
        try (InputStream in = new URL(fileUrl).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(((File) result).toPath()));
        // getNextStartedActivity takes the recorded intent; the install must be an ACTION_VIEW
        // with the APK MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadWhoseMd5DoesNotMatchFailsAndInstallsNothing() throws Exception {
        AtomicReference<UpdateEntity> offered = new AtomicReference<>();
        AtomicReference<d_2> proxy = new AtomicReference<>();
        // With this expected md5 the downloaded file does not match, so download must report a
        // Throwable instead of a File.
        check("00000000000000000000000000000000", offered, proxy);

        Object result = download(offered.get(), proxy.get());
        assertTrue("fails: " + result, result instanceof Throwable);
        // No activity may have been started, so the failed download led to no install screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
