package app.net

import app.network.ApiUrls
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
}
