/*
 * Reveals a chat answer step by step while it is produced. The isPromoteShown flag makes a second
 * call return at once while one is running. The loop advances the message's typewriter index on
 * the IO dispatcher and posts the message on the main thread every 60 ms. Afterwards loading and
 * the flag are cleared, and a day's usage is recorded only if the final status is success.
 */
package app.create.loop

import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.create.viewmodel.CreateViewModel
import hb.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StartLoopUpdateMessageCoroutine(private val viewModel: CreateViewModel) {

    suspend operator fun invoke(){
        if (viewModel.isPromoteShown) return
        v_2.z()
        viewModel.loading.value = true
        viewModel.isPromoteShown = true
        withContext(Dispatchers.IO) {
            // The loop runs while the answer is still pending, or has succeeded but is not fully
            // shown; any other status or a null message ends it.
            while ((viewModel.chatMessage?.status == ChatMessageStatusEnum.processing) ||
                (viewModel.chatMessage?.status == ChatMessageStatusEnum.idle) ||
                (viewModel.chatMessage?.status == ChatMessageStatusEnum.success && viewModel.chatMessage!!.typewriterIndex < viewModel.chatMessage!!.answer.length)
            ) {
                viewModel.chatMessage?.let {
                    // 打字机效果：每次前进剩余长度的十分之一，至少一个字符
                    if (it.typewriterIndex < it.answer.length) {
                        // For a 100-character answer the steps add 10, 9, 8, 7 and so on; once
                        // fewer than 20 characters remain each step adds 1, so the index stops
                        // exactly at the length.
                        it.typewriterIndex += Math.max(
                            1,
                            (it.answer.length - it.typewriterIndex) / 10
                        )
                    }
                }
                withContext(Dispatchers.Main){
                    viewModel.postChatMessage()
                }
                delay(60)
            }
        }
        // One more post after the loop shows the status the loop ended on.
        viewModel.postChatMessage()
        viewModel.isPromoteShown = false
        viewModel.loading.value = false
        v_2.z()
        if (viewModel.chatMessage?.status == ChatMessageStatusEnum.success) {
            AppConfigManager.instance.recordTodayUsage()
        }
    }
}
