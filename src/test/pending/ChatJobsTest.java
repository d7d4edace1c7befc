package com.melmeto.melmeto.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.net.StandInServer;
import app.ui.handlers2.LoginPromoteDialog;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.main.ui.LauncherActivity;
import com.melmeto.melmeto.main.ui.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        PrefsHelper.putBoolean("AGREE_PRIVATE", true);
        PrefsHelper.putInt("GUIDE_VERSION", 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        idle();
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Starts as the program does (launcher, then main) and returns the chat tab once it shows. */
    private ChatFragment openChat() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        if (ShadowDialog.getLatestDialog() instanceof com.melmeto.melmeto.common.ui.SimpleMsgDialog
                && ShadowDialog.getLatestDialog().isShowing()) {
            // The first start in this JVM asks for consent; agreeing starts the SDKs as the program does.
            ((com.melmeto.melmeto.common.ui.SimpleMsgDialog) ShadowDialog.getLatestDialog()).getBinding().okText.performClick();
            idle();
        }
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        await("config", () -> AppConfigManager.configResponse != null);
        await("user info", () -> UserManager.INSTANCE.getUserInfo().getValue() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        idle();
        await("chat tab", () -> !main.get().fragments.isEmpty()
                && ((ChatFragment) main.get().fragments.get(0)).getView() != null);
        return (ChatFragment) main.get().fragments.get(0);
    }

    private static void send(ChatFragment chat, String text) {
        chat.getBinding().editText.setText(text);
        idle();
        chat.getBinding().sendIcon.performClick();
        idle();
    }

    private static ChatMessageBean last(ChatFragment chat) {
        List<ChatMessageBean> items = chat.getChatAdapter().items;
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    private static boolean settled(ChatFragment chat) {
        ChatMessageBean answer = last(chat);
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
        assertEquals(answer.getAnswer().length(), answer.getTypewriterIndex());
        assertEquals("", String.valueOf(chat.getBinding().editText.getText()));

        ChatFragment again = openChat();
        await("history loaded", () -> again.getChatAdapter().items.size() >= 2);
        ChatMessageBean stored = last(again);
        assertEquals("Echo: hello there", stored.getAnswer());
        assertEquals(ChatMessageStatusEnum.success, stored.getStatus());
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
        assertTrue("server's message shown: " + answer.getFailMessage(),
                answer.getFailMessage() != null && !answer.getFailMessage().isEmpty());
    }

    @Test
    public void outOfFreeUsesShowsUpgradePromptAndSendsNothing() {
        ChatFragment chat = openChat();
        server.setFreeTimes(AppConfigManager.INSTANCE.getSsaid(), 0, 3, 3);
        UserManager.INSTANCE.refreshUserInfo();
        await("count refreshed", () -> UserManager.INSTANCE.getUserInfo().getValue() != null
                && UserManager.INSTANCE.getFreeTimes() == 0);
        int before = chat.getChatAdapter().items.size();
        send(chat, "one more");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("upgrade prompt: " + dialog, dialog instanceof UpgradeVipTipDialog);
        assertTrue(dialog.isShowing());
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
        await("login prompt", () -> ShadowDialog.getLatestDialog() instanceof LoginPromoteDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(chat.getContext());
    }
}
