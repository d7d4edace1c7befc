/*
 * Bottom sheet where the user picks Google Pay or Alipay and confirms a price. Tapping either row
 * swaps the check icons, rewrites the pay text with the stored price and records the choice in
 * payType as 0 for Google Pay or 1 for Alipay. Tapping the pay text hands payType to listener
 * before dismissing, while the close icon dismisses without calling it.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.databinding.DialogSubscribePayTypeBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import hb.KotlinUtils;

import java.util.Objects;

import dialog.BaseDialog;

import lazy.LazyHolder;

import callback.ResultCallback;

public final class PayTypeDialog extends BaseDialog implements View.OnClickListener {
    public final LazyHolder bindingLazy;
    public int payType;
    public Float price;
    public ResultCallback<Integer> listener;

    public PayTypeDialog(Context context) {
        super(context);
        // The binding is inflated on the first getBinding call, which happens two lines below when
        // the root view is set.
        this.bindingLazy = (LazyHolder) KotlinUtils.lazy(() -> DialogSubscribePayTypeBinding.inflate(getLayoutInflater()));
        // Alipay stays the choice until a row is tapped, so updatePrice and a confirm without any
        // tap both use 1.
        this.payType = 1;
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // 80 is Gravity.BOTTOM, which with the full-width layout pins the dialog to the bottom
            // edge.
            window2.setGravity(80);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(R.style.dialogWindowAnim);
        }
        getBinding().googlePayLayout.setOnClickListener(this);
        getBinding().alipayLayout.setOnClickListener(this);
        getBinding().closeIcon.setOnClickListener(new DebouncedClickListener(this));
        getBinding().payText.setOnClickListener(new DebouncedClickListener(this));
    }

    public final DialogSubscribePayTypeBinding getBinding() {
        return (DialogSubscribePayTypeBinding) this.bindingLazy.getValue();
    }

    public final void updatePrice(float price) {
        // Kept so onClick can rebuild the text when the method changes; the field is null until
        // this runs.
        this.price = Float.valueOf(price);
        if (this.payType == 0) {
            getBinding().payText.setText(getContext().getString(R.string.subscribe_pay_type_dialog_google_pay, Float.valueOf(price)));
        } else {
            getBinding().payText.setText(getContext().getString(R.string.subscribe_pay_type_dialog_alipay_pay, Float.valueOf(price)));
        }
    }

    @Override
    public final void onClick(View view) {
        if (Objects.equals(view, getBinding().googlePayLayout)) {
            getBinding().googlePayCheckedIcon.setImageResource(R.drawable.pay_pre);
            getBinding().alipayCheckedIcon.setImageResource(R.drawable.pay_nor);
            getBinding().payText.setText(getContext().getString(R.string.subscribe_pay_type_dialog_google_pay, this.price));
            this.payType = 0;
        } else if (Objects.equals(view, getBinding().alipayLayout)) {
            getBinding().googlePayCheckedIcon.setImageResource(R.drawable.pay_nor);
            getBinding().alipayCheckedIcon.setImageResource(R.drawable.pay_pre);
            getBinding().payText.setText(getContext().getString(R.string.subscribe_pay_type_dialog_alipay_pay, this.price));
            this.payType = 1;
        } else if (Objects.equals(view, getBinding().payText)) {
            // listener may be unset; the dialog still dismisses, and the choice then goes nowhere.
            ResultCallback<Integer> resultCallback = this.listener;
            if (resultCallback != null) {
                resultCallback.onResult(Integer.valueOf(this.payType));
            }
            dismiss();
        } else if (Objects.equals(view, getBinding().closeIcon)) {
            dismiss();
        }
    }
}
