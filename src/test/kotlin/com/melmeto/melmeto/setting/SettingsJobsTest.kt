/*
 * Exercises the settings, invite, other-settings and feedback screens against the shared
 * StubServer, checking what each choice stores in preferences, shows and starts. Pages are built
 * with setup(). Their popups, dialogs, toasts and started intents are read back through
 * Robolectric's shadows, and clicks go through the companion's click, which first runs a second of
 * looper time for the debounced handlers. Tear-down first lets pending live-data posts land unless
 * a test turned that off. It then removes the preference keys the tests write, clears the device's
 * VIP on the server, drops the login token and nulls the user info. The companion's logIn also
 * serves SettingsInviteTest.
 */
package com.melmeto.melmeto.setting

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.Screens.idle
import app.net.Screens.settle
import app.net.Screens.await
import app.net.Screens.fetchConfig
import app.net.StandInServer
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ChatMessageBean
import com.melmeto.melmeto.bean.SimpleEvent
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.melmeto.melmeto.common.ui.SimpleWebActivity
import com.melmeto.melmeto.db.ChatDbExecutor
import com.melmeto.melmeto.login.ui.LoginActivity
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import com.melmeto.melmeto.setting.ui.FeedbackActivity
import com.melmeto.melmeto.setting.ui.FeedbackContactDialog
import com.melmeto.melmeto.setting.ui.InviteActivity
import com.melmeto.melmeto.setting.ui.SettingActivity
import com.melmeto.melmeto.setting.ui.SettingOtherActivity
import com.melmeto.melmeto.web.BridgeWebActivity
import app.network.ApiUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Settings (theme, text size, VIP-only memory time and minimalist mode, voice, clear, invite, other) and feedback. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Reading the lazy server starts it once per JVM and points the app's API base URL at it.
     */
    private val server = StandInServer.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The latest popup's list is measured exactly 800 px wide and at most 1200 px high, then laid
     * out. findViewHolderForAdapterPosition only finds rows that were laid out, so a row past that
     * height, or a closed popup, fails the test.
     */
    private fun popupRow(position: Int): View {
        val popup: PopupWindow = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Waits only for a user info with is_cache false, meaning one answered by the server. Unlike
     * the refreshes in the other classes, it does not require a new object, so tests that need VIP
     * wait for that separately.
     */
    private fun settings(): SettingActivity {
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        await("user info from the stand-in") { UserManager.userInfo.value?.is_cache == false }
        return page
    }

    /**
     * Dispatches one ACTION_UP at (1, 1) with the current uptime and no ACTION_DOWN before it,
     * then idles. Unlike click, it runs no looper time first.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /**
     * The text of the clipboard's first item; it throws if nothing has been copied.
     */
    private fun clipboard() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Before
    fun start() {
        // Registers the utility library's content provider before any screen starts, as the config
        // fetch needs it.
        StandInServer.startProviders()
    }

    /** A post to a shared LiveData left queued at the end of a test is dropped, and that LiveData never posts again. */
    private var flushAtEnd = true

    /**
     * Runs after every test, so each test starts logged out, not VIP and with default settings.
     */
    @After
    fun restore() {
        // lets a user-info fetch still on its way land before the looper is reset
        if (flushAtEnd) settle()
        // the app's preferences outlive a test
        for (key in listOf("THEME_MODE", "TEXT_SIZE", "MEMORY_TIME", "MINIMALIST_MODE", "VOICE_INFO_LANGUAGE", "VOICE_INFO_GENDER", "IS_READ_TUTORIAL")) {
            PrefsHelper.remove(key)
        }
        // The device, keyed by its ssaid, loses any VIP expiry a test set.
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, null)
        PrefsHelper.remove("AUTHORIZATION")
        // Nulling the user info makes the next settings() wait for a fresh answer instead of this
        // test's value.
        UserManager.userInfo.value = null
    }

    @Test
    fun darkThemeIsStoredAndApplied() {
        val page = settings()
        // The new night mode recreates the open screens; Robolectric's recreate of a screen that is
        // started (paused looper) fails, so the looper is not run after the change.
        flushAtEnd = false
        // Choosing dark stores 1 under THEME_MODE and sets the night mode on AppCompatDelegate.
        page.getBinding().themeDark.performClick()
        assertEquals(1, PrefsHelper.getInt("THEME_MODE", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(page.getBinding().themeDark.isChecked)
        assertFalse(page.getBinding().themeLight.isChecked)
        // back to light, which the application's next start applies
        page.getBinding().themeLight.performClick()
        // Light sets MODE_NIGHT_NO as the default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun textSizeChosenInThePopupIsStoredAndShown() {
        val page = settings()
        // Row 2 of the size popup stores text size 2, shows the large label and closes the popup.
        click(page.getBinding().itemTextSize)
        click(popupRow(2))
        assertEquals(2, AppConfigManager.instance.textSize)
        assertEquals(page.getString(R.string.text_size_large), page.getBinding().tvTextSize.text.toString())
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
    }

    @Test
    fun memoryTimeAndMinimalistModeStayLockedForNonVip() {
        // Holds because tear-down cleared the VIP expiry and the user info of the previous test.
        assertFalse(UserManager.isVip)
        val page = settings()
        click(page.getBinding().itemMemoryTime)
        click(popupRow(2))
        // The locked choice leaves MEMORY_TIME unset, which is why the -1 default comes back.
        // memoryTime stays 0 with the memory_time1 label, and a dialog with the VIP-exclusive
        // message shows instead.
        assertEquals(-1, PrefsHelper.getInt("MEMORY_TIME", -1))
        assertEquals(0, AppConfigManager.instance.memoryTime)
        assertEquals(page.getString(R.string.memory_time1), page.getBinding().tvContextMemoryTime.text.toString())
        val dialog = ShadowDialog.getLatestDialog() as SimpleMsgDialog
        assertTrue(dialog.isShowing)
        assertEquals(page.getString(R.string.upgrade_vip_exclusive_content), dialog.getBinding().messageText.text.toString())
        dialog.dismiss()

        // The locked switch stays unchecked, stores nothing and again shows the VIP dialog.
        tap(page.getBinding().switchMinimalist)
        assertFalse(PrefsHelper.getBoolean("MINIMALIST_MODE", false))
        assertFalse(page.getBinding().switchMinimalist.isChecked)
        assertTrue((ShadowDialog.getLatestDialog() as SimpleMsgDialog).isShowing)
    }

    @Test
    fun memoryTimeAndMinimalistModeChangeForVip() {
        // The expiry is in seconds since the epoch: now divided by 1000, plus 86,400 seconds, one
        // day ahead.
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, System.currentTimeMillis() / 1000 + 86400)
        val page = settings()
        // settings() only waits for a server answer, so VIP itself is awaited before the locked
        // rows are tried.
        await("VIP from the stand-in") { UserManager.isVip }
        click(page.getBinding().itemMemoryTime)
        // Row 1 stores memory time 1 and shows the memory_time2 label.
        click(popupRow(1))
        assertEquals(1, AppConfigManager.instance.memoryTime)
        assertEquals(page.getString(R.string.memory_time2), page.getBinding().tvContextMemoryTime.text.toString())

        var event: SimpleEvent? = null
        // The observer keeps the last event the app posts while the page is active.
        AppConfigManager.eventLiveData.observe(page) { event = it }
        tap(page.getBinding().switchMinimalist)
        assertTrue(PrefsHelper.getBoolean("MINIMALIST_MODE", false))
        assertTrue(page.getBinding().switchMinimalist.isChecked)
        // Turning minimalist mode on stores it, checks the switch and posts an event with code 3.
        assertEquals(3, event!!.event)
    }

    @Test
    fun voiceLanguageAndGenderChosenInThePopupAreStoredAndShown() {
        val page = settings()
        click(page.getBinding().itemVoice)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.layoutEnglish)!!.performClick()
        popup.contentView.findViewById<View>(R.id.layoutFemale)!!.performClick()
        idle()
        assertEquals(1, PrefsHelper.getInt("VOICE_INFO_LANGUAGE", 0))
        assertEquals(1, PrefsHelper.getInt("VOICE_INFO_GENDER", 0))
        assertEquals(page.getString(R.string.english) + "、" + page.getString(R.string.female_voice),
            page.getBinding().tvVoiceInfo.text.toString())
    }

    @Test
    fun clearMessagesEmptiesTheChatStore() {
        val bean = ChatMessageBean()
        bean.setQuestion(true)
        bean.setQuestion("to be cleared")
        bean.setAnswer("")
        bean.setRole("user")
        // The insert runs on its own thread, not the test's, which under Robolectric is the main
        // looper's thread.
        onDb { ChatDbExecutor.getChatDao().insertAll(listOf(bean)) }
        val page = settings()
        var event: SimpleEvent? = null
        AppConfigManager.eventResult.observe(page) { event = it }
        click(page.getBinding().itemClearMessage)
        val dialog = ShadowDialog.getLatestDialog() as SimpleMsgDialog
        click(dialog.getBinding().okText)
        // Each poll reads the store again through onDb until no message is left.
        await("chat store empty") { onDb { ChatDbExecutor.getChatDao().findAllOrdered() }.isEmpty() }
        // Clearing posts CLEAR_MESSAGE_POST_REFRESH to eventResult and closes the confirm dialog.
        assertEquals(SimpleEvent.CLEAR_MESSAGE_POST_REFRESH, event!!.event)
        assertFalse(dialog.isShowing)
    }

    /**
     * Runs work on a new thread and joins it before returning. If work returns null or throws,
     * that thread just ends, and result!! then throws NullPointerException here.
     */
    private fun <T> onDb(work: () -> T): T {
        var result: T? = null
        val t = Thread { result = work() }
        t.start()
        t.join()
        return result!!
    }

    @Test
    fun inviteCopiesTheLinkOfTheLoggedInUser() {
        // The config is fetched first because the expected link is built from its invite_url.
        fetchConfig()
        logIn()
        val page = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        idle()
        assertEquals(page.getString(R.string.get_invite_link), page.getBinding().inviteButton.text.toString())
        click(page.getBinding().inviteButton)
        // The link is invite_url followed by the logged-in user's invite_code. The clipboard holds
        // the invite_link string formatted with it.
        val link = AppConfigManager.configResponse!!.invite_url + UserManager.userInfo.value!!.invite_code
        assertEquals(page.getString(R.string.invite_link, link), clipboard())
        assertEquals(page.getString(R.string.invite_link_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inviteWhenLoggedOutOpensLogin() {
        // No login here: tear-down of the previous test removed the token.
        val page = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        idle()
        click(page.getBinding().inviteButton)
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun otherSettingsShowAndCopyTheDeviceIdAndOpenFeedbackFromContact() {
        val page = Robolectric.buildActivity(SettingOtherActivity::class.java).setup().get()
        val ssaid = AppConfigManager.instance.ssaid
        // The page shows the ssaid as the device id, and copying it puts exactly that text on the
        // clipboard.
        assertEquals(ssaid, page.getBinding().tvDeviceId.text.toString())
        click(page.getBinding().itemCopyId)
        assertEquals(ssaid, clipboard())
        assertEquals(page.getString(R.string.copied), ShadowToast.getTextOfLatestToast())

        click(page.getBinding().itemContact)
        val contact = ShadowDialog.getLatestDialog() as FeedbackContactDialog
        click(contact.getBinding().btnFeedback)
        // The feedback start is read from the application's shadow, and the contact dialog must
        // close.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(contact.isShowing)
    }

    @Test
    fun feedbackReachesTheStandInAndCloses() {
        // The server's feedback list lasts for the whole JVM, so the check counts from the size
        // before the submit.
        val before = server.feedbacks().size
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle()
        page.getBinding().etContent.setText("The reply was cut short")
        page.getBinding().etContact.setText("someone@example.com")
        click(page.getBinding().tvSubmit)
        await("feedback on the stand-in") { server.feedbacks().size == before + 1 }
        // The server records the content field as "content" and the contact field as "connection".
        assertEquals("The reply was cut short", server.feedbacks().last().get("content").asString)
        assertEquals("someone@example.com", server.feedbacks().last().get("connection").asString)
        // The page finishes only after the server's answer, so this is awaited rather than checked
        // at once.
        await("page closed on success") { page.isFinishing }
    }

    @Test
    fun tutorialWebsiteAndPromoterRowsOpenTheirPages() {
        fetchConfig()
        val config = AppConfigManager.configResponse!!
        val page = settings()
        // The dot shows because tear-down removed IS_READ_TUTORIAL.
        assertEquals(View.VISIBLE, page.getBinding().tutorialDot.visibility)
        click(page.getBinding().itemTutorial)
        val tutorial = shadowOf(page).nextStartedActivity
        assertEquals(SimpleWebActivity::class.java.name, tutorial.component!!.className)
        // The tutorial opens in SimpleWebActivity with the config's h5_url_en_us_tutorial. Opening
        // it hides the dot and stores IS_READ_TUTORIAL.
        assertEquals(config.h5_url_en_us_tutorial, tutorial.getStringExtra("url"))
        assertEquals(View.INVISIBLE, page.getBinding().tutorialDot.visibility)
        assertTrue(PrefsHelper.getBoolean("IS_READ_TUTORIAL", false))

        click(page.getBinding().itemAccessWebsite)
        val dialog = ShadowDialog.getLatestDialog() as SimpleMsgDialog
        // The website opens only after the confirm dialog's OK, as an ACTION_VIEW of
        // ApiUrls.homepageUrl().
        click(dialog.getBinding().okText)
        val site = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(ApiUrls.homepageUrl(), site.dataString)
        assertFalse(dialog.isShowing)

        // The promoter row opens BridgeWebActivity with the config's url_promoter as its url
        // extra.
        click(page.getBinding().itemPromoter)
        val promoter = shadowOf(page).nextStartedActivity
        assertEquals(BridgeWebActivity::class.java.name, promoter.component!!.className)
        assertEquals(config.url_promoter, promoter.getStringExtra("url"))
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val before = server.feedbacks().size
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle()
        // Content of spaces only counts as empty: a toast asks for a question, nothing reaches the
        // server and the page stays open.
        page.getBinding().etContent.setText("   ")
        page.getBinding().etContact.setText("someone@example.com")
        click(page.getBinding().tvSubmit)
        assertEquals(page.getString(R.string.feedback_please_input_question), ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.feedbacks().size)
        assertFalse(page.isFinishing)
    }

    /**
     * Shared with SettingsInviteTest, which reuses click and logIn.
     */
    companion object {
        /** The debounced clicks drop a click within 500 ms of the last one (and of the clock's start). */
        fun click(v: View) {
            // Unlike Screens.click, which moves the system clock, this runs a second of looper
            // time, so tasks due within that second also run before the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            v.performClick()
            idle()
        }

        /** Signs up a new email account through the app's own calls; returns its email. */
        fun logIn(): String {
            // System.nanoTime makes the address differ on each call, so every call signs up a new
            // account.
            val email = "settings" + System.nanoTime() + "@test.example"
            val vm = LoginViewModel()
            vm.sendCode(1, email)
            await("code sent") { StandInServer.server.lastCode(email) != null }
            // The code is the one the server recorded for this address. Login counts as done once
            // the user info carries the same email.
            vm.registerByEmail(email, "secret123", StandInServer.server.lastCode(email))
            await("logged in") { UserManager.userInfo.value?.user?.email == email }
            return email
        }
    }
}
