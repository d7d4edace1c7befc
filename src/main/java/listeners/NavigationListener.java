/*
 * Pairs two untyped objects, owner and payload, with five unrelated callback interfaces; which
 * interface method is called decides what the two objects must be, and each method casts them
 * accordingly. The callbacks cover drawer navigation, building text-track candidates for a track
 * group, saving an edited assistant, flushing collected event info to a sink, and handling a
 * rating chosen in a rate dialog. There is no kind field, so a caller must construct each instance
 * with the owner and payload that match the interface it will register it under, or a
 * ClassCastException is thrown when the callback fires.
 */
package listeners;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import analytics.EventCollector;
import analytics.EventSink;

import callback.ResultCallback;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantCreateDialog;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel;
import com.melmeto.melmeto.bean.AssistantListResponse;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.google.android.material.navigation.NavigationView;
import com.umeng.analytics.MobclickAgent;

import dialog.BaseDialog;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import app.subscribe.dialog.RateDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lists.BaseCollection;
import lists.CollectChecks;
import lists.ListBundler;
import lists.Order;

import app.melmeto.tasks.PrefsHelper;

import runtime.Checks;
import runtime.CoroutineBuilders;

import selection.TrackChooser;


import app.assistant.UpdateAssistantCoroutine;

public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener, AssistantCreateDialog.OnAssistantCreateListener, ResultCallback, ListenerSet.IterationFinishedEvent, TrackChooser.Candidate.Factory {
    public final Object owner;
    public final Object payload;

    public NavigationListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returns true only when the controller navigated to the item's destination.
        boolean handled = NavigationUI.onNavDestinationSelected(item, (NavController) owner);
        // A handled item closes the drawer (or hides the bottom sheet) holding the navigation view.
        if (handled) {
            NavigationView navigationView = (NavigationView) payload;
            // A parent that implements Openable is closed directly; otherwise a bottom sheet
            // behaviour is looked up, and if neither exists nothing is closed though the result is
            // still returned.
            if (navigationView.getParent() instanceof androidx.customview.widget.Openable) {
                ((androidx.customview.widget.Openable) navigationView.getParent()).close();
            } else {
                com.google.android.material.bottomsheet.BottomSheetBehavior<?> behavior = NavigationUI.findBottomSheetBehavior(navigationView);
                if (behavior != null) {
                    behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
        return handled;
    }

    @Override
    public final List buildItems(int root, TrackGroup bundle, int[] state) {
        Object root2 = owner;
        Object bundle2 = payload;
        TrackChooser.Settings c = (TrackChooser.Settings) root2;
        String str = (String) bundle2;
        Order<Integer> k = TrackChooser.ORDER;
        ListBundler.Cursor emptyCursor = ListBundler.EMPTY_CURSOR;
        CollectChecks.checkNonNegative(4, "initialCapacity");
        // Starts with room for four candidates; with six tracks, adding the fifth makes i3 equal
        // 5, which exceeds 4, and the array is regrown before storing.
        Object[] objArr = new Object[4];
        int k2 = 0;
        int i2 = 0;

        while (k2 < bundle.length) {
            TrackChooser.TextCandidate candidate = new TrackChooser.TextCandidate(root, bundle, k2, c, state[k2], str);
            int i3 = i2 + 1;
            if (objArr.length < i3) {
                objArr = Arrays.copyOf(objArr, BaseCollection.Builder.grownCapacity(objArr.length, i3));
            }
            objArr[i2] = candidate;
            k2 = k2 + 1;
            i2 = i3;
        }
        // Only the first i2 slots are wrapped, so unused capacity is ignored; an empty group gives
        // a list with zero entries.
        return ListBundler.fromArray(objArr, i2);
    }

    @Override
    public final void onAssistantCreated(int index, String name, String desc) {
        AssistantFragment this$0 = (AssistantFragment) owner;
        AssistantListResponse.Data it = (AssistantListResponse.Data) payload;
        Checks.checkNotNullParameter(this$0, "this$0");
        Checks.checkNotNullParameter(it, "$it");
        Checks.checkNotNullParameter(desc, "description");
        // The analytics event is logged before the update request, whatever its outcome.
        MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "assistantedit_assistantedit_sure");
        AssistantViewModel model = this$0.getViewModel();
        int id = it.getId();
        Objects.requireNonNull(model);
        // The update is keyed by the id of the assistant held in payload, with the index, name and
        // description taken from the dialog.
        model.updateAssistant(id, index, name, desc);
    }

    @Override
    public final void invoke(Object dataHolder, FlagSet items) {
        EventCollector collector = (EventCollector) owner;
        EventSink binder = (EventSink) dataHolder;
        SparseArray<EventSink.EventInfo> sparseArray = collector.eventInfos;
        // Sized to the number of flags, since exactly one entry is appended per flag.
        SparseArray sparseArray2 = new SparseArray(items.size());
        for (int i = 0; i < items.size(); i++) {
            int key = items.get(i);
            EventSink.EventInfo itemBinder = sparseArray.get(key);
            // A flag with no matching event info throws here, before the sink is flushed.
            Objects.requireNonNull(itemBinder);
            sparseArray2.append(key, itemBinder);
        }
        binder.flush(sparseArray2);
    }

    @Override
    public final void onResult(Object result) {
        ChatFragment this$0 = (ChatFragment) owner;
        BaseDialog gradeDialog = (RateDialog) payload;
        int rating = (Integer) result;
        Checks.checkNotNullParameter(this$0, "this$0");
        Checks.checkNotNullParameter(gradeDialog, "$gradeDialog");
        // A rating below 5 only shows a thank-you toast; 5 or more tries the app store, and the
        // pause time is stamped only if the store opened, so a rating of 3 never stamps it.
        if (rating < 5) {
            this$0.showToast(this$0.getString(R.string.grade_success_tip));
        } else if (AppConfigManager.INSTANCE.openAppStore(this$0.requireContext())) {
            this$0.lastPauseTime = System.currentTimeMillis();
        }
        AppConfigManager appConfigManager = AppConfigManager.INSTANCE;
        // The grade flag is stored for every rating, including when the store failed to open.
        PrefsHelper.putBoolean("IS_GRADE", true);
        gradeDialog.dismiss();
    }
}
