/*
 * Exercises the assistant tab of MainActivity and the conversation screen against the shared
 * StubServer under Robolectric. Each test starts from a guest with five free uses and a fetched
 * config, opens the tab with openTab, and drives rows, dialogs and buttons through tap, which
 * moves the clock a second so each click clears the debounce. Waits go through await on a named
 * condition. Assistant names carry System.nanoTime so entries left on the server by earlier tests
 * do not clash. Results are read from the list and message adapters' items, from the request
 * bodies the server recorded, and, for stored history, from the RoomDB dao read on a worker
 * thread.
 */
package com.melmeto.melmeto.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.widget.MelmeToHeader;
import com.melmeto.melmeto.widget.MelmeToRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.melmeto.tasks.UserManager;
import static app.net.Screens.await;
import static app.net.Screens.freeTimesAre;
import static app.net.Screens.settle;
import static app.net.Screens.fetchConfig;
import static app.net.Screens.idle;

import app.net.StandInServer;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.adapter.AssistantAdapter;
import com.melmeto.melmeto.assistant.ui.AssistantCreateDialog;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.db.RoomDB;
import com.melmeto.melmeto.main.ui.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.StubServer;

/** The assistant tab: the list from the stand-in, create / edit / delete a custom assistant, and a conversation. */
@RunWith(RobolectricTestRunner.class)
public class AssistantJobsTest {
    private StubServer server;
    /**
     * Kept so openBuiltInConversation can read the activity the tab started, through
     * shadowOf(main).
     */
    private MainActivity main;

