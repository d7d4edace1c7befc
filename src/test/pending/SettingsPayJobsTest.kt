package com.melmeto.melmeto.setting

import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.melmeto.tasks.PaymentNotifier
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.StandInServer
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.AppInitializer
import com.melmeto.melmeto.bean.PayInfoBean
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.melmeto.melmeto.common.ui.SubscribeActivity
import com.melmeto.melmeto.setting.ui.FeedbackActivity
import com.melmeto.melmeto.setting.ui.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Settings (theme, text size, VIP-only memory time), feedback, and subscribe/pay against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsPayJobsTest {
    private val server = StandInServer.server

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (background work answered), at most 10 s. */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
        assertTrue(what, done())
    }

    /** The debounced clicks drop a click within 500 ms of the last one (and of the clock's start). */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    private fun popupRow(position: Int): View {
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The consented start (as after the launcher's consent): config and user info from the stand-in. */
    @Before
    fun consentedStart() {
        PrefsHelper.putBoolean("AGREE_PRIVATE", true)
        AppInitializer.initSdks(RuntimeEnvironment.getApplication())
        await("config from the stand-in") { AppConfigManager.configResponse != null }
        await("user info from the stand-in") { UserManager.userInfo.value != null }
    }

    @After
    fun notPaid() {
        server.setPaid(false)
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, null)
    }

    @Test
    fun darkThemeIsStoredAndApplied() {
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        page.getBinding().themeDark.performClick()
        idle()
        assertEquals(1, PrefsHelper.getInt("THEME_MODE", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(page.getBinding().themeDark.isChecked)
        assertFalse(page.getBinding().themeLight.isChecked)
    }

    @Test
    fun textSizeChosenInThePopupIsStoredAndShown() {
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        click(page.getBinding().itemTextSize)
        click(popupRow(2))
        assertEquals(2, AppConfigManager.instance.textSize)
        assertEquals(page.getString(R.string.text_size_large), page.getBinding().tvTextSize.text.toString())
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun memoryTimeStaysLockedForNonVip() {
        assertFalse(UserManager.isVip)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        click(page.getBinding().itemMemoryTime)
        click(popupRow(2))
        assertEquals(-1, PrefsHelper.getInt("MEMORY_TIME", -1))
        assertEquals(0, AppConfigManager.instance.memoryTime)
        assertEquals(page.getString(R.string.memory_time1), page.getBinding().tvContextMemoryTime.text.toString())
        val dialog = ShadowDialog.getLatestDialog() as SimpleMsgDialog
        assertTrue(dialog.isShowing)
        assertEquals(page.getString(R.string.upgrade_vip_exclusive_content), dialog.getBinding().messageText.text.toString())
    }

    @Test
    fun memoryTimeChangesForVip() {
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, System.currentTimeMillis() / 1000 + 86400)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        await("VIP from the stand-in") { UserManager.isVip }
        click(page.getBinding().itemMemoryTime)
        click(popupRow(1))
        assertEquals(1, AppConfigManager.instance.memoryTime)
        assertEquals(page.getString(R.string.memory_time2), page.getBinding().tvContextMemoryTime.text.toString())
    }

    @Test
    fun feedbackReachesTheStandInAndCloses() {
        val before = server.feedbacks().size
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle()
        page.getBinding().etContent.setText("The reply was cut short")
        page.getBinding().etContact.setText("someone@example.com")
        click(page.getBinding().tvSubmit)
        await("feedback on the stand-in") { server.feedbacks().size == before + 1 }
        assertEquals("The reply was cut short", server.feedbacks().last().get("content").asString)
        assertEquals("someone@example.com", server.feedbacks().last().get("connection").asString)
        await("page closed on success") { page.isFinishing }
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val before = server.feedbacks().size
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle()
        page.getBinding().etContent.setText("   ")
        page.getBinding().etContact.setText("someone@example.com")
        click(page.getBinding().tvSubmit)
        assertEquals(page.getString(R.string.feedback_please_input_question), ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.feedbacks().size)
        assertFalse(page.isFinishing)
    }

    @Test
    fun subscribePageShowsThePlansFromTheStandIn() {
        val page = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        idle()
        val plans = server.config().getAsJsonArray("payment_plans")
        assertEquals(plans.size(), page.adapter.itemCount)
        assertEquals(plans[0].asJsonObject.get("id").asString, page.adapter.items[0].id.toString())
        assertEquals(page.getString(R.string.subscribe_title), page.binding.vipTitleText.text.toString())
    }

    @Test
    fun paymentStaysUnpaidUntilTheStandInSaysPaidThenThePollGrantsVip() {
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java).setup()
        val page = controller.get()
        idle()
        val plan = page.adapter.items[0]
        // Keeps the order the page hands to Alipay, and what Alipay answers for it.
        val key = page.viewModel.hashCode().toString()
        val pageListener = PaymentNotifier.listeners[key] as PaymentNotifier.PaymentListener
        var order: PayInfoBean? = null
        var alipayStatus: Int? = null
        PaymentNotifier.listeners[key] = PaymentNotifier.PaymentListener { bean, status ->
            order = bean
            alipayStatus = status
            pageListener.onPayResult(bean, status)
        }
        page.viewModel.aliPay(page, plan)
        await("Alipay's answer for the order") { alipayStatus != null }
        assertEquals(0, alipayStatus)
        assertTrue(server.lastBody("/api/v6/payments")!!.contains(plan.id.toString()))
        UserManager.instance.refreshUserInfo()
        Thread.sleep(300)
        idle()
        assertFalse(UserManager.isPaidVip)

        server.setPaid(true)
        // Alipay's "paid" result for this order: the page's listener starts the status poll.
        PaymentNotifier.INSTANCE.notifyPayment(key, order!!, 1)
        await("VIP after the status poll") { UserManager.isPaidVip }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(page.getString(R.string.vip_subscribed), page.binding.vipTitleText.text.toString())
    }
}
