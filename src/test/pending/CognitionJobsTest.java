package com.melmeto.melmeto.cognition;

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
import app.net.StandInServer;
import app.network.ApiUrls;
import app.network.ErrorUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.CognitionMessageBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.common.ui.CommonDialog;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel;
import com.melmeto.melmeto.db.VoiceDbProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** One test per job: a photo question, and a recorded voice message kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class CognitionJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.INSTANCE.getServer();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final ExecutorService DB_READER = Executors.newSingleThreadExecutor();

    /** The stored voice history, read off the main thread as Room requires. */
    private static List<VoiceMessageBean> history() {
        try {
            return DB_READER.submit(() -> VoiceDbProvider.getVoiceDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
        waitFor(() -> messages.size() > 2 && messages.get(2).getImageUrlList() != null);
        assertEquals(2, messages.get(2).getImageUrlList().size());
        // The send button waits for the "picture received" line to be typed out.
        waitFor(() -> !activity.getViewModel().isSending());
        // Robolectric's clock starts near 0: step past the button's 500 ms double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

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
        waitFor(() -> history().size() == 2);

        List<VoiceMessageBean> history = history();
        assertEquals(2, history.size());
        assertTrue(history.get(0).isQuestion());
        assertFalse(history.get(1).isQuestion());
        assertTrue(history.get(1).getAnswer().startsWith("Echo: Voice message of 1200 bytes"));
        assertEquals(2, UserManager.userInfo.getValue().getVoice_free_times());
    }

    @Test
    public void photoQuestionWithNoFreeUsesLeftShowsTheUpgradePromptAndSendsNothing() {
        UserManager.userInfo.setValue(ErrorUtils.fromJson("{\"image_free_times\":0}", UserInfoResponse.class));
        CognitionMessageActivity activity = Robolectric.buildActivity(CognitionMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.getBinding().editText.setText("What is this?");
        activity.getBinding().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, activity.getViewModel().getMessages().size());
    }

    @Test
    public void voiceChatWithNoFreeUsesLeftShowsTheUpgradePromptAndDoesNotRecord() {
        UserManager.userInfo.setValue(ErrorUtils.fromJson("{\"voice_free_times\":0}", UserInfoResponse.class));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.getViewModel().getRecorder().recording.get());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleMsgDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
