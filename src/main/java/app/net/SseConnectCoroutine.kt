/*
 * Opens a server-sent-event stream by posting the payload as JSON, and forwards what the stream
 * reports into a coroutine producer channel. connect builds the request, stores the new event
 * source on the owner, then suspends in awaitClose until the channel closes, and cancels the
 * stream at that point. The listener sends null once when the stream opens, then the data of each
 * event. It closes the channel normally when the stream closes, or with an exception when it
 * fails.
 */
package app.net

import android.util.Log
import app.network.ErrorUtils
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import retrofit2.HttpException

internal class SseConnectCoroutine(
    private val config: SseClient.SseRequests.SseRequestBuilder,
    private val owner:SseClient
) {
    suspend fun connect(scope: ProducerScope<String?>) {
        val client = config.client
        val url = config.url
        val payload = config.payload
        val request = Request.Builder()
            .url(url!!).post(
                (SseClient.gson.value as Gson).toJson(payload)
                    .toRequestBody("application/json".toMediaTypeOrNull())
            ).build()
        // awaitClose cancels whatever owner.eventSource holds when the channel closes, so the
        // field must be set before suspending.
        owner.eventSource = EventSources.createFactory(client)
            .newEventSource(request, SseListener(scope,owner))
        scope.awaitClose { owner.eventSource?.cancel() }
    }
    class SseListener(
        private val channel: ProducerScope<String?>,
        private val owner: SseClient
    ) : EventSourceListener() {
        override fun onOpen(eventSource: EventSource, response: Response) {
            super.onOpen(eventSource, response)
            // The null item marks a successful open, so collectors can tell the connection apart
            // from event data, which is never null.
            channel.trySendBlocking(null)
        }

        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)
            channel.close()
        }

        override fun onEvent(
            eventSource: EventSource,
            id: String?,
            type: String?,
            data: String
        ) {
            super.onEvent(eventSource, id, type, data)
            Log.d("e", data)
            // trySendBlocking blocks the listener thread until the channel accepts the item, so no
            // event is dropped when the buffer is full.
            channel.trySendBlocking(data)
        }

        override fun onFailure(
            eventSource: EventSource,
            t: Throwable?,
            response: Response?
        ) {
            super.onFailure(eventSource, t, response)
            t?.printStackTrace()
            Log.w(
                "e", response?.body?.let { ErrorUtils.readBody(it) } ?: ""
            )
            // The failure cause is chosen in this order: a throwable closes the channel with it.
            // An HTTP response alone is wrapped as an HttpException that carries the status and
            // error body. Otherwise the channel closes normally.
            if (t != null) {
                channel.close(t)
            } else if (response != null) {
                val e = HttpException(
                    retrofit2.Response.error<Any>(
                        ErrorUtils.readBody(response.body!!).toResponseBody(null),
                        response
                    )
                )
                channel.close(e)
            } else {
                channel.close()
            }
        }
    }
}
