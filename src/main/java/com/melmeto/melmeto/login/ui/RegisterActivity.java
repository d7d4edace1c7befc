/*
 * Runs the sign-up screen where a user enters a phone number or an email and requests a
 * verification code. onCreate picks phone or email mode from AppConfigManager and wires the text
 * watchers, the clickable agreement text, the click handling and the observers of LoginViewModel's
 * loading and send-code results. showPhoneMode and showEmailMode swap the visible inputs and set
 * isPhoneMode, which onClick reads to choose which field to validate and which sendCode call to
 * make. countryCode is replaced by the picker result in onActivityResult. The loginEvent observer
 * is added with observeForever in onCreate and must be removed in onDestroy.
 */
package com.melmeto.melmeto.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityRegisterBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.ClearEditText;
import com.melmeto.melmeto.widget.ClickLinkMovementMethod;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers2.RegisterAgreementSpan;
import app.ui.handlers2.RegisterFirstWatcher;
import app.ui.handlers2.RegisterPrivacySpan;
import app.ui.handlers2.RegisterSecondWatcher;

import app.listener.LiveDataObserver;
import app.listener.StateObserver;

import app.callbacks.ChangeObserver;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import lazy.LazyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterActivity extends BaseActivity implements View.OnClickListener {
    public static final int STABILITY_FLAGS;
    /**
     * Read only through getBinding; BindingInitializer inflates ActivityRegisterBinding with this
     * activity's layout inflater when the holder asks for a value.
     */
    public final LazyHolder binding$delegate;
    /**
     * Resolves LoginViewModel from this activity's ViewModelStore on the first getViewModel call,
     * creating it with the default factory and creation extras if the store holds none.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Dialing code without the plus sign, sent along with the phone number; it stays "86" until
     * the country picker returns another value.
     */
    public String countryCode;
    /**
     * Set only by showPhoneMode and showEmailMode, one of which onCreate always calls; onClick
     * reads it for validation, the analytics "way" value and the choice of sendCode call.
     */
    public boolean isPhoneMode;
    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate registered with
     * observeForever.
     */
    public final ChangeObserver loginStateObserver;

    static {
        STABILITY_FLAGS = 0;
    }

    public RegisterActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ActivityRegisterBinding.inflate(RegisterActivity.this.getLayoutInflater());
            }
        }
        binding$delegate = (LazyHolder) KotlinUtils.lazy(new BindingInitializer());
        RegisterActivity$ViewModelFactoryProvider factoryProvider = new RegisterActivity$ViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new RegisterActivity$ViewModelStoreProvider(this), factoryProvider,
                new RegisterActivity$CreationExtrasProvider(this));
        countryCode = "86";
        isPhoneMode = true;
        loginStateObserver = new ChangeObserver(this, 8);
    }

    /**
     * Every view access in this class goes through this cast of the holder's value.
     */
    public final ActivityRegisterBinding getBinding() {
        return (ActivityRegisterBinding) binding$delegate.getValue();
    }

    /**
     * Repeated calls return the instance held in the activity's store.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // In phone-only config the screen opens in phone mode and cannot switch: showPhoneMode
        // makes the email tab INVISIBLE, which keeps its layout space, and the other-way section
        // is removed with GONE. Otherwise the screen opens in email mode.
        if (AppConfigManager.INSTANCE.isPhoneOnly()) {
            showPhoneMode();
            getBinding().tvPhoneRegister.setVisibility(View.INVISIBLE);
            getBinding().layoutOtherWay.setVisibility(View.GONE);
        } else {
            showEmailMode();
            getBinding().tvPhoneRegister.setVisibility(View.VISIBLE);
            getBinding().layoutOtherWay.setVisibility(View.VISIBLE);
        }
        // The posted runnable runs later on the main thread, not within onCreate.
        getBinding().root.post(new androidx.constraintlayout.helper.widget.a_2(this, 4));
        ClearEditText etEmail = getBinding().etEmail;
        etEmail.addTextChangedListener(new RegisterFirstWatcher(this));
        ClearEditText etPhone = getBinding().etPhone;
        etPhone.addTextChangedListener(new RegisterSecondWatcher(this));
        // ClickLinkMovementMethod lets taps on the spans below reach their click handlers; a
        // highlight color of 0 is transparent, so a tapped link gets no colored background.
        getBinding().tvAgreement.setMovementMethod(new ClickLinkMovementMethod(this));
        getBinding().tvAgreement.setHighlightColor(0);
        // Builds the agreement sentence from four string resources, with the agreement and privacy
        // phrases carrying click spans. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // appended after a span is not covered by it. Each link is followed by a zero-width space
        // (U+200B), which adds no visible text.
        getBinding().tvAgreement.setText(new SpannableStringBuilder().append(getString(R.string.read_and_agree))
                .append(getString(R.string.use_agreement), new RegisterAgreementSpan(this), 33).append("\u200b")
                .append(getString(R.string.and))
                .append(getString(R.string.privacy_policy), new RegisterPrivacySpan(this), 33).append("\u200b"));
        // Both observers are tied to this activity's lifecycle and stop receiving updates once it
        // is destroyed, unlike the loginEvent observer below.
        getViewModel().loadingState.observe(this, new StateObserver(this, 9));
        getViewModel().sendCodeResult.observe(this, new LiveDataObserver(this, 9));
        getBinding().clContainer.setOnClickListener(this);
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvEmailRegister.setOnClickListener(this);
        getBinding().tvPhoneRegister.setOnClickListener(this);
        getBinding().ivClose.setOnClickListener(this);
        getBinding().cbAgreement.setOnClickListener(this);
        getBinding().layoutForm.setOnClickListener(this);
        getBinding().tvCountryCode.setOnClickListener(new DebouncedClickListener(this));
        getBinding().tvSendCode.setOnClickListener(new DebouncedClickListener(this));
        // observeForever ignores lifecycle, so this registration lasts until onDestroy removes it;
        // without that removal, loginEvent would keep referencing the activity after it finishes.
        AppConfigManager.loginEvent.observeForever(loginStateObserver);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing v against each bound view; a tap on clContainer only dismisses
        // the soft keyboard.
        if (Intrinsics.areEqual(v, getBinding().clContainer)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(v, getBinding().ivBack) || Intrinsics.areEqual(v, getBinding().ivClose)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().tvEmailRegister)) {
            // Each tab switch logs its own analytics event before changing mode.
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "reg_reg_emailreg");
            showEmailMode();
        } else if (Intrinsics.areEqual(v, getBinding().tvPhoneRegister)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "reg_reg_phonereg");
            showPhoneMode();
        } else if (Intrinsics.areEqual(v, getBinding().tvCountryCode)) {
            // In phone-only config the picker never opens, so countryCode stays "86".
            if (AppConfigManager.INSTANCE.isPhoneOnly()) {
                return;
            }
            // The chosen code comes back through onActivityResult.
            CountryCodePickActivity.launchForResult(this);
        } else if (Intrinsics.areEqual(v, getBinding().cbAgreement) || Intrinsics.areEqual(v, getBinding().tvAgreement)) {
            getBinding().cbAgreement.toggle();
        } else if (Intrinsics.areEqual(v, getBinding().tvSendCode)) {
            // Analytics parameters: "page" is always "2" here, and "way" is "1" for phone and "2"
            // for email.
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("page", "2"));
            map.put("way", isPhoneMode ? "1" : "2");
            MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "logreg_logreg_sendcode", map);
            String phone = String.valueOf(getBinding().etPhone.getText());
            String email = String.valueOf(getBinding().etEmail.getText());
            // Checks run in order and stop at the first failure: empty input, then format, then
            // agreement. An empty field therefore gets its own message rather than the format
            // error.
            if (isPhoneMode && phone.length() == 0) {
                showToast(getString(R.string.please_input_phone));
                getBinding().llPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (isPhoneMode && (Intrinsics.areEqual(countryCode, "86") && phone.length() != 11
                    || !Intrinsics.areEqual(countryCode, "86") && phone.length() < 7
                    || phone.length() > 11)) {
                // +86 numbers need exactly 11 digits, other regions 7 to 11
                showToast(getString(R.string.phone_format_error));
                // Example: countryCode "86" with 10 characters fails, "852" with 6 fails, and any
                // code with 12 fails. The warning border goes on the llPhone container, not on the
                // field.
                getBinding().llPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (!isPhoneMode && email.length() == 0) {
                showToast(getString(R.string.please_input_email));
                getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (!isPhoneMode && !RegexUtils.isEmail(email)) {
                showToast(getString(R.string.email_format_error));
                getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (!getBinding().cbAgreement.isChecked()) {
                showToast(getString(R.string.please_agree_agreement));
            } else if (isPhoneMode) {
                // Phone request: the email argument is null, and the phone with the current
                // countryCode is passed.
                LoginViewModel.sendCode(getViewModel(), 2, null, phone, countryCode, 2);
            } else {
                // Email request: the phone and country code arguments are null.
                LoginViewModel.sendCode(getViewModel(), 1, email, null, null, 12);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK and non-null data is handled, so a cancelled pick
        // leaves countryCode unchanged; a missing "returnData" extra resets it to "86".
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            String returnData = data.getStringExtra("returnData");
            countryCode = returnData == null ? "86" : returnData;
            TextView tvCountryCode = getBinding().tvCountryCode;
            // Example: "852" is displayed as "+852".
            String text = String.format("+%s", countryCode);
            tvCountryCode.setText(text);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppConfigManager.loginEvent.removeObserver(loginStateObserver);
    }

    /**
     * Shows the phone row and hides the email field; the email tab stays hidden in phone-only
     * config, so the user cannot switch away.
     */
    public final void showPhoneMode() {
        if (!AppConfigManager.INSTANCE.isPhoneOnly()) {
            getBinding().tvEmailRegister.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvEmailRegister.setVisibility(View.INVISIBLE);
        }
        getBinding().tvPhoneRegister.setVisibility(View.INVISIBLE);
        getBinding().etEmail.setVisibility(View.GONE);
        getBinding().llPhone.setVisibility(View.VISIBLE);
        getBinding().tvRegisterTip.setText(getString(R.string.register_by_phone_content));
        isPhoneMode = true;
    }

    /**
     * Mirrors showPhoneMode without a phone-only check, because in that config the tab leading
     * here is INVISIBLE and receives no taps, and onCreate skips this call.
     */
    public final void showEmailMode() {
        getBinding().tvEmailRegister.setVisibility(View.INVISIBLE);
        getBinding().tvPhoneRegister.setVisibility(View.VISIBLE);
        getBinding().etEmail.setVisibility(View.VISIBLE);
        getBinding().llPhone.setVisibility(View.GONE);
        getBinding().tvRegisterTip.setText(getString(R.string.register_by_email_content));
        isPhoneMode = false;
    }
}
