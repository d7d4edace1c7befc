/*
 * Handles a successful create-assistant response. It posts code 0 with an empty message, then
 * replaces the view model's cached assistant list with the server's list and publishes it.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import com.melmeto.melmeto.bean.BaseListResult
import com.melmeto.melmeto.bean.CreateAssistantResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateAssistantCollector(
    private val viewModel: AssistantViewModel
) : FlowCollector<CreateAssistantResponse>
{
    override suspend fun emit(it: CreateAssistantResponse) {
        viewModel.messageResult.postValue(Pair(0, ""))

        // Clearing before addAll makes the cache match the response exactly, with no stale or
        // duplicated entries.
        viewModel.assistants.clear()
        viewModel.assistants.addAll(it.ai_assistants)
        viewModel.assistantListResult.postValue(BaseListResult(
            true,
            false,
            viewModel.assistants,
        ))
    }
}
