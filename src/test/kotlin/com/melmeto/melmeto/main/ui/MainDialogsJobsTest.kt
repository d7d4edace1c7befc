/*
 * Drives MainActivity under Robolectric against the shared StubServer and checks what the main
 * screen does with the server's config and user: the web tab's openVip bridge call, the timed
 * notice dialog, the rating prompt and the out-of-uses upgrade prompt. Each test begins with a
 * non-VIP user info awaited in set-up, then startMain fetches the config, builds the activity and
 * idles the paused main looper so posted work runs. The notice keys that tests add are removed and
 * the config fetched again in tear-down. The static MainActivity.isPromoShown is cleared before
 * and after each test and before every restart within one.
 */
package com.melmeto.melmeto.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.Screens.idle
import app.net.Screens.await
import app.net.Screens.click
import app.net.Screens.fetchConfig
import app.net.StandInServer
import app.subscribe.dialog.NoticeDialog
import app.subscribe.dialog.RateDialog
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.LanguageEnum
import com.melmeto.melmeto.chat.ui.ChatFragment
import com.melmeto.melmeto.common.ui.SubscribeActivity
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog
import com.melmeto.melmeto.widget.dsbridge.DWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** What the main screen shows from the stand-in's config: the web tab's openVip, the notice, the rating. */
@RunWith(RobolectricTestRunner::class)
class MainDialogsJobsTest {
    /**
     * Reading the lazy server starts it once per JVM and sets the API base URL property before any
     * screen builds the API client.
     */
    private val server = StandInServer.server

    /**
     * The config is fetched and its live-data post awaited before setup(), so the screen sees this
     * test's config from its first observation; setup() runs create through resume, and idle()
     * runs what the screen posted.
     */
    private fun startMain(): MainActivity {
        fetchConfig()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /**
     * The wait needs a new user-info object, not the one read before the refresh, with is_cache
     * false and isVip false. A cached or leftover value therefore cannot end it.
     */
    @Before
    fun providers() {
        StandInServer.startProviders()
        MainActivity.isPromoShown = false
        // a user who is not VIP (an earlier class may leave one)
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, null)
        val before = UserManager.userInfo.value
        UserManager.refreshUserInfo()
        // the refreshed user info itself: a post left undelivered at a test's end is lost for good
        await("user info from the stand-in") {
            UserManager.userInfo.value.let { it !== before && it?.is_cache == false } && !UserManager.isVip
        }
    }

    /**
     * Undoes every key noticeConfig adds and sets notice_count_max to 0. It then refetches and
     * waits for the post, so later tests and classes start with no notice.
     */
    @After
    fun restoreConfig() {
        for (key in listOf("notice_id", "notice_type", "notice_start_time", "notice_end_time", "notice_url_en_us",
                "notice_url_zh_hans_cn")) {
            server.config().remove(key)
        }
        server.config().addProperty("notice_count_max", 0)
        fetchConfig()
        MainActivity.isPromoShown = false
    }

    @Test
    fun webTabOpenVipAnswersThePageOnlyWhenTheSubscribePageReturnsOk() {
        val main = startMain()
        val tab = main.fragments.indexOfFirst { it is TabWebFragment }
        main.binding.viewPager.setCurrentItem(tab, false)
        idle()
        val web = (main.fragments[tab] as TabWebFragment).webView!!
        // The bridge object is the JavaScript interface registered on the web view under
        // "_dsbridge", so the test calls it as the page's script would.
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as DWebView.Bridge

        // Sends an asyncWebToMobile openVip call whose callback stub is the given name. It then
        // checks that the screen started SubscribeActivity for result, and returns that intent so
        // the test can answer it.
        fun openVip(callback: String): Intent {
            bridge.call("asyncWebToMobile",
                "{\"data\":{\"action\":\"openVip\",\"data\":{\"index\":\"2\"}},\"_dscbstub\":\"$callback\"}")
            idle()
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(SubscribeActivity::class.java.name, started.intent.component!!.className)
            return started.intent
        }

        // closed without buying: the page hears nothing
        shadowOf(main).receiveResult(openVip("cancelled"), Activity.RESULT_CANCELED, Intent())
        idle()
        // lastEvaluatedJavascript is null when nothing has been evaluated, hence orEmpty; after
        // RESULT_CANCELED no script may name the "cancelled" callback.
        assertFalse(shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("cancelled"))

        shadowOf(main).receiveResult(openVip("bought"), Activity.RESULT_OK, Intent())
        idle()
        val answer = shadowOf(web).lastEvaluatedJavascript
        // The evaluated script is the assertion message, so a failure shows what the page was
        // sent.
        assertTrue(answer, answer.contains("window.bought(") && answer.contains("updata"))
    }

