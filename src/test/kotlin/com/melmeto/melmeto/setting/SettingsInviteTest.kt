package com.melmeto.melmeto.setting

import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.Screens.await
import app.net.StandInServer
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.melmeto.melmeto.setting.ui.SettingActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The invite reward: closing the invite-success dialog completes the invite and gives the inviter invite VIP.
 * A class of its own: the dialog's listener is registered by UserManager's first use (a post to the main looper),
 * which has to be this JVM's first.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsInviteTest {
    private val server = StandInServer.server

    @Before
    fun start() {
        StandInServer.startProviders()
    }

    @Test
    fun closingTheInviteSuccessDialogCompletesTheInviteAndRewardsTheInviter() {
        val inviter = SettingsJobsTest.logIn()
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
        SettingsJobsTest.click(dialog.getBinding().okText)
        await("invite completed") { server.lastBody("/api/v6/invites/complete")?.contains(inviterId.toString()) == true }

        PrefsHelper.putString("AUTHORIZATION", inviterToken)
        UserManager.refreshUserInfo()
        await("inviter has invite VIP") { UserManager.userInfo.value?.invite_users_count == 1 }
        assertTrue(UserManager.isInviteVip)
    }
}
