/*
 * Bundles three unrelated callbacks behind two generic slots, first and second, whose meaning
 * depends on which interface method runs. As a dialog action it treats them as an assistant
 * fragment and item, logs an analytics event, asks the view model to delete that assistant and
 * closes the dialog. As an ExoPlayer listener event it uses kind to pick which AnalyticsListener
 * method receives first, plus second for video size. As a critical section it asks an event store
 * whether a transport context has pending events. Callers must fill the slots with the types the
 * called method casts to, or a ClassCastException follows.
 */
package app.listener;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.assistant.DeleteAssistantCoroutine;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.umeng.analytics.MobclickAgent;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class ActionCallback implements SimpleMsgDialog.OnActionListener, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    /**
     * Read only by invoke; onAction and execute ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAction(SimpleMsgDialog simpleMsgDialog, View view) {
        AssistantFragment fragment = (AssistantFragment) this.first;
        AssistantBean item = (AssistantBean) this.second;
        MobclickAgent.onEvent(AppConfigManager.instance.getContext(), "assistantdelete_assistantdeletepop_delete");
        AssistantViewModel model = fragment.getViewModel();
        int id = item.getId();
        // The id comes from the bean given at construction, so that item decides which assistant
        // is removed.
        model.deleteAssistant(id);
        simpleMsgDialog.dismiss();
    }

    @Override
    public final void invoke(Object obj) {
        // Values 2 to 5 map to the four DRM notifications, each passing only the event time from
        // first.
        switch (kind) {
            case 2:
                ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.first);
                return;
            case 3:
                ((AnalyticsListener) obj).onDrmKeysRestored((AnalyticsListener.EventTime) this.first);
                return;
            case 4:
                ((AnalyticsListener) obj).onDrmKeysRemoved((AnalyticsListener.EventTime) this.first);
                return;
            case 5:
                ((AnalyticsListener) obj).onDrmSessionReleased((AnalyticsListener.EventTime) this.first);
                return;
            default: {
                // Kinds other than 2–5 land here and need a VideoSize in second.
                VideoSize value = (VideoSize) this.second;
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                // Both the VideoSize overload and the width/height/rotation/ratio overload are
                // called, so a listener that implements either one receives the change.
                listener.onVideoSizeChanged(eventTime, value);
                int code = value.width;
                listener.onVideoSizeChanged(eventTime, code, value.height, value.unappliedRotationDegrees, value.pixelWidthHeightRatio);
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        // first is the uploader's event store (its field is private in the library).
        EventStore owner = (EventStore) this.first;
        TransportContext argument = (TransportContext) this.second;
        // The boolean answer is boxed into the Object that the critical-section interface returns.
        return owner.hasPendingEventsFor(argument);
    }
}
