package app.net

import app.network.ApiUrls
import com.blankj.utilcode.util.UtilsFileProvider
import org.robolectric.Robolectric
import stubs.server.StubServer

/**
 * One stand-in server per test JVM (sandbox), started on a free loopback port, with the app's URL
 * setting pointed at it before the API client is first built.
 */
object StandInServer {
    val server: StubServer by lazy {
        StubServer(0).also {
            it.start()
            System.setProperty(ApiUrls.BASE_PROPERTY, it.baseUrl() + "/")
        }
    }

    /**
     * Android creates the manifest's content providers before the application; Robolectric does not.
     * The utility library initialises itself in its provider, which the config fetch at start needs.
     * Call in each test's set-up, before the app's screens start.
     */
    @JvmStatic
    fun startProviders() {
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create()
    }
}
