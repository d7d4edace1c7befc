/*
 * Keeps the chat history in memory, mirrors it to the local database and streams answers to a
 * question over server-sent events. The constructor loads stored messages into the list.
 * sendMessage sends the new question together with recent successful exchanges. When the stream
 * starts, it appends a question/answer pair and then fills in the answer as typed events arrive.
 * Stream events, cancellation and errors each set a status on the answer, and every change is
 * written back through saveMessages.
 */
package com.melmeto.melmeto.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.update.MessageLoopUpdater
import update.MessageTimeComparator
import update.SaveMessagesCallback
import app.melmeto.tasks.UserManager
import app.dao.InsertMessagesAction2
import app.dao.LoadMessagesAction
import app.dao.ResultCallback
import app.dao.UpdateMessagesAction2
import app.net.SseClient
import app.network.ApiUrls
import app.network.ErrorUtils
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.base.BaseViewModel
import com.melmeto.melmeto.bean.ChatMessageBean
import com.melmeto.melmeto.bean.ChatMessageBody
import com.melmeto.melmeto.bean.ChatMessageResponse
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.db.ChatDbExecutor
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException
import java.io.EOFException
import java.util.LinkedList

class ChatViewModel : BaseViewModel() {

    @JvmField
    val messages = ArrayList<ChatMessageBean>()
    @JvmField
    val messagesLiveData = MutableLiveData<List<ChatMessageBean>>(messages)

    @JvmField
    val sendFailed = MutableResult<Boolean>()

    @JvmField
    val loginRequired = MutableResult<Boolean>()

    /**
     * Job of the most recent sendMessage call; each call overwrites it.
     */
    @JvmField
    var chatJob: Job? = null

    @JvmField
    var sending = false


    init {
        // The load runs asynchronously, so a send can start before it finishes; loadMessages keeps
        // such entries.
        loadMessages()
    }


