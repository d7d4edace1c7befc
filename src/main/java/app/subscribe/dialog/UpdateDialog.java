/*
 * Fixed-width update prompt whose views are inflated lazily and reached through getBinding;
 * touches outside it do not close it.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.view.Window;

import com.melmeto.melmeto.databinding.DialogUpdateBinding;

import hb.KotlinUtils;

import app.network.ErrorUtils;

import dialog.BaseDialog;

import lazy.LazyHolder;

public final class UpdateDialog extends BaseDialog {
    public final LazyHolder bindingLazy;

    public UpdateDialog(Context context) {
        super(context);
        this.bindingLazy = (LazyHolder) KotlinUtils.lazy(() -> DialogUpdateBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            // 306 dp is converted to pixels for the width; -2 is WRAP_CONTENT, so the height
            // follows the content.
            window.setLayout(ErrorUtils.dpToPx(context, 306), -2);
        }
        setCanceledOnTouchOutside(false);
    }

    public final DialogUpdateBinding getBinding() {
        return (DialogUpdateBinding) this.bindingLazy.getValue();
    }

    // Back presses are ignored so the dialog stays open
    @Override
    public final void onBackPressed() {
    }
}
