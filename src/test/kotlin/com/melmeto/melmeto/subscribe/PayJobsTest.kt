/*
 * Drives SubscribeActivity and its dialogs against the shared StubServer. It covers listing the
 * configured plans, an Alipay order whose result is captured by wrapping the page's
 * PaymentNotifier listener, a Google Play attempt that fails, the retention offers on back press,
 * and the web page's link handling. Before and after each test the server is set unpaid and not
 * VIP, and the promote config is removed and refetched. The user info is then refreshed until the
 * user is not a paid VIP. openPage fetches the config before building the page, since the plans
 * come from its payment_plans.
 */
package com.melmeto.melmeto.subscribe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.melmeto.tasks.PaymentNotifier
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.Screens.idle
import app.net.Screens.await
import app.net.Screens.click
import app.net.Screens.fetchConfig
import app.net.StandInServer
import app.subscribe.dialog.PayTypeDialog
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melmeto.melmeto.bean.LanguageEnum
import com.melmeto.melmeto.bean.PayInfoBean
import com.melmeto.melmeto.common.ui.SimpleWebActivity
import com.melmeto.melmeto.common.ui.SubscribeActivity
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

/** Subscribe and pay against the stand-in: the plans, an Alipay order that stays unpaid until paid, the poll. */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {
    /**
     * Reading the lazy server starts it once per JVM and sets the app's API base URL before any
     * client is built.
     */
    private val server = StandInServer.server

    /**
     * The config is fetched and its post awaited first, so the adapter is filled from this test's
     * plans.
     */
    private fun openPage(): SubscribeActivity {
        fetchConfig()
        val page = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        idle()
        return page
    }

    /**
     * The list is measured exactly 1080 px wide and at most 600 px high, then laid out. Only rows
     * inside that height get view holders, so a position past it fails on !!.
     */
    private fun planRow(page: SubscribeActivity, position: Int): View {
        val list: RecyclerView = page.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Runs the same reset as tear-down, so a VIP or promote config left by an earlier class is
     * cleared too.
     */
    @Before
    fun providers() {
        StandInServer.startProviders()
        notPaid()
    }

    /** The user unpaid and not VIP, before (an earlier class may leave a VIP) and after each test. */
    @After
    fun notPaid() {
        server.setPaid(false)
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, null)
        server.config().remove("subscribe_promote_configure")
        fetchConfig()
        // Waits until the refreshed user is no longer a paid VIP, besides being a new, non-cached
        // value.
        refreshUser { !UserManager.isPaidVip }
    }

    /** Waits for the refreshed user info itself: a post left undelivered at a test's end is lost for good. */
    private fun refreshUser(until: () -> Boolean) {
        val before = UserManager.userInfo.value
        UserManager.instance.refreshUserInfo()
        await("user info from the stand-in") {
            // The value must be a new object and not cached before until() is even asked. A stale
            // value that already satisfies the caller's condition therefore cannot end the wait.
            UserManager.userInfo.value.let { it !== before && it?.is_cache == false } && until()
        }
    }

    /**
     * Both button labels are empty strings; the tests reach the buttons by their views, not their
     * text.
     */
    private fun promoteContent(title: String) = JsonObject().apply {
        addProperty("title", title)
        addProperty("subtitle", "$title subtitle")
        addProperty("details", "$title details")
        addProperty("left_btn", "")
        addProperty("right_btn", "")
    }

    /** The retention offers: A on most closes, B on every [n]-th, each with its own plan. */
    private fun promoteConfig(n: Int) {
        // Offer A takes the first configured plan and offer B the second, so payment_plans needs
        // at least two entries. Every language key gets the same content, auto opening is off and
        // the promotion switch is on.
        val plans = server.config().getAsJsonArray("payment_plans")
        server.config().add("subscribe_promote_configure", JsonObject().apply {
            addProperty("n", n)
            for (lang in listOf("hans", "hant", "en")) {
                add("promote_a_$lang", promoteContent("Offer A"))
                add("promote_b_$lang", promoteContent("Offer B"))
            }
            add("promote_a_payment", plans[0])
            add("promote_b_payment", plans[1])
            addProperty("auto_open", false)
            add("auto_open_payment_plan", JsonArray())
            addProperty("promotion_plan_switch", true)
        })
    }

    @Test
    fun plansFromTheStandInShowAndTappingOneSelectsIt() {
        val page = openPage()
        val plans = server.config().getAsJsonArray("payment_plans")
        // One adapter row per configured plan, in the same order, as the first id shows. A user
        // who is not subscribed gets the un-subscribed title and no expiry line.
        assertEquals(plans.size(), page.adapter.itemCount)
        assertEquals(plans[0].asJsonObject.get("id").asString, page.adapter.items[0].id)
        assertEquals(page.getString(R.string.un_subscribe_title), page.binding.vipTitleText.text.toString())
        assertEquals(View.GONE, page.binding.expiryTimeTv.visibility)

        // Tapping row 2 moves the adapter's selection to position 2.
        click(planRow(page, 2))
        assertEquals(2, page.adapter.selectedPosition)
    }

    @Test
    fun alipayOrderStaysUnpaidUntilTheStandInSaysPaidThenThePollGrantsVip() {
        val page = openPage()
        click(planRow(page, 0))
        // Keeps the order the page hands to Alipay, and what Alipay answers for it.
        val key = page.viewModel.hashCode().toString()
        @Suppress("UNCHECKED_CAST")
        val listeners = PaymentNotifier.listeners as MutableMap<String, Any>
        val pageListener = listeners[key] as PaymentNotifier.PaymentListener
        var order: PayInfoBean? = null
        var alipayStatus: Int? = null
        // The wrapper records the order and status and then forwards both to the page's listener,
        // so the page reacts exactly as before.
        listeners[key] = PaymentNotifier.PaymentListener { bean, status ->
            order = bean
            alipayStatus = status
            pageListener.onPayResult(bean, status)
        }
        click(page.binding.buyButton)
        val payType = ShadowDialog.getLatestDialog() as PayTypeDialog
        click(payType.binding.payText)
        await("Alipay's answer for the order") { alipayStatus != null }
        // Any status but 1, the value the test later sends as paid, passes. After it the refreshed
        // user is still not a paid VIP.
        assertTrue(alipayStatus != 1)
        assertTrue(server.lastBody("/api/v6/payments")!!.contains("\"1\""))
        refreshUser { true }
        assertFalse(UserManager.isPaidVip)

        server.setPaid(true)
        // Alipay's "paid" result for this order: the page's listener starts the status poll.
        PaymentNotifier.INSTANCE.notifyPayment(key, order!!, 1)
        await("VIP after the status poll") { UserManager.isPaidVip }
        // After the poll the page sets RESULT_OK, shows a SimpleMsgDialog and switches to the
        // subscribed title.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // the guest who paid is asked to log in
        assertTrue(ShadowDialog.getLatestDialog().let { it is SimpleMsgDialog && it.isShowing })
        assertEquals(page.getString(R.string.subscribe_title), page.binding.vipTitleText.text.toString())
    }

    @Test
    fun googlePlayAnswersUnpaidAndThePageShowsItsFailure() {
        val page = openPage()
        click(page.binding.buyButton)
        val payType = ShadowDialog.getLatestDialog() as PayTypeDialog
        // Choosing the Google Play row and paying ends in the purchase_failed toast, with the
        // pay-type dialog closed and loading false.
        click(payType.binding.googlePayLayout)
        click(payType.binding.payText)
        val failed = page.getString(R.string.purchase_failed)
        await("billing's refusal") { ShadowToast.getTextOfLatestToast() == failed }
        assertFalse(payType.isShowing)
        assertEquals(false, page.viewModel.loading.value)
        assertFalse(UserManager.isPaidVip)
    }

    @Test
    fun leavingShowsOfferAAndEveryNthCloseOfferB() {
        promoteConfig(3)
        val page = openPage()
        // The first back press shows offer A instead of finishing the page.
        page.onBackPressed()
        idle()
        val offerA = page.promoteDialog!!
        assertTrue(offerA.isShowing)
        assertEquals("Offer A", offerA.getBinding().titleText.text.toString())
        assertFalse(page.isFinishing)
        // its buy button offers the pay types for the offer's plan
        click(offerA.getBinding().rightText)
        val payType = ShadowDialog.getLatestDialog() as PayTypeDialog
        assertTrue(payType.isShowing)
        assertTrue(offerA.isShowing)
        // The pay-type dialog carries the price of the first configured plan, within 0.001, while
        // offer A stays open beneath it.
        assertEquals(server.config().getAsJsonArray("payment_plans")[0].asJsonObject.get("price").asFloat, payType.price!!, 0.001f)

        // Storing the configured n, 3, as the close count makes the next back press show offer B.
        PrefsHelper.putInt("CLOSE_SUBSCRIBE_TIMES", 3)
        page.onBackPressed()
        idle()
        assertEquals("Offer B", page.promoteDialog!!.getBinding().titleText.text.toString())
        // The offer's left button finishes the page.
        click(page.promoteDialog!!.getBinding().leftText)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPaidVipLeavesWithoutTheOffer() {
        promoteConfig(3)
        // One day of VIP, in seconds since the epoch; the refresh waits until the app reports a
        // paid VIP.
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, System.currentTimeMillis() / 1000 + 86400)
        refreshUser { UserManager.isPaidVip }
        val page = openPage()
        assertEquals(page.getString(R.string.subscribe_title), page.binding.vipTitleText.text.toString())
        assertEquals(page.getString(R.string.renew_now), page.binding.buyButton.text.toString())
        assertEquals(View.VISIBLE, page.binding.expiryTimeTv.visibility)
        page.onBackPressed()
        idle()
        // A paid VIP gets no offer even with the promote config set, and back finishes the page.
        assertNull(page.promoteDialog)
        assertTrue(page.isFinishing)
    }

    @Test
    fun privacyLinkOpensThePrivacyPageFromTheConfig() {
        val page = openPage()
        click(page.binding.privacyText)
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(SimpleWebActivity::class.java.name, intent.component!!.className)
        val lang = if (AppConfigManager.instance.language == LanguageEnum.EN) "en_us" else "zh_hans_cn"
        // The URL comes from the config key h5_url_<lang>_privacy, with the same en_us or
        // zh_hans_cn choice the app makes by language.
        val url = server.config().get("h5_url_${lang}_privacy").asString
        assertEquals(url, intent.getStringExtra("url"))

        // Starting the web page with the very intent the link produced checks that the page shows
        // the privacy title and loads that URL.
        val web = Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
        idle()
        assertEquals(page.getString(R.string.privacy), web.getBinding().tvTitle.text.toString())
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun webPageMailtoLinkOpensAChooserAndOtherSchemesAreRefused() {
        val web = Robolectric.buildActivity(SimpleWebActivity::class.java,
            Intent().putExtra("url", server.baseUrl() + "/h5/terms")).setup().get()
        val client = shadowOf(web.webView).webViewClient
        // A mailto link is handled by the page and starts a chooser.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("mailto:help@example.com")))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).nextStartedActivity.action)
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("intent://pay#Intent;end")))
        assertNull(shadowOf(web).nextStartedActivity)
        // An http page on the server is not overridden, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, request(server.baseUrl() + "/h5/privacy")))
    }

    /**
     * Only the URL varies: every request is a GET in the main frame with a gesture, no redirect
     * and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
