package app.melmeto.tasks

import android.os.Looper
import app.net.StandInServer
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.UserInfoResponse
import com.melmeto.melmeto.bean.VipStateEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** User info from the stand-in server: free-use counts and the VIP state that follows the expiry. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    private val server = StandInServer.server

    /**
     * Refreshes and idles the main looper until the fetched user info (not the cached one) arrives; a refresh
     * asked for while the previous one still runs is ignored, so it is asked for again until one starts.
     */
    private fun refresh(until: (UserInfoResponse) -> Boolean): UserInfoResponse {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            UserManager.refreshUserInfo()
            shadowOf(Looper.getMainLooper()).idle()
            val info = UserManager.userInfo.value
            if (info != null && !info.is_cache && until(info)) return info
            Thread.sleep(20)
        }
        throw AssertionError("no user info from the server, last: " + UserManager.userInfo.value)
    }

    @Test
    fun userInfoGivesFreeCountsAndVipFollowsTheExpiry() {
        val ssaid = AppConfigManager.instance.ssaid
        server.setFreeTimes(ssaid, 4, 2, 1)

        val free = refresh { it.free_times == 4 }
        assertEquals(2, free.image_free_times)
        assertEquals(StubServer.FREE_TIMES, UserManager.maxFreeTimes)
        assertTrue(UserManager.hasFreeTimes)
        assertFalse(UserManager.isLoggedIn)
        assertFalse(UserManager.isVip)
        assertEquals(VipStateEnum.NOT_VIP, UserManager.vipState)
        assertNotNull("user info kept", PrefsHelper.getString2("USER_INFO"))

        val expiry = System.currentTimeMillis() / 1000 + 3600
        server.setVipExpiredAt(ssaid, expiry)
        refresh { it.vip_expired_at == expiry }
        assertTrue(UserManager.isVip)
        assertTrue(UserManager.isPaidVip)
        assertEquals(VipStateEnum.PAID_VIP, UserManager.vipState)
        assertEquals(StubServer.VIP_FREE_TIMES, UserManager.maxFreeTimes)
    }
}
