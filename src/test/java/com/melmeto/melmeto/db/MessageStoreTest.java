/*
 * Checks that chat, assistant and voice messages written through their background executors reach
 * the database file and read back in order, that unfinished chat messages are marked broken off,
 * and that a version-one file opens at version three with its rows kept. await hands a task and a
 * callback to an executor, then spins the Robolectric main looper until the callback has stored a
 * result or an error; chat, assistant and voice bind it to each executor. All three tests share
 * the one RoomDB instance held by the companion, while reopen builds a second Room instance over
 * the same file so reads come from disk.
 */
package com.melmeto.melmeto.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.dao.InsertMessagesAction;
import app.dao.InsertMessagesAction2;
import app.dao.LoadMessagesAction;
import app.dao.QueryMessagesByTypeAction;
import app.dao.ResultCallback;

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.VoiceMessageBean;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local message store, driven through the executors the screens use. */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

    /** Opens the app's database file again in a second instance, built as RoomDB builds it at a start. */
    private static RoomDB reopen() {
        // The path comes from the live singleton's helper, so the second instance opens the same
        // file; allowMainThreadQueries lets the test query it directly on the test thread.
        String path = RoomDB.companion.getInstance().getOpenHelper().getReadableDatabase().getPath();
        return androidx.room.Room.databaseBuilder(ApplicationProvider.getApplicationContext(), RoomDB.class, path)
                .allowMainThreadQueries().build();
    }

    /** Waits on the main looper until the executor hands the callback a result. */
    private static <T> T await(java.util.function.BiConsumer<Function0<T>, ResultCallback<T>> submit, Function0<T> task) {
        // Holds the result, a sentinel for a null result, or the error, and stays null until the
        // callback fires, which is what the loop below polls for.
        AtomicReference<Object> box = new AtomicReference<>();
        submit.accept(task, new ResultCallback<T>() {
            @Override
            public void onError(Throwable error) {
                // Keeping the Throwable lets the waiting thread rethrow it inside the test as an
                // AssertionError.
                box.set(error);
            }

            @Override
            public void onSuccess(T result) {
                // A null result is boxed as the string "null" so the loop can tell a finished task
                // from one not yet answered.
                box.set(result == null ? "null" : result);
            }
        });
        // Polls for at most ten seconds; each pass runs whatever the main looper has queued, so a
        // callback posted there gets delivered under the paused looper.
        long end = System.currentTimeMillis() + 10000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        Object value = box.get();
        // An error fails the test with the original throwable as cause; a timeout leaves value
        // null and fails the assertNotNull below.
        if (value instanceof Throwable) throw new AssertionError((Throwable) value);
        assertNotNull("no result from the executor", value);
        // Turns the sentinel back into null for the caller.
        @SuppressWarnings("unchecked") T result = "null".equals(value) ? null : (T) value;
        return result;
    }

    /**
     * Runs the task on the chat executor and blocks until its callback answers.
     */
    private static <T> T chat(Function0<T> task) {
        return await(ChatDbExecutor.INSTANCE::executeAsync, task);
    }

    private static <T> T assistant(Function0<T> task) {
        return await(AssistantDbExecutor.INSTANCE::executeAsync, task);
    }

    private static <T> T voice(Function0<T> task) {
        return await(VoiceDbProvider::runInBackground, task);
    }

    /**
     * Builds a user-asked chat row with an empty answer; createTime is the value the ordering
     * check in the first test depends on.
     */
    private static ChatMessageBean chatMessage(String text, long time, ChatMessageStatusEnum status) {
        ChatMessageBean bean = new ChatMessageBean();
        bean.setQuestion(true);
        bean.setQuestion(text);
        bean.setAnswer("");
        bean.setRole("user");
        bean.setCreateTime(time);
        bean.setStatus(status);
        return bean;
    }

    @Test
    public void messagesComeBackInOrderAfterReopen() {
        // Inserted with the later time first, so the expected order first, second is the reverse
        // of insertion order.
        chat(new InsertMessagesAction2(Arrays.asList(
                chatMessage("second", 2000, ChatMessageStatusEnum.success),
                chatMessage("first", 1000, ChatMessageStatusEnum.success))));
        AssistantMessageBean a = new AssistantMessageBean();
        a.setQuestion(true);
        a.setQuestion("hello assistant");
        a.setAnswer("");
        a.setRole("user");
        // Type 7 is the key findByType(7) reads back below.
        a.setAssistantType(7);
        assistant(new InsertMessagesAction(Arrays.asList(a)));
        VoiceMessageBean v = new VoiceMessageBean(0L, true, "spoken", "", "user");
        // Voice rows are written with a lambda on VoiceDbProvider.runInBackground rather than an
        // action object.
        voice(() -> RoomDB.companion.getInstance().voiceMessageDao().insertAll(Arrays.asList(v)));

        // Reading through a fresh instance rather than the singleton checks what reached the file.
        RoomDB reopened = reopen();
        List<String> order = new java.util.ArrayList<>();
        // The database can hold rows besides these two, so only this test's questions are
        // collected; the assistant and voice checks likewise take the last row.
        for (ChatMessageBean bean : reopened.chatMessageDao().findAllOrdered()) {
            if (bean.getQuestion().equals("first") || bean.getQuestion().equals("second")) order.add(bean.getQuestion());
        }
        assertEquals(Arrays.asList("first", "second"), order);
        List<? extends AssistantMessageBean> assistants = reopened.assistantMessageDao().findByType(7);
        assertEquals("hello assistant", assistants.get(assistants.size() - 1).getQuestion());
        List<VoiceMessageBean> voices = reopened.voiceMessageDao().getAll();
        assertEquals("spoken", voices.get(voices.size() - 1).getQuestion());
        reopened.close();
        // the screens load through the executors, fully typed out
        for (ChatMessageBean bean : chat(LoadMessagesAction.INSTANCE)) {
            // Every message loaded through the screens' action must have its typewriter index at
            // the end of its content; an empty list passes this loop.
            assertEquals(bean.getContent().length(), bean.getTypewriterIndex());
        }
    }

    @Test
    public void unfinishedMessagesAreBrokenOffAtTheNextStart() {
        // One message is left processing beside a finished one, so the check below shows only the
        // processing one changes.
        chat(new InsertMessagesAction2(Arrays.asList(
                chatMessage("asked", 1000, ChatMessageStatusEnum.processing),
                chatMessage("done", 2000, ChatMessageStatusEnum.success))));

        chat(BreakOffChatMessages.INSTANCE);

        for (ChatMessageBean bean : chat(LoadMessagesAction.INSTANCE)) {
            if (bean.getQuestion().equals("asked")) assertEquals(ChatMessageStatusEnum.breakOff, bean.getStatus());
            if (bean.getQuestion().equals("done")) assertEquals(ChatMessageStatusEnum.success, bean.getStatus());
        }
    }

    @Test
    public void versionOneFileOpensAtVersionThreeWithItsRows() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Clearing the singleton makes the next getInstance open the hand-made file below instead
        // of reusing an open instance.
        RoomDB.instance = null;
        File file = context.getDatabasePath("melmeTo");
        file.getParentFile().mkdirs();
        // Removes any file left by earlier tests so the schema is exactly the one built here.
        file.delete();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `ChatMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isQuestion` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `role` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `failMessage` TEXT, `vipType` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `AssistantMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assistantType` INTEGER NOT NULL, `isQuestion` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `role` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `failMessage` TEXT, `vipType` INTEGER NOT NULL, `isExample` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `DrawResultBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL)");
        // One chat row that must survive the upgrade; failMessage is left null, the only nullable
        // column.
        old.execSQL("INSERT INTO ChatMessageBean (isQuestion, question, answer, role, uuid, createTime, status, vipType) VALUES (1, 'kept', '', 'user', 'u1', 5, 2, 0)");
        // Room compares this stored user version with its own and upgrades the file when it opens.
        old.setVersion(1);
        old.close();

        RoomDB db = RoomDB.companion.getInstance();
        // The queries run on DatabaseProvider's executor, and the test blocks on each Future for
        // the answer.
        java.util.concurrent.ExecutorService executor = DatabaseProvider.executor.getValue();
        List<ChatMessageBean> chats = executor.submit(() -> db.chatMessageDao().findAllOrdered()).get();
        assertEquals(1, chats.size());
        assertEquals("kept", chats.get(0).getQuestion());
        assertEquals(3, (int) executor.submit(() -> db.getOpenHelper().getReadableDatabase().getVersion()).get());
        // The voice and vip tables must exist after the upgrade and start empty; a missing table
        // would make the query throw.
        assertEquals(0, executor.submit(() -> db.voiceMessageDao().getAll()).get().size());
        assertEquals(0, executor.submit(() -> db.vipInfoDao().query("nobody")).get().size());
    }
}
