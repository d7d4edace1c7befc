/*
 * Robolectric tests run the app's network layer against StandInServer's StubServer. setUp fetches
 * the server and starts the providers before each test. The first test runs the config fetch and
 * checks the URLs and replacement table built from it, then reads user info through the API
 * client. The other two open an SSE chat stream: a normal question streams typed JSON events, and
 * a flagged word gives an error body that surfaces as an ApiException.
 */
package app.net

import app.network.ApiException
import app.network.ApiUrls
import app.network.ErrorUtils
import app.network.initConfigFormNetwork
import android.os.Looper
import com.google.gson.Gson
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ChatMessageBody
import com.melmeto.melmeto.bean.ChatMessageResponse
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The network layer against the stand-in server: API client, config, streams, error bodies. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInServer.server
        StandInServer.startProviders()
    }

    @Test
    fun apiClientFetchesAndAppliesConfigAndUserInfo() = runBlocking {
        // Fails with a timeout exception if the fetch takes more than 20 s.
        withTimeout(20_000) { initConfigFormNetwork() }
        // delivers the posted config, which a later test class would otherwise never see
        shadowOf(Looper.getMainLooper()).idle()

        // Throws if the fetch did not store a config, which fails the test.
        val config = AppConfigManager.configResponse!!
        assertEquals(5, config.categorys.size)
        assertEquals(server.baseUrl() + "/h5/privacy?lang=en_us", ApiUrls.privacyUrlEnUs)
        assertEquals(server.baseUrl() + "/h5/terms?lang=zh_hans_cn", ApiUrls.termsUrlZhHans)
        assertEquals("\n", ApiUrls.strReplaceSamples["[br]"])

        // Sets free counts 2, 1 and 0 for this device's ssaid, so the user info fetched next must
        // echo them.
        server.setFreeTimes(AppConfigManager.instance.ssaid, 2, 1, 0)
        val info = withTimeout(20_000) { ApiClients.apiService.getUserInfo() }
        // A null user means the info came for a device that has no signed-in account.
        assertNull(info.user)
        assertEquals(2, info.free_times)
        assertEquals(1, info.image_free_times)
        assertEquals(StubServer.FREE_TIMES, info.max_free_times)
    }

    @Test
    fun sseClientStreamsAReplyThenDone() = runBlocking {
        // toList collects until the stream closes, so the timeout also covers a stream that never
        // ends.
        val events = withTimeout(20_000) { chat("hello there").open().toList() }

        // The first element marks the open stream; then one JSON event per element.
        assertNull(events.first())
        val replies = events.drop(1).map { Gson().fromJson(it, ChatMessageResponse::class.java) }
        // Joins the text of every type-1 event, so "Echo: hello there" may arrive in several
        // pieces.
        val text = replies.filter { it.t == 1 }.joinToString("") { it.v }
        assertEquals("Echo: hello there", text)
        assertTrue(replies.count { it.t == 1 } > 1)
        // The stream must end with a type-3 event followed by a type-2 event.
        assertEquals(3, replies[replies.size - 2].t)
        assertEquals(2, replies.last().t)
    }

    @Test
    fun errorBodySurfacesAsApiExceptionWithItsCode() = runBlocking {
        try {
            withTimeout(20_000) { chat("a sensitiveword here").open().toList() }
            fail("the stream should fail")
        } catch (e: ApiException) {
            assertEquals(422, e.code())
            // ErrorUtils reads the app-level code 2 from the error body, separate from HTTP status
            // 422.
            assertEquals(2, ErrorUtils.getErrorCode(e))
            assertFalse(ErrorUtils.getErrorMessage(e).isNullOrEmpty())
        }
    }

    private fun chat(question: String) = SseClient.SseRequests.SseRequestBuilder().apply {
        url = ApiUrls.communicationsUrl()
        payload = ChatMessageBody().apply { messages = listOf(ChatMessageBody.Message("user", question)) }
    }
}
