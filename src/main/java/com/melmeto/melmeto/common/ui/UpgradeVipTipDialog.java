/*
 * Shows a fixed-width dialog prompting an upgrade, with the available-times count in its message.
 * In English the upgrade label gets a smaller size. The cancel button gets a
 * DispatchingClickListener directly, while the upgrade button's MultiClickListener is wrapped in a
 * DebouncedClickListener.
 */
package com.melmeto.melmeto.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.databinding.DialogUpgradeVipTipBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import dialog.BaseDialog;

import app.cognition.listeners.DispatchingClickListener;
import app.network.ErrorUtils;

import app.subscribe.dialog.MultiClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UpgradeVipTipDialog extends BaseDialog {

    public final String tag;
    public final Lazy binding = LazyKt.lazy(() -> DialogUpgradeVipTipBinding.inflate(getLayoutInflater()));

    public UpgradeVipTipDialog(@NonNull Context ctx, int availableTimes, String tag) {
        super(ctx);

        this.tag = tag;
        setContentView(getBinding().getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setLayout(ErrorUtils.toPx(ctx, 305), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With TypedValue.COMPLEX_UNIT_PX the size is taken as raw pixels, so the ErrorUtils.toPx
        // result for 13 is applied without further scaling; other languages keep the layout's
        // size.
        if (AppConfigManager.INSTANCE.getLanguage() == LanguageEnum.EN) {
            // 英文时调整字号
            getBinding().upgradeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ErrorUtils.toPx(getContext(), Integer.valueOf(13)));
        }

        // The count fills the placeholder of R.string.upgrade_vip_content.
        getBinding().contentText.setText(getContext().getString(R.string.upgrade_vip_content, availableTimes));
        getBinding().cancelText.setOnClickListener(new DispatchingClickListener(this, 1));
        getBinding().upgradeText.setOnClickListener(new DebouncedClickListener(new MultiClickListener(this, 2)));
    }

    @NonNull
    public DialogUpgradeVipTipBinding getBinding() {
        return (DialogUpgradeVipTipBinding) binding.getValue();
    }
}
