/*
 * Handles a failed create request by printing the stack trace, then either showing the error or
 * reporting it.
 */
package app.assistant

import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel
import app.errors.ErrorReporter
import app.network.ApiException
import app.network.ErrorUtils

class CreateAssistantErrorCoroutine(private val viewModel: AssistantViewModel) {
    fun handle(it: Throwable) {
        it.printStackTrace()
        when {
            // Only code 1 is shown; an ApiException with code 2, or any other exception type,
            // falls to else and is reported instead.
            it is ApiException && ErrorUtils.errorCode(it) == 1 -> {
                val result = Pair(
                    ErrorUtils.errorCode(it),
                    ErrorUtils.errorMessage(it)
                )
                viewModel.messageResult.postValue(result)
            }
            else -> {
                ErrorReporter.report(it)
            }
        }
    }
}
