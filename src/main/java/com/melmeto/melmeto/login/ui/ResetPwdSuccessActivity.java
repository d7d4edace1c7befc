/*
 * Confirms that a password reset finished. Both buttons and the system back action post the same
 * SimpleEvent to the shared AppConfigManager.eventResult and then close this screen.
 */
package com.melmeto.melmeto.login.ui;

import android.os.Bundle;
import android.view.View;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.databinding.ActivityResetPwdSuccessBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPwdSuccessActivity extends BaseActivity implements View.OnClickListener{
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().btnBack.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
    }

    /**
     * System back is overridden so that it posts the same event as the buttons before finishing,
     * and leaving this way still notifies observers.
     */
    @Override
    public final void onBackPressed() {
        AppConfigManager.eventResult.postValue(new SimpleEvent(5, null, 2, null));
        finish();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Back and confirm take the same path, and clicks on any other view do nothing.
        if (Intrinsics.areEqual(v, getBinding().btnBack) || Intrinsics.areEqual(v, getBinding().btnConfirm)) {
            // postValue hands the event to LiveData's main-thread dispatch, so observers may
            // receive it after finish() runs. If two posts land before dispatch, only the last is
            // delivered.
            AppConfigManager.eventResult.postValue(new SimpleEvent(5, null, 2, null));
            finish();
        }
    }

    public final ActivityResetPwdSuccessBinding getBinding() {
        return (ActivityResetPwdSuccessBinding) binding.getValue();
    }

    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityResetPwdSuccessBinding.inflate(ResetPwdSuccessActivity.this.getLayoutInflater());
        }
    }
}
