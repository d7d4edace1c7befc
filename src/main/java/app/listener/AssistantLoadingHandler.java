/*
 * Shows or hides the assistant fragment's loading overlay according to a Boolean. While the create
 * dialog is open, it sets that dialog's own loading layout the same way. Visible is 0
 * (View.VISIBLE) and hidden is 4 (View.INVISIBLE), so hidden views keep their layout space.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.melmeto.melmeto.assistant.ui.AssistantCreateDialog;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistantLoadingHandler extends Lambda implements Function1 {
    public final AssistantFragment fragment;

    public AssistantLoadingHandler(AssistantFragment assistantFragment) {
        super(1);
        this.fragment = assistantFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        AssistantFragment assistantFragment = this.fragment;
        View view = assistantFragment.getBinding().loadingBinding.getRoot();
        boolean loading = bool;
        int hidden = 4;
        view.setVisibility(loading ? 0 : 4);
        // A null or closed dialog is left alone, so loading changes while it is dismissed only
        // affect the fragment's overlay.
        Dialog dialog = this.fragment.createDialog;
        // Mirror the loading state in the create dialog while it is shown
        if (dialog != null && dialog.isShowing()) {
            AssistantCreateDialog createDialog = this.fragment.createDialog;
            if (createDialog != null) {
                int visibility = bool.booleanValue() ? 0 : hidden;
                createDialog.getBinding().loadingLayout.setVisibility(visibility);
            }
        }
        return Unit.INSTANCE;
    }
}
