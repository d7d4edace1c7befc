/*
 * Sends the user's question, together with the image URLs of the latest message that has any, to
 * an image-cognition endpoint as a server-sent-event stream, and keeps a sent bubble and a reply
 * bubble in the view model in step with it. run builds the chat history, opens the stream, adds
 * both bubbles and starts an update loop when the stream starts, then folds each event into the
 * reply's text and status. Failures and cancellation become breakOff, success or fail statuses,
 * and some server error codes raise alerts and refresh the user info.
 */
package app.cognition.loop

import androidx.lifecycle.viewModelScope
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ChatMessageResponse
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.bean.CognitionMessageBean
import com.melmeto.melmeto.bean.CognitionMessageBody
import com.melmeto.melmeto.bean.CognitionMessageTypeEnum
import com.melmeto.melmeto.cognition.viewmodel.CognitionMessageViewModel
import com.umeng.analytics.MobclickAgent
import app.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.EOFException
import java.util.LinkedList
import java.util.concurrent.CancellationException
import app.net.SseClient
import app.network.ApiUrls
import app.network.ErrorUtils
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import app.melmeto.tasks.UserManager

/**
 * Implements the suspend-block function type, so an instance can be passed to launch directly and
 * runs run() as the coroutine body.
 */
internal class SendMessageCoroutine(
    private val input: String,
    private val viewModel: CognitionMessageViewModel,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The body of `launch { run() }`, so Java can hand this object to launch as its block. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val sendMessage = CognitionMessageBean(CognitionMessageTypeEnum.SendText, input, null)
        sendMessage.status = ChatMessageStatusEnum.processing
        val responseMessage = CognitionMessageBean(CognitionMessageTypeEnum.ReceiveText, "", null)
        val question = input
        // Takes the image list of the last message in the list that has a non-empty one, or an
        // empty list if none does.
        val imageUrlList: List<String> = viewModel.messages
            .findLast { it.imageUrlList.isNullOrEmpty() == false }
            ?.imageUrlList
            .orEmpty()
        val hist = LinkedList<CognitionMessageBody.Message>().also {
            it.add(CognitionMessageBody.Message("user", question))
        }
        // Earlier successful answers about the same images are put in front as chat history
        viewModel.messages.filter {
            // With no images, nothing passes this filter, so the history holds only the current
            // question.
            imageUrlList.isNullOrEmpty() == false &&
                    it.type == CognitionMessageTypeEnum.ReceiveText
                    && it.text.isNullOrEmpty() == false
                    && it.question.isNullOrEmpty() == false
                    && it.imageUrlList == imageUrlList
                    && it.status == ChatMessageStatusEnum.success
        }.sortedWith { a, b ->
            b.createTime.compareTo(a.createTime)
        }.forEach {
            // Each older pair is pushed to the front, so after the descending sort the oldest pair
            // comes first and the newest sits just before the current question, which always stays
            // last.
            hist.add(0, CognitionMessageBody.Message("assistant", it.text!!))
            // Example: matching answers A (older) and B sort as B, A; after B the list is qB, aB,
            // current; after A it is qA, aA, qB, aB, current.
            hist.add(0, CognitionMessageBody.Message("user", it.question!!))
        }
        val body = CognitionMessageBody(
            imageUrlList,
            hist
        )
        // Holds every streamed chunk so far; the shown text is rebuilt from this whole buffer
        // after each event.
        val text = StringBuilder()
        SseClient.SseRequests.SseRequestBuilder().apply {
            url = ApiUrls.imageCognitionUrl()
            payload = body
        }.open()
            .onStart {
                // Both bubbles are added in onStart, which runs before the first event is
                // collected, so the reply bubble exists before any text arrives.
                viewModel.messages.apply {
                    addAll(listOf(sendMessage, responseMessage))
                }
                // The update loop runs in viewModelScope rather than in the caller's scope and is
                // given the same reply object that the collector below mutates.
                viewModel.viewModelScope.launch {
                    startLoopUpdateMessage(
                        viewModel,
                        responseMessage
                    )
                }
            }.onCompletion { cause ->
                cause?.printStackTrace()
                // onCompletion does not swallow the cause; it only records cancellation as
                // breakOff, and the error still travels on to catch.
                if (cause is CancellationException) {
                    responseMessage.status = ChatMessageStatusEnum.breakOff
                }
            }.catch { cause ->
                cause.printStackTrace()
                // A stream reset with CANCEL counts as a user break, and an EOFException keeps the
                // partial answer as a success.
                if (cause is StreamResetException && cause.errorCode == ErrorCode.CANCEL) {
                    responseMessage.status = ChatMessageStatusEnum.breakOff
                } else if (cause is EOFException) {
                    responseMessage.status = ChatMessageStatusEnum.success
                } else {
                    responseMessage.status = ChatMessageStatusEnum.fail
                    // Failure text priority: a non-empty ApiException message, else the
                    // network-error string, else the timeout string, else the exception and its
                    // message.
                    responseMessage.failMessage = (cause as? ApiException)?.let { ErrorUtils.errorMessage(it) }
                        .takeUnless { it.isNullOrEmpty() }
                        ?: if (ErrorUtils.isNetworkError(cause))
                            AppConfigManager.instance.appContext.getString(R.string.network_error)
                        else if (ErrorUtils.isTimeout(cause))
                            AppConfigManager.instance.appContext.getString(R.string.network_timeout)
                        else
                            "$cause:${cause.message}"
                    // Causes that are not ApiException give null here, so neither branch runs for
                    // them.
                    when ((cause as? ApiException)?.let { ErrorUtils.errorCode(it) }) {
                        1 -> {
                            viewModel.sendResult.postValue(true)
                            UserManager.refreshUserInfo()
                        }
                        2 -> {
                            val idea = hashMapOf<String, Any>("moment" to "输入触发敏感词")
                            MobclickAgent.onEventObject(AppConfigManager.instance.appContext, "knownai_sensitivepop_ok", idea)
                            viewModel.alertMessageLiveData.postValue(responseMessage.failMessage)
                            UserManager.refreshUserInfo()
                        }
                    }
                }
            }.collect {
                // A null item changes no text; it marks the sent message as succeeded and the
                // reply as still processing.
                if (it == null) {
                    responseMessage.status = ChatMessageStatusEnum.processing
                    sendMessage.status = ChatMessageStatusEnum.success
                } else {
                    val data = ErrorUtils.fromJson(it, ChatMessageResponse::class.java)
                    when (data?.t) {
                        1 -> {
                            text.append(data!!.v)
                        }
                        // Storing the question and image list on the reply is what lets a later
                        // send pick it up as history in the filter above.
                        2 -> {
                            responseMessage.question = sendMessage.text
                            responseMessage.imageUrlList = body.image_urls
                            responseMessage.status = ChatMessageStatusEnum.success
                        }
                        3 -> {
                            // A non-numeric v, or no loaded user info, leaves image_free_times
                            // unchanged.
                            data!!.v.toIntOrNull()?.let { left -> UserManager.userInfo.value?.let {
                                it.image_free_times = left
                                UserManager.userInfo.postValue(it)
                            } }
                        }
                        4 -> {
                            val idea = hashMapOf<String, Any>("moment" to "输出触发敏感词")
                            MobclickAgent.onEventObject(AppConfigManager.instance.appContext, "knownai_sensitivepop_ok", idea)
                            // Clearing the buffer as well as the text matters because the
                            // replacement step below rewrites the text from the buffer, which
                            // keeps it empty.
                            responseMessage.text = ""
                            text.clear()
                            responseMessage.failMessage = data!!.v
                            responseMessage.status = ChatMessageStatusEnum.fail
                            viewModel.alertMessageLiveData.postValue(data.v)
                            UserManager.refreshUserInfo()
                        }
                    }
                    // Each replacement pair runs over the full accumulated text, so a key split
                    // across two chunks is still replaced once both have arrived.
                    ApiUrls.strReplaceSamples.entries.fold( text.toString()) { acc, entry ->
                        acc.replace(entry.key, entry.value)
                    }.let {
                        responseMessage.text = it
                    }
                }
            }
    }
}
