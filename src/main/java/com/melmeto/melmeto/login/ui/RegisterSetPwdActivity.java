/*
 * Runs the final sign-up step, where the user sets a password for the account identified by the
 * phone number or email passed in the launching Intent, along with the verification code. The
 * Intent extras are read through delegate holders, with code defaulting to "" and countryCode to
 * "86", while email and phone may be null. Finishing and skipping both register by phone when
 * phone is non-blank, otherwise by email when email is non-blank, otherwise they do nothing.
 * Finishing first validates the password, while skipping sends a null password. LoginViewModel's
 * loading and register results are observed with lifecycle-bound observers.
 */
package com.melmeto.melmeto.login.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityRegisterSetPwdBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.ClearEditText;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers2.RegisterSetPwdWatcher;

import app.listener.UiObserver;

import app.callbacks.ChangeObserver;

import kotlin.jvm.functions.Function0;

import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.regex.Pattern;

import text.StringUtils;

import lazy.LazyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSetPwdActivity extends BaseActivity implements View.OnClickListener {
    public static final int STABILITY_FLAGS;
    public final LazyHolder binding$delegate;
    public final ViewModelLazy viewModel$delegate;
    public final LazyHolder email$delegate;
    public final LazyHolder code$delegate;
    public final LazyHolder phone$delegate;
    public final LazyHolder countryCode$delegate;

    static {
        STABILITY_FLAGS = 0;
    }
    
    public RegisterSetPwdActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ActivityRegisterSetPwdBinding.inflate(RegisterSetPwdActivity.this.getLayoutInflater());
            }
        }
        // Read only through getBinding; BindingInitializer inflates ActivityRegisterSetPwdBinding
        // with this activity's layout inflater.
        binding$delegate = (LazyHolder) KotlinUtils.lazy(new BindingInitializer());
        RegisterSetPwdActivity$ViewModelFactoryProvider factoryProvider = new RegisterSetPwdActivity$ViewModelFactoryProvider(this);
        // Resolves LoginViewModel from this activity's store on the first getViewModel call,
        // creating it through the default factory if absent.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new RegisterSetPwdActivity$ViewModelStoreProvider(this), factoryProvider,
                new RegisterSetPwdActivity$CreationExtrasProvider(this));
        final class EmailInitializer extends Lambda implements Function0 {
            public EmailInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return RegisterSetPwdActivity.this.getIntent().getStringExtra("email");
            }
        }
        email$delegate = (LazyHolder) KotlinUtils.lazy(new EmailInitializer());
        final class CodeInitializer extends Lambda implements Function0 {
            public CodeInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String code = RegisterSetPwdActivity.this.getIntent().getStringExtra("code");
                // A missing code becomes "", so the register calls never receive a null code from
                // here.
                return code == null ? "" : code;
            }
        }
        code$delegate = (LazyHolder) KotlinUtils.lazy(new CodeInitializer());
        final class PhoneInitializer extends Lambda implements Function0 {
            public PhoneInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Null when the account is an email one; the choices below treat null and blank
                // the same way.
                return RegisterSetPwdActivity.this.getIntent().getStringExtra("phone");
            }
        }
        phone$delegate = (LazyHolder) KotlinUtils.lazy(new PhoneInitializer());
        final class CountryCodeInitializer extends Lambda implements Function0 {
            public CountryCodeInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String countryCode = RegisterSetPwdActivity.this.getIntent().getStringExtra("countryCode");
                // Defaults to "86" when the extra is absent, the same starting value
                // RegisterActivity uses.
                return countryCode == null ? "86" : countryCode;
            }
        }
        countryCode$delegate = (LazyHolder) KotlinUtils.lazy(new CountryCodeInitializer());
    }
    
    public final ActivityRegisterSetPwdBinding getBinding() {
        return (ActivityRegisterSetPwdBinding) binding$delegate.getValue();
    }
    
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel$delegate.getValue();
    }
    
    public final String getEmail() {
        return (String) email$delegate.getValue();
    }
    
    public final String getCode() {
        return (String) code$delegate.getValue();
    }
    
    public final String getPhone() {
        return (String) phone$delegate.getValue();
    }
    
    public final String getCountryCode() {
        return (String) countryCode$delegate.getValue();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        ClearEditText etPwd = getBinding().etPwd;
        etPwd.addTextChangedListener(new RegisterSetPwdWatcher(this));
        String phone = getPhone();
        // A non-blank phone takes precedence, and the line is formatted with the country code and
        // phone number; otherwise the email line is shown.
        if (phone != null && !StringUtils.isBlank(phone)) {
            getBinding().tvCurrentAccount.setText(getString(R.string.current_phone, getCountryCode(), getPhone()));
        } else {
            getBinding().tvCurrentAccount.setText(getString(R.string.current_email, getEmail()));
        }
        // Both observers are tied to this activity's lifecycle, so onDestroy has nothing to
        // remove.
        getViewModel().loadingState.observe(this, new UiObserver(this, 10));
        getViewModel().registerResult.observe(this, new ChangeObserver(this, 9));
        // Posted to etPwd's message queue, so it runs after onCreate rather than during it.
        getBinding().etPwd.post(new androidx.constraintlayout.helper.widget.a_2(this, 5));
        getBinding().clContainer.setOnClickListener(this);
        // Back, finish and skip go through DebouncedClickListener built around this activity,
        // while clContainer and cbShowPwd reach onClick directly.
        getBinding().ivBack.setOnClickListener(new DebouncedClickListener(this));
        getBinding().tvFinish.setOnClickListener(new DebouncedClickListener(this));
        getBinding().tvSkip.setOnClickListener(new DebouncedClickListener(this));
        getBinding().cbShowPwd.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().clContainer)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().tvFinish)) {
            // The event is logged and the keyboard hidden before any validation, so both happen
            // even when the password is rejected.
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "reg_setpassword_finish");
            KeyboardUtils.hideSoftInput(this);
            String pwd = String.valueOf(getBinding().etPwd.getText());
            // An empty password gets its own message before the pattern check, and the warning
            // border goes on the llPwd container.
            if (pwd.length() == 0) {
                showToast(getString(R.string.please_input_pwd));
                getBinding().llPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else {
                // 8 to 32 characters with at least one digit and one letter
                Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,32})$");
                // The pattern is compiled on each tap. Example: "abc12345" matches, "12345678"
                // fails for lacking a letter, and a 33-character string fails even when it has
                // letters and digits.
                if (!pattern.matcher(pwd).matches()) {
                    showToast(getString(R.string.pwd_does_not_meet_requirements));
                    getBinding().llPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                } else {
                    String phone = getPhone();
                    // Phone takes precedence: registerByPhone runs when phone is non-blank,
                    // otherwise registerByEmail runs when email is non-blank; if both are null or
                    // blank, nothing is sent and no message is shown.
                    if (phone != null && !StringUtils.isBlank(phone)) {
                        getViewModel().registerByPhone(getPhone(), getCountryCode(), pwd, getCode());
                    } else {
                        String email = getEmail();
                        if (email != null && !StringUtils.isBlank(email)) {
                            getViewModel().registerByEmail(getEmail(), pwd, getCode());
                        }
                    }
                }
            }
        } else if (Intrinsics.areEqual(v, getBinding().cbShowPwd)) {
            getBinding().cbShowPwd.toggle();
            TextView etPwd = getBinding().etPwd;
            // When checked, HideReturnsTransformationMethod shows the password as plain text; when
            // unchecked, PasswordTransformationMethod masks it.
            if (getBinding().cbShowPwd.isChecked()) {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation change.
            getBinding().etPwd.setSelection(getBinding().etPwd.length());
        } else if (Intrinsics.areEqual(v, getBinding().tvSkip)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "reg_setpassword_pass");
            // Register without a password
            String phone = getPhone();
            // Uses the same phone-over-email choice as the finish branch but skips all password
            // checks; with neither value set, nothing happens.
            if (phone != null && !StringUtils.isBlank(phone)) {
                getViewModel().registerByPhone(getPhone(), getCountryCode(), null, getCode());
            } else {
                String email = getEmail();
                if (email != null && !StringUtils.isBlank(email)) {
                    getViewModel().registerByEmail(getEmail(), null, getCode());
                }
            }
        }
    }
}
