/*
 * Runs a delete request on the IO dispatcher and emits Unit only after the repository call returns
 * without throwing.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteAssistantCoroutine(
    private val viewModel: AssistantViewModel,
    private val assistantId: Int
) {
    suspend fun invokeSuspend() {
        val request = flow {
            viewModel.repository.deleteAssistant(assistantId)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
        // On failure the error is only reported and the collector is skipped, so the cached list
        // still holds the assistant.
        viewModel.handleLoading(request.catch { e ->
            DeleteAssistantErrorCoroutine().handle(e)
        })
         .collect(DeleteAssistantCollector(viewModel, assistantId))
    }
}
