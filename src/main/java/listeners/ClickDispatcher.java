/*
 * Routes a view click to one of five behaviours chosen by the integer kind given at construction:
 * navigating up through a nav controller, or acting on a row of one of several recycler adapters.
 * target and argument are untyped and are cast in onClick according to kind, so the caller must
 * pair each kind with objects of the matching types or the cast throws ClassCastException at click
 * time. Adapter branches first check that the holder still maps to a valid position, then forward
 * to an optional adapter listener, doing nothing when that listener is null.
 */
package listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.melmeto.melmeto.assistant.adapter.AssistantAdapter;
import com.melmeto.melmeto.assistant.adapter.AssistantMessageAdapter;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.cognition.adapter.CognitionMessageAdapter;

import runtime.Checks;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 3 select their own case; any other value falls to the default branch, which
     * expects a CognitionMessageAdapter text holder and its adapter.
     */
    public final int kind;

    /**
     * For kind 0 this is a NavController; for every other kind it is the view holder that was
     * clicked.
     */
    public final Object target;
    /**
     * For kind 0 this is the AppBarConfiguration; otherwise it is the adapter that owns the holder
     * in target.
     */
    public final Object argument;

    public ClickDispatcher(Object target, Object argument, int kind) {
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
            case 1: {
                AssistantAdapter.ViewHolder this_ViewHolder = (AssistantAdapter.ViewHolder) target;
                AssistantAdapter this_AssistantAdapter = (AssistantAdapter) argument;
                Checks.checkNotNullParameter(this_ViewHolder, "this$0");
                Checks.checkNotNullParameter(this_AssistantAdapter, "this$1");
                // The swipe layout is closed before the position check, so the row snaps shut even
                // when no delete is reported.
                this_ViewHolder.binding.swipeLayout.close();
                // A null result means the holder no longer maps to a usable position, and the
                // delete callback is skipped.
                Number validPosition = this_AssistantAdapter.getValidPosition(this_ViewHolder);
                if (validPosition != null) {
                    int intValue = validPosition.intValue();
                    AssistantAdapter.ItemActionListener itemActionListener = this_AssistantAdapter.listener;
                    if (itemActionListener != null) {
                        itemActionListener.onItemDelete(intValue);
                    }
                }
                break;
            }
            case 2: {
                AssistantMessageAdapter.SendViewHolder this_SendViewHolder = (AssistantMessageAdapter.SendViewHolder) target;
                AssistantMessageAdapter this_AssistantMessageAdapter = (AssistantMessageAdapter) argument;
                Checks.checkNotNullParameter(this_SendViewHolder, "this$0");
                Checks.checkNotNullParameter(this_AssistantMessageAdapter, "this$1");
                // Clicks on a holder whose binding position the adapter rejects are ignored.
                if (this_AssistantMessageAdapter.isValidPosition(this_SendViewHolder.getBindingAdapterPosition())) {
                    AssistantMessageAdapter.OnAvatarClickListener onAvatarClickListener2 = this_AssistantMessageAdapter.listener;
                    if (onAvatarClickListener2 != null) {
                        // The listener receives the clicked view itself, not a position.
                        Checks.checkNotNullExpressionValue(view, "it");
                        onAvatarClickListener2.onClick(view);
                    }
                }
                break;
            }
            case 3: {
                ChatAdapter.ReceiveViewHolder this_ReceiveViewHolder = (ChatAdapter.ReceiveViewHolder) target;
                ChatAdapter this_ChatAdapter = (ChatAdapter) argument;
                Checks.checkNotNullParameter(this_ReceiveViewHolder, "this$0");
                Checks.checkNotNullParameter(this_ChatAdapter, "this$1");
                if (this_ChatAdapter.isValidPosition(this_ReceiveViewHolder.getBindingAdapterPosition())) {
                    ChatAdapter.OnViewClickListener onViewClickListener = this_ChatAdapter.itemClickListener2;
                    if (onViewClickListener != null) {
                        Checks.checkNotNullExpressionValue(view, "it");
                        onViewClickListener.onClick(view);
                    }
                }
                break;
            }
            default: {
                CognitionMessageAdapter.SendTextViewHolder this_SendTextViewHolder = (CognitionMessageAdapter.SendTextViewHolder) target;
                CognitionMessageAdapter this_CognitionMessageAdapter = (CognitionMessageAdapter) argument;
                Checks.checkNotNullParameter(this_SendTextViewHolder, "this$0");
                Checks.checkNotNullParameter(this_CognitionMessageAdapter, "this$1");
                if (this_CognitionMessageAdapter.isValidPosition(this_SendTextViewHolder.getBindingAdapterPosition())) {
                    CognitionMessageAdapter.ItemActionListener itemActionListener = this_CognitionMessageAdapter.getItemActionListener();
                    if (itemActionListener != null) {
                        // onRetry carries no position, so the listener cannot tell from this call
                        // which row was tapped.
                        itemActionListener.onRetry();
                    }
                }
                break;
            }
        }
    }
}
