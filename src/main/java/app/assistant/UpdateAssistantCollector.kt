/*
 * Handles a successful update response. It posts code 0 with an empty message, then replaces the
 * cached assistant list with the response's list and republishes it.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import com.melmeto.melmeto.bean.BaseListResult
import com.melmeto.melmeto.bean.UpdateAssistantResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateAssistantCollector(
    private val viewModel: AssistantViewModel,
    private val assistantId: Int
) : FlowCollector<UpdateAssistantResponse>
{
    override suspend fun emit(it: UpdateAssistantResponse) {
        viewModel.messageResult.postValue(Pair(0, ""))

        // Only refresh the list when the updated assistant is still in it
        val index = viewModel.assistants.indexOfFirst { d ->
            d.id == assistantId
        }
        // When the id is missing, the success message has already been posted, but the cache and
        // the published list stay as they were.
        if (index == -1) {
            return
        }

        viewModel.assistants.clear()
        viewModel.assistants.addAll(it.ai_assistants)
        viewModel.assistantListResult.postValue(BaseListResult(
            true,
            false,
            viewModel.assistants,
        ))
    }
}
