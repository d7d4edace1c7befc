package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantMessageViewModel
import com.melmeto.melmeto.bean.AssistantMessageBean
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Types out one assistant answer (the hidden opening message's reply) the way the send loop in
 * SendMessageCoroutine does: every 60 ms a tenth of the hidden rest (at least one character)
 * while the answer is pending or not fully shown, with the loading flag set meanwhile.
 */
class LoopUpdateCoroutine(
    private val model: AssistantMessageViewModel,
    private val answer: AssistantMessageBean
) {
    suspend fun run() {
        if (model.isLoaded) return
        model.loading.value = true
        model.isLoaded = true
        withContext(Dispatchers.IO) {
            while (answer.status == ChatMessageStatusEnum.idle
                || answer.status == ChatMessageStatusEnum.processing
                || (answer.status == ChatMessageStatusEnum.success && answer.typewriterIndex < answer.answer.length)
            ) {
                if (answer.typewriterIndex < answer.answer.length) {
                    answer.typewriterIndex += max(1, (answer.answer.length - answer.typewriterIndex) / 10)
                }
                withContext(Dispatchers.Main) {
                    model.refreshMessages()
                }
                delay(60)
            }
        }
        model.refreshMessages()
        model.isLoaded = false
        model.loading.value = false
    }
}
