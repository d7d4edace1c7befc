/*
 * Robolectric tests drive the create tab and its writer screens against the shared StubServer.
 * Each test builds an activity, types into its binding's fields and clicks generate. It then polls
 * with holds until the streamed text reaches the result view and the view model's loading flag is
 * false. The @Before step sets this device's free uses on the server and waits until UserManager
 * reports them. Tests that swap AppConfigManager.configResponse or reset preference counters
 * restore or reset that static state themselves. The server's last request body on the
 * compositions path shows what each screen sent.
 */
package com.melmeto.melmeto.create.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.net.Screens.holds;
import static app.net.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.network.ErrorUtils;
import app.ui.handlers.DrawPromoteDialog;
import app.ui.handlers.NotePromoteDialog;
import app.net.StandInServer;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.CreateBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.create.viewmodel.CreateViewModel;
import com.melmeto.melmeto.main.ui.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.StubServer;

/** The create tab: its catalogue of writing tools, and a tool that streams its text from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateJobsTest {
    /**
     * Comes from StandInServer.INSTANCE, so every test talks to the same server and sees the state
     * earlier tests left on it.
     */
    private StubServer server;

    /** The guest's user info (free uses) as the app fetches it. */
    @Before
    public void fetchUser() {
        server = StandInServer.INSTANCE.getServer();
        StandInServer.startProviders();
        // a guest with the stand-in's daily uses (the server outlives each test)
        server.setFreeTimes(AppConfigManager.instance.getSsaid(), 5, 3, 3);
        // holds re-runs the lambda until it returns true, refreshing the user each time; the
        // is_cache check makes the wait end only on a fetched reply showing the 5 uses just set,
        // not on a cached copy.
        assertTrue("user info", holds(() -> {
            UserManager.instance.refreshUserInfo();
            UserInfoResponse user = UserManager.userInfo.getValue();
            return user != null && !user.is_cache() && user.getFree_times() == 5;
        }));
        // a first tap passes the 500 ms debounce only some time after the clock's start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /**
     * The bean travels as the "createBean" extra the writer screens read; setup() runs the
     * activity up to resumed, and idle() drains queued work so the bindings are filled before the
     * test types.
     */
    private CreateSimpleActivity openSimple(CreateBean bean) {
        Intent intent = new Intent().putExtra("createBean", bean);
        CreateSimpleActivity activity = Robolectric.buildActivity(CreateSimpleActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private CreateBean notesBean() {
        // Simple id 1 is the id the catalogue test expects after tapping the notes row, so both
        // tests address the same tool.
        return new CreateBean(1, "Notes", null, null, 300, "文案");
    }

    @Test
    public void catalogueListsTheToolsAndATapOpensItsWriter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Scans every fragment and keeps the last CreateFragment found; the assertion below fails
        // the test if the tab is absent.
        CreateFragment create = null;
        for (Object f : main.fragments) {
            if (f instanceof CreateFragment) {
                create = (CreateFragment) f;
            }
        }
        assertNotNull("create tab", create);
        // Switching pages without smooth scroll lets the following idle() attach the tab's view at
        // once.
        main.getBinding().viewPager.setCurrentItem(main.fragments.indexOf(create), false);
        idle();
        assertTrue("create tab shown", create.isAdded() && create.getView() != null);

        // The catalogue holds 25 entries; entry 0 is the study-and-work heading and entry 22 is
        // the summarize tool, with simple id 11.
        assertEquals(25, create.createAdapter.getItemCount());
        CreateBean first = (CreateBean) create.createAdapter.items.get(0);
        assertEquals(main.getString(com.bianxie.bianxie.R.string.study_and_work), first.getTitle());
        CreateBean summarize = (CreateBean) create.createAdapter.items.get(22);
        assertEquals(Integer.valueOf(11), summarize.getSimpleId());

        RecyclerView list = create.getBinding().recyclerView;
        // An exact 1080 by 20000 measure and layout makes the list bind rows far down, so
        // findViewHolderForAdapterPosition can return holders for positions up to offset + 22
        // instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Rows from the draw and note adapters come first in the list, so catalogue item i sits at
        // adapter position offset + i; with offset 3, the notes item 1 would be position 4.
        int offset = create.drawAdapter.getItemCount() + create.noteAdapter.getItemCount();
        RecyclerView.ViewHolder notesRow = list.findViewHolderForAdapterPosition(offset + 1);
        assertNotNull("notes row", notesRow);
        notesRow.itemView.performClick();
        idle();
        // The shadow records started intents rather than launching them, so the test reads the
        // intent and its extra directly.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateSimpleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Integer.valueOf(1), ((CreateBean) started.getSerializableExtra("createBean")).getSimpleId());

        RecyclerView.ViewHolder summarizeRow = list.findViewHolderForAdapterPosition(offset + 22);
        assertNotNull("summarize row", summarizeRow);
        // Moves the clock a second past the first tap so the 500 ms debounce does not swallow the
        // second click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        summarizeRow.itemView.performClick();
        idle();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateSummarizeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void simpleToolStreamsTheStandInsReplyIntoTheResult() {
        CreateSimpleActivity activity = openSimple(notesBean());
        activity.getBinding().contentEdit.setText("a birthday note");
        activity.getBinding().lengthEdit.setText("100");
        // No idle() here: the reply streams in over time, and the holds call below polls until it
        // has finished.
        activity.getBinding().generateText.performClick();

        // The server's reply starts with "Echo:" and repeats the prompt, so waiting for that
        // prefix with loading false means the whole reply has been typed out.
        assertTrue("typed out: " + activity.getBinding().resultText.getText(),
                holds(() -> activity.getBinding().resultText.getText().toString().contains("Echo:")
                        && Boolean.FALSE.equals(activity.getViewModel().loading.getValue())));
        String shown = activity.getBinding().resultText.getText().toString();
        assertTrue(shown, shown.endsWith("a birthday note"));
        assertEquals(View.VISIBLE, activity.getBinding().copyLayout.getVisibility());
        // lastBody gives the most recent request body posted to that path, which proves the typed
        // content was sent.
        assertTrue("the reply came from the compositions stream",
                server.lastBody("/api/v6/ai/compositions").contains("a birthday note"));
    }

    @Test
    public void blankContentIsRefusedWithItsTip() {
        CreateSimpleActivity activity = openSimple(notesBean());
        activity.getBinding().lengthEdit.setText("100");
        // The content field is left empty so the blank-content check is what stops the click.
        activity.getBinding().generateText.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.getBinding().contentTipText.getVisibility());
        assertEquals(View.GONE, activity.getBinding().textCursorLayout.getVisibility());
        // A chatMessage still null is how these tests check that no generation request was
        // started.
        assertEquals(null, activity.getViewModel().chatMessage);
    }

    @Test
    public void lengthOverTheLimitIsRefusedWithTheLimit() {
        CreateSimpleActivity activity = openSimple(notesBean());
        activity.getBinding().contentEdit.setText("a note");
        // 900 is above the limit this screen enforces, and the tip text is expected to name that
        // limit, 500.
        activity.getBinding().lengthEdit.setText("900");
        activity.getBinding().generateText.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.getBinding().lengthTipText.getVisibility());
        assertTrue(activity.getBinding().lengthTipText.getText().toString().contains("500"));
        assertEquals(null, activity.getViewModel().chatMessage);
    }

    @Test
    public void withNoFreeUsesTheUpgradePromptShows() {
        // the stand-in has no uses left for this device; the app learns it from the user info
        server.setFreeTimes(AppConfigManager.instance.getSsaid(), 0, 0, 0);
        assertTrue("no uses left", holds(() -> {
            UserManager.instance.refreshUserInfo();
            return UserManager.instance.getFreeTimes() == 0;
        }));
        CreateSimpleActivity activity = openSimple(notesBean());
        activity.getBinding().contentEdit.setText("a note");
        activity.getBinding().lengthEdit.setText("100");
        activity.getBinding().generateText.performClick();
        idle();
        // The message prints the latest dialog and the use count to help diagnose a failure.
        assertTrue("dialog: " + ShadowDialog.getLatestDialog() + ", uses " + UserManager.instance.getFreeTimes(),
                ShadowDialog.getLatestDialog() instanceof UpgradeVipTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, activity.getViewModel().chatMessage);
    }

    @Test
    public void drawToolStreamsItsPromptsDescription() {
        // The draw screen is opened without a createBean extra.
        CreateDrawActivity activity = Robolectric.buildActivity(CreateDrawActivity.class).setup().get();
        idle();
        activity.getBinding().contentEditText.setText("a cat on a roof");
        activity.getBinding().generateText.performClick();

        assertTrue("typed out: " + activity.getBinding().tvResult.getText(),
                holds(() -> activity.getBinding().tvResult.getText().toString().endsWith("a cat on a roof")
                        && Boolean.FALSE.equals(activity.getViewModel().loading.getValue())));
        assertTrue(activity.getBinding().tvResult.getText().toString().startsWith("Echo:"));
        assertEquals(View.VISIBLE, activity.getBinding().copy.getVisibility());
        String body = server.lastBody("/api/v6/ai/compositions");
        // The draw screen sends composition_sample_id 14 along with the typed prompt.
        assertTrue(body, body.contains("\"composition_sample_id\":14") && body.contains("a cat on a roof"));
    }

    @Test
    public void drawPromptIsCutToTheNonVipLimit() {
        CreateDrawActivity activity = Robolectric.buildActivity(CreateDrawActivity.class).setup().get();
        idle();
        assertEquals("0/100", activity.getBinding().contentCountText.getText().toString());
        // A zero-filled char array of 150 turned into 150 'a' characters; the field keeps only
        // 100, matching the "0/100" counter shown earlier.
        activity.getBinding().contentEditText.setText(new String(new char[150]).replace('\0', 'a'));
        assertEquals(100, activity.getBinding().contentEditText.length());
    }

    @Test
    public void drawPromoteDialogShowsOnlyAsOftenAsItsCounterAllows() {
        // The static config is saved so finally can put it back for later tests.
        ConfigResponse saved = AppConfigManager.configResponse;
        // The parsed config turns promotion on with max_show 1, so the draw promotion dialog
        // should appear at most once.
        AppConfigManager.configResponse = ErrorUtils.fromJson("{\"promote_configure\":{\"n\":1,\"promote\":true,"
                + "\"max_show\":1,\"promote_model\":1,\"package_name\":\"org.example.absent\",\"promote_english\":"
                + "{\"title\":\"Try the notes app\",\"button_title\":\"Get\",\"sub_title\":\"one\\ntwo\",\"app_url\":\"\"}}}",
                ConfigResponse.class);
        // Resets the show counter so a count left from an earlier test cannot stop the dialog.
        PrefsHelper.putInt("PROMOTE1_SHOW_TIMES", 0);
        // Baseline for the generate counter, so the later check counts only this test's two
        // generations.
        int generated = PrefsHelper.getInt("CREATE_GENERATE_TIMES", 0);
        try {
            CreateDrawActivity activity = Robolectric.buildActivity(CreateDrawActivity.class).setup().get();
            idle();
            activity.getBinding().contentEditText.setText("a dog");
            activity.getBinding().generateText.performClick();
            assertTrue(holds(() -> ShadowDialog.getLatestDialog() instanceof DrawPromoteDialog));
            DrawPromoteDialog shown = (DrawPromoteDialog) ShadowDialog.getLatestDialog();
            assertEquals("Try the notes app", shown.getBinding().titleText.getText().toString());
            shown.dismiss();

            // Clears the debounce before the second generate click.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            activity.getBinding().contentEditText.setText("a bird");
            activity.getBinding().generateText.performClick();
            assertTrue(holds(() -> activity.getBinding().tvResult.getText().toString().endsWith("a bird")
                    && Boolean.FALSE.equals(activity.getViewModel().loading.getValue())));
            // Both generations were counted, yet the latest dialog is still the first one and the
            // show counter stayed at 1, so no second promotion appeared.
            assertEquals(generated + 2, PrefsHelper.getInt("CREATE_GENERATE_TIMES", 0));
            assertSame(shown, ShadowDialog.getLatestDialog());
            assertEquals(1, PrefsHelper.getInt("PROMOTE1_SHOW_TIMES", 0));
        } finally {
            // Restored in finally so a failed assertion cannot leave the test config in place.
            AppConfigManager.configResponse = saved;
        }
    }

    /**
     * Same as openSimple but for any activity class, so the summarize, named and homework screens
     * share it.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, CreateBean bean) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("createBean", bean)).setup().get();
        idle();
        return activity;
    }

    /**
     * Waits until the result view ends with the typed prompt, which the server echoes back, and
     * loading is false, meaning the stream has finished.
     */
    private static boolean typedOut(CreateViewModel vm, android.widget.TextView result, String question) {
        return holds(() -> result.getText().toString().endsWith(question) && Boolean.FALSE.equals(vm.loading.getValue()));
    }

    @Test
    public void summarizeRefusesALengthOverItsOwnLimitThenStreamsTheSummary() {
        CreateSummarizeActivity activity = open(CreateSummarizeActivity.class,
                new CreateBean(11, "Summarize", null, null, 200, "总结摘要"));
        activity.getBinding().contentEdit.setText("a long meeting");
        // 300 is above this bean's 200, and the tip is expected to name 200.
        activity.getBinding().lengthEdit.setText("300");
        activity.getBinding().generateText.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.getBinding().lengthTipText.getVisibility());
        assertTrue(activity.getBinding().lengthTipText.getText().toString().contains("200"));
        assertEquals(null, activity.getViewModel().chatMessage);

        // Past the debounce, a length of 150 is accepted and the request is sent.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.getBinding().lengthEdit.setText("150");
        activity.getBinding().generateText.performClick();
        assertTrue("typed out: " + activity.getBinding().resultText.getText(),
                typedOut(activity.getViewModel(), activity.getBinding().resultText, "a long meeting"));
        String body = server.lastBody("/api/v6/ai/compositions");
        // The body carries sample id 11 and the entered length as need_text_length.
        assertTrue(body, body.contains("\"composition_sample_id\":11") && body.contains("\"need_text_length\":150"));
    }

    @Test
    public void namedToolHintsItsLimitAndStreamsNamesWithoutALength() {
        // A null fifth argument here, and the request body below must omit need_text_length
        // entirely.
        CreateNamedActivity activity = open(CreateNamedActivity.class,
                new CreateBean(12, "Named", null, null, null, "智能取名"));
        // The input hint is expected to mention the limit of 30.
        assertTrue(activity.getBinding().contentEditText.getHint().toString().contains("30"));
        activity.getBinding().contentEditText.setText("a bakery by the sea");
        activity.getBinding().generateText.performClick();
        assertTrue("typed out: " + activity.getBinding().tvResult.getText(),
                typedOut(activity.getViewModel(), activity.getBinding().tvResult, "a bakery by the sea"));
        String body = server.lastBody("/api/v6/ai/compositions");
        assertTrue(body, body.contains("\"composition_sample_id\":12") && !body.contains("need_text_length"));
    }

    @Test
    public void homeworkCountsTheTypedCharactersAndStreamsTheAnswer() {
        CreateHomeworkActivity activity = open(CreateHomeworkActivity.class,
                new CreateBean(13, "Homework", null, null, null, "作业解答"));
        assertEquals("0/500", activity.getBinding().contentCountText.getText().toString());
        activity.getBinding().etContent.setText("what is 7 times 8");
        // "what is 7 times 8" has 17 characters, spaces included, so the counter reads 17/500
        // right after setText, with no click needed.
        assertEquals("17/500", activity.getBinding().contentCountText.getText().toString());
        activity.getBinding().generateText.performClick();
        assertTrue("typed out: " + activity.getBinding().tvResult.getText(),
                typedOut(activity.getViewModel(), activity.getBinding().tvResult, "what is 7 times 8"));
        assertTrue(server.lastBody("/api/v6/ai/compositions").contains("\"composition_sample_id\":13"));
    }

    @Test
    public void notePageTryOpensTheConfiguredDownload() {
        ConfigResponse saved = AppConfigManager.configResponse;
        // Only notehot_ai_configure is set; its download_url is what the Try button should open.
        AppConfigManager.configResponse = ErrorUtils.fromJson("{\"notehot_ai_configure\":{\"promote\":true,\"n\":1,"
                + "\"max_show\":1,\"download_url\":\"market://details?id=org.example.notes\"}}", ConfigResponse.class);
        try {
            CreateNoteActivity activity = Robolectric.buildActivity(CreateNoteActivity.class).setup().get();
            idle();
            activity.findViewById(com.bianxie.bianxie.R.id.tvTry).performClick();
            idle();
            // The click should start an ACTION_VIEW intent whose data is exactly the configured
            // download URL.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("market://details?id=org.example.notes", started.getDataString());
        } finally {
            AppConfigManager.configResponse = saved;
        }
    }

    @Test
    public void notePromoteShowsAfterGenerationOnlyAsOftenAsItsCounterAllows() {
        ConfigResponse saved = AppConfigManager.configResponse;
        // This config sets ip_in_china true as well as the note promotion block with max_show 1.
        AppConfigManager.configResponse = ErrorUtils.fromJson("{\"ip_in_china\":true,\"notehot_ai_configure\":{"
                + "\"promote\":true,\"n\":1,\"max_show\":1,\"download_url\":\"market://details?id=org.example.notes\"}}",
                ConfigResponse.class);
        // Both the show counter and the do-not-remind flag are reset so the note promotion is
        // allowed to show.
        PrefsHelper.putInt("NOTE_PROMOTE_SHOW_TIMES", 0);
        PrefsHelper.putBoolean("NOTE_PROMOTE_DO_NOT_REMIND_AGAIN", false);
        try {
            // Opened with a null bean, so the extra is present but holds null.
            CreateNamedActivity activity = open(CreateNamedActivity.class, null);
            activity.getBinding().contentEditText.setText("a cafe");
            activity.getBinding().generateText.performClick();
            assertTrue(holds(() -> ShadowDialog.getLatestDialog() instanceof NotePromoteDialog));
            NotePromoteDialog shown = (NotePromoteDialog) ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            // The close button must dismiss the dialog, which the next assertion checks.
            shown.getBinding().closeButton.performClick();
            assertFalse(shown.isShowing());

            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            activity.getBinding().contentEditText.setText("a shop");
            activity.getBinding().generateText.performClick();
            assertTrue(typedOut(activity.getViewModel(), activity.getBinding().tvResult, "a shop"));
            // After a second generation the latest dialog is still the closed one and the counter
            // is 1, so max_show 1 held.
            assertSame(shown, ShadowDialog.getLatestDialog());
            assertEquals(1, PrefsHelper.getInt("NOTE_PROMOTE_SHOW_TIMES", 0));
        } finally {
            AppConfigManager.configResponse = saved;
        }
    }
}
