/*
 * Rebuilds the assistant fragment's list from a list-request result. On success it clears the
 * fragment's assistants list and fills it with beans made from the response data, then with beans
 * for every entry of the fragment's assistant-type value. It then hands that list to the adapter,
 * scrolls to the top and ends the refresh as successful. On failure the old list stays and the
 * refresh ends as failed.
 */
package app.listener;

import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.bean.AssistantListResponse;
import com.melmeto.melmeto.bean.AssistantTypeEnum;
import com.melmeto.melmeto.bean.BaseListResult;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class AssistantListUpdater extends Lambda implements Function1 {
    public final AssistantFragment fragment;

    public AssistantListUpdater(AssistantFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseListResult baseListResult = (BaseListResult) obj;
        if (baseListResult.isSuccess()) {
            // Clearing first keeps repeated refreshes from stacking duplicate entries.
            this.fragment.assistants.clear();
            ArrayList assistants = this.fragment.assistants;
            Iterable data = baseListResult.getData();
            // collectionSizeOrDefault uses the source's size as the initial capacity when it is a
            // Collection, and 10 otherwise; it only sizes the buffer.
            ArrayList loaded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (AssistantListResponse.Data item : (Iterable<AssistantListResponse.Data>) data) {
                loaded.add(new AssistantBean(item));
            }
            assistants.addAll(loaded);
            // The built-in assistant types follow the user's own assistants
            AssistantFragment fragment = this.fragment;
            ArrayList allAssistants = fragment.assistants;
            // The types come from the LiveData's current value, which must be set before a
            // successful result arrives or the loop fails on null.
            Iterable types = (List) fragment.assistantTypes.getValue();
            ArrayList typeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            for (AssistantTypeEnum assistantTypeEnum : (Iterable<AssistantTypeEnum>) types) {
                typeItems.add(new AssistantBean(assistantTypeEnum));
            }
            allAssistants.addAll(typeItems);
            AssistantFragment fragment2 = this.fragment;
            // The list is handed over only after both parts are added, so the adapter sees the
            // user's assistants first and the built-in types after them.
            fragment2.adapter.setItems(fragment2.assistants);
            this.fragment.getBinding().assistantList.scrollToPosition(0);
            this.fragment.getBinding().refreshLayout.finishRefresh(true);
        } else {
            // The existing items are left as they were; only the refresh is closed with a failure
            // flag.
            AssistantFragment assistantFragment = this.fragment;
            assistantFragment.getBinding().refreshLayout.finishRefresh(false);
        }
        return Unit.INSTANCE;
    }
}
