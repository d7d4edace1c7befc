/*
 * Runs a create-assistant request as a cold flow: the repository call runs on the IO dispatcher,
 * failures go to CreateAssistantErrorCoroutine, and a successful response reaches
 * CreateAssistantCollector.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import com.melmeto.melmeto.bean.CreateAssistantBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreateAssistantCoroutine(
    private val viewModel: AssistantViewModel,
    private val type: Int,
    private val name: String,
    private val prompt: String
) {
    suspend fun invokeSuspend() {
        val request = flow {
            val requestBody = CreateAssistantBody(type, name, prompt)
            val response = viewModel.repository.createAssistant(requestBody)
            emit(response)
        }.flowOn(Dispatchers.IO)
        // catch only sees upstream failures; after handling one the flow completes without
        // emitting, so the collector never runs for a failed request.
        viewModel.handleLoading(request.catch { e ->
            CreateAssistantErrorCoroutine(viewModel).handle(e)
        })
        .collect(CreateAssistantCollector(viewModel))
    }
}
