/*
 * Routes a view click to one of six behaviours chosen by kind: navigating up, passing the click to
 * the BRVAH item provider registered for the row's view type, marking an avatar as checked,
 * forwarding a chat bubble click, reporting a media row click, or relaying the click to a dialog's
 * action listener. target and argument are cast per kind, so the creator must pair each kind with
 * matching object types or the click throws ClassCastException. Row branches drop clicks whose
 * holder has no valid position, and listener branches do nothing when the adapter has no listener
 * set.
 */
package listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melmeto.melmeto.assistant.adapter.AssistantAvatarAdapter;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.common.adapter.MediaBrowserAdapter;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

import java.util.Objects;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.lang.reflect.Method;
import runtime.Checks;

public final class ProviderClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select their own case; any other value is treated as the dialog relay.
     */
    public final int kind;

    public final Object target;
    public final Object argument;

    public ProviderClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NavigationUI.navigateUp((NavController) target, (AppBarConfiguration) argument);
                break;
            case 1:
                BaseViewHolder baseViewHolder = (BaseViewHolder) target;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) argument;
                Checks.checkNotNullParameter(baseViewHolder, "$viewHolder");
                Checks.checkNotNullParameter(baseProviderMultiAdapter, "this$0");
                int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, returned when the holder is not bound to an
                // adapter position, and such clicks are dropped.
                if (bindingAdapterPosition != -1) {
                    // No header offset is added, so the data index equals the binding position;
                    // position 3 reads getData().get(3).
                    int headerLayoutCount = bindingAdapterPosition + 0;
                    int itemViewType = baseViewHolder.getItemViewType();
                    // The provider is chosen by the holder's view type, not by the item's data.
                    BaseItemProvider itemProvider = itemProvider(baseProviderMultiAdapter, itemViewType);
                    Checks.checkNotNullExpressionValue(view, "it");
                    Object item = baseProviderMultiAdapter.getData().get(headerLayoutCount);
                    // A view type with no registered provider throws here instead of dropping the
                    // click.
                    Objects.requireNonNull(itemProvider);
                    itemProvider.onClick(baseViewHolder, view, item, headerLayoutCount);
                }
                break;
            case 2:
                AssistantAvatarAdapter this_AssistantAvatarAdapter = (AssistantAvatarAdapter) target;
                AssistantAvatarAdapter.ViewHolder this_ViewHolder = (AssistantAvatarAdapter.ViewHolder) argument;
                Checks.checkNotNullParameter(this_AssistantAvatarAdapter, "this$0");
                Checks.checkNotNullParameter(this_ViewHolder, "this$1");
                Number validPosition = this_AssistantAvatarAdapter.getValidPosition(this_ViewHolder);
                if (validPosition != null) {
                    // The whole list is rebound so that the previously checked row redraws as
                    // unchecked, not just the new one.
                    this_AssistantAvatarAdapter.checkedPosition = validPosition.intValue();
                    this_AssistantAvatarAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                ChatAdapter.SendViewHolder this_SendViewHolder = (ChatAdapter.SendViewHolder) target;
                ChatAdapter this_ChatAdapter = (ChatAdapter) argument;
                Checks.checkNotNullParameter(this_SendViewHolder, "this$0");
                Checks.checkNotNullParameter(this_ChatAdapter, "this$1");
                if (this_ChatAdapter.isValidPosition(this_SendViewHolder.getBindingAdapterPosition())) {
                    ChatAdapter.OnViewClickListener onViewClickListener = this_ChatAdapter.itemClickListener2;
                    if (onViewClickListener != null) {
                        Checks.checkNotNullExpressionValue(view, "it");
                        onViewClickListener.onClick(view);
                    }
                }
                break;
            case 4:
                BaseAdapter this_MediaBrowserAdapter = (MediaBrowserAdapter) target;
                MediaBrowserAdapter.ViewHolder this_ViewHolder2 = (MediaBrowserAdapter.ViewHolder) argument;
                Checks.checkNotNullParameter(this_MediaBrowserAdapter, "this$0");
                Checks.checkNotNullParameter(this_ViewHolder2, "this$1");
                Number validPosition2 = this_MediaBrowserAdapter.getValidPosition(this_ViewHolder2);
                if (validPosition2 != null) {
                    int intValue = validPosition2.intValue();
                    BaseAdapter.OnItemClickListener onItemClickListener = this_MediaBrowserAdapter.itemClickListener;
                    if (onItemClickListener != null) {
                        // The listener gets the adapter position, not the view or the item.
                        onItemClickListener.onItemClick(intValue);
                    }
                }
                break;
            default:
                SimpleMsgDialog.OnActionListener onActionListener = (SimpleMsgDialog.OnActionListener) target;
                SimpleMsgDialog simpleMsgDialog = (SimpleMsgDialog) argument;
                Checks.checkNotNullParameter(onActionListener, "$listener");
                Checks.checkNotNullParameter(simpleMsgDialog, "this$0");
                Checks.checkNotNullExpressionValue(view, "it");
                // The click is relayed with the dialog as the first argument, so a single listener
                // can serve several dialogs.
                onActionListener.onAction(simpleMsgDialog, view);
                break;
        }
    }

    /** The adapter's provider for a view type: BRVAH's getItemProvider is protected. */
    private static BaseItemProvider itemProvider(BaseProviderMultiAdapter adapter, int viewType) {
        try {
            // The lookup runs on every click; invoke still dispatches to an override of
            // getItemProvider in the adapter's subclass.
            Method method = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
            // Needed because the method is not public, otherwise invoke throws
            // IllegalAccessException.
            method.setAccessible(true);
            return (BaseItemProvider) method.invoke(adapter, viewType);
        } catch (ReflectiveOperationException e) {
            // A missing method, an access failure or an exception thrown inside getItemProvider
            // all surface as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
