/*
 * Sends a hidden question to the assistant's streaming endpoint and turns the server-sent-event
 * stream into updates of one assistant reply message held by the view model. run builds a question
 * bean and a reply bean that share the question text, VIP type and assistant settings, then opens
 * the request. onStart adds the reply to the model, ResponseCollector folds each event into a
 * shared StringBuilder, catch maps failures to a status and message, and onCompletion marks
 * cancellation. Every handler mutates the same reply bean, so a status written by one step is what
 * later updates push.
 */
package app.assistant

import app.network.ApiUrls
import androidx.lifecycle.viewModelScope
import app.network.ApiException
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager.instance as AppGlobals
import com.melmeto.melmeto.assistant.viewmodel.AssistantMessageViewModel
import com.melmeto.melmeto.bean.AssistantBean
import com.melmeto.melmeto.bean.AssistantMessageBean
import com.melmeto.melmeto.bean.ChatMessageResponse
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.network.ErrorUtils
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import app.net.SseClient
import app.melmeto.tasks.UserManager
import java.io.EOFException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SendHideMessageCoroutine(
    private val model: AssistantMessageViewModel,
    private val question: String,
    private val assistant: AssistantBean
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The body of `launch { run() }`, so Java can hand this object to launch as its block. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val isVip = UserManager.isVip
        // VIP users get type 1 and others 0; the same value is stamped on both beans.
        val vipType = if (isVip) 1 else 0
        // The question bean is role "user" and already processing; it becomes the request body and
        // is only written back to the model on cancellation.
        val questionBean = AssistantMessageBean().apply {
            isExample = true
            isQuestion = true
            setQuestion(this@SendHideMessageCoroutine.question)
            role = "user"
            status = ChatMessageStatusEnum.processing
            setVipType(vipType)
            setAssistantType(assistant.databaseAssistantType)
            isDefaultAssistant = assistant.isDefaultAssistant
        }
        // No status is set here; the collector and the handlers decide it as events or errors
        // arrive.
        val responseBean = AssistantMessageBean().apply {
            isExample = true
            isQuestion = false
            setQuestion(this@SendHideMessageCoroutine.question)
            role = "assistant"
            setVipType(vipType)
            setAssistantType(assistant.databaseAssistantType)
            isDefaultAssistant = assistant.isDefaultAssistant
        }
        // Holds the whole answer so far and is never cleared, so each event re-renders the full
        // text rather than a delta.
        val answer = StringBuilder()
        // onStart shows the pending answer, onCompletion handles cancellation, catch handles failures
        SseClient.SseRequests.SseRequestBuilder().apply {
            url = ApiUrls.communicationsUrl()
            // buildRequestBody receives both the model and the question bean.
            payload = AssistantMessageViewModel.buildRequestBody(model, questionBean)
        }.open()
            .onStart { AddUserMessageBlock(model, responseBean).run() }
            .onCompletion { exception -> CancelErrorHandler(responseBean, model, questionBean).run(exception) }
            .catch { exception -> FailureHandler(responseBean, model).run(exception) }
            .collect(ResponseCollector(responseBean, model, answer))
    }

    private class AddUserMessageBlock(
        private val model: AssistantMessageViewModel,
        private val responseBean: AssistantMessageBean
    ) {
        /**
         * Shows and saves the empty reply first, then starts LoopUpdateCoroutine in
         * viewModelScope, which belongs to the view model rather than to this flow's collection.
         */
        fun run() {
            val list = listOf(responseBean)
            model.messages.addAll(list)
            model.saveMessages(listOf(responseBean))
            model.viewModelScope.launch {
                LoopUpdateCoroutine(model, responseBean).run()
            }
        }
    }

    private class CancelErrorHandler(
        private val responseBean: AssistantMessageBean,
        private val model: AssistantMessageViewModel,
        private val questionBean: AssistantMessageBean
    ) {
        /**
         * Runs on every completion, where a null exception means the stream ended normally; only
         * cancellation changes state, marking the reply as broken off and updating both beans
         * together.
         */
        fun run(exception: Throwable?) {
            exception?.printStackTrace()
            if (exception is CancellationException) {
                responseBean.status = ChatMessageStatusEnum.breakOff
                model.updateMessages(listOf(
                    questionBean,
                    responseBean
                ))
            }
        }
    }

    private class FailureHandler(
        private val responseBean: AssistantMessageBean,
        private val model: AssistantMessageViewModel
    ) {
        fun run(exception: Throwable) {
            exception.printStackTrace()
            when {
                // A stream reset with code CANCEL gets the same broken-off status as a coroutine
                // cancellation.
                exception is StreamResetException && exception.errorCode == ErrorCode.CANCEL -> {
                    responseBean.status = ChatMessageStatusEnum.breakOff
                }
                // An end of stream that arrives as EOFException counts as success, so the text
                // gathered so far is kept.
                exception is EOFException -> {
                    responseBean.status = ChatMessageStatusEnum.success
                }
                else -> {
                    responseBean.status = ChatMessageStatusEnum.fail
                    // The message is chosen in order: the server's text for an ApiException, else
                    // the network-error string, else the timeout string, else the raw exception.
                    // For example, an IOException("boom") that is neither gives
                    // "java.io.IOException: boom:boom".
                    var failMessage: String? = null
                    if(exception is ApiException){
                        failMessage = ErrorUtils.getErrorMessage(exception)
                    }
                    val failAppearance =
                        !failMessage.isNullOrEmpty()
                    if (failAppearance) {
                        responseBean.setFailMessage(failMessage)
                    } else {
                        val isNetworkError = ErrorUtils.isNetworkError(exception)
                        failMessage = if (isNetworkError) {
                            AppGlobals.getAppContext().getString(R.string.network_error)
                        } else {
                            val isTimeout = ErrorUtils.isTimeout(exception)
                            if (isTimeout) {
                                AppGlobals.getAppContext().getString(R.string.network_timeout)
                            } else {
                                "$exception:${exception.message}"
                            }
                        }
                        responseBean.setFailMessage(failMessage)
                    }
                    // A code is read only from an ApiException; code 1 refreshes user info and
                    // posts true to saveResult, code 2 logs a sensitive-words event, and any other
                    // code does nothing extra.
                    var code: Int? = null
                    if(exception is ApiException){
                        code = ErrorUtils.getErrorCode(exception)
                    }
                    when(code){
                        1 -> {
                            UserManager.refreshUserInfo()
                            model.saveResult.postValue(true)
                        }
                        2 -> AppGlobals.logSensitiveWordsEvent()
                    }
                }
            }
            // Reached from all three branches, so whichever status was set above is always pushed.
            model.updateMessages(listOf(responseBean))
        }
    }

    class ResponseCollector(
        private val responseBean: AssistantMessageBean,
        private val model: AssistantMessageViewModel,
        private val answer: StringBuilder
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // A null event only re-marks the reply as processing and leaves the answer untouched.
            if(value == null){
                responseBean.status = ChatMessageStatusEnum.processing
                model.updateMessages(listOf(responseBean))
                return
            }
            // If parsing fails, nothing changes in the switch, but the answer below is still
            // re-rendered and pushed.
            val parseObject = ErrorUtils.parseJson(
                value,
                ChatMessageResponse::class.java
            )
            if (parseObject != null) {
                // Event types: 1 appends text, 2 marks success, 3 sets free uses from a numeric
                // value and ignores a non-numeric one, 4 records the server's failure message with
                // fail status; other types only re-render.
                when (parseObject.t) {
                    1 -> answer.append(parseObject.v)
                    2 -> {
                        responseBean.status = ChatMessageStatusEnum.success
                    }
                    3 -> {
                        parseObject.v.toIntOrNull()?.let {
                            UserManager.setFreeTimes(it)
                        }
                    }
                    4 -> {
                        responseBean.setAnswer("")
                        responseBean.setFailMessage(parseObject.v)
                        responseBean.status = ChatMessageStatusEnum.fail
                    }
                }
            }
            // Each event writes the full accumulated answer through applyReplacements. For
            // example, chunks "Hel" then "lo" produce "Hello" after the second event.
            val str = answer.toString()
            responseBean.setAnswer(model.applyReplacements(str))
            model.updateMessages(listOf(responseBean))
        }

    }
}
