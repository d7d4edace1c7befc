package com.melmeto.melmeto.setting

import android.os.Looper
import android.view.View
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.Screens.idle
import app.net.Screens.await
import app.net.StandInServer
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import com.melmeto.melmeto.setting.ui.SettingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The invite reward: closing the invite-success dialog completes the invite and gives the inviter invite VIP.
 * A class of its own: the dialog's listener is registered by UserManager's first use (a post to the main looper),
 * which has to be this JVM's first.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsInviteTest {
    private val server = StandInServer.server

    /** The debounced clicks drop a click within 500 ms of the last one (and of the clock's start). */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    /** Signs up a new email account through the app's own calls; returns its email. */
    private fun logIn(): String {
        val email = "settings" + System.nanoTime() + "@test.example"
        val vm = LoginViewModel()
        vm.sendCode(1, email)
        await("code sent") { server.lastCode(email) != null }
        vm.registerByEmail(email, "secret123", server.lastCode(email))
        await("logged in") { UserManager.userInfo.value?.user?.email == email }
        return email
    }

    @Before
    fun start() {
        StandInServer.startProviders()
    }

    /** A post to a shared LiveData left queued at the end of a test is dropped, and that LiveData never posts again. */
    private var flushAtEnd = true

    @After
    fun restore() {
        // lets a user-info fetch still on its way land before the looper is reset
        if (flushAtEnd) repeat(30) { idle(); Thread.sleep(10) }
        // the app's preferences outlive a test
        for (key in listOf("THEME_MODE", "TEXT_SIZE", "MEMORY_TIME", "MINIMALIST_MODE", "VOICE_INFO_LANGUAGE", "VOICE_INFO_GENDER")) {
            PrefsHelper.remove(key)
        }
        server.setVipExpiredAt(AppConfigManager.instance.ssaid, null)
        PrefsHelper.remove("AUTHORIZATION")
        UserManager.userInfo.value = null
    }

    @Test
    fun closingTheInviteSuccessDialogCompletesTheInviteAndRewardsTheInviter() {
        val inviter = logIn()
        val inviterId = server.userId(inviter)
        val inviterToken = PrefsHelper.getString("AUTHORIZATION")
        PrefsHelper.remove("AUTHORIZATION")
        server.setInvitedBy(AppConfigManager.instance.ssaid, inviterId)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val message = page.getString(R.string.invite_success_dialog_msg)
        await("invite success dialog") {
            (ShadowDialog.getLatestDialog() as? SimpleMsgDialog)?.getBinding()?.messageText?.text?.toString() == message
        }
        val dialog = ShadowDialog.getLatestDialog() as SimpleMsgDialog
        click(dialog.getBinding().okText)
        await("invite completed") { server.lastBody("/api/v6/invites/complete")?.contains(inviterId.toString()) == true }

        PrefsHelper.putString("AUTHORIZATION", inviterToken)
        UserManager.refreshUserInfo()
        await("inviter has invite VIP") { UserManager.userInfo.value?.invite_users_count == 1 }
        assertTrue(UserManager.isInviteVip)
    }

}
