/*
 * Reveals a message's text typewriter-style, advancing bean.typewriterIndex and refreshing the
 * view model every 60 ms until the text is fully shown or the status is no longer idle, processing
 * or success.
 */
package app.cognition.loop

import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.bean.CognitionMessageBean
import com.melmeto.melmeto.cognition.viewmodel.CognitionMessageViewModel
import hb.v_2
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun startLoopUpdateMessage(viewModel: CognitionMessageViewModel, bean: CognitionMessageBean) {
    // Returns at once if a loop is already running, since isSending stays true until that loop
    // ends.
    if (viewModel.isSending) return
    v_2.z()

    viewModel.loading.value = true
    viewModel.isSending = true

    // 打字机循环：直到本消息彻底成功 或 出现失败
    withContext(Dispatchers.IO) {
        while (
            bean.status == ChatMessageStatusEnum.idle ||
            bean.status == ChatMessageStatusEnum.processing ||
            (bean.status == ChatMessageStatusEnum.success &&
                    (bean.typewriterIndex < (bean.text?.length ?: 0)))
        ) {
            // 每轮补充一段
            if (bean.typewriterIndex < (bean.text?.length ?: 0)) {
                // Advances by a tenth of what remains, at least one: with 100 characters the index
                // goes 0, 10, 19; with 5 left it steps by 1, so it never passes the length.
                bean.typewriterIndex = bean.typewriterIndex +
                        max(1, ((bean.text?.length ?: 0) - bean.typewriterIndex) / 10)
            }
            withContext(Dispatchers.Main) {
                viewModel.refreshMessages()
            }
            delay(60)
        }
    }

    viewModel.refreshMessages()
    viewModel.isSending = false
    viewModel.loading.value = false
    v_2.z()
}
