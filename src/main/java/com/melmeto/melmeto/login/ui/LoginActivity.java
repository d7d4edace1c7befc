/*
 * Drives the login screen, which switches between phone and email input and between
 * verification-code and password sign-in, then checks the input and hands it to LoginViewModel.
 * Two flags, isPhoneLogin and isCodeLogin, hold the current mode. The show* and switch* methods
 * change view visibility and set those flags, and onClick reads them to pick one of four view
 * model calls. onCreate chooses the starting mode from AppConfigManager, wires clickable views to
 * onClick, builds the agreement text with clickable spans and subscribes observers. onDestroy
 * strips those spans and unsubscribes the forever observer, and the binding and view model are
 * both created lazily on first access.
 */
package com.melmeto.melmeto.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.databinding.ActivityLoginBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.ClearEditText;
import com.melmeto.melmeto.widget.ClickLinkMovementMethod;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import checks.Checks;

import functions.NoArgFunction;

import app.ui.handlers2.LoginAgreementSpan;
import app.ui.handlers2.LoginFirstWatcher;
import app.ui.handlers2.LoginPrivacySpan;
import app.ui.handlers2.LoginPromoteDialog;
import app.ui.handlers2.LoginSecondWatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import lazy.LazyHolder;

import app.cognition.listeners.DispatchingObserver;
import app.listener.LiveDataObserver;
import app.listener.StateObserver;
import app.listener.UiObserver;

import runtime.ClassReferences;
import runtime.FunctionBase;
import runtime.KotlinUtils;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;

import java.util.HashMap;

