/*
 * Confirmation dialog for deleting an account: it inflates its layout through a lazily built view
 * binding, sizes the window to 306 dp wide, and routes both buttons to one onClick. Cancel logs an
 * analytics event and dismisses; confirm logs a different event and hands off to confirmCallback,
 * which owns whatever happens next.
 */
package app.ui.handlers2;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.databinding.DialogDeleteAccountBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import callback.ResultCallback;
import app.network.ErrorUtils;
import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import dialog.BaseDialog;
import lazy.LazyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set by the owner after construction; while it is null, a confirm tap only logs the event.
     */
    public ResultCallback<Void> confirmCallback;
    public final LazyHolder binding;

    public DeleteAccountDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        final class DeleteAccountBindingFactory extends Lambda implements Function0 {
            public DeleteAccountBindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DialogDeleteAccountBinding.inflate(DeleteAccountDialog.this.getLayoutInflater());
            }
        }

        this.binding = (LazyHolder) KotlinUtils.newLazyHolder(new DeleteAccountBindingFactory());

        this.setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        if (window != null) {
            // Width is 306 dp converted to pixels for this context; -2 is WRAP_CONTENT, so the
            // height follows the layout.
            window.setLayout(ErrorUtils.dpToPx(context, 306), -2);
        }

        // Both buttons wrap this dialog in a DebouncedClickListener, so their clicks reach onClick
        // only through that wrapper.
        this.getBinding().tvConfirm.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvCancel.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, this.getBinding().tvCancel)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "deleteaccount_deletepop_cancel");
            this.dismiss();
        } else if (Intrinsics.areEqual(v, this.getBinding().tvConfirm)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "deleteaccount_deletepop_delete");
            ResultCallback<Void> callback = this.confirmCallback;
            // The confirm branch does not dismiss, so the dialog stays open unless the callback
            // closes it.
            if (callback != null) {
                callback.onResult(null);
            }
        }

    }

    public DialogDeleteAccountBinding getBinding() {
        return (DialogDeleteAccountBinding)this.binding.getValue();
    }
}