    @Before
    public void start() {
        // The same server instance serves every test, so the free-use counts set here are put back
        // in restoreUses.
        server = StandInServer.INSTANCE.getServer();
        StandInServer.startProviders();
        // a guest with the stand-in's daily uses (the server outlives each test)
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 5, 3, 3);
        // configResponse stays null until a fetch has run; later tests in the same process find it
        // set and skip the fetch.
        if (AppConfigManager.configResponse == null) {
            // the app's own fetch, at its start, ran before the providers
            fetchConfig();
        }
        // Waits until freeTimesAre(5) holds, matching the first count just set on the server.
        await("user info", () -> freeTimesAre(5));
        // a first tap passes the 500 ms debounce only some time after the clock's start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void restoreUses() {
        // Puts the guest's counts back, since some tests set zero free uses.
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 5, 3, 3);
        // the next class starts from a plain guest's user info
        await("user info restored", () -> freeTimesAre(5) && !UserManager.INSTANCE.isVip());
        settle();
    }

    /** The main screen, then its assistant tab (the fourth) once its list came from the stand-in. */
    private AssistantFragment openTab() {
        // Each call builds a new MainActivity, so a second openTab loads the list from the server
        // again; tests use that to check what the server kept.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AssistantFragment tab = null;
        // The last AssistantFragment found in main.fragments is used, and its index picks the
        // pager page.
        for (Object f : main.fragments) {
            if (f instanceof AssistantFragment) {
                tab = (AssistantFragment) f;
            }
        }
        assertNotNull("assistant tab", tab);
        // Switches the pager to that page without animation; the wait below then needs both the
        // fragment's view and a loaded list result.
        main.getBinding().viewPager.setCurrentItem(main.fragments.indexOf(tab), false);
        // An effectively final copy for the lambda, since tab is reassigned in the loop above.
        AssistantFragment shown = tab;
        await("assistant list", () -> shown.getView() != null
                && shown.getViewModel().assistantListResult.getValue() != null);
        return tab;
    }

    private static int builtIns(AssistantFragment tab) {
        // assistantTypes holds the built-in entries; its size is the count of built-ins listed
        // after the user's own.
        return ((List<?>) tab.assistantTypes.getValue()).size();
    }

    private static int position(AssistantFragment tab, String title) {
        // adapter.items lists the user's assistants first, then the built-ins, as the first test
        // asserts.
        List<AssistantBean> items = tab.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle())) {
                return i;
            }
        }
        // -1 means no row has that title; tests use it to check that a name has left the list.
        return -1;
    }

    private static AssistantAdapter.ViewHolder row(AssistantFragment tab, int position) {
        RecyclerView list = tab.getBinding().recyclerView;
        // Lays the RecyclerView out 1080 px wide and 40000 px tall on every poll, so even far rows
        // get a bound view holder; findViewHolderForAdapterPosition gives null for rows not laid
        // out.
        await("row " + position + " of " + tab.adapter.getItemCount(), () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 40000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return (AssistantAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void tap(View view) {
        // Advancing a second before every click keeps consecutive taps further apart than the
        // debounce; idle then runs what the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Creates a custom assistant through the tab's create dialog and waits for it in the list. */
    private AssistantFragment createThroughDialog(String name, String prompt) {
        AssistantFragment tab = openTab();
        tap(tab.getBinding().createIcon);
        AssistantCreateDialog dialog = (AssistantCreateDialog) ShadowDialog.getLatestDialog();
        dialog.getBinding().etName.setText(name);
        dialog.getBinding().etDescription.setText(prompt);
        // The same button creates and, when editing, saves; the dialog is expected to close once
        // the request is done.
        tap(dialog.getBinding().tvCreate);
        // Waits on the list because the create request finishes in the background.
        await("created assistant listed", () -> position(tab, name) >= 0);
        assertFalse("create dialog closed", dialog.isShowing());
        return tab;
    }

    @Test
    public void tabListsTheUsersAssistantsFromTheStandInThenTheBuiltIns() {
        String name = "Lister " + System.nanoTime();
        createThroughDialog(name, "Lists things");
        AssistantFragment tab = openTab();
        List<AssistantBean> items = tab.adapter.items;
        // assistants holds only the user's own entries, so own is also the index of the first
        // built-in.
        int own = tab.getViewModel().assistants.size();
        assertTrue(own >= 1);
        assertEquals(own + builtIns(tab), items.size());
        // The new name must sit among the own entries, which all come before index own.
        assertTrue(position(tab, name) < own);
        assertFalse(items.get(position(tab, name)).isDefaultAssistant());
        assertTrue(items.get(own).isDefaultAssistant());
    }

    @Test
    public void pullingTheListShowsTheHeaderAndLoadsItAgain() {
        AssistantFragment tab = openTab();
        Object before = tab.getViewModel().assistantListResult.getValue();
        MelmeToRefreshLayout refresh = tab.getBinding().refreshLayout;
        assertTrue(refresh.getRefreshHeader() instanceof MelmeToHeader);
        // autoRefresh returns whether it started a refresh.
        assertTrue("refresh started", refresh.autoRefresh());
        await("list loaded again", () -> {
            // Advances the looper clock 100 ms per poll so the refresh's delayed steps run; done
            // once a new result object is set and the layout is back to RefreshState.None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tab.getViewModel().assistantListResult.getValue() != before && refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void twoBuiltInsAreHiddenWhileTheConfigIsUnderTextReview() {
        // The list has 30 built-ins while text_review is true in the server's config and 32 once
        // it is false.
        assertEquals(30, builtIns(openTab()));
        server.config().addProperty("text_review", false);
        // The finally block sets text_review back to true and fetches again, so later tests see 30
        // built-ins even when an assertion here fails.
        try {
            fetchConfig();
            assertEquals(32, builtIns(openTab()));
        } finally {
            server.config().addProperty("text_review", true);
            fetchConfig();
        }
    }

    @Test
    public void createdAssistantReachesTheStandInAndShows() {
        String name = "Poet " + System.nanoTime();
        AssistantFragment tab = createThroughDialog(name, "Writes short poems");
        // lastBody gives the last request body the server received on that path.
        String sent = server.lastBody("/api/v6/ai/assistants");
        // The body must hold both texts and avatar_type set to 1; the check is made on the JSON
        // text.
        assertTrue(sent, sent.contains(name) && sent.contains("Writes short poems") && sent.contains("\"avatar_type\":1"));
        assertEquals("Writes short poems", tab.adapter.items.get(position(tab, name)).getContent());
    }

    @Test
    public void createWithoutNameOrPromptIsRefusedWithItsTip() {
        AssistantFragment tab = openTab();
        tap(tab.getBinding().createIcon);
        AssistantCreateDialog dialog = (AssistantCreateDialog) ShadowDialog.getLatestDialog();
        // The body before the taps; an unchanged body afterwards shows neither refused tap sent a
        // request.
        String before = server.lastBody("/api/v6/ai/assistants");
        // With both fields empty the name tip shows; once a name is set, the next tap shows the
        // prompt tip instead.
        tap(dialog.getBinding().tvCreate);
        assertEquals(View.VISIBLE, dialog.getBinding().tvNameTip.getVisibility());
        dialog.getBinding().etName.setText("Nameless");
        tap(dialog.getBinding().tvCreate);
        assertEquals(View.VISIBLE, dialog.getBinding().tvDescriptionTip.getVisibility());
        assertTrue(dialog.isShowing());
        assertEquals(before, server.lastBody("/api/v6/ai/assistants"));
    }

    @Test
    public void editedAssistantShowsItsNewName() {
        String name = "Cook " + System.nanoTime();
        AssistantFragment tab = createThroughDialog(name, "Suggests recipes");
        // ivEdit opens the same create dialog, filled with the assistant's name and prompt.
        tap(row(tab, position(tab, name)).binding.ivEdit);
        AssistantCreateDialog dialog = (AssistantCreateDialog) ShadowDialog.getLatestDialog();
        assertEquals(name, String.valueOf(dialog.getBinding().etName.getText()));
        assertEquals("Suggests recipes", String.valueOf(dialog.getBinding().etDescription.getText()));
        dialog.getBinding().etName.setText(name + " II");
        tap(dialog.getBinding().tvCreate);
        await("renamed in the list", () -> position(tab, name + " II") >= 0);
        // The old title must be gone, so the edit renamed the entry instead of adding one.
        assertEquals(-1, position(tab, name));
        assertFalse(dialog.isShowing());
        // A fresh MainActivity loads from the server, showing the rename was stored there.
        assertTrue("kept by the stand-in", position(openTab(), name + " II") >= 0);
    }

    @Test
    public void deletedAssistantLeavesTheList() {
        String name = "Temp " + System.nanoTime();
        AssistantFragment tab = createThroughDialog(name, "Goes away");
        // ivDelete asks for confirmation in a SimpleMsgDialog; the entry goes only after its ok
        // button.
        tap(row(tab, position(tab, name)).binding.ivDelete);
        SimpleMsgDialog confirm = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getBinding().okText);
        await("removed from the list", () -> position(tab, name) == -1);
        assertEquals(-1, position(openTab(), name));
    }

    private AssistantMessageActivity openBuiltInConversation() {
        return openBuiltInConversation(0);
    }

    /** Opens a built-in assistant's conversation (nth of them) through its row's start button. */
    private AssistantMessageActivity openBuiltInConversation(int nth) {
        AssistantFragment tab = openTab();
        // Built-ins follow the user's own entries, so the nth built-in sits at the own count plus
        // nth; with 2 own entries, nth 1 is position 3.
        int at = tab.getViewModel().assistants.size() + nth;
        tap(row(tab, at).binding.tvStart);
        // The start button launches AssistantMessageActivity; the recorded intent is then used to
        // build that activity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AssistantMessageActivity.class.getName(), intent.getComponent().getClassName());
        AssistantMessageActivity chat = Robolectric.buildActivity(AssistantMessageActivity.class, intent).setup().get();
        // A built-in conversation opens with an example question and answer, so at least two items
        // are awaited.
        await("example exchange", () -> chat.getMessageAdapter().items.size() >= 2);
        return chat;
    }

    private static AssistantMessageBean last(AssistantMessageActivity chat) {
        List<AssistantMessageBean> items = chat.getMessageAdapter().items;
        return items.get(items.size() - 1);
    }

    private static void send(AssistantMessageActivity chat, String text) {
        // idle after setting the text lets the screen react to it, Send included, before the tap.
        chat.getBinding().editText.setText(text);
        idle();
        tap(chat.getBinding().btnSend);
    }

    @Test
    public void messageToAnAssistantShowsItsStreamedReply() {
        AssistantMessageActivity chat = openBuiltInConversation();
        String question = "plan my week " + System.nanoTime();
        send(chat, question);
        // The reply counts as finished when the last item is a successful answer, its typewriter
        // index has reached the answer's length and the view model is no longer loading.
        await("reply typed out", () -> !last(chat).isQuestion() && last(chat).getStatus() == ChatMessageStatusEnum.success
                && last(chat).getTypewriterIndex() == last(chat).getAnswer().length() && !chat.getViewModel().isLoaded);
        // The server answers with the question behind an Echo: prefix.
        assertEquals("Echo: " + question, last(chat).getAnswer());
        // A built-in conversation sends assistant_type, while a custom one sends assistant_id, as
        // the greeting test checks.
        assertTrue(server.lastBody("/api/v6/ai/communications").contains("\"assistant_type\""));
        assertEquals("", String.valueOf(chat.getBinding().editText.getText()));
        // after the reply Send waits for a non-blank question
        assertFalse(chat.getBinding().btnSend.isEnabled());
        chat.getBinding().editText.setText("next");
        assertTrue(chat.getBinding().btnSend.isEnabled());
        // a touch on the list puts the keyboard away
        InputMethodManager keyboard = chat.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(chat.getBinding().editText, 0);
        // Sends an ACTION_DOWN at (1, 1) straight to the list's touch listener.
        shadowOf(chat.getBinding().recyclerView).getOnTouchListener().onTouch(chat.getBinding().recyclerView,
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void answerStoppedForSensitiveContentIsCleared() {
        AssistantMessageActivity chat = openBuiltInConversation();
        // "unsafeanswer" is a word the stand-in stops an answer at, after the chunks before it
        send(chat, "plan unsafeanswer");
        await("failure shown", () -> !last(chat).isQuestion() && last(chat).getStatus() == ChatMessageStatusEnum.fail);
        // A stopped answer keeps no text: the chunks that arrived before the stop word are removed
        // too.
        assertEquals("", last(chat).getAnswer());
    }

    @Test
    public void customAssistantOpensWithTheReplyToItsHiddenGreeting() {
        String name = "Guide " + System.nanoTime();
        AssistantFragment tab = createThroughDialog(name, "Shows the way");
        // A custom assistant opens with no example exchange; its only item is the answer to the
        // hidden greeting string.
        tap(row(tab, position(tab, name)).binding.tvStart);
        AssistantMessageActivity chat = Robolectric.buildActivity(AssistantMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        await("greeting typed out", () -> chat.getMessageAdapter().items.size() == 1
                && last(chat).getStatus() == ChatMessageStatusEnum.success && !chat.getViewModel().isLoaded);
        String hidden = chat.getString(com.bianxie.bianxie.R.string.assistant_hide_message);
        // The greeting itself is not listed; only its echoed answer is.
        assertEquals("Echo: " + hidden, last(chat).getAnswer());
        assertFalse(last(chat).isQuestion());
        assertTrue(server.lastBody("/api/v6/ai/communications").contains("\"assistant_id\""));
    }

    /** The stored rows of one conversation, read off the main thread as the app's executor does. */
    private static int stored(int assistantType) {
        try {
            // Room refuses queries on the main thread by default, so the read runs on a one-thread
            // executor and get() waits for the count.
            return Executors.newSingleThreadExecutor().submit(() ->
                    RoomDB.companion.getInstance().assistantMessageDao().findByType(assistantType).size()).get();
        } catch (Exception e) {
            // Any failure or interruption becomes an AssertionError, so the test fails with its
            // cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void clearingOneConversationKeepsTheOthers() {
        // The first conversation is opened only so its rows are stored; its database type is the
        // key for counting them.
        int kept = openBuiltInConversation(0).getAssistantBean().getDatabaseAssistantType();
        AssistantMessageActivity chat = openBuiltInConversation(1);
        int cleared = chat.getAssistantBean().getDatabaseAssistantType();
        // Each conversation must have its example exchange stored, at least two rows each, before
        // the clear.
        await("both stored", () -> stored(kept) >= 2 && stored(cleared) >= 2);
        int keptRows = stored(kept);
        // Calls the adapter's clear action directly; it asks for confirmation in a
        // SimpleMsgDialog.
        chat.getMessageAdapter().selectTextListener.onClearAction();
        SimpleMsgDialog confirm = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getBinding().okText);
        await("conversation cleared", () -> chat.getMessageAdapter().items.isEmpty() && stored(cleared) == 0);
        // The other conversation's row count must not change.
        assertEquals(keptRows, stored(kept));
    }

    @Test
    public void outOfFreeUsesShowsTheUpgradePromptAndSendsNothing() {
        AssistantMessageActivity chat = openBuiltInConversation();
        // Zero uses left on the server; the wait below lets the app's count catch up before
        // sending.
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 0, 3, 3);
        await("count refreshed", () -> freeTimesAre(0));
        int before = chat.getMessageAdapter().items.size();
        send(chat, "one more");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("upgrade prompt: " + dialog, dialog instanceof UpgradeVipTipDialog && dialog.isShowing());
        // No item is added and the typed text stays in the box, so the send was stopped before any
        // request.
        assertEquals(before, chat.getMessageAdapter().items.size());
        assertEquals("one more", String.valueOf(chat.getBinding().editText.getText()));
    }

    @Test
    public void serverCodeOneShowsTheLimitPrompt() {
        AssistantMessageActivity chat = openBuiltInConversation();
        // The app still counts uses left; the stand-in has none, so it answers code 1.
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 0, 3, 3);
        // Unlike the previous test, no wait for the new count comes before sending.
        send(chat, "still there?");
        // The answer item ends in fail status; the limit prompt is awaited after it.
        await("failure shown", () -> !last(chat).isQuestion() && last(chat).getStatus() == ChatMessageStatusEnum.fail);
        await("limit prompt", () -> ShadowDialog.getLatestDialog() instanceof UpgradeVipTipDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // code 1 also has the app fetch the user's count again
        await("uses refreshed", () -> UserManager.INSTANCE.getFreeTimes() == 0);
    }
}
