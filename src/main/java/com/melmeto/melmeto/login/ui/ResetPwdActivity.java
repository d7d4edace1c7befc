/*
 * Lets the user set a new password after a reset code has been issued, then submits the reset
 * through the activity-scoped LoginViewModel. Intent extras carry the phone or email, the country
 * code and the code, and each is read through its own reader class. On confirm, the two password
 * fields are validated one step at a time, and a single sendResetCode call is made. Progress and
 * results come back to the screen through the requestState and resetPwdResult observers registered
 * in onCreate. All view access goes through getBinding(), and the view model is reached only
 * through getViewModel().
 */
package com.melmeto.melmeto.login.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityResetPwdBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.ClearEditText;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import handlers.ConfirmPwdWatcher;
import app.ui.handlers2.ResetPwdWatcher;
import app.listener.LiveDataObserver;
import app.listener.StateObserver;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ResetPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * BindingInflater inflates ActivityResetPwdBinding from this activity's layout inflater, and
     * getBinding() reads the result through getValue().
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    /**
     * ViewModelLazy resolves LoginViewModel from this activity's ViewModelStore, using the default
     * factory and creation extras. The instance is created on the first getValue() and is kept
     * across configuration changes for as long as the store lives.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
        Reflection.getOrCreateKotlinClass(LoginViewModel.class),
        new ViewStoreGetter(this),
        new DefaultFactoryGetter(this),
        new ExtrasGetter(this)
    );

    /**
     * The email and phone extras may be null. onClick checks phone first and falls back to email
     * only when phone does not qualify.
     */
    public final Lazy email = LazyKt.lazy(new EmailReader());

    public final Lazy phone = LazyKt.lazy(new PhoneReader());

    /**
     * countryCode and code never yield null. A missing extra becomes "86" or an empty string, so
     * the Intrinsics.checkNotNullExpressionValue calls in onClick receive a value.
     */
    public final Lazy countryCode = LazyKt.lazy(new CountryCodeReader());

    public final Lazy code = LazyKt.lazy(new CodeReader());

    public final Lazy type = LazyKt.lazy(new TypeReader());

    /**
     * Branches are tested in order against the bound views, and at most one runs. For btnConfirm,
     * an analytics event is logged first. Each input check then stops at its first failure with a
     * toast and a warning border, and at most one reset request is sent.
     */
    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().layoutContent)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().btnConfirm)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "reset_reset_finish");
            KeyboardUtils.hideSoftInput(this);
            // String.valueOf on a null Editable gives the text "null" rather than throwing, so the
            // checks below always work on a String.
            String passwordInput = String.valueOf(getBinding().etPwd.getText());
            String confirmPasswordInput = String.valueOf(getBinding().etConfirmPwd.getText());
            // Emptiness is checked before equality. An empty first field is reported against llPwd
            // alone, even when the second field holds something different.
            if (passwordInput.length() == 0) {
                showToast(getString(R.string.please_input_pwd));
                getBinding().llPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (confirmPasswordInput.length() == 0) {
                showToast(getString(R.string.please_input_pwd));
                getBinding().llConfirmPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (!passwordInput.equals(confirmPasswordInput)) {
                showToast(getString(R.string.pwd_do_not_match));
                getBinding().llPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                getBinding().llConfirmPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else {
                // At least one digit and one letter, 8 to 32 characters
                Pattern pwdPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,32})$");
                Intrinsics.checkNotNullExpressionValue(pwdPattern, "compile(pattern)");
                if (!pwdPattern.matcher(passwordInput).matches()) {
                    showToast(getString(R.string.pwd_does_not_meet_requirements));
                    getBinding().llPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                    getBinding().llConfirmPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                } else if (!((String) phone.getValue() == null || StringsKt.isBlank((String) phone.getValue()))) {
                    LoginViewModel loginViewModel = getViewModel();
                    String phoneNumber = (String) phone.getValue();
                    Intrinsics.checkNotNull(phoneNumber);
                    String countryCode = (String) this.countryCode.getValue();
                    Intrinsics.checkNotNullExpressionValue(countryCode, "countryCode");
                    String verificationCode = (String) code.getValue();
                    Intrinsics.checkNotNullExpressionValue(verificationCode, "code");
                    Objects.requireNonNull(loginViewModel);
                    // The phone request passes 2 as the first int, a null email and the country
                    // code. Its trailing int is 2, where the email path uses 12.
                    LoginViewModel.sendResetCode(loginViewModel, 2, null, phoneNumber, countryCode, passwordInput, verificationCode, 2);
                } else if (!((String) email.getValue() == null || StringsKt.isBlank((String) email.getValue()))) {
                    LoginViewModel loginViewModel = getViewModel();
                    String emailAddress = (String) email.getValue();
                    Intrinsics.checkNotNull(emailAddress);
                    String verificationCode = (String) code.getValue();
                    Intrinsics.checkNotNullExpressionValue(verificationCode, "code");
                    Objects.requireNonNull(loginViewModel);
                    // The email request passes 1 as the first int, with null phone and country
                    // code. Only the verification code from the intent goes with it.
                    LoginViewModel.sendResetCode(loginViewModel, 1, emailAddress, null, null, passwordInput, verificationCode, 12);
                }
            }
        } else if (Intrinsics.areEqual(v, getBinding().cbPwdVisible)) {
            // The checked state is flipped first, and the new state picks the transformation:
            // checked shows the text as typed, unchecked masks it.
            getBinding().cbPwdVisible.toggle();
            TextView passwordField = getBinding().etPwd;
            Intrinsics.checkNotNullExpressionValue(passwordField, "binding.etPwd");
            if (getBinding().cbPwdVisible.isChecked()) {
                passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the caret, so it is put back after the
            // last character.
            getBinding().etPwd.setSelection(getBinding().etPwd.length());
        } else if (Intrinsics.areEqual(v, getBinding().cbConfirmPwdVisible)) {
            // This is the same toggle as for etPwd, applied to the confirmation field and its own
            // checkbox.
            getBinding().cbConfirmPwdVisible.toggle();
            TextView confirmPasswordField = getBinding().etConfirmPwd;
            Intrinsics.checkNotNullExpressionValue(confirmPasswordField, "binding.etConfirmPwd");
            if (getBinding().cbConfirmPwdVisible.isChecked()) {
                confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            getBinding().etConfirmPwd.setSelection(getBinding().etConfirmPwd.length());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ClearEditText passwordEditText = getBinding().etPwd;
        Intrinsics.checkNotNullExpressionValue(passwordEditText, "binding.etPwd");
        // Each field gets its own watcher holding this activity, registered after setContentView
        // so that the bound views are attached.
        passwordEditText.addTextChangedListener(new ResetPwdWatcher(this));
        ClearEditText confirmPasswordEditText = getBinding().etConfirmPwd;
        Intrinsics.checkNotNullExpressionValue(confirmPasswordEditText, "binding.etConfirmPwd");
        confirmPasswordEditText.addTextChangedListener(new ConfirmPwdWatcher(this));
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        getViewModel().requestState.observe(this, new StateObserver(this, 10));
        getViewModel().resetPwdResult.observe(this, new LiveDataObserver(this, 10));
        // Posting to etPwd defers this work until the view's message queue runs it, after the
        // content view set above is attached.
        getBinding().etPwd.post(new androidx.core.widget.a_2(this, 5));
        getBinding().layoutContent.setOnClickListener(this);
        getBinding().ivBack.setOnClickListener(this);
        // Only the confirm button is wrapped in DebouncedClickListener. The other views call
        // onClick directly.
        getBinding().btnConfirm.setOnClickListener(new DebouncedClickListener(this));
        getBinding().cbPwdVisible.setOnClickListener(this);
        getBinding().cbConfirmPwdVisible.setOnClickListener(this);
    }

    public final ActivityResetPwdBinding getBinding() {
        return (ActivityResetPwdBinding) binding.getValue();
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityResetPwdBinding.inflate(ResetPwdActivity.this.getLayoutInflater());
        }
    }

    private final class EmailReader extends Lambda implements Function0 {
        EmailReader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ResetPwdActivity.this.getIntent().getStringExtra("email");
        }
    }

    private final class PhoneReader extends Lambda implements Function0 {
        PhoneReader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ResetPwdActivity.this.getIntent().getStringExtra("phone");
        }
    }

    private final class CountryCodeReader extends Lambda implements Function0 {
        CountryCodeReader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            String stringExtra = ResetPwdActivity.this.getIntent().getStringExtra("countryCode");
            return stringExtra == null ? "86" : stringExtra;
        }
    }

    private final class CodeReader extends Lambda implements Function0 {
        CodeReader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            String stringExtra = ResetPwdActivity.this.getIntent().getStringExtra("code");
            return stringExtra == null ? "" : stringExtra;
        }
    }

    private final class TypeReader extends Lambda implements Function0 {
        TypeReader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ResetPwdActivity.this.getIntent().getIntExtra("type", 5);
        }
    }

    /**
     * Supplies the factory that ViewModelLazy uses when the store has no LoginViewModel yet.
     */
    private static final class DefaultFactoryGetter extends Lambda implements Function0 {
        private final ComponentActivity activity;

        DefaultFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the store that owns the view model, which ties its lifetime to this activity.
     */
    private static final class ViewStoreGetter extends Lambda implements Function0 {
        private final ComponentActivity activity;

        ViewStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getViewModelStore();
        }
    }

    /**
     * Supplies the creation extras handed to the factory when the view model is first built.
     */
    private static final class ExtrasGetter extends Lambda implements Function0 {
        private final ComponentActivity activity;

        ExtrasGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }
}
