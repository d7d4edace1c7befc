/*
 * Runs an update request for one assistant id on the IO dispatcher. Failures go to
 * UpdateAssistantErrorCoroutine and a successful response goes to UpdateAssistantCollector.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import com.melmeto.melmeto.bean.CreateAssistantBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateAssistantCoroutine(
    private val viewModel: AssistantViewModel,
    private val assistantId: Int,
    private val type: Int,
    private val name: String,
    private val prompt: String
) {
    suspend fun invokeSuspend() {
        val request = flow {
            // Update sends the same body type as create.
            val requestBody = CreateAssistantBody(type, name, prompt)
            val response = viewModel.repository.updateAssistant(assistantId, requestBody)
            emit(response)
        }.flowOn(Dispatchers.IO)
        // A caught failure ends the flow without emitting, so the collector and its list refresh
        // never run.
        viewModel.handleLoading(request.catch { e ->
            UpdateAssistantErrorCoroutine(viewModel).handle(e)
        })
        .collect(UpdateAssistantCollector(viewModel, assistantId))
    }
}
