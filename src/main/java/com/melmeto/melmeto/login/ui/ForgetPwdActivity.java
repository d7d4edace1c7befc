/*
 * Collects a phone number or email address for password recovery, checks its format and passes it
 * to LoginViewModel.checkAccount. The intent's "type" extra picks the starting mode. switchToPhone
 * and switchToEmail swap the visible inputs and set isPhoneMode, and onClick validates only the
 * field of the active mode. For phones, countryCode starts at 86 and is replaced by the code
 * returned from CountryCodePickActivity, which opens only when AppConfigManager reports an IP
 * outside China. Outcomes arrive through observers on the view model's loading and sendCodeResult,
 * and on the global AppConfigManager.eventResult.
 */
package com.melmeto.melmeto.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityForgetPwdBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.ClearEditText;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import app.listener.ChangeObserver;
import app.listener.LiveDataObserver;
import app.listener.StateObserver;

import app.ui.handlers2.ForgetPwdFirstWatcher;
import app.ui.handlers2.ForgetPwdSecondWatcher;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read by onClick to choose which field to validate and send; only switchToPhone and
     * switchToEmail change it.
     */
    public boolean isPhoneMode = true;
    /**
     * Sent with phone requests and used by the length rule; it stays 86 until a pick comes back.
     */
    public String countryCode = "86";

    // view binding & viewModel

    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return ActivityForgetPwdBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * Built lazily from this activity's store, factory and extras on the first getViewModel()
     * call.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this),
            new CreationExtrasGetter(this));

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    public final ActivityForgetPwdBinding getBinding() {
        return (ActivityForgetPwdBinding) (binding.getValue());
    }

    // 点击事件回调

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().layoutContent)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(v, getBinding().tvSwitchPhone)) {
            switchToPhone();
        } else if (Intrinsics.areEqual(v, getBinding().tvSwitchEmail)) {
            switchToEmail();
        } else if (Intrinsics.areEqual(v, getBinding().layoutCountryCode)) {
            // The picker opens only outside China, matching onCreate hiding layoutRegion there.
            if (!AppConfigManager.instance.isIpInChina()) {
                CountryCodePickActivity.launchForResult(this);
            }
        } else if (Intrinsics.areEqual(v, getBinding().btnNext)) {
            String email = String.valueOf(getBinding().etEmail.getText());
            String phone = String.valueOf(getBinding().etPhone.getText());
            // Checks run in order, and the first failure shows its toast and marks its field, so
            // at most one error appears per tap. The warning border goes on layoutPhone for phone
            // errors and on etEmail itself for email errors.
            if (isPhoneMode && phone.length() == 0) {
                showToast(getString(R.string.please_input_phone));
                getBinding().layoutPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (isPhoneMode && ((Intrinsics.areEqual(countryCode, "86") && phone.length() != 11) || (!Intrinsics.areEqual(countryCode, "86") && phone.length() < 7) || phone.length() > 11)) {
                showToast(getString(R.string.phone_format_error));
                getBinding().layoutPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (!isPhoneMode && email.length() == 0) {
                showToast(getString(R.string.please_input_email));
                getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (!isPhoneMode && !RegexUtils.isEmail(email)) {
                showToast(getString(R.string.email_format_error));
                getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else {
                // Both fields were read, but only the active one is sent, so text left in the
                // hidden field is ignored.
                if (isPhoneMode) {
                    LoginViewModel.checkAccount(getViewModel(), 5, null, phone, countryCode, 2);
                } else {
                    LoginViewModel.checkAccount(getViewModel(), 4, email, null, null, 12);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        Intent intent = getIntent();
        // A missing extra defaults to 0 and opens phone mode; any other value opens email mode.
        int type = intent.getIntExtra("type", 0);
        if (type == 0) {
            switchToPhone();
        } else {
            switchToEmail();
        }
        getBinding().layoutRegion.setVisibility(AppConfigManager.instance.isIpInChina() ? View.GONE : View.VISIBLE);
        getBinding().etPhone.post(new androidx.activity.c_2(this, 4));
        ClearEditText etEmail = getBinding().etEmail;
        etEmail.addTextChangedListener(new ForgetPwdFirstWatcher(this));
        ClearEditText etPhone = getBinding().etPhone;
        etPhone.addTextChangedListener(new ForgetPwdSecondWatcher(this));
        getViewModel().loading.observe(this, new ChangeObserver(this, 8));
        getViewModel().sendCodeResult.observe(this, new StateObserver(this, 7));
        getBinding().layoutContent.setOnClickListener(this);
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvSwitchPhone.setOnClickListener(this);
        getBinding().tvSwitchEmail.setOnClickListener(this);
        getBinding().layoutCountryCode.setOnClickListener(new DebouncedClickListener(this));
        getBinding().btnNext.setOnClickListener(new DebouncedClickListener(this));
        // The observer field is declared further down, but field initializers run before onCreate,
        // so it is already set here. It must be removed in onDestroy because observeForever never
        // detaches on its own.
        AppConfigManager.eventResult.observeForever(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppConfigManager.eventResult.removeObserver(observer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 comes from CountryCodePickActivity.launchForResult. A missing returnData
        // resets the code to 86; "44" sets countryCode to 44 and the label to +44.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            String returnData = data.getStringExtra("returnData");
            countryCode = returnData == null ? "86" : returnData;
            getBinding().tvCountryCode.setText(String.format("+%s", Arrays.copyOf(new Object[]{countryCode}, 1)));
        }
    }

    public final LiveDataObserver observer = new LiveDataObserver(this, 6);

    public final void switchToEmail() {
        // INVISIBLE rather than GONE keeps the hidden switch link's space. Text typed in the field
        // being hidden is kept.
        getBinding().tvSwitchEmail.setVisibility(View.INVISIBLE);
        getBinding().tvSwitchPhone.setVisibility(View.VISIBLE);
        getBinding().layoutPhone.setVisibility(View.GONE);
        getBinding().etEmail.setVisibility(View.VISIBLE);
        getBinding().tvTip.setText(getString(R.string.reset_pwd_by_email_content));
        isPhoneMode = false;
    }

    public final void switchToPhone() {
        // Mirror of switchToEmail; onCreate calls this when the "type" extra is 0.
        getBinding().tvSwitchEmail.setVisibility(View.VISIBLE);
        getBinding().tvSwitchPhone.setVisibility(View.INVISIBLE);
        getBinding().layoutPhone.setVisibility(View.VISIBLE);
        getBinding().etEmail.setVisibility(View.GONE);
        getBinding().tvTip.setText(getString(R.string.reset_pwd_by_phone_content));
        isPhoneMode = true;
    }

    public static final class ViewModelFactoryGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    public static final class ViewModelStoreGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }

    public static final class CreationExtrasGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras;
        }
    }
}
