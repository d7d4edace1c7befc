/*
 * Runs one chat reply to the end and then records usage. run refuses to start while the view
 * model's sending flag is set, then sets loading and sending. It runs TypewriterLoop on the IO
 * dispatcher, which reveals the answer in steps and refreshes the list on Main every 60 ms. After
 * the loop it clears both flags and, if the last message succeeded, raises a lifetime answer
 * counter and a per-day usage counter in preferences.
 */
package app.chat.update

import app.melmeto.tasks.PrefsHelper
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ChatMessageBean
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.chat.viewmodel.ChatViewModel
import runtime.KotlinUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MessageLoopUpdater(private val viewModel: ChatViewModel, private val message: ChatMessageBean) {

    /**
     * 启动消息循环
     */
    suspend fun run() {

        // A second call during a running reply returns at once, so only one loop drives a message
        // at a time.
        if (viewModel.sending) {
            return
        }

        KotlinUtils.checkState()

        viewModel.loading.value = true
        viewModel.sending = true

        withContext(Dispatchers.IO) {
            TypewriterLoop(viewModel, message).run()
        }

        // The final post shows the end state, since the loop may exit without refreshing after the
        // last status change.
        viewModel.postMessages()
        viewModel.sending = false
        viewModel.loading.value = false
        
        // 记录AI回复成功使用
        val lastMessage = viewModel.messages.lastOrNull()
        // Counters change only when the last message is a success; any other final status leaves
        // them untouched.
        if (lastMessage?.status == ChatMessageStatusEnum.success) {
            // 增加回复次数
            PrefsHelper.putInt("ANSWER_TIMES", PrefsHelper.getInt("ANSWER_TIMES", 0) + 1)
            AppConfigManager.answerTimesLiveData.postValue(AppConfigManager.instance.getAnswerTimes())
            
            val lastUsedDate = PrefsHelper.getLong("TODAY_CHAT_USAGE_DATE", 0L) ?: 0L
            
            val isToday = KotlinUtils.isToday(lastUsedDate)
            
            // A stored count of 5 from an earlier day is dropped, so the stored value becomes 1
            // rather than 6.
            val currentTimes = if (isToday) {
                // 如果是今天的记录，增加计数
                PrefsHelper.getInt("TODAY_CHAT_USAGE_TIMES", 0)
            } else {
                // 如果是新的一天，重置计数
                0
            }
            
            // 更新日期和计数次数
            PrefsHelper.putInt("TODAY_CHAT_USAGE_TIMES", currentTimes + 1)
            PrefsHelper.putLong("TODAY_CHAT_USAGE_DATE", System.currentTimeMillis())
            
            AppConfigManager.instance.recordTodayUsage()
        }

        KotlinUtils.checkState()
    }

    /**
     * 通过循环逐个更新文字，实现打字机效果
     */
    class TypewriterLoop(private val viewModel: ChatViewModel, private val message: ChatMessageBean) {

        suspend fun run() {

            // The loop also exits on any status other than idle, processing or success, even if
            // the answer is not fully shown.
            while (true) {

                // 空闲、处理中，或成功但尚未输出全文时维持循环
                if (message.status == ChatMessageStatusEnum.idle
                    || message.status == ChatMessageStatusEnum.processing
                    || (message.status == ChatMessageStatusEnum.success && message.typewriterIndex < message.answer.length)
                ) {

                    // 当索引未到底时，递增打字索引
                    if (message.typewriterIndex < message.answer.length) {
                        // Each step reveals a tenth of the remaining characters, with a minimum of
                        // one. For a 100-character answer the index goes 10, 19, 27, and so on.
                        message.typewriterIndex += ((message.answer.length - message.typewriterIndex) / 10)
                            .coerceAtLeast(1) // 每次至少递增1
                    }

                    // 刷新列表
                    withContext(Dispatchers.Main) {
                        ViewModelRefresher(viewModel).run()
                    }

                    // 暂停60毫秒进行下一次更新操作
                    delay(60)

                } else {
                    return
                }

            }
        }

        /**
         * 刷新消息列表
         */
        class ViewModelRefresher(private val viewModel: ChatViewModel) {

            fun run() {
                viewModel.postMessages()
            }
        }
    }

}
