package com.melmeto.melmeto.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.network.ConfigInitCoroutine;
import static app.net.Screens.await;
import static app.net.Screens.freeTimesAre;
import static app.net.Screens.settle;
import static app.net.Screens.idle;

import app.net.StandInServer;
import app.subscribe.dialog.RateDialog;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.chat.adapter.ChatExampleAdapter;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.databinding.PopupMessageMenuBinding;
import com.melmeto.melmeto.db.RoomDB;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.main.ui.LauncherActivity;
import com.melmeto.melmeto.main.ui.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.StubServer;

/** The chat tab: a question sent streams the stand-in's reply, kept in the store; the gates and failures. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.INSTANCE.getServer();
    }

    @Before
    public void consented() {
        // Preferences are written before any activity is built, so the screens read them when they
        // first start.
        StandInServer.startProviders();
        PrefsHelper.putBoolean("AGREE_PRIVATE", true);
        PrefsHelper.putInt("GUIDE_VERSION", 1);
        // a guest with the stand-in's daily uses (the server outlives each test)
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 5, 3, 3);
        // Blocks until the app's fetched user info shows the 5 uses; otherwise a test could start
        // against the previous test's count.
        await("user info", () -> freeTimesAre(5));
        // a user who has rated: the rating prompt (every 3rd answer; the preferences outlive each test) stays away
        PrefsHelper.putBoolean("IS_GRADE", true);
        // a first tap passes the 500 ms debounce only some time after the clock's start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void restoreUses() {
        // Puts back a guest who is not a VIP with five uses, even when a test made the device a
        // VIP or took its uses away.
        server.setVipExpiredAt(AppConfigManager.INSTANCE.getSsaid(), null);
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 5, 3, 3);
        // the next class starts from a plain guest's user info
        await("user info restored", () -> freeTimesAre(5) && !UserManager.INSTANCE.isVip());
        // Drains main-looper work that is still pending, so a value posted late does not land in
        // the next test.
        settle();
    }

    /** Starts as the program does (launcher, then main) and returns the chat tab once it shows. */
    private ChatFragment openChat() {
        // The config is fetched at most once per JVM; a later call finds it already set and skips
        // the fetch.
        if (AppConfigManager.configResponse == null) {
            // the config fetch the SDK start launches (the app's own, at its start, ran before the providers)
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigInitCoroutine(null));
            // waits for the posted value too: a post still queued when a test ends is lost for the JVM
            await("config", () -> AppConfigManager.configResponse != null
                    && AppConfigManager.configLiveData.getValue() == AppConfigManager.configResponse);
        }
        // The launcher is built only to capture the intent it starts, which is then handed to
        // `MainActivity` so main opens as it would after a real launch.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        idle();
        // The tab counts as shown only once `MainActivity` has its first fragment and that
        // fragment has a view; the test uses `fragments.get(0)` as the chat tab.
        await("chat tab", () -> !main.get().fragments.isEmpty()
                && ((ChatFragment) main.get().fragments.get(0)).getView() != null);
        return (ChatFragment) main.get().fragments.get(0);
    }

    /**
     * Sets the text, lets the text watchers run, then taps send; the reply still has to be awaited
     * by the caller.
     */
    private static void send(ChatFragment chat, String text) {
        chat.getBinding().editText.setText(text);
        idle();
        tap(chat.getBinding().sendIcon);
    }

    private static void tap(View view) {
        // Each tap moves the clock on by one second, so repeated taps in one test all pass the 500
        // ms debounce.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    private static ChatMessageBean last(ChatFragment chat) {
        List<ChatMessageBean> items = chat.getChatAdapter().items;
        // Gives null on an empty list, which is why `settled` checks for null first.
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    private static boolean settled(ChatFragment chat) {
        ChatMessageBean answer = last(chat);
        // A reply counts as done only when the last row is an answer, the view model is no longer
        // sending and the row has left the processing state (success or fail both count).
        return answer != null && !answer.isQuestion() && !chat.getViewModel().sending
                && answer.getStatus() != ChatMessageStatusEnum.processing;
    }

    @Test
    public void questionSentShowsStreamedReplyKeptAfterRestart() {
        ChatFragment chat = openChat();
        send(chat, "hello there");
        await("reply shown", () -> settled(chat));
        ChatMessageBean answer = last(chat);
        assertEquals(ChatMessageStatusEnum.success, answer.getStatus());
        assertEquals("Echo: hello there", answer.getAnswer());
        // A typewriter index equal to the answer's length means the whole reply was typed out, not
        // just received.
        assertEquals(answer.getAnswer().length(), answer.getTypewriterIndex());
        // The input box is emptied once a question has been sent.
        assertEquals("", String.valueOf(chat.getBinding().editText.getText()));
        // the store writes on its own executor: the restart comes once the whole reply is written
        await("reply stored", () -> stored().stream().anyMatch(m -> "Echo: hello there".equals(m.getAnswer())));

        // A second `MainActivity` reads the history from the store instead of using the first
        // screen's memory.
        ChatFragment again = openChat();
        // The check uses at least 2 because rows stored by earlier tests in the same JVM can also
        // be loaded.
        await("history loaded", () -> again.getChatAdapter().items.size() >= 2);
        ChatMessageBean stored = last(again);
        assertEquals("Echo: hello there", stored.getAnswer());
        assertEquals(ChatMessageStatusEnum.success, stored.getStatus());
        // The question sits just before its answer, at index size − 2.
        ChatMessageBean question = again.getChatAdapter().items.get(again.getChatAdapter().items.size() - 2);
        assertTrue(question.isQuestion());
        assertEquals("hello there", question.getQuestion());
    }

    @Test
    public void sensitiveQuestionShowsTheFailure() {
        ChatFragment chat = openChat();
        send(chat, "a sensitiveword here");
        await("failure shown", () -> settled(chat));
        ChatMessageBean answer = last(chat);
        assertEquals(ChatMessageStatusEnum.fail, answer.getStatus());
        assertEquals("The question contains sensitive words", answer.getFailMessage());
    }

    @Test
    public void outOfFreeUsesShowsUpgradePromptAndSendsNothing() {
        ChatFragment chat = openChat();
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 0, 3, 3);
        await("count refreshed", () -> freeTimesAre(0));
        int before = chat.getChatAdapter().items.size();
        send(chat, "one more");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("upgrade prompt: " + dialog, dialog instanceof UpgradeVipTipDialog);
        assertTrue(dialog.isShowing());
        // Both the list size and the typed text stay unchanged, which shows the gate stopped the
        // send before anything was added or cleared.
        assertEquals(before, chat.getChatAdapter().items.size());
        assertEquals("one more", String.valueOf(chat.getBinding().editText.getText()));
    }

    @Test
    public void serverCodeOneAsksToLogIn() {
        ChatFragment chat = openChat();
        // The app still counts uses left; the stand-in has none, so it answers code 1.
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 0, 3, 3);
        send(chat, "still there?");
        await("failure shown", () -> settled(chat));
        assertEquals(ChatMessageStatusEnum.fail, last(chat).getStatus());
        // the login screen opens, as the settings' account row opens it
        await("login screen", () -> shadowOf(chat.requireActivity()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(chat.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // the stored user is dropped and fetched again
        await("user fetched again", () -> UserManager.INSTANCE.getUserInfo().getValue() != null
                && UserManager.INSTANCE.getFreeTimes() == 0);
    }

    @Test
    public void exampleFillsTheInputAndSendsNothing() {
        ChatFragment chat = openChat();
        int before = chat.getChatAdapter().items.size();
        // The last request body is kept so the test can later show that tapping an example sent no
        // new request.
        String sent = server.lastBody("/api/v6/ai/communications");
        RecyclerView list = chat.getBinding().recyclerView;
        // Gives the list a large exact size so the example row at position 0 gets a bound view
        // holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        idle();
        ChatExampleAdapter.ViewHolder first = (ChatExampleAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        // Taps the first child of the first example card; the expected text is the
        // `chat_example_1_1` string.
        tap(first.binding.llItem.getChildAt(0));
        String example = chat.getString(com.bianxie.bianxie.R.string.chat_example_1_1);
        assertEquals(example, String.valueOf(chat.getBinding().editText.getText()));
        assertEquals(before, chat.getChatAdapter().items.size());
        // An unchanged last body means no chat request went out.
        assertEquals(sent, server.lastBody("/api/v6/ai/communications"));
    }

    @Test
    public void examplesAreHiddenOnlyInAVipsMinimalistMode() {
        PrefsHelper.putBoolean("MINIMALIST_MODE", true);
        ChatFragment chat = openChat();
        // A guest still sees all 6 examples even with minimalist mode on.
        assertEquals(6, chat.getExampleAdapter().getItemCount());
        server.setVipExpiredAt(AppConfigManager.INSTANCE.getSsaid(), System.currentTimeMillis() / 1000 + 86400);
        // Each poll that finds no VIP yet asks for a fresh user info fetch, so the new expiry (a
        // day ahead, in seconds) is picked up.
        await("VIP", () -> {
            if (UserManager.INSTANCE.isVip()) {
                return true;
            }
            UserManager.INSTANCE.refreshUserInfo();
            return false;
        });
        // The example count follows the VIP state and the preference directly: 0 as a VIP in
        // minimalist mode, 6 again once the mode is off, with no reopen in between.
        assertEquals(0, chat.getExampleAdapter().getItemCount());
        PrefsHelper.putBoolean("MINIMALIST_MODE", false);
        assertEquals(6, chat.getExampleAdapter().getItemCount());
    }

    @Test
    public void reAskSendsTheLastQuestionAgain() {
        ChatFragment chat = openChat();
        send(chat, "ask me twice");
        await("first reply", () -> settled(chat));
        int before = chat.getChatAdapter().items.size();
        tap(chat.getBinding().reQuestionLayout);
        // Tapping the re-ask control adds a new question and answer pair (2 rows) that repeats the
        // last question's text.
        await("second reply", () -> chat.getChatAdapter().items.size() == before + 2 && settled(chat));
        assertEquals("ask me twice", last(chat).getQuestion());
        assertEquals("Echo: ask me twice", last(chat).getAnswer());
    }

    /** The stored chat rows, read off the main thread as the app's executor does. */
    private static List<ChatMessageBean> stored() {
        try {
            // Room refuses queries on the main thread, so the read runs on a separate thread and
            // `get()` blocks until it returns; any failure becomes an assertion error.
            return Executors.newSingleThreadExecutor().submit(() -> RoomDB.companion.getInstance().chatMessageDao().findAllOrdered()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects the id of each stored row so the tests can check whether one message is still in
     * the store.
     */
    private static List<Long> storedIds() {
        List<Long> ids = new java.util.ArrayList<>();
        for (ChatMessageBean m : stored()) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void deleteAndClearRemoveMessagesFromListAndStore() {
        ChatFragment chat = openChat();
        send(chat, "keep or drop");
        await("reply", () -> settled(chat));
        int answerAt = chat.getChatAdapter().items.size() - 1;
        // The answer is taken from the view model's list at the adapter's last index, the same row
        // the delete action is given.
        ChatMessageBean answer = chat.getViewModel().messages.get(answerAt);
        // An id above 0 shows that the insert has assigned one, and waiting for it in the store
        // makes the later check that it is gone meaningful.
        await("answer stored", () -> answer.getId() > 0 && storedIds().contains(answer.getId()));
        long answerId = answer.getId();
        chat.getChatAdapter().selectActionListener.onSelectActionAt(answerAt);
        // After the delete the list is one row shorter (its size equals the removed index) and the
        // id is gone from the store.
        await("answer deleted", () -> chat.getChatAdapter().items.size() == answerAt && !storedIds().contains(answerId));

        // The action with no position asks to clear everything, and it takes effect only after the
        // confirm dialog's OK.
        chat.getChatAdapter().selectActionListener.onSelectAction();
        SimpleMsgDialog confirm = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getBinding().okText);
        await("list and store cleared", () -> chat.getChatAdapter().items.isEmpty() && storedIds().isEmpty());
    }

    @Test
    public void copyingAnAnswerPutsItsTextOnTheClipboard() {
        ChatFragment chat = openChat();
        send(chat, "copy me");
        await("reply", () -> settled(chat));
        RecyclerView list = chat.getBinding().recyclerView;
        // the tab's list has no size of its own here: it is laid out by hand, and the next layout pass
        // (which moves the rows and so ends a selection) is not let run before Copy is tapped
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        // The answer to this test's question is the last adapter position.
        ChatAdapter.SelectTextViewHolder row = (ChatAdapter.SelectTextViewHolder)
                list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // a long press selects the whole bubble and shows the popup menu
        row.textView.performLongClick();
        assertTrue(row.selectTextHelper.popupWindow.isShowing());
        // The popup's binding is kept as the content view's tag, which is how the test reaches the
        // Copy item.
        PopupMessageMenuBinding menu = (PopupMessageMenuBinding) row.selectTextHelper.popupWindow.getContentView().getTag();
        menu.tvCopy.performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Echo: copy me", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // Copying also closes the popup.
        assertTrue(!row.selectTextHelper.popupWindow.isShowing());
    }

    /** The role and content of each message the stand-in got with the last question. */
    private static List<String> sentMessages() {
        // Reads the last request to the chat endpoint and flattens each entry of its "messages"
        // array to "role: content", so whole histories can be compared as lists.
        JsonObject body = JsonParser.parseString(server.lastBody("/api/v6/ai/communications")).getAsJsonObject();
        List<String> sent = new ArrayList<>();
        for (JsonElement m : body.getAsJsonArray("messages")) {
            sent.add(m.getAsJsonObject().get("role").getAsString() + ": " + m.getAsJsonObject().get("content").getAsString());
        }
        return sent;
    }

    /** Sends and waits for the reply; returns the answer as the view model holds it. */
    private static ChatMessageBean exchange(ChatFragment chat, String question) {
        // The caller gets the answer object itself, so it can change that answer's create time
        // afterwards.
        int before = chat.getChatAdapter().items.size();
        send(chat, question);
        // Waiting for exactly two new rows keeps a reply from an earlier exchange from counting as
        // this one.
        await("reply to " + question, () -> chat.getChatAdapter().items.size() == before + 2 && settled(chat));
        List<ChatMessageBean> messages = chat.getViewModel().messages;
        return messages.get(messages.size() - 1);
    }

    @Test
    public void onlyExchangesInsideTheMemoryTimeAreSentWithANewQuestion() {
        // a guest's choice of 2 h counts for nothing: a guest's memory time is 20 min
        PrefsHelper.putInt("MEMORY_TIME", 1);
        try {
            ChatFragment chat = openChat();
            exchange(chat, "three hours ago");
            // all kept so far (this exchange and those earlier tests stored) is three hours old
            for (ChatMessageBean m : chat.getViewModel().messages) {
                // Marks every message kept so far as three hours old, which puts them outside any
                // memory window the test uses.
                m.setCreateTime(System.currentTimeMillis() - 3 * 3600_000L);
            }
            ChatMessageBean hour = exchange(chat, "an hour ago");
            // Only the answer of this exchange is set to one hour old.
            hour.setCreateTime(System.currentTimeMillis() - 3600_000L);
            exchange(chat, "as a guest");
            // As a guest, with a 20-minute window, none of the earlier exchanges goes with the
            // request, only the new question.
            assertEquals(Arrays.asList("user: as a guest"), sentMessages());

            server.setVipExpiredAt(AppConfigManager.INSTANCE.getSsaid(), System.currentTimeMillis() / 1000 + 86400);
            await("VIP", () -> {
                if (UserManager.INSTANCE.isVip()) {
                    return true;
                }
                UserManager.INSTANCE.refreshUserInfo();
                return false;
            });
            exchange(chat, "as a VIP");
            // As a VIP, the 2-hour window takes in the hour-old and the guest exchanges, while the
            // three-hour-old rows are still left out.
            assertEquals(Arrays.asList("user: an hour ago", "assistant: Echo: an hour ago",
                    "user: as a guest", "assistant: Echo: as a guest", "user: as a VIP"), sentMessages());
        } finally {
            // Resets the memory-time preference even if an assertion failed, since the preferences
            // outlive the test.
            PrefsHelper.putInt("MEMORY_TIME", 0);
        }
    }

    @Test
    public void rateAppPromptShowsAfterTheConfiguredNumberOfAnswers() {
        // the config's score_switch is on and asks every score_base_value (3) answers; two are given already
        PrefsHelper.putBoolean("IS_GRADE", false);
        PrefsHelper.putInt("SHOW_GRADE_COUNT", 0);
        PrefsHelper.putInt("ANSWER_TIMES", 2);
        // Sets the in-memory count as well as the preference, so the screen starts from 2 answers
        // whichever one it reads.
        AppConfigManager.answerTimesLiveData.setValue(2);
        ChatFragment chat = openChat();
        // Two seconds of main-looper time with no answer yet must show no rate prompt, so opening
        // the tab alone does not trigger it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof RateDialog));
        exchange(chat, "third answer");
        // The third answer raises the count from 2 to 3, a multiple of the base value 3, which
        // should bring up the prompt.
        await("answer counted", () -> AppConfigManager.answerTimesLiveData.getValue() == 3);
        // Gives delayed main-looper work time to run, in case the dialog is posted later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("rate prompt: " + ShadowDialog.getLatestDialog(), ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // counted as shown (the chat tabs earlier tests of this JVM left open count theirs too)
        assertTrue(PrefsHelper.getInt2("SHOW_GRADE_COUNT", 0) >= 1);
    }
}
