package app.net

import android.os.Looper
import android.view.View
import app.melmeto.tasks.UserManager
import app.network.ConfigInitCoroutine
import com.melmeto.melmeto.AppConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** What the job tests share for driving the app's screens under Robolectric's paused main looper. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object Screens {
    @JvmStatic
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (background work answered), at most 20 s; whether it holds. */
    @JvmStatic
    fun holds(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
        return done()
    }

    @JvmStatic
    fun await(what: String, done: () -> Boolean) = assertTrue("timed out waiting for $what", holds(done))

    /**
     * Lets the app's background fetches (user info, config) land: a LiveData post still queued when a test ends
     * is dropped with the looper, and that LiveData never updates again in this JVM.
     */
    @JvmStatic
    fun settle() {
        val end = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /** True once the app's user info shows n uses left; else asks for a refresh (ignored while one runs). */
    @JvmStatic
    fun freeTimesAre(n: Int): Boolean {
        if (UserManager.userInfo.value != null && UserManager.freeTimes == n) {
            return true
        }
        UserManager.refreshUserInfo()
        return false
    }

    /** The debounced clicks drop a click within 500 ms of the last one (and of the clock's start). */
    @JvmStatic
    fun click(v: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    /**
     * A fresh config fetch, as the SDK start launches it; waits for the posted value too (a post still queued
     * when a test ends is lost for the JVM, and the screens observe the live data).
     */
    @JvmStatic
    fun fetchConfig() {
        AppConfigManager.configResponse = null
        GlobalScope.launch(Dispatchers.IO) { ConfigInitCoroutine(null).invoke(this) }
        await("config from the stand-in") {
            AppConfigManager.configResponse != null && AppConfigManager.configLiveData.value === AppConfigManager.configResponse
        }
    }
}
