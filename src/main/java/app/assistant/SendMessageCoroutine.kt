/*
 * Sends one user question to the assistant over a server-sent-events stream and builds the reply
 * as it arrives. invoke creates a question bean and an answer bean. When the flow starts, it adds
 * and saves both and launches a typewriter loop that reveals the answer a little at a time.
 * Collected chunks build up in a StringBuilder whose replaced text becomes the answer, while catch
 * and onCompletion turn errors and cancellation into a final status. The collector and the
 * typewriter loop share the two mutable beans, and the loop runs until the answer is no longer
 * pending.
 */
package app.assistant

import app.network.ApiUrls
import androidx.lifecycle.viewModelScope
import app.melmeto.tasks.UserManager
import app.net.SseClient
import app.network.ErrorUtils
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.assistant.viewmodel.AssistantMessageViewModel
import com.melmeto.melmeto.bean.AssistantBean
import com.melmeto.melmeto.bean.AssistantMessageBean
import com.melmeto.melmeto.bean.ChatMessageResponse
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import hb.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import app.network.ApiException
import java.io.EOFException
import java.util.concurrent.CancellationException
import kotlin.math.max

/**
 * Holds the view model that owns the message list, the raw question text and the assistant whose
 * type and default flag are copied onto both messages.
 */
class SendMessageCoroutine(
    private val model: AssistantMessageViewModel,
    private val question: String,
    private val assistant: AssistantBean
) {

    suspend fun invoke() {

        // The VIP state is read once, at send time, and stored as 1 or 0 on both messages.
        val isVip = if (UserManager.instance.isVip) 1 else 0

        // The question starts as processing and becomes success only when the collector receives a
        // null item.
        val question = AssistantMessageBean().apply {
            this.isQuestion = true
            this.question = this@SendMessageCoroutine.question
            this.role = "user"
            this.status = ChatMessageStatusEnum.processing
            this.vipType = isVip
            this.assistantType = assistant.databaseAssistantType
            this.isDefaultAssistant = assistant.isDefaultAssistant
        }

        // The answer's status keeps the bean's default until the stream sets it, and the
        // typewriter loop treats both idle and processing as pending.
        val answer = AssistantMessageBean().apply {
            this.isQuestion = false
            this.question = this@SendMessageCoroutine.question
            this.role = "assistant"
            this.vipType = isVip
            this.assistantType = assistant.databaseAssistantType
            this.isDefaultAssistant = assistant.isDefaultAssistant
        }

        val result = StringBuilder()
        val requests = SseClient.SseRequests.SseRequestBuilder().apply {
            this.url = ApiUrls.communicationsUrl()
            // Here question is the local bean, which shadows the constructor's string, so the
            // payload is built from the bean.
            this.payload = AssistantMessageViewModel.buildRequestBody(model, question)
        }

        requests.open()
            .onStart {
                model.messages.addAll(listOf(question, answer))
                model.saveMessages(listOf(question, answer))

                model.viewModelScope.launch {

                    // isLoaded lets only one typewriter loop run at a time, so a later send made
                    // while a loop is running gets no loop of its own.
                    if (model.isLoaded) return@launch

                    v_2.z()
                    model.loading.value = true
                    model.isLoaded = true

                    // The loop polls on IO and switches to Main only to refresh the list.
                    withContext(Dispatchers.IO) {

                        // Advance the typewriter effect while the answer is pending or not fully shown
                        while (true) {
                            if (
                                answer.status == ChatMessageStatusEnum.idle
                                || answer.status == ChatMessageStatusEnum.processing
                                || (answer.status == ChatMessageStatusEnum.success && answer.typewriterIndex < answer.answer.length)
                            ) {

                                if (answer.typewriterIndex < answer.answer.length) {
                                    // The step is a tenth of the unshown text, with a minimum of
                                    // 1. With 250 chars the index goes 0, 25, 47, and near the end
                                    // it moves 1 char per tick.
                                    answer.typewriterIndex += max(
                                        1,
                                        (answer.answer.length - answer.typewriterIndex) / 10
                                    )
                                }

                                withContext(Dispatchers.Main) {
                                    model.refreshMessages()
                                }

                                // 降低打字机添加字符的频率
                                delay(60)
                            } else {
                                // The loop ends on fail or breakOff, or on success once every char
                                // is shown.
                                break
                            }
                        }
                    }

                    // This runs back on the scope's main dispatcher and clears the loading flags
                    // set above.
                    model.refreshMessages()
                    model.isLoaded = false
                    model.loading.value = false
                    v_2.z()

                    // Today's usage is recorded only if the last message in the list ended in
                    // success.
                    model.messages.lastOrNull()?.apply {
                        if (this.status == ChatMessageStatusEnum.success) {
                            AppConfigManager.instance.recordTodayUsage()
                        }
                    }
                }
            }
            .onCompletion { e ->
                e?.printStackTrace()

                // onCompletion sits upstream of catch, so it sees errors first. It handles only
                // cancellation and passes other errors on to catch.
                if (e is CancellationException) {
                    answer.status = ChatMessageStatusEnum.breakOff
                    model.updateMessages(listOf(question, answer))
                }
            }
            .catch { e ->
                e.printStackTrace()

                // A stream reset with CANCEL counts as a user break. An EOFException counts as a
                // normal end, so the partial answer stays as success.
                if (e is StreamResetException && e.errorCode == ErrorCode.CANCEL) {
                    answer.status = ChatMessageStatusEnum.breakOff
                } else if (e is EOFException) {
                    answer.status = ChatMessageStatusEnum.success
                } else {
                    answer.status = ChatMessageStatusEnum.fail
                    // The message comes from the ApiException if it is non-empty. Otherwise it
                    // falls back to the network-error string, then the timeout string, then the
                    // exception text.
                    answer.failMessage = ((e as? ApiException)?.let {
                        ErrorUtils.errorMessage(it)
                    } ?: "").ifEmpty {
                        if (ErrorUtils.isNetworkError(e)) {
                            AppConfigManager.instance.appContext.getString(R.string.network_error)
                        } else if (ErrorUtils.isTimeout(e)) {
                            AppConfigManager.instance.appContext.getString(R.string.network_timeout)
                        } else {
                            "$e:${e.message}"
                        }
                    }

                    val errorCode = ((e as? ApiException)?.let {
                        ErrorUtils.errorCode(it)
                    })

                    // errorCode is null for any exception that is not an ApiException, so no
                    // branch runs.
                    when (errorCode) {
                        1 -> {
                            // 刷新用户数据
                            UserManager.instance.refreshUserInfo()

                            model.saveResult.postValue(true)
                        }

                        2 -> {
                            AppConfigManager.instance.logSensitiveWordsEvent()
                        }
                    }
                }

                // Both beans are saved whichever branch set the status.
                model.updateMessages(listOf(question, answer))
            }
            .collect {
                // A null item marks the question as success and the answer as processing.
                if (it == null) {
                    answer.status = ChatMessageStatusEnum.processing
                    question.status = ChatMessageStatusEnum.success
                    model.updateMessages(listOf(question, answer))
                } else {
                    // If parsing fails, data is null and nothing changes except the answer is
                    // re-saved below.
                    val data = ErrorUtils.fromJson(it, ChatMessageResponse::class.java)
                    data?.apply {
                        when (t) {
                            1 -> {
                                // Type 1 chunks are appended, so the answer grows by
                                // concatenation.
                                result.append(v)
                            }

                            2 -> {
                                answer.status = ChatMessageStatusEnum.success
                            }

                            3 -> {
                                v.toIntOrNull()?.apply {
                                    // A non-numeric value is ignored.
                                    UserManager.instance.setFreeTimes(freeTimes = toInt())
                                }
                            }

                            4 -> {
                                answer.answer = ""
                                result.clear()
                                answer.failMessage = v
                                answer.status = ChatMessageStatusEnum.fail
                            }
                        }
                    }

                    // The whole answer is rebuilt from the full accumulated text on each item, and
                    // only the answer is saved.
                    answer.answer = model.applyReplacements(result.toString())
                    model.updateMessages(listOf(answer))
                }
            }
    }
}
