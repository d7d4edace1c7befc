/*
 * Keeps one assistant's chat history in memory, stores it through AssistantDbExecutor, and builds
 * the request body for a new message. loadMessages fills the shared messages list from the
 * database, seeding or requesting a first message when none is stored, and refreshMessages
 * publishes that same list through messagesLiveData. saveMessages and updateMessages write changes
 * back asynchronously, and saveMessages copies the generated ids onto the beans. buildRequestBody
 * reads the messages list to pick recent completed exchanges as context.
 */
package com.melmeto.melmeto.assistant.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseViewModel;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.AssistantMessageBody;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.db.AssistantDbExecutor;
import com.kunminx.architecture.domain.message.MutableResult;

import app.dao.InsertMessagesAction;
import app.dao.QueryMessagesByTypeAction;
import app.dao.ResultCallback;
import app.dao.UpdateMessagesAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.network.ApiUrls;
import app.network.ErrorUtils;

import kotlinx.coroutines.Job;

import app.assistant.MessageTimeComparator;
import app.assistant.SendHideMessageCoroutine;


public final class AssistantMessageViewModel extends BaseViewModel {
    public boolean isLoaded;
    /**
     * Holds the coroutine started when a non-default assistant has no stored messages; no other
     * shown path sets it.
     */
    public Job loadJob;
    /**
     * Shared list that loadMessages changes and buildRequestBody reads; messagesLiveData starts
     * out holding this same instance.
     */
    public final ArrayList<AssistantMessageBean> messages = new ArrayList<>();
    public final MutableLiveData<List<AssistantMessageBean>> messagesLiveData = new MutableLiveData<>(messages);
    public final MutableResult<Boolean> saveResult = new MutableResult<>();

