/*
 * Applies a successful delete to the local cache: it drops every assistant with the deleted id and
 * republishes the remaining list.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import com.melmeto.melmeto.bean.BaseListResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteAssistantCollector(
    private val viewModel: AssistantViewModel,
    private val assistantId: Int
) : FlowCollector<Unit>
{
    override suspend fun emit(it: Unit) {
        // If no entry matches, the list is unchanged but still republished.
        viewModel.assistants.removeAll { data -> data.id == assistantId }
        viewModel.assistantListResult.postValue(BaseListResult(
            true,
            false,
            viewModel.assistants,
        ))
    }
}
