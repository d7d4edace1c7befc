/*
 * Runs content generation over a server-sent event stream and decides when to show a promotion.
 * generate counts each attempt in preferences and creates a fresh ChatMessageBean. As events
 * arrive, it changes that bean: it appends text, marks success, updates the free-times balance or
 * records a failure, and failures are also posted to chatMessageLiveData. shouldShowPromote reads
 * the attempt count that generate writes and applies config and preference checks. promoteResult
 * is posted for one API error code.
 */
package com.melmeto.melmeto.create.viewmodel

import app.network.ApiUrls
import app.create.loop.StartLoopUpdateMessageCoroutine
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bianxie.bianxie.R
import com.blankj.utilcode.util.AppUtils
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.base.BaseViewModel
import com.melmeto.melmeto.bean.ChatMessageBean
import com.melmeto.melmeto.bean.ChatMessageResponse
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.bean.CreateBody
import com.kunminx.architecture.domain.message.MutableResult
import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.net.SseClient
import app.network.ErrorUtils
import app.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CreateViewModel : BaseViewModel() {

    var isPromoteShown: Boolean = false

    /**
     * Returns true only when every check passes: the promotion is configured and enabled, the IP
     * is in China, the named app is not installed, there is no do-not-remind flag, the attempt
     * count is a multiple of n, and the show count is below max_show. A true result also
     * increments the stored show count, so each call that returns true counts as one showing.
     */
    fun shouldShowPromote(): Boolean {
        val instance = AppConfigManager
        val configureResponse = com.melmeto.melmeto.AppConfigManager.configResponse?.notehot_ai_configure
        if (configureResponse == null) return false
        if (!configureResponse.promote) return false

        if (!instance.isIpInChina) {
            return false
        }
        if (AppUtils.isAppInstalled("com.notehotai.notehotai")) {
            return false
        }

        if (PrefsHelper.getBoolean2("NOTE_PROMOTE_DO_NOT_REMIND_AGAIN", false)) {
            return false
        }

        val currentTimes = PrefsHelper.getInt2("CREATE_GENERATE_TIMES", 0)
        // For example, with n = 3, counts 3 and 6 pass, while 4 returns false.
        if (currentTimes % configureResponse.n != 0) {
            return false
        }

        val todayTimes = PrefsHelper.getInt2("NOTE_PROMOTE_SHOW_TIMES", 0)
        if (todayTimes >= configureResponse.max_show) {
            return false
        }

        PrefsHelper.putInt("NOTE_PROMOTE_SHOW_TIMES", PrefsHelper.getInt2("NOTE_PROMOTE_SHOW_TIMES", 0) + 1)
        return true
    }

    @JvmField
    var chatMessage: ChatMessageBean? = null
    @JvmField
    val chatMessageLiveData = MutableLiveData(chatMessage)

    /**
     * Posts the current bean object itself, and does nothing while chatMessage is null.
     */
    fun postChatMessage() {
        chatMessage?.let {
            chatMessageLiveData.postValue(it)
        }
    }

    @JvmField
    val promoteResult: MutableResult<Boolean> = MutableResult<Boolean>()

    fun generate(type: Int, id: Int?, content: String) {
        viewModelScope.launch {
            // Collects chunk text across events, so each chunk sets answer to the full text
            // received so far.
            val sb = StringBuilder()
            val sseClient = SseClient.SseRequests.SseRequestBuilder().apply {
                this.setUrl(ApiUrls.compositionsUrl())
                this.payload = CreateBody(type, id, content)
            }.open().onStart {
                PrefsHelper.putInt("CREATE_GENERATE_TIMES", PrefsHelper.getInt2("CREATE_GENERATE_TIMES", 0) + 1)
                chatMessage = ChatMessageBean()
                viewModelScope.launch {
                    postChatMessage()
                    StartLoopUpdateMessageCoroutine(this@CreateViewModel)()
                }
            }.catch {
                it.printStackTrace()
                chatMessage?.status = ChatMessageStatusEnum.fail
                // The message is chosen in this order: a non-empty server message from an
                // ApiException, then the network error text, then the timeout text, and otherwise
                // the exception string with its message.
                chatMessage?.failMessage =
                    (it as? ApiException)?.let { e ->
                        ErrorUtils.errorMessage(e)
                    }.takeIf { e -> !e.isNullOrEmpty() }
                        ?: if (ErrorUtils.isNetworkError(it)) AppConfigManager.appContext.getString(R.string.network_error)
                        else if (ErrorUtils.isTimeout(it)) AppConfigManager.appContext.getString(R.string.network_timeout)
                        else "${it}:${it.message}"
                // Errors that are not an ApiException give null here and match neither branch.
                when ((it as? ApiException)?.let { ErrorUtils.errorCode(it) }) {
                    1 -> {
                        UserManager.refreshUserInfo()
                        promoteResult.postValue(true)
                    }
                    2 -> {
                        AppConfigManager.logSensitiveWordsEvent()
                    }
                }
                postChatMessage()
            }
            sseClient.collect {
                // A null event marks the bean as processing without posting it.
                if (it == null) {
                     chatMessage?.status = ChatMessageStatusEnum.processing
                } else {
                    val bean = ErrorUtils.fromJson(it, ChatMessageResponse::class.java)
                    when (bean?.t) {
                        1 -> { // 子chunk
                            sb.append(bean.v)
                            chatMessage?.answer = sb.toString()
                        }

                        2 -> { // 完成
                            chatMessage?.status = ChatMessageStatusEnum.success
                        }

                        3 -> { // 余额更新
                            // A balance that is not a number is ignored, and the stream goes on.
                            val balance = bean.v.toIntOrNull()
                            if (balance != null) {
                                UserManager.setFreeTimes(balance)
                            }
                        }

                        4 -> { // 失败
                            chatMessage?.apply {
                                // Clears any partial answer so that only the failure text remains.
                                answer = ""
                                failMessage = bean.v
                                status = ChatMessageStatusEnum.fail
                            }
                            postChatMessage()
                        }
                    }
                }
            }
        }
    }
}
