/*
 * Secondary settings screen that shows a version label and the device id, with rows to rate the
 * app, open a feedback contact dialog and copy the id. The binding is inflated lazily as on the
 * main settings screen. onCreate sets the content, fills the labels, hides the rate row and
 * attaches listeners, and onClick matches the tapped view.
 */
package com.melmeto.melmeto.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivitySettingOtherBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import functions.NullaryFunction;

import lazy.LazyHolder;

import runtime.KotlinUtils;
import runtime.LambdaBase;

public final class SettingOtherActivity extends BaseActivity implements View.OnClickListener {
    public final LazyHolder binding;

    public SettingOtherActivity() {
        // Inflates the view binding lazily on first access
        final class BindingInitializer extends LambdaBase implements NullaryFunction {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ActivitySettingOtherBinding.inflate(SettingOtherActivity.this.getLayoutInflater());
            }
        }
        binding = (LazyHolder) KotlinUtils.createLazy(new BindingInitializer());
    }

    public final ActivitySettingOtherBinding getBinding() {
        return (ActivitySettingOtherBinding) binding.getValue();
    }

    @Override
    public void onClick(View view) {
        // Back closes only this screen, returning to whatever started it.
        if (view == getBinding().ivBack) {
            finish();
            return;
        }
        if (view == getBinding().itemRate) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "rate_set_praise");
            AppConfigManager.instance.openAppStore(getActivityContext());
        } else if (view == getBinding().itemContact) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "contact_set_contact");
            new FeedbackContactDialog(getActivityContext()).show();
        } else if (view == getBinding().itemCopyId) {
            // Copies the same id shown in tvDeviceId, then confirms with a toast.
            ClipboardUtils.copyText(AppConfigManager.instance.getSsaid());
            showToast(getString(R.string.copied));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_weak_bg), true);
        setContentView(getBinding().getRoot());
        getBinding().tvVersion.setText("1.5.5");
        getBinding().tvDeviceId.setText(AppConfigManager.instance.getSsaid());
        // GONE removes the rate row from layout entirely, so its click listener below has no
        // effect while the row stays hidden.
        getBinding().itemRate.setVisibility(View.GONE);
        getBinding().ivBack.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemRate.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemContact.setOnClickListener(new DebouncedClickListener(this));
        // The copy row is not debounced, so every tap copies again and shows another toast.
        getBinding().itemCopyId.setOnClickListener(this);
    }
}