    fun loadMessages() {
        val action = LoadMessagesAction.INSTANCE
        // Snapshot of the entries present now, used in onSuccess to find entries appended while
        // the load was running.
        val present = ArrayList(messages)
        ChatDbExecutor.INSTANCE.executeAsync(action, object : ResultCallback<Any> {
            override fun onSuccess(result: Any) {
                // Compared by identity, not equality: if present was empty and a send appended two
                // messages meanwhile, added holds those two, and they end up after the stored
                // rows.
                val added = messages.filter { m -> present.none { it === m } }
                messages.clear()
                // The stored list replaces the earlier in-memory contents; entries added while
                // loading are kept after it.
                messages.addAll(result as List<ChatMessageBean>)
                messages.addAll(added)
                postMessages()
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }


    fun saveMessages(messages: List<ChatMessageBean>) {
        // Writes the given entries without a callback; it is called after every stream event, so
        // the same objects are written repeatedly.
        ChatDbExecutor.INSTANCE.executeAsync(UpdateMessagesAction2(messages), null)
    }


    fun sendMessage(question: String) {
        chatJob = viewModelScope.launch {

            val questionMessage = ChatMessageBean().apply {
                setQuestion(true)
                this.question = question
                role = "user"
                // The question stays processing until the stream emits a null item.
                status = ChatMessageStatusEnum.processing
            }

            val answerMessage = ChatMessageBean().apply {
                this.question = question
                setQuestion(false)
                role = "assistant"
            }

            // Accumulates the text of every type-1 chunk; the replacements run over the whole
            // accumulated text each time, so a sample split across two chunks is still replaced.
            val sseBuilder = StringBuilder()

            val sseRequests = SseClient.SseRequests.SseRequestBuilder().apply {
                url = ApiUrls.communicationsUrl()
                payload = ChatMessageBody().apply {
                    messages = LinkedList<ChatMessageBody.Message>().apply {
                        // The new question goes in first; history pairs are inserted at index 0
                        // ahead of it.
                        add(ChatMessageBody.Message(questionMessage))
                        // Recent successful exchanges are sent along as context
                        this@ChatViewModel.messages.filter {
                            // Only answer rows that succeeded, have both a question and an answer,
                            // and were created within the memory duration count as context.
                            !it.isQuestion && it.status == ChatMessageStatusEnum.success &&
                                    it.question.isNotEmpty() && it.answer.isNotEmpty() &&
                                    System.currentTimeMillis() - it.createTime < AppConfigManager.instance.getMemoryDurationMillis()
                        }.sortedWith(MessageTimeComparator()).forEach {
                            // Inserting at the front reverses the sorted order while keeping each
                            // question before its answer: sorted [A, B] yields qB, aB, qA, aA,
                            // then the new question.
                            add(0, ChatMessageBody.Message(it.role, it.answer))
                            add(0, ChatMessageBody.Message("user", it.question))
                        }
                    }
                }
            }.open()
                .onStart {
                    // onStart runs before the first item is collected; it clears an earlier
                    // failure flag, then appends and inserts the question/answer pair.
                    sendFailed.postValue(false)
                    messages += listOf(questionMessage, answerMessage)
                    val insertMessages = listOf(questionMessage, answerMessage)
                    ChatDbExecutor.INSTANCE.executeAsync(
                        InsertMessagesAction2(insertMessages),
                        SaveMessagesCallback(insertMessages)
                    )

                    // Launched as a separate coroutine so that collection below continues while
                    // the updater runs.
                    viewModelScope.launch { MessageLoopUpdater(this@ChatViewModel, answerMessage).run() }
                }
                .onCompletion {
                    it?.printStackTrace()
                    // Cancelling chatJob ends the flow here with a CancellationException, which
                    // catch does not handle; the pair is saved as broken off.
                    if (it is CancellationException) {
                        answerMessage.status = ChatMessageStatusEnum.breakOff
                        saveMessages(listOf(questionMessage, answerMessage))
                    }
                }
                .catch { exception ->
                    exception.printStackTrace()
                    // A stream reset with CANCEL counts as broken off, and an EOFException counts
                    // as a completed answer.
                    if (exception is StreamResetException && exception.errorCode == ErrorCode.CANCEL) {
                        answerMessage.status = ChatMessageStatusEnum.breakOff
                    } else if (exception is EOFException) {
                        answerMessage.status = ChatMessageStatusEnum.success
                    } else {
                        answerMessage.status = ChatMessageStatusEnum.fail
                        // The failure text comes from the HTTP error body first, then a network or
                        // timeout string, and otherwise the exception's own text.
                        var errorMessage = (exception as? HttpException)?.let {
                            ErrorUtils.getErrorMessage(it)
                        }

                        if (errorMessage.isNullOrEmpty()) {
                            errorMessage = if (ErrorUtils.isNetworkError(exception)) {
                                AppConfigManager.instance.getAppContext()
                                    .getString(R.string.network_error)
                            } else if (ErrorUtils.isTimeout(exception)) {
                                AppConfigManager.instance.getAppContext()
                                    .getString(R.string.network_timeout)
                            } else {
                                "${exception}:${exception.message}"
                            }
                        }
                        answerMessage.failMessage = errorMessage

                        val error = (exception as? HttpException)?.let {
                            ErrorUtils.getErrorCode(it)
                        }

                        // Only HTTP errors can yield a code: code 1 clears the user and requests
                        // login, code 2 logs the event, and anything else, including non-HTTP
                        // errors, posts sendFailed.
                        when (error) {
                            1 -> {
                                UserManager.instance.clearUserInfo()
                                loginRequired.postValue(true)
                            }

                            2 -> {
                                AppConfigManager.instance.logSensitiveWordsEvent()
                            }

                            else -> {
                                sendFailed.postValue(true)
                            }
                        }

                    }

                    // Every caught error saves both messages with their final status.
                    saveMessages(listOf(questionMessage, answerMessage))
                }
                .collect(FlowCollector {
                    // A null item marks the question as sent and the answer as in progress.
                    if (it == null) {
                        answerMessage.status = ChatMessageStatusEnum.processing
                        questionMessage.status = ChatMessageStatusEnum.success
                        saveMessages(listOf(questionMessage, answerMessage))
                    } else {
                        val data = ErrorUtils.fromJson(it, ChatMessageResponse::class.java)
                        // If parsing fails or the type is unknown, no field changes, but the
                        // answer is still saved below.
                        when (data?.t) {
                            1 -> {
                                sseBuilder.append(data.v)
                                var answer = sseBuilder.toString()
                                ApiUrls.strReplaceSamples.forEach { (key, value) ->
                                    answer = answer.replace(key, value)
                                }
                                answerMessage.answer = answer
                            }

                            2 -> {
                                answerMessage.status = ChatMessageStatusEnum.success
                            }

                            3 -> {
                                // A value that is not a number is ignored.
                                val times = data.v.toIntOrNull()
                                if (times != null) {
                                    UserManager.instance.setFreeTimes(times)
                                }
                            }

                            4 -> {
                                // Type 4 discards any partial answer already received and stores
                                // the server's text as the failure message.
                                answerMessage.answer = ""
                                answerMessage.failMessage = data.v
                                answerMessage.status = ChatMessageStatusEnum.fail
                            }
                        }

                        // Saves after every non-null event, so the stored answer follows the
                        // stream chunk by chunk.
                        saveMessages(listOf(answerMessage))
                    }
                })
        }
    }


    fun postMessages() {
        // Posts the same list reference, so observers receive the object that later mutations also
        // change.
        messagesLiveData.postValue(messages)
    }

    /** The stored messages were cleared elsewhere (settings): the list empties too. */
    fun resetChat() {
        // Only the in-memory list is cleared; nothing is written to the database here.
        messages.clear()
        postMessages()
    }

    /** Clear-all confirmed: the table is cleared by the caller, the list here. */
    fun clearAll() {
        messages.clear()
        postMessages()
    }

}