    public final void loadMessages(AssistantBean assistantBean) {
        Intrinsics.checkNotNullParameter(assistantBean, "assistantBean");
        AssistantDbExecutor.INSTANCE.executeAsync(
                new QueryMessagesByTypeAction(assistantBean.getDatabaseAssistantType()),
                new ResultCallback() {
                    @Override
                    public final void onSuccess(Object result) {
                        List<AssistantMessageBean> data = (List<AssistantMessageBean>) result;
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Clearing before the checks means an empty query result also empties the
                        // in-memory list, even on paths that publish nothing.
                        messages.clear();
                        // Stored history comes first: any rows found replace the list and are
                        // published with no seeding.
                        if (!data.isEmpty()) {
                            messages.addAll(data);
                            AssistantMessageViewModel.this.refreshMessages();
                            return;
                        }
                        if (assistantBean.isDefaultAssistant()) {
                            if (assistantBean.getQuestion() != null && assistantBean.getAnswer() != null) {
                                // Seed the conversation with the assistant's example question and answer.
                                AssistantMessageBean exampleQuestion = new AssistantMessageBean();
                                exampleQuestion.setAssistantType(assistantBean.getDatabaseAssistantType());
                                exampleQuestion.setExample(true);
                                exampleQuestion.setQuestion(true);
                                exampleQuestion.setQuestion(assistantBean.getQuestion());
                                ChatMessageStatusEnum success = ChatMessageStatusEnum.success;
                                exampleQuestion.setStatus(success);
                                AssistantMessageBean exampleAnswer = new AssistantMessageBean();
                                exampleAnswer.setAssistantType(assistantBean.getDatabaseAssistantType());
                                exampleAnswer.setExample(true);
                                exampleAnswer.setQuestion(false);
                                exampleAnswer.setAnswer(assistantBean.getAnswer());
                                exampleAnswer.setStatus(success);
                                // Set to the end of the answer text, so a 120-character answer
                                // gets index 120.
                                exampleAnswer.setTypewriterIndex(exampleAnswer.getAnswer().length());
                                List<AssistantMessageBean> messagesToSave = CollectionsKt.mutableListOf(exampleQuestion, exampleAnswer);
                                AssistantDbExecutor.INSTANCE.executeAsync(new InsertMessagesAction(messagesToSave), null);
                                // The insert has no callback, and this re-runs the whole load for
                                // the same type, so the list is filled from the new query rather
                                // than from these two beans.
                                AssistantMessageViewModel.this.loadMessages(assistantBean);
                                return;
                            }
                            // A default assistant missing either example text publishes the
                            // now-empty list.
                            AssistantMessageViewModel.this.refreshMessages();
                            return;
                        }
                        // Only non-default assistants reach this point: the string resource goes
                        // to SendHideMessageCoroutine, which is launched in viewModelScope so it
                        // is cancelled with the view model, and its job is kept in loadJob.
                        String message = ErrorUtils.getString(R.string.assistant_hide_message);
                        Job launch = BuildersKt.launch(ViewModelKt.getViewModelScope(AssistantMessageViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendHideMessageCoroutine(AssistantMessageViewModel.this, message, assistantBean));
                        loadJob = launch;
                    }

                    @Override
                    public final void onError(Throwable exception) {
                        // Query failures are only printed, and onSuccess never runs, so the list
                        // and the LiveData stay as they were.
                        exception.printStackTrace();
                    }
                }
        );
    }

    public final void saveMessages(List<AssistantMessageBean> messages) {
        AssistantDbExecutor.INSTANCE.executeAsync(
                new InsertMessagesAction(messages),
                new ResultCallback() {
                    @Override
                    public final void onSuccess(Object result) {
                        List<Long> ids = (List<Long>) result;
                        Intrinsics.checkNotNullParameter(ids, "data");

                        // Assign the generated row ids back to the saved messages.
                        Iterator<AssistantMessageBean> iterator = messages.iterator();
                        // Ids are matched to beans by position: the i-th returned id goes on the
                        // i-th message, so the insert must return one id per message in input
                        // order.
                        for (int index = 0; iterator.hasNext(); index++) {
                            AssistantMessageBean item = iterator.next();
                            int currentIndex = index;
                            AssistantMessageBean chatMessage = item;
                            chatMessage.setId(ids.get(currentIndex).longValue());
                        }
                    }

                    // Insert failures are not reported, and the beans keep whatever ids they had.
                    @Override
                    public final void onError(Throwable exception) {
                    }
                }
        );
    }

    public final void updateMessages(List<AssistantMessageBean> messages) {
        // Runs with no callback, so callers get no confirmation or error.
        AssistantDbExecutor.INSTANCE.executeAsync(new UpdateMessagesAction(messages), null);
    }

    public final void refreshMessages() {
        // postValue may be called off the main thread; observers get the same ArrayList instance
        // each time, not a copy.
        messagesLiveData.postValue(messages);
    }

    public final String applyReplacements(String input) {
        for (Map.Entry<String, String> entry : ApiUrls.strReplaceSamples.entrySet()) {
            String tag = entry.getKey();
            String replacement = entry.getValue();
            // Tags are applied in map iteration order with case-sensitive matching, so a later
            // replacement also sees text produced by an earlier one.
            input = StringsKt.replace(input, tag, replacement, false);
        }
        return input;
    }

    public static final AssistantMessageBody buildRequestBody(AssistantMessageViewModel assistantMessageViewModel,
                                                              AssistantMessageBean currentMessage) {
        List<AssistantMessageBody.Message> messageList;
        AssistantMessageBody body = new AssistantMessageBody();

        // For a non-default message with assistant type -7, the body gets assistant_id 7 and
        // assistant_type is left unset.
        if (currentMessage.isDefaultAssistant()) {
            // Default assistant.
            body.setAssistant_type(currentMessage.getAssistantType());
        } else {
            // Other assistants carry their id as a negated type.
            body.setAssistant_id(-currentMessage.getAssistantType());
        }

        messageList = new LinkedList<AssistantMessageBody.Message>();
        // The current message is added first but ends up last, because every context entry is
        // inserted at index 0.
        messageList.add(new AssistantMessageBody.Message(currentMessage));

        // Context comes only from answer beans that are not examples, succeeded, have both
        // question and answer text, and were created within the configured memory duration; each
        // bean gives one question/answer pair.
        List<AssistantMessageBean> contextMessages = (List<AssistantMessageBean>) assistantMessageViewModel.messages.stream()
                .filter(message -> !message.isQuestion() && !message.isExample()
                        && message.getStatus() == ChatMessageStatusEnum.success
                        && message.getQuestion().length() > 0
                        && message.getAnswer().length() > 0
                        && (System.currentTimeMillis() - message.getCreateTime()) <
                        AppConfigManager.INSTANCE.getMemoryDurationMillis())
                .collect(Collectors.toList());

        List<AssistantMessageBean> reversedMessages = CollectionsKt.sortedWith(contextMessages, new MessageTimeComparator<AssistantMessageBean>());

        // Each pair goes to the front, answer first and then question, so each question comes
        // before its answer and the sorted order is reversed: sorted [A, B] gives [qB, aB, qA, aA,
        // current].
        for (AssistantMessageBean message : reversedMessages) {
            messageList.add(0, new AssistantMessageBody.Message(
                    message.getRole(), message.getAnswer(), message.getVipType()));
            messageList.add(0, new AssistantMessageBody.Message(
                    "user", message.getQuestion(), message.getVipType()));
        }

        body.setMessages(messageList);
        return body;
    }
}