    /**
     * The window runs from 86,400,000 ms (one day) before now to one day after, in "yyyy-MM-dd
     * HH:mm:ss". The URLs point at the server's /h5/notice page, one per language. Nothing changes
     * in the app until the next fetchConfig, which startMain runs.
     */
    private fun noticeConfig(id: String, type: Int, countMax: Int) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        server.config().addProperty("notice_id", id)
        server.config().addProperty("notice_type", type)
        server.config().addProperty("notice_count_max", countMax)
        server.config().addProperty("notice_start_time", format.format(Date(System.currentTimeMillis() - 86_400_000)))
        server.config().addProperty("notice_end_time", format.format(Date(System.currentTimeMillis() + 86_400_000)))
        server.config().addProperty("notice_url_en_us", server.baseUrl() + "/h5/notice?lang=en_us")
        server.config().addProperty("notice_url_zh_hans_cn", server.baseUrl() + "/h5/notice?lang=zh_hans_cn")
    }

    @Test
    fun noticeFromTheConfigShowsWithACountdownThenCloses() {
        noticeConfig("n1", 0, 1)
        startMain()
        val notice = ShadowDialog.getLatestDialog() as NoticeDialog
        assertTrue(notice.isShowing)
        // EN expects the en_us URL, and any other language expects zh_hans_cn.
        val lang = if (AppConfigManager.instance.language == LanguageEnum.EN) "en_us" else "zh_hans_cn"
        assertEquals(server.baseUrl() + "/h5/notice?lang=$lang", shadowOf(notice.webView).lastLoadedUrl)
        assertFalse(notice.binding.btnKnow.isEnabled)
        val countdown = notice.binding.btnKnow.text.toString()
        // Either 10 s or 9 s is accepted, in case a tick has already passed before the label is
        // read.
        assertTrue(countdown, countdown.matches(Regex(".+\\((10|9)s\\)")))

        // the label ticks every 500 ms; the tick after the 10 s enables the button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500))
        assertTrue(notice.binding.btnKnow.isEnabled)
        assertEquals(notice.context.getString(R.string.i_know), notice.binding.btnKnow.text.toString())
        // click advances the clock a second first, so the debounced button takes the click.
        click(notice.binding.btnKnow)
        assertFalse(notice.isShowing)
    }

    @Test
    fun noticeShowsOnlyUpToItsCountAndOnlyToItsAudience() {
        // Uses a different notice id from the countdown test, with a count of one.
        noticeConfig("n2", 0, 1)
        startMain()
        assertTrue(ShadowDialog.getLatestDialog() is NoticeDialog)
        // Clearing the shadow's dialogs means the next check sees only a dialog shown by the
        // second start.
        ShadowDialog.reset()

        // shown once already: not again on the next start
        MainActivity.isPromoShown = false
        startMain()
        assertFalse(ShadowDialog.getLatestDialog() is NoticeDialog)

        // a new notice for paid VIPs only: not for this user
        noticeConfig("n3", 1, 1)
        MainActivity.isPromoShown = false
        startMain()
        assertFalse(ShadowDialog.getLatestDialog() is NoticeDialog)
    }

    /** The rating prompt the chat page posts after enough answers (ChangeObserver kind 1). */
    private fun ratePrompt(main: MainActivity): RateDialog {
        val chat = main.fragments.first { it is ChatFragment } as ChatFragment
        // The prompt is read back as the latest dialog once the looper has run.
        androidx.core.widget.a_2(chat, 2).run()
        idle()
        return ShadowDialog.getLatestDialog() as RateDialog
    }

    @Test
    fun fewerThanFiveStarsThankTheUserAndFiveOpenTheStore() {
        val main = startMain()
        val first = ratePrompt(main)
        assertTrue(first.isShowing)
        // Showing the prompt counts once in the SHOW_GRADE_COUNT preference.
        assertEquals(1, PrefsHelper.getInt("SHOW_GRADE_COUNT", 0))
        click(first.binding.star3)
        // A second of looper time lets work the star posted with a delay run before the toast,
        // IS_GRADE and the started activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(main.getString(R.string.grade_success_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(PrefsHelper.getBoolean("IS_GRADE", false))
        assertFalse(first.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        // A second prompt comes from the same call even though IS_GRADE is now stored.
        val second = ratePrompt(main)
        click(second.binding.star5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val store = shadowOf(main).nextStartedActivity
        // Five stars start a view intent for the store URI built from this app's package name.
        assertEquals("market://details?id=" + main.packageName, store.dataString)
        assertFalse(second.isShowing)
    }

    @Test
    fun outOfUsesPromptLeadsToTheSubscribePage() {
        val main = startMain()
        val chat = main.fragments.first { it is ChatFragment } as ChatFragment
        // The upgrade prompt is opened directly on the chat page, without using up any uses.
        chat.showUpgradeDialog()
        idle()
        val prompt = ShadowDialog.getLatestDialog() as UpgradeVipTipDialog
        click(prompt.getBinding().upgradeText)
        assertFalse(prompt.isShowing)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, page.component!!.className)
        // getBooleanExtra defaults to true here, so a missing extra fails the check.
        assertFalse(page.getBooleanExtra("isAutoOpen", true))
    }
}
