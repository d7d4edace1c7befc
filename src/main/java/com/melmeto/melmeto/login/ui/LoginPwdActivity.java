/*
 * Second login step, which asks for a password for an account passed in through the Intent extras
 * "email", "phone" and "countryCode". Each extra is read lazily on first use. When deciding both
 * what to show and which verify-code request to send, a non-blank phone always wins over email.
 * onCreate shows the account, subscribes view-model observers and wires clicks to onClick, and the
 * forever observer added there is removed in onDestroy.
 */
package com.melmeto.melmeto.login.ui;

import android.content.Context;
import android.content.Intent;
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
import com.melmeto.melmeto.databinding.ActivityLoginPwdBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import checks.Checks;

import app.callbacks.ChangeObserver;

import functions.NoArgFunction;

import lazy.LazyHolder;

import app.listener.LiveDataObserver;
import app.listener.StateObserver;
import app.listener.StateObserver;

import runtime.ClassReferences;
import runtime.FunctionBase;
import runtime.KotlinUtils;

import text.StringUtils;

public final class LoginPwdActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Same lazy view model pattern as LoginActivity, using the Pwd* getter objects for the store,
     * factory and extras.
     */
    public final ViewModelLazy viewModel ;
    /**
     * Falls back to "86" when the extra is missing; email and phone have no fallback and may be
     * null.
     */
    public final LazyHolder countryCodeExtra;
    public final LazyHolder emailExtra;
    public final LazyHolder phoneExtra;
    public final LazyHolder binding = (LazyHolder) KotlinUtils.lazy(new LoginPwdBindingProvider(this));
    /**
     * Registered with observeForever, so it stays subscribed beyond this activity's lifecycle
     * until onDestroy removes it.
     */
    public final ChangeObserver authObserver = new ChangeObserver(this, 7);
    public static final int DEFAULT_CODE = 0;


    public LoginPwdActivity() {

        this.viewModel =  new ViewModelLazy(ClassReferences.kotlinClass(LoginViewModel.class), new PwdViewModelStoreGetter(this), new PwdViewModelFactoryGetter(this), new PwdCreationExtrasGetter(this));
        // These holders only keep this activity; getIntent() is not read until a getter is first
        // called.
        this.emailExtra = (LazyHolder) KotlinUtils.lazy(new EmailExtraProvider(this));
        this.countryCodeExtra = (LazyHolder) KotlinUtils.lazy(new CountryCodeExtraProvider(this));
        this.phoneExtra = (LazyHolder) KotlinUtils.lazy(new PhoneExtraProvider(this));
    }

    public final ActivityLoginPwdBinding getBinding() {
        return (ActivityLoginPwdBinding)this.binding.getValue();
    }

    public final String getCountryCode() {
        return (String)this.countryCodeExtra.getValue();
    }

    public final String getEmail() {
        return (String)this.emailExtra.getValue();
    }

    public final String getPhone() {
        return (String)this.phoneExtra.getValue();
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel)this.viewModel.getValue();
    }

    @Override
    public void onClick(View v) {
        if (Checks.areEqual(v, this.getBinding().layoutContent)) {
            KeyboardUtils.hideSoftInput(this);
            return;
        }

        if (Checks.areEqual(v, this.getBinding().ivBack)) {
            this.finish();
            return;
        }

        // Logs the event, then stops if the password is empty. Otherwise a non-blank phone sends a
        // verify-code request with phone and countryCode, or else a non-blank email sends one with
        // email. If both are null or blank, nothing is sent and no message appears.
        if (Checks.areEqual(v, this.getBinding().tvLogin)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_inputpassword_log");
            KeyboardUtils.hideSoftInput(this.getBinding().etPwd);
            String pwd = String.valueOf(this.getBinding().etPwd.getText());
            if (pwd.length() == 0) {
                this.showToast(this.getString(R.string.please_input_pwd));
                this.getBinding().layoutPwd.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (this.getPhone() == null || StringUtils.isBlank(this.getPhone())) {
                if (this.getEmail() != null && !StringUtils.isBlank(this.getEmail())) {
                    LoginViewModel.sendVerifyCode$default(this.getViewModel(), 2, this.getEmail(), null, null, pwd, null, 44);
                }
            } else {
                LoginViewModel.sendVerifyCode$default(this.getViewModel(), 4, null, this.getPhone(), this.getCountryCode(), pwd, null, 34);
            }
            return;
        }

        // The checkbox is toggled before its state is read, so checked means the password shows as
        // plain text. After the transformation change, the cursor is moved to the end of the text.
        if (Checks.areEqual(v, this.getBinding().civPwdVisibility)) {
            this.getBinding().civPwdVisibility.toggle();
            TextView etPwd = this.getBinding().etPwd;
            if (this.getBinding().civPwdVisibility.isChecked()) {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            this.getBinding().etPwd.setSelection(this.getBinding().etPwd.length());
            return;
        }

        // Type is 1 when an email is present and 0 otherwise, the same values LoginActivity uses
        // for email and phone.
        if (Checks.areEqual(v, this.getBinding().tvForgetPwd)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_inputpassword_forget");
            Context context = this.getActivityContext();
            int type = this.getEmail() == null || StringUtils.isBlank(this.getEmail()) ? 0 : 1;
            Intent intent = new Intent(context, ForgetPwdActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle arg4) {
        super.onCreate(arg4);
        this.setContentView(this.getBinding().root);
        // The heading follows the same phone-first rule as the login button and shows the email
        // whenever the phone is null or blank.
        if (this.getPhone() == null || StringUtils.isBlank(this.getPhone())) {
            this.getBinding().tvContent.setText(this.getString(R.string.current_email, new Object[]{this.getEmail()}));
        } else {
            this.getBinding().tvContent.setText(this.getString(R.string.current_phone, new Object[]{this.getCountryCode(), this.getPhone()}));
        }

        // Lifecycle-bound observers for the init, login and send-code results; unlike authObserver
        // they need no manual removal.
        this.getViewModel().initResult.observe(this, new app.listener.ChangeObserver(this, 10));
        this.getViewModel().loginResult.observe(this, new StateObserver(this, 8));
        this.getViewModel().sendCodeResult.observe(this, new LiveDataObserver(this, 8));
        this.getBinding().etPwd.post(new androidx.core.widget.a_2(this, 4));
        this.getBinding().layoutContent.setOnClickListener(this);
        this.getBinding().ivBack.setOnClickListener(this);
        this.getBinding().civPwdVisibility.setOnClickListener(this);
        this.getBinding().layoutPwd.setOnClickListener(this);
        // tvLogin and tvForgetPwd go through DebouncedClickListener, while the views above are
        // registered with this activity directly.
        this.getBinding().tvLogin.setOnClickListener(new DebouncedClickListener(((View.OnClickListener)this)));
        this.getBinding().tvForgetPwd.setOnClickListener(new DebouncedClickListener(((View.OnClickListener)this)));
        AppConfigManager.eventResult.observeForever(this.authObserver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppConfigManager.eventResult.removeObserver(this.authObserver);
    }
}

/**
 * Inflates ActivityLoginPwdBinding from the activity's LayoutInflater for the binding field's lazy
 * holder.
 */
class LoginPwdBindingProvider extends FunctionBase implements NoArgFunction {

    private final LoginPwdActivity activity;

    LoginPwdBindingProvider(LoginPwdActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ActivityLoginPwdBinding.inflate(this.activity.getLayoutInflater());
    }
}

/**
 * Reads the "email" extra from the launching Intent and returns null when it is missing.
 */
class EmailExtraProvider extends FunctionBase implements NoArgFunction {

    private final LoginPwdActivity activity;

    EmailExtraProvider(LoginPwdActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getIntent().getStringExtra("email");
    }
}

/**
 * Works like EmailExtraProvider for "countryCode", but a missing extra yields "86", so
 * getCountryCode() never returns null.
 */
class CountryCodeExtraProvider extends FunctionBase implements NoArgFunction {

    private final LoginPwdActivity activity;

    CountryCodeExtraProvider(LoginPwdActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String countryCode = this.activity.getIntent().getStringExtra("countryCode");
        return countryCode == null ? "86" : countryCode;
    }
}

/**
 * Reads the "phone" extra, or null when it is missing, which onClick and onCreate treat the same
 * as a blank phone.
 */
class PhoneExtraProvider extends FunctionBase implements NoArgFunction {

    private final LoginPwdActivity activity;

    PhoneExtraProvider(LoginPwdActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getIntent().getStringExtra("phone");
    }
}