public final class LoginActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Resolved on the first getViewModel() call from this activity's ViewModelStore, default
     * factory and creation extras, through the three getter objects built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Registered with observeForever in onCreate, so it is not tied to the lifecycle and must be
     * removed in onDestroy; otherwise the shared eventResult LiveData would keep a reference to
     * this activity.
     */
    public final LiveDataObserver authObserver = new LiveDataObserver(this, 7);
    /**
     * True while the code-login layout is shown and false in password mode; together with
     * isPhoneLogin it decides between register and login in onClick.
     */
    public boolean isCodeLogin;
    /**
     * True when the phone inputs are shown and false for email; it also decides the
     * forget-password type and which text field is validated.
     */
    public boolean isPhoneLogin;
    /**
     * Inflated on the first getBinding() call, so that first call must come once the activity can
     * supply a layout inflater, as it does in onCreate.
     */
    public final LazyHolder binding = (LazyHolder) KotlinUtils.lazy(new LoginBindingProvider(this));
    /**
     * Dialing code without the plus sign; replaced by the picker result in onActivityResult and
     * passed to the phone register and login calls.
     */
    public String countryCode = "86";
    public static final int DEFAULT_CODE = 0;

    public LoginActivity() {
        super();
        // Both flags start true, but onCreate at once calls switchToPhoneMode or
        // switchToEmailMode, and those set both flags again.
        this.isPhoneLogin = true;
        this.isCodeLogin = true;
        this.viewModel = new ViewModelLazy(ClassReferences.kotlinClass(LoginViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this), new CreationExtrasGetter(this));
    }


    public final ActivityLoginBinding getBinding() {
        return (ActivityLoginBinding)this.binding.getValue();
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel)this.viewModel.getValue();
    }

    /**
     * Shows the email field and hides the phone row. The email-entry link becomes INVISIBLE (4),
     * which still reserves its space, unlike GONE (8). isCodeLogin is left untouched, so callers
     * pair this with showCodeLoginLayout or showPasswordInputs.
     */
    public final void showEmailInputs() {
        this.getBinding().etEmail.setVisibility(View.VISIBLE);
        this.getBinding().layoutPhone.setVisibility(View.GONE);
        this.getBinding().layoutEmailLogin.setVisibility(View.INVISIBLE);
        // The phone login entry is offered when the config allows phone login or the IP is in China
        ConfigResponse config = AppConfigManager.configResponse;
        ConfigResponse config1 = AppConfigManager.configResponse;
        boolean showPhoneLogin = (config != null && config.is_show_phone()) || (config1 != null && config1.getIp_in_china());
        this.getBinding().layoutPhoneLogin.setVisibility((showPhoneLogin ? 0 : 4));
        this.isPhoneLogin = false;
    }

    /**
     * Mirror of showEmailInputs: the phone row is visible, the email field is gone, the
     * email-entry link is shown and the phone-entry link is hidden but keeps its space.
     */
    public final void showPhoneInputs() {
        this.getBinding().etEmail.setVisibility(View.GONE);
        this.getBinding().layoutPhone.setVisibility(View.VISIBLE);
        this.getBinding().layoutEmailLogin.setVisibility(View.VISIBLE);
        this.getBinding().layoutPhoneLogin.setVisibility(View.INVISIBLE);
        this.isPhoneLogin = true;
    }

    /**
     * Code mode hides the code-login and forgot-password links and shows the password-login link,
     * so the visible link always leads to the other mode.
     */
    public final void showCodeLoginLayout() {
        this.getBinding().tvCodeLogin.setVisibility(View.INVISIBLE);
        this.getBinding().tvPwdLogin.setVisibility(View.VISIBLE);
        this.getBinding().tvForgetPwd.setVisibility(View.INVISIBLE);
        this.isCodeLogin = true;
    }

    /**
     * Password mode is the reverse of showCodeLoginLayout, and it is the only state in which the
     * forgot-password link is visible.
     */
    public final void showPasswordInputs() {
        this.getBinding().tvCodeLogin.setVisibility(View.VISIBLE);
        this.getBinding().tvPwdLogin.setVisibility(View.INVISIBLE);
        this.getBinding().tvForgetPwd.setVisibility(View.VISIBLE);
        this.isCodeLogin = false;
    }

    /**
     * Always ends in phone plus code mode, whatever mode was active before, and sets the heading
     * and button text for that mode.
     */
    public final void switchToPhoneMode() {
        this.showPhoneInputs();
        this.showCodeLoginLayout();
        this.getBinding().tvContent.setText(this.getString(R.string.phone_code_login_or_register_content));
        this.getBinding().tvLogin.setText(this.getString(R.string.login_or_register));
    }

    /**
     * Email plus code mode. When the IP is in China the button reads login only, otherwise login
     * or register, matching the flag that onClick passes to register for email.
     */
    public final void switchToEmailMode() {
        this.showEmailInputs();
        this.showCodeLoginLayout();
        if(AppConfigManager.instance.isIpInChina()) {
            this.getBinding().tvContent.setText(this.getString(R.string.email_code_login_content));
            this.getBinding().tvLogin.setText(this.getString(R.string.login));
        }
        else {
            this.getBinding().tvContent.setText(this.getString(R.string.email_code_login_or_register_content));
            this.getBinding().tvLogin.setText(this.getString(R.string.login_or_register));
        }
    }

    @Override
    public final void onActivityResult(int arg1, int arg2, Intent arg3) {
        super.onActivityResult(arg1, arg2, arg3);
        // Handles only request code 1000 with RESULT_OK (-1) and a non-null Intent; any other
        // result leaves countryCode unchanged. A missing returnData falls back to "86", and the
        // label gets a plus prefix, so returnData "44" shows "+44".
        if(arg1 == 1000 && arg2 == -1 && arg3 != null) {
            String s = arg3.getStringExtra("returnData");
            if(s == null) {
                s = "86";
            }

            this.countryCode = s;
            TextView arg4 = this.getBinding().tvCountryCode;
            String format = String.format("+%s", this.countryCode);
            arg4.setText(format);
        }
    }

    /**
     * Routes each registered view to one branch by comparing it with the binding's views. Every
     * branch returns, and a view that matches none of them falls through to the agreement check at
     * the end.
     */
    @Override
    public void onClick(View v) {
        if(Checks.areEqual(((Object)v), this.getBinding().ivBack)) {
            this.finish();
            return;
        }

        if(Checks.areEqual(((Object)v), this.getBinding().layoutContent)) {
            KeyboardUtils.hideSoftInput(this);
            return;
        }

        // The main button logs an analytics event for the current mode before any validation, so
        // the event is sent even when the input is then rejected.
        if(Checks.areEqual(((Object)v), this.getBinding().tvLogin)) {
            if(this.isCodeLogin) {
                HashMap whereMap = MapsKt.hashMapOf(TuplesKt.to("page", "1"));
                // In both events, way is "1" for phone and "2" for email.
                String way = "2";
                if(this.isPhoneLogin) {
                    way = "1";
                }

                whereMap.put("way", way);
                MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "logreg_logreg_sendcode", whereMap);
            }
            else {
                HashMap whereMap = MapsKt.hashMapOf(TuplesKt.to("way", (this.isPhoneLogin ? "1" : "2")));
                MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "log_passwordlog_next", whereMap);
            }

            // String.valueOf turns a null value into the text "null", so neither string is ever
            // null.
            String phone = String.valueOf(this.getBinding().etPhone.getText());
            String email = String.valueOf(this.getBinding().etEmail.getText());
            // The checks run in a fixed order and stop at the first failure. A failure shows a
            // toast and, for field errors, swaps in the warning background. The view model is
            // called only when every check passes, including the agreement checkbox.
            if(this.isPhoneLogin && phone.length() == 0) {
                this.showToast(this.getString(R.string.please_input_phone));
                this.getBinding().layoutPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            }
            else {
                // With code "86" the number must be exactly 11 characters long; with any other
                // code it must be 7 to 11. For example, "86" with 10 digits fails, "44" with 7
                // passes, and 12 digits fail for any code.
                if(this.isPhoneLogin && (Checks.areEqual(this.countryCode, "86") && phone.length() != 11 || !Checks.areEqual(this.countryCode, "86") && phone.length() < 7 || phone.length() > 11)) {
                    this.showToast(this.getString(R.string.phone_format_error));
                    this.getBinding().layoutPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                }
                else {
                    if(!this.isPhoneLogin && email.length() == 0) {
                        this.showToast(this.getString(R.string.please_input_email));
                        this.getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                    }
                    else {
                        if(!this.isPhoneLogin && !RegexUtils.isEmail(email)) {
                            this.showToast(this.getString(R.string.email_format_error));
                            this.getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                        }
                        else if(!this.getBinding().civAgreement.isChecked()) {
                            this.showToast(this.getString(R.string.please_agree_agreement));
                        }
                        else {
                            KeyboardUtils.hideSoftInput(this.getBinding().etEmail);
                            // The two flags pick one of four calls: code mode registers and
                            // password mode logs in, using either phone plus countryCode or email
                            // alone. For email code login the fourth argument is true only outside
                            // China, while for phone it is always true.
                            if(this.isCodeLogin && this.isPhoneLogin) {
                                LoginViewModel.register$default(this.getViewModel(), null, phone, this.countryCode, true, 1);
                            }
                            else if(this.isCodeLogin && !this.isPhoneLogin) {
                                LoginViewModel.register$default(this.getViewModel(), email, null, null, !AppConfigManager.instance.isIpInChina(), 6);
                            }
                            else if(!this.isCodeLogin && this.isPhoneLogin) {
                                LoginViewModel.login$default(this.getViewModel(), null, phone, this.countryCode, 1);
                            }
                            else if(!this.isCodeLogin && !this.isPhoneLogin) {
                                LoginViewModel.login$default(this.getViewModel(), email, null, null, 6);
                            }
                        }
                    }
                }
            }

            return;
        }

        // The email-entry and phone-entry links switch channel and always go back to code mode
        // through switchTo*Mode.
        if(Checks.areEqual(((Object)v), this.getBinding().layoutEmailLogin)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_log_emaillog");
            this.switchToEmailMode();
            return;
        }

        if(Checks.areEqual(((Object)v), this.getBinding().layoutPhoneLogin)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_log_phonelog");
            this.switchToPhoneMode();
            return;
        }

        // Returns to code mode but keeps the current channel.
        if(Checks.areEqual(((Object)v), this.getBinding().tvCodeLogin)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_passwordlog_codelog");
            if(this.isPhoneLogin) {
                this.switchToPhoneMode();
            }
            else {
                this.switchToEmailMode();
            }

            return;
        }

        // Switches to password mode in the current channel; in both cases the button reads login.
        if(Checks.areEqual(((Object)v), this.getBinding().tvPwdLogin)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_log_passwordlog");
            if(this.isPhoneLogin) {
                this.showPhoneInputs();
                this.showPasswordInputs();
                this.getBinding().tvContent.setText(this.getString(R.string.phone_pwd_login_content));
                this.getBinding().tvLogin.setText(this.getString(R.string.login));
            }
            else {
                this.showEmailInputs();
                this.showPasswordInputs();
                this.getBinding().tvContent.setText(this.getString(R.string.email_pwd_login_content));
                this.getBinding().tvLogin.setText(this.getString(R.string.login));
            }

            return;
        }

        if(Checks.areEqual(((Object)v), this.getBinding().layoutCountryCode)) {
            // Ignored when the IP is in China, where onCreate also hides ivCountryCodeIcon, so the
            // picker is never opened and countryCode keeps its value.
            if(AppConfigManager.instance.isIpInChina()) {
                return;
            }

            CountryCodePickActivity.launchForResult(this);
            return;
        }

        // Any view other than the checkbox or its label ends here. Only tvForgetPwd acts and the
        // others return silently, while the checkbox and its label both reach the toggle below.
        if(!Checks.areEqual(((Object)v), this.getBinding().civAgreement) && !Checks.areEqual(((Object)v), this.getBinding().tvAgreement)) {
            if(Checks.areEqual(((Object)v), this.getBinding().tvForgetPwd)) {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "log_passwordlog_forget");
                Context context = this.getActivityContext();
                // Type 1 means email and 0 means phone; LoginPwdActivity sends the same values.
                int type = !this.isPhoneLogin ? 1 : 0;
                Intent intent = new Intent(context, ForgetPwdActivity.class);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }

            return;
        }

        this.getBinding().civAgreement.toggle();
    }

    @Override
    public final void onCreate(Bundle arg4) {
        // Sets the lazily inflated binding as content, then picks phone mode when the IP is in
        // China and email mode otherwise.
        super.onCreate(arg4);
        this.setContentView(this.getBinding().root);
        if(AppConfigManager.instance.isIpInChina()) {
            this.switchToPhoneMode();
        }
        else {
            this.switchToEmailMode();
        }

        // These use this activity as lifecycle owner, so they stop delivering after destroy and,
        // unlike authObserver, need no manual removal.
        this.getViewModel().initResult.observe(this, new UiObserver(this, 9));
        this.getViewModel().resetCodeResult.observe(this, new DispatchingObserver(new SendCodeHandler(this), 2));
        this.getViewModel().verifyAccountResult.observe(this, new app.listener.ChangeObserver(this, 9));
        this.getBinding().ivCountryCodeIcon.setVisibility((AppConfigManager.instance.isIpInChina() ? 8 : 0));
        // Each input gets its own watcher; the local variable is reused for the phone field.
        ClearEditText etEmail = this.getBinding().etEmail;
        etEmail.addTextChangedListener(new LoginFirstWatcher(this));
        etEmail = this.getBinding().etPhone;
        etEmail.addTextChangedListener(new LoginSecondWatcher(this));
        // View.post queues the runnable until the root view is attached, so it runs after onCreate
        // has returned.
        this.getBinding().root.post(new androidx.core.widget.b_2(this, 4));
        this.getBinding().tvAgreement.setMovementMethod(new ClickLinkMovementMethod(this));
        // A highlight color of 0 (transparent) keeps link text from being tinted when it is
        // tapped.
        this.getBinding().tvAgreement.setHighlightColor(0);
        // Zero-width spaces keep the clickable spans from extending past the link text
        this.getBinding().tvAgreement.setText(new SpannableStringBuilder().append(this.getString(R.string.read_and_agree)).append(this.getString(R.string.use_agreement), new LoginAgreementSpan(this), 33).append("\u200B").append(this.getString(R.string.and)).append(this.getString(R.string.privacy_policy), new LoginPrivacySpan(this), 33).append("\u200B"));
        this.getBinding().layoutContent.setOnClickListener(((View.OnClickListener)this));
        this.getBinding().ivBack.setOnClickListener(((View.OnClickListener)this));
        this.getBinding().layoutEmailLogin.setOnClickListener(((View.OnClickListener)this));
        this.getBinding().layoutPhoneLogin.setOnClickListener(((View.OnClickListener)this));
        this.getBinding().tvPwdLogin.setOnClickListener(((View.OnClickListener)this));
        this.getBinding().tvCodeLogin.setOnClickListener(((View.OnClickListener)this));
        this.getBinding().civAgreement.setOnClickListener(((View.OnClickListener)this));
        // tvLogin, layoutCountryCode and tvForgetPwd are wrapped in DebouncedClickListener, while
        // the views above are registered with this activity directly.
        this.getBinding().tvLogin.setOnClickListener(new DebouncedClickListener(((View.OnClickListener)this)));
        this.getBinding().layoutCountryCode.setOnClickListener(new DebouncedClickListener(((View.OnClickListener)this)));
        this.getBinding().tvForgetPwd.setOnClickListener(new DebouncedClickListener(((View.OnClickListener)this)));
        AppConfigManager.eventResult.observeForever(this.authObserver);
        // For non-VIP users the promote dialog appears only while the stored flag is false. The
        // flag is written right after the dialog is shown, so later onCreate calls skip it once
        // the flag is kept.
        if(!UserManager.instance.isVip()) {
            if(!PrefsHelper.getBoolean("IS_SHOWED_LOGIN_PROMOTE_DIALOG", false)) {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "introduce_introduce");
                new LoginPromoteDialog(this.getActivityContext()).show();
                PrefsHelper.putBoolean("IS_SHOWED_LOGIN_PROMOTE_DIALOG", true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        Spannable spannable;
        super.onDestroy();
        // Drop the agreement spans so they no longer hold a reference to this activity
        CharSequence content = this.getBinding().tvAgreement.getText();
        if(content instanceof Spannable) {
            spannable = (Spannable)content;
            // getSpans with Object.class returns every kind of span, including the two link spans
            // set in onCreate.
            Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
            for(Object span : ((Object[])spans)) {
                spannable.removeSpan(span);
            }
        }

        AppConfigManager.eventResult.removeObserver(this.authObserver);
    }
}

/**
 * Factory for the binding field's lazy holder; it inflates ActivityLoginBinding from the
 * activity's own LayoutInflater, and getBinding() casts the result back.
 */
class LoginBindingProvider extends FunctionBase implements NoArgFunction {

    private final LoginActivity activity;

    LoginBindingProvider(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ActivityLoginBinding.inflate(this.activity.getLayoutInflater());
    }
}
