package com.melmeto.melmeto.cognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.cognition.listeners.ImagePickResultListener;
import app.melmeto.tasks.UserManager;
import app.net.Screens;
import app.net.StandInServer;
import app.melmeto.tasks.PrefsHelper;
import app.network.ConfigInitCoroutine;
import app.subscribe.dialog.VideoDialog;
import app.network.ErrorUtils;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.CognitionMessageBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.bean.VoiceStateEnum;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.cognition.adapter.VoiceMessageAdapter;
import com.melmeto.melmeto.databinding.PopupMessageMenuBinding;
import com.melmeto.melmeto.cognition.ui.CognitionFragment;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;
import com.melmeto.melmeto.cognition.ui.VoiceMessageActivity;
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel;
import com.melmeto.melmeto.db.VoiceDbProvider;
import com.melmeto.melmeto.main.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import tasks.InsertVoiceMessagesTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** One test per job: a photo question, and a recorded voice message kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class CognitionJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.INSTANCE.getServer();
    }

    @Before
    public void setUp() throws InterruptedException {
        StandInServer.startProviders();
        // a guest, whatever sign-in an earlier test class left in the shared state; wait until its info lands
        UserManager.instance.clearUserInfo();
        usesLeft(3, 3);
    }

    /**
     * Lets user info still on its way land before the test ends: a post to the main looper dropped at the
     * test's end leaves the shared LiveData waiting for it, and it then ignores every later post.
     */
    @After
    public void settle() throws InterruptedException {
        // Twenty rounds of 25 ms, with the looper drained after each sleep, give background
        // fetches about half a second to post and be handled.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 200 times with 25 ms sleeps (about 5 s), draining the main looper each time;
        // it does not fail on timeout, so callers assert the condition afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The last drain runs work posted by whatever made the condition true, for example an
        // observer reacting to the value.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A single thread is kept for every store read, so reads run in order and never on the main
     * thread.
     */
    private static final ExecutorService DB_READER = Executors.newSingleThreadExecutor();

    /** The stored voice history, read off the main thread as Room requires. */
    private static List<VoiceMessageBean> history() {
        try {
            return DB_READER.submit(() -> VoiceDbProvider.getVoiceDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a file of `size` zero bytes in the app's cache directory and returns it; the contents
     * don't matter, only that a real path exists.
     */
    private static File file(String name, int size) throws Exception {
        File f = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** The stand-in's free uses for this device, as the app fetches them into the user info. */
    private static void usesLeft(int image, int voice) throws InterruptedException {
        // a guest that is not VIP (VIP users get another dialog), whatever an earlier test class left
        server.setVipExpiredAt(AppConfigManager.instance.getSsaid(), null);
        // Also clears the invite-based VIP time, so neither kind of VIP state survives from an
        // earlier test.
        server.setInviteVipExpiredAt(AppConfigManager.instance.getSsaid(), 0);
        server.setFreeTimes(AppConfigManager.instance.getSsaid(), 5, image, voice);
        // Every evaluation asks for a fresh user info fetch, so each poll also requests one; a
        // match needs a value that is not from the cache, has exactly the expected counts and no
        // VIP expiry.
        BooleanSupplier fetched = () -> {
            UserManager.instance.refreshUserInfo();
            UserInfoResponse user = UserManager.userInfo.getValue();
            return user != null && !user.is_cache() && user.getImage_free_times() == image && user.getVoice_free_times() == voice
                    && user.getVip_expired_at() == null;
        };
        waitFor(fetched);
        // The second pass polls again after the first has ended, so a match that a later fetch
        // overturns is caught before the assert below.
        waitFor(fetched);
        // On failure the message shows the user info as JSON and the device id it was fetched for.
        assertTrue("user info " + ErrorUtils.toJson(UserManager.userInfo.getValue()) + " for " + AppConfigManager.instance.getSsaid(), fetched.getAsBoolean());
    }

    @Test
    public void photoQuestionIsUploadedAndAnsweredByTheStream() throws Exception {
        usesLeft(3, 3);
        CognitionMessageActivity activity = withTwoPhotos();
        List<CognitionMessageBean> messages = activity.getViewModel().getMessages();

        ask(activity, "What is this?");
        assertEquals(ChatMessageStatusEnum.success, messages.get(messages.size() - 1).getStatus());
        assertEquals("Echo: (2 images) What is this?", messages.get(messages.size() - 1).getText());
    }

    @Test
    public void followUpsSendEarlierAnswersOldestFirstAndAFlaggedAnswerIsCleared() throws Exception {
        usesLeft(3, 3);
        CognitionMessageActivity activity = withTwoPhotos();
        List<CognitionMessageBean> messages = activity.getViewModel().getMessages();
        ask(activity, "first?");
        ask(activity, "second?");

        // "unsafeanswer" is a word the stand-in stops an answer at, after the chunks before it
        ask(activity, "third unsafeanswer");
        // Reads back the "messages" array of the last image-cognition request to check which
        // history went with the third question.
        JsonArray sent = JsonParser.parseString(
                server.lastBody("/api/v6/ai/image_cognition")).getAsJsonObject().getAsJsonArray("messages");
        List<String> contents = new ArrayList<>();
        sent.forEach(m -> contents.add(m.getAsJsonObject().get("content").getAsString()));
        // Earlier questions and answers go in the order they were asked, oldest first, followed by
        // the new question.
        assertEquals(List.of("first?", "Echo: (2 images) first?", "second?", "Echo: (2 images) second?",
                "third unsafeanswer"), contents);
        CognitionMessageBean flagged = messages.get(messages.size() - 1);
        assertEquals(ChatMessageStatusEnum.fail, flagged.getStatus());
        assertEquals("", flagged.getText());
    }

    /** The screen with two photos uploaded and their "picture received" line typed out. */
    private static CognitionMessageActivity withTwoPhotos() throws Exception {
        CognitionMessageActivity activity = Robolectric.buildActivity(CognitionMessageActivity.class).setup().get();

        // The picker's result, handed in as the picker hands it.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            LocalMedia media = new LocalMedia();
            // Each picked item points at a real 64-byte file, so the upload has something to read.
            media.setRealPath(file(name, 64).getAbsolutePath());
            picked.add(media);
        }
        // The listener is fed the list directly, the same way the picker's callback would hand it
        // over.
        new ImagePickResultListener(activity).onResult(picked);
        List<CognitionMessageBean> messages = activity.getViewModel().getMessages();
        // The photos show up as the third message (index 2) once their image URLs are set, which
        // means the uploads have finished.
        waitFor(() -> messages.size() > 2 && messages.get(2).getImageUrlList() != null);
        assertEquals(2, messages.get(2).getImageUrlList().size());
        // The send button waits for the "picture received" line to be typed out.
        waitFor(() -> !activity.getViewModel().isSending());
        return activity;
    }

    /** Types the question, taps send and waits until the answer has ended and is typed out. */
    private static void ask(CognitionMessageActivity activity, String question) throws InterruptedException {
        List<CognitionMessageBean> messages = activity.getViewModel().getMessages();
        // The size before sending lets the wait require exactly one new question and one new
        // answer.
        int before = messages.size();
        // Robolectric's clock starts near 0: step past the button's 500 ms double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.getBinding().editText.setText(question);
        activity.getBinding().sendButton.performClick();
        waitFor(() -> {
            CognitionMessageBean last = messages.get(messages.size() - 1);
            // An answer in the idle state has not started, so only a finished state (success or
            // fail) with sending over counts as done.
            return messages.size() == before + 2 && last.getStatus() != ChatMessageStatusEnum.processing
                    && last.getStatus() != ChatMessageStatusEnum.idle && !activity.getViewModel().isSending();
        });
    }

    /** One second of silence as a WAV file of 16044 bytes (ExoPlayer reads WAV whatever the file is named). */
    private static byte[] wav() {
        // A 44-byte RIFF/WAVE header followed by 16000 zero data bytes: PCM format 1, mono, 8000
        // Hz, 16-bit, so 16000 bytes per second and block align 2. The RIFF size field is the
        // total minus 8 (16044 − 8 = 16036).
        ByteBuffer b = ByteBuffer.allocate(16044).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(16036).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        // The data section is left as the buffer's zeros, which is silence in 16-bit PCM.
        return b.array();
    }

    @Test
    public void blankQuestionCannotBeSent() {
        // No picture is picked, since this test only checks that the send button follows the
        // input.
        CognitionMessageActivity activity = Robolectric.buildActivity(CognitionMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().editText.setText("   ");
        // Text made only of spaces counts as blank and keeps the button disabled.
        assertFalse(activity.getBinding().sendButton.isEnabled());
        activity.getBinding().editText.setText("What is this?");
        assertTrue(activity.getBinding().sendButton.isEnabled());
    }

    @Test
    public void photoQuestionWithASensitiveWordClosesTheScreenWithTheServersMessage() throws Exception {
        usesLeft(3, 3);
        server.addSensitiveWord("forbidden-topic");
        CognitionMessageActivity activity = Robolectric.buildActivity(CognitionMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.getBinding().editText.setText("tell me about forbidden-topic");
        activity.getBinding().sendButton.performClick();
        waitFor(activity::isFinishing);
        // The screen closes with result code 1000 and hands the server's message back in the
        // "errorMsg" extra.
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertEquals("The question contains sensitive words", shadowOf(activity).getResultIntent().getStringExtra("errorMsg"));
    }

    @Test
    public void recordedVoiceMessageIsAnsweredPlayedAndListedInTheHistory() throws Exception {
        usesLeft(3, 3);
        Application app = ApplicationProvider.getApplicationContext();
        // Granting the permission lets the voice screen start recording as soon as it opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        VoiceViewModel model = activity.getViewModel();
        // Writing the file before the recorder has started would be too early, so the test waits
        // for recording first.
        waitFor(() -> model.getRecorder().recording.get());
        assertTrue(model.getRecorder().recording.get());
        int before = history().size();

        // The microphone is the host's: the recording is written where the recorder writes it.
        try (FileOutputStream out = new FileOutputStream(model.getRecorder().outputFile)) {
            out.write(wav());
        }
        model.stopRecording();
        // Stopping sends the recording, and the exchange is stored as two rows: the question, then
        // the answer.
        waitFor(() -> history().size() == before + 2);

        List<VoiceMessageBean> history = history();
        assertEquals(before + 2, history.size());
        assertTrue(history.get(before).isQuestion());
        assertFalse(history.get(before + 1).isQuestion());
        assertTrue(history.get(before + 1).getAnswer().startsWith("Echo: Voice message of 16044 bytes"));
        // One voice use is spent, taking the count from 3 down to 2.
        assertEquals(2, UserManager.userInfo.getValue().getVoice_free_times());

        // The spoken answer is the stand-in's audio file, played through the focus-aware player
        // (the player's thread runs its delayed work by the paused clock: step it on a little at a time).
        Player player = model.getEngine().getPlayer();
        List<VoiceStateEnum> states = new ArrayList<>();
        // Records every voice state from now on, so the order of answering and then listening
        // again can be checked.
        model.voiceDataLive.observeForever(data -> states.add(data.getState()));
        // At most 400 steps of 5 ms of clock time each (2 s in all), which is twice the one-second
        // clip, for playback to reach its end.
        for (int i = 0; i < 400 && player.getPlaybackState() != Player.STATE_ENDED; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            waitFor(() -> true);
            Thread.sleep(5);
        }
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        // The 1000 ms duration matches the one second of samples in the WAV.
        assertEquals(1000, player.getDuration());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().startsWith(server.baseUrl() + "/files/voice-"));
        // answered aloud, then hands-free: it listens for the next question
        assertTrue(states.toString(), states.indexOf(VoiceStateEnum.ANSWERING) >= 0
                && states.lastIndexOf(VoiceStateEnum.ASKING) > states.indexOf(VoiceStateEnum.ANSWERING));
        // After answering, the recorder is running again for the next question.
        assertTrue(model.getRecorder().recording.get());

        // The history screen, opened afresh, lists what was stored, newest last.
        VoiceMessageActivity list = Robolectric.buildActivity(VoiceMessageActivity.class).setup().get();
        waitFor(() -> list.adapter.getItemCount() == before + 2);
        RecyclerView rows = list.getBinding().recyclerView;
        // Gives the history list an exact size so the rows are laid out and the answer row has a
        // view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder answer = rows.findViewHolderForAdapterPosition(before + 1);
        assertNotNull("answer row", answer);
        TextView shown = answer.itemView.findViewById(com.bianxie.bianxie.R.id.tvContent);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("Echo: Voice message of 16044 bytes"));
        // The empty-state view stays hidden because the history has rows.
        assertEquals(View.GONE, list.getBinding().layoutEmpty.getVisibility());
    }

    /** The main screen (tabs from the fetched config) with its cognition tab shown. */
    private static CognitionFragment openCognitionTab(MainActivity[] main) throws InterruptedException {
        // The config, which sets the main screen's tabs, is fetched once per JVM; later calls find
        // it already set.
        if (AppConfigManager.configResponse == null) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigInitCoroutine(null));
            waitFor(() -> AppConfigManager.configResponse != null);
        }
        // The main activity is returned through the one-element array, because the method already
        // returns the fragment.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : main[0].fragments) {
            if (f instanceof CognitionFragment) {
                // Jumps straight to the tab without the smooth scroll, then drains the looper so
                // the page is shown.
                main[0].getBinding().viewPager.setCurrentItem(main[0].fragments.indexOf(f), false);
                shadowOf(Looper.getMainLooper()).idle();
                // Moves the clock past the 500 ms double-tap guard, so the first click in the test
                // is accepted.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                return (CognitionFragment) f;
            }
        }
        // Fails when the fetched config has no cognition tab.
        throw new AssertionError("no cognition tab");
    }

    @Test
    public void voiceTutorialVideoOpensAndItsBadgeGoes() throws Exception {
        // Both unread badges are reset to showing, because the preferences outlive each test.
        PrefsHelper.putBoolean("HIDE_VOICE_VIDEO_UNREAD", false);
        PrefsHelper.putBoolean("HIDE_COGNITION_VIDEO_UNREAD", false);
        CognitionFragment tab = openCognitionTab(new MainActivity[1]);
        assertEquals(View.VISIBLE, tab.getBinding().voiceUnreadView.getVisibility());

        tab.getBinding().tvVoiceVideo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoDialog dialog = (VideoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog plays the voice tutorial URL taken from the fetched config.
        assertEquals(AppConfigManager.configResponse.getH5_url_en_us_video_voice(),
                shadowOf(dialog.getBinding().videoView).getVideoPath());
        // Opening the voice video hides only its own badge (INVISIBLE), while the cognition
        // video's badge stays visible.
        assertEquals(View.INVISIBLE, tab.getBinding().voiceUnreadView.getVisibility());
        assertEquals(View.VISIBLE, tab.getBinding().cognitionUnreadView.getVisibility());
    }

    @Test
    public void voiceEntryIsRefusedWhileTheUserIsBanned() throws Exception {
        MainActivity[] main = new MainActivity[1];
        CognitionFragment tab = openCognitionTab(main);
        // A ban that ends 90 seconds from now, in seconds since the epoch, set directly as user
        // info that holds only this field.
        long bannedUntil = System.currentTimeMillis() / 1000 + 90;
        UserManager.userInfo.setValue(ErrorUtils.fromJson("{\"voice_ban_expired_at\":" + bannedUntil + "}", UserInfoResponse.class));

        tab.getBinding().layoutVoice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SimpleMsgDialog dialog = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected message is `voice_ban_msg` formatted with 2 for this 90-second ban.
        assertEquals(tab.getString(com.bianxie.bianxie.R.string.voice_ban_msg, 2L),
                dialog.getBinding().messageText.getText().toString());
        // No screen was started, so the voice screen did not open.
        assertNull(shadowOf(main[0]).getNextStartedActivity());
    }

    @Test
    public void photoQuestionWithNoFreeUsesLeftShowsTheUpgradePromptAndSendsNothing() throws Exception {
        // No image uses but three voice uses, so only the photo gate is hit.
        usesLeft(0, 3);
        CognitionMessageActivity activity = Robolectric.buildActivity(CognitionMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.getBinding().editText.setText("What is this?");
        activity.getBinding().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SimpleMsgDialog dialog = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(com.bianxie.bianxie.R.string.cognition_upgrade_vip_dialog_msg),
                dialog.getBinding().messageText.getText().toString());
        // The list still holds only 2 messages, so neither a question nor an answer was added.
        assertEquals(2, activity.getViewModel().getMessages().size());
    }

    @Test
    public void voiceChatWithNoFreeUsesLeftShowsTheUpgradePromptAndDoesNotRecord() throws Exception {
        // No voice uses left, so the screen should refuse to record as soon as it opens.
        usesLeft(3, 0);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The recorder did not start even though the audio permission was granted.
        assertFalse(activity.getViewModel().getRecorder().recording.get());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleMsgDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sensitiveVoiceClearsTheHistoryAndLeavesWithTheServersMessage() throws Exception {
        usesLeft(3, 3);
        // Puts an earlier question into the store first, so the test can show that the whole
        // history is cleared.
        VoiceDbProvider.runInBackground(new InsertVoiceMessagesTask(
                List.of(new VoiceMessageBean(0L, true, "an earlier question", "", "user"))), null);
        waitFor(() -> !history().isEmpty());
        server.addSensitiveWord("forbidden-sound");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        VoiceViewModel model = activity.getViewModel();
        waitFor(() -> model.getRecorder().recording.get());
        try {
            try (FileOutputStream out = new FileOutputStream(model.getRecorder().outputFile)) {
                out.write("forbidden-sound".getBytes());
            }
            model.stopRecording();
            waitFor(activity::isFinishing);
            assertEquals(1000, shadowOf(activity).getResultCode());
            assertEquals("The voice contains sensitive content", shadowOf(activity).getResultIntent().getStringExtra("errorMsg"));
            // The history is cleared in the background after the screen closes, so the test waits
            // for the store to empty.
            waitFor(() -> history().isEmpty());
            assertTrue(history().isEmpty());
        } finally {
            server.setBanExpiredAt(AppConfigManager.instance.getSsaid(), 0, 0);
        }
    }

    @Test
    public void textCopiedFromTheVoiceHistoryGoesToTheClipboard() throws Exception {
        // A stored answer row with success status, so the history shows it as an answer bubble
        // with text to copy.
        VoiceMessageBean answer = new VoiceMessageBean(0L, false, "a kept question", "a kept answer", "assistant");
        answer.setStatus(ChatMessageStatusEnum.success);
        VoiceDbProvider.runInBackground(new InsertVoiceMessagesTask(List.of(answer)), null);
        waitFor(() -> history().stream().anyMatch(m -> "a kept answer".equals(m.getAnswer())));
        VoiceMessageActivity list = Robolectric.buildActivity(VoiceMessageActivity.class).setup().get();
        // The list has loaded once its item count matches the number of rows in the store.
        waitFor(() -> list.adapter.getItemCount() == history().size());
        // a long press selects the whole bubble and shows the menu; Copy puts the text on the clipboard
        VoiceMessageAdapter.SelectTextViewHolder row = longPress(list, list.adapter.getItemCount() - 1);
        menu(row).tvCopy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a kept answer", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // Copying confirms with the `copy_successfully` toast and closes the popup.
        assertEquals(list.getString(com.bianxie.bianxie.R.string.copy_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(row.selectTextHelper.popupWindow.isShowing());
    }

    @Test
    public void deleteAndClearInTheVoiceHistoryRemoveRowsFromListAndStore() throws Exception {
        // Inserts two questions in one task, so they become the last two rows in that order.
        VoiceDbProvider.runInBackground(new InsertVoiceMessagesTask(List.of(
                new VoiceMessageBean(0L, true, "a dropped question", "", "user"),
                new VoiceMessageBean(0L, true, "another question", "", "user"))), null);
        waitFor(() -> history().stream().anyMatch(m -> "another question".equals(m.getQuestion())));
        VoiceMessageActivity list = Robolectric.buildActivity(VoiceMessageActivity.class).setup().get();
        waitFor(() -> list.adapter.getItemCount() == history().size());
        int rows = list.adapter.getItemCount();

        // Delete in the menu of a question (plain text, first long press) removes that row
        menu(longPress(list, rows - 2)).tvDelete.performClick();
        waitFor(() -> history().size() == rows - 1);
        assertTrue(history().stream().noneMatch(m -> "a dropped question".equals(m.getQuestion())));
        assertEquals(rows - 1, list.adapter.getItemCount());

        // Clear, once confirmed, removes all rows
        menu(longPress(list, 0)).tvClear.performClick();
        // Clear takes effect only after the confirm dialog's OK.
        Screens.click(((SimpleMsgDialog) ShadowDialog.getLatestDialog()).getBinding().okText);
        waitFor(() -> history().isEmpty());
        assertTrue(history().isEmpty());
        assertEquals(0, list.adapter.getItemCount());
    }

    /** Long-presses the row at the position, as the screen lays the list out; the row shows its menu. */
    private static VoiceMessageAdapter.SelectTextViewHolder longPress(VoiceMessageActivity list, int position) {
        RecyclerView rows = list.getBinding().recyclerView;
        // Scrolling first gives the target position a bound view holder, even when it is off
        // screen.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        VoiceMessageAdapter.SelectTextViewHolder row = (VoiceMessageAdapter.SelectTextViewHolder)
                rows.findViewHolderForAdapterPosition(position);
        // A long press selects the bubble and opens the popup menu, which is asserted open before
        // the row is returned.
        row.textView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.selectTextHelper.popupWindow.isShowing());
        return row;
    }

    private static PopupMessageMenuBinding menu(VoiceMessageAdapter.SelectTextViewHolder row) {
        // The popup keeps its menu binding in the content view's tag, which is how the Copy,
        // Delete and Clear items are reached.
        return (PopupMessageMenuBinding) row.selectTextHelper.popupWindow.getContentView().getTag();
    }
}
