package com.melmeto.melmeto.cognition;

// PENDING (not compiled): the cognition classes, the bases they extend and MelmeToApplication are
// still on tools/left-out.txt. Move this file to src/test/java/com/melmeto/melmeto/cognition/ once
// they build, and run: mvn -q test -Dtest=CognitionJobsTest

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.cognition.listeners.ImagePickResultListener;
import app.melmeto.tasks.UserManager;
import app.network.ApiUrls;
import app.network.ErrorUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.CognitionMessageBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel;
import com.melmeto.melmeto.db.VoiceDbProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** One test per job: a photo question, and a recorded voice message kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class CognitionJobsTest {
    private StubServer server;

    @Before
    public void startServer() {
        System.setProperty("stub.server.port", "0");
        server = new StubServer();
        server.start();
        System.setProperty(ApiUrls.BASE_PROPERTY, server.baseUrl() + "/");
        System.setProperty(ApiUrls.TRANS_BASE_PROPERTY, server.baseUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String name, int size) throws Exception {
        File f = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    @Test
    public void photoQuestionIsUploadedAndAnsweredByTheStream() throws Exception {
        UserManager.userInfo.setValue(ErrorUtils.fromJson("{\"image_free_times\":3}", UserInfoResponse.class));
        CognitionMessageActivity activity = Robolectric.buildActivity(CognitionMessageActivity.class).setup().get();

        // The picker's result, handed in as the picker hands it.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file(name, 64).getAbsolutePath());
            picked.add(media);
        }
        new ImagePickResultListener(activity).onResult(picked);
        List<CognitionMessageBean> messages = activity.getViewModel().getMessages();
        waitFor(() -> messages.get(2).getImageUrlList() != null);
        assertEquals(2, messages.get(2).getImageUrlList().size());

        activity.getBinding().editText.setText("What is this?");
        activity.getBinding().sendButton.performClick();
        waitFor(() -> {
            CognitionMessageBean last = messages.get(messages.size() - 1);
            return last.getStatus() == ChatMessageStatusEnum.success && !activity.getViewModel().isSending();
        });
        assertEquals("Echo: (2 images) What is this?", messages.get(messages.size() - 1).getText());
    }

    @Test
    public void recordedVoiceMessageIsAnsweredAndKeptInTheHistory() throws Exception {
        UserManager.userInfo.setValue(ErrorUtils.fromJson("{\"voice_free_times\":3}", UserInfoResponse.class));
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        VoiceViewModel model = activity.getViewModel();
        waitFor(() -> model.getRecorder().recording.get());
        assertTrue(model.getRecorder().recording.get());

        // The microphone is the host's: the recording is written where the recorder writes it.
        try (FileOutputStream out = new FileOutputStream(model.getRecorder().outputFile)) {
            out.write(new byte[1200]);
        }
        model.stopRecording();
        waitFor(() -> VoiceDbProvider.getVoiceDao().getAll().size() == 2);

        List<VoiceMessageBean> history = VoiceDbProvider.getVoiceDao().getAll();
        assertEquals(2, history.size());
        assertTrue(history.get(0).isQuestion());
        assertFalse(history.get(1).isQuestion());
        assertTrue(history.get(1).getAnswer().startsWith("Echo: Voice message of 1200 bytes"));
        assertEquals(2, UserManager.userInfo.getValue().getVoice_free_times());
    }
}
