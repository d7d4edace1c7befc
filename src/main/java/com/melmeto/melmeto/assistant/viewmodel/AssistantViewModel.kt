/*
 * Holds the assistant list for the UI and starts the create, update and delete operations.
 * getAssistantList fetches from the repository on the IO dispatcher, refreshes the shared
 * `assistants` list and posts it through `assistantListResult`. The first flag of the posted
 * result is true on success and false on failure. Create, update and delete each launch a
 * coroutine object that receives this view model, so it can reach the fields here.
 */
package com.melmeto.melmeto.assistant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmeto.melmeto.base.BaseViewModel
import com.melmeto.melmeto.bean.AssistantListResponse
import com.melmeto.melmeto.bean.BaseListResult
import com.kunminx.architecture.domain.message.MutableResult
import crash.CrashReporter
import app.assistant.CreateAssistantCoroutine
import app.assistant.DeleteAssistantCoroutine
import app.assistant.UpdateAssistantCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AssistantViewModel : BaseViewModel() {

    @JvmField
    val assistants = arrayListOf<AssistantListResponse.Data>()
    @JvmField
    val assistantListResult = MutableLiveData<BaseListResult<AssistantListResponse.Data>>()

    @JvmField
    val messageResult = MutableResult<Pair<Int, String?>>()

    fun getAssistantList() {
        viewModelScope.launch {
            flow {
                val result = repository.fetchAssistantList()
                emit(result)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    CrashReporter.record(it)
                    // On failure, whatever entries were loaded before are posted again, so
                    // observers keep their old list and only the flag changes.
                    assistantListResult.postValue(BaseListResult(false, true, assistants))
                }
                .collect {
                    // Clearing before adding makes the list mirror the latest response instead of
                    // appending duplicates on every refresh.
                    assistants.clear()
                    assistants.addAll(it.ai_assistants)
                    // The same ArrayList instance is posted each time rather than a copy, so a
                    // later clear() also changes what observers already hold.
                    assistantListResult.postValue(BaseListResult(true, true, assistants))
                }
        }
    }

    fun createAssistant(type: Int, name: String, prompt: String) {
        viewModelScope.launch { CreateAssistantCoroutine(this@AssistantViewModel, type, name, prompt).invokeSuspend() }
    }

    fun updateAssistant(id: Int, type: Int, name: String, prompt: String) {
        viewModelScope.launch { UpdateAssistantCoroutine(this@AssistantViewModel, id, type, name, prompt).invokeSuspend() }
    }

    fun deleteAssistant(id: Int) {
        viewModelScope.launch { DeleteAssistantCoroutine(this@AssistantViewModel, id).invokeSuspend() }
    }
}
