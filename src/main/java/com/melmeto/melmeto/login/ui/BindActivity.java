/*
 * Screen for binding or changing an account's email (intent extra type 0, the default) or phone
 * (type 1). onCreate picks the title, hint and visible input from the type and from whether
 * UserManager's current user already has that value, then wires text watchers, view-model
 * observers and click handling. Submitting validates the visible field and passes it to
 * LoginViewModel.checkAccount; the phone country code starts at 86 and is replaced by the picker's
 * result. An observer on AppConfigManager.eventResult lives from onCreate to onDestroy.
 */
package com.melmeto.melmeto.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.databinding.ActivityBindBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.ClearEditText;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.listener.ChangeObserver;
import app.listener.LiveDataObserver;
import app.listener.StateObserver;

import app.melmeto.tasks.UserManager;

import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers2.BindFirstFieldWatcher;
import app.ui.handlers2.BindSecondFieldWatcher;
import kotlin.jvm.internal.Reflection;

public final class BindActivity extends BaseActivity implements View.OnClickListener {

    public final LiveDataObserver loginStateObserver;
    /**
     * Resolves LoginViewModel from this activity's ViewModelStore, default factory and creation
     * extras on first getValue; later calls return the same instance, which is kept across
     * configuration changes.
     */
    public final ViewModelLazy viewModel;
    public final Lazy bindType$delegate;
    public final Lazy binding$delegate;
    /**
     * Held without the plus sign, since validation compares it with 86 and the label adds the +.
     */
    public String countryCode;

    public BindActivity() {
        super();
        // Inflated on the first getBinding; every later call returns the same binding, so
        // setContentView, listeners and validation all touch the same views.
        this.binding$delegate =
                LazyKt.lazy(
                                new Function0() {
                                    public final Object invoke() {
                                        return ActivityBindBinding.inflate(
                                                getLayoutInflater());
                                    }
                                });
        this.viewModel =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelFactoryProvider(this),
                        new CreationExtrasProvider(this));
        this.bindType$delegate =
                LazyKt.lazy(
                                new Function0() {
                                    public final Object invoke() {
                                        // Read once and cached; a missing extra gives 0, matching
                                        // DEFAULT_TYPE and selecting email mode.
                                        return getIntent().getIntExtra("type", 0);
                                    }
                                });
        this.countryCode = "86";
        this.loginStateObserver = new LiveDataObserver(this, 5);
    }

    public final ActivityBindBinding getBinding() {
        return (ActivityBindBinding) this.binding$delegate.getValue();
    }

    public final int getBindType() {
        return ((Number) this.bindType$delegate.getValue()).intValue();
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK; cancelled results, other request codes or a null
        // intent leave the code and its label unchanged.
        if (requestCode == 1000
                && resultCode == -1
                && data != null) {
            String returnData = data.getStringExtra("returnData");
            // A result without returnData falls back to 86, so the label then reads +86.
            if (returnData == null) returnData = "86";
            this.countryCode = returnData;
            TextView countryCodeText = getBinding().countryCodeText;
            String format = String.format("+%s", new Object[]{this.countryCode});
            Intrinsics.checkNotNullExpressionValue(
                    format,
                    "format(format, *args)");
            countryCodeText.setText(format);
        }
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, getBinding().btnSwitch)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(view, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(view, getBinding().btnSubmit)) {
            String phone = String.valueOf(getBinding().etPhone.getText());
            String email = String.valueOf(getBinding().etEmail.getText());
            // Checks run in order and stop at the first failure, so an empty field reports the
            // missing-input message rather than a format error; each failure shows a toast and
            // puts the warning background on the phone container or on the email field itself.
            if (((getBindType() == 1) && (phone.length() == 0))) {
                showToast(getString(R.string.please_input_phone));
                getBinding().layoutPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (((getBindType() == 1)
                    && (((Intrinsics.areEqual(this.countryCode, "86") && (phone.length() != 11))
                            || (!Intrinsics.areEqual(this.countryCode, "86") && (phone.length() < 7)))
                            || (phone.length() > 11)))) {
                // With code 86 the phone must be exactly 11 characters; other codes need 7 to 11.
                // Example: code 86 with 10 characters fails, code 1 with 8 passes, and 12
                // characters fail under any code.
                showToast(getString(R.string.phone_format_error));
                getBinding().layoutPhone.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (((getBindType() == 0) && (email.length() == 0))) {
                showToast(getString(R.string.please_input_email));
                getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else if (((getBindType() == 0) && !RegexUtils.isEmail(email))) {
                showToast(getString(R.string.email_format_error));
                getBinding().etEmail.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
            } else {
                // Reached only after the visible field passed; a type other than 0 or 1 matches
                // neither branch, so submit then does nothing.
                int bindType = getBindType();
                if (bindType != 0) {
                    if (bindType == 1) {
                        // The phone path sends the number and the current country code, with no
                        // email.
                        LoginViewModel.checkAccount(getViewModel(), 8, null, phone, this.countryCode, 2);
                    }

                } else {
                    // The email path sends only the address; phone and country code are null.
                    LoginViewModel.checkAccount(getViewModel(), 7, email, null, null, 12);
                }
            }
        } else if (Intrinsics.areEqual(view, getBinding().llCountryCode)) {
            // For a China IP the picker is not opened, so the country code keeps its current
            // value.
            if (AppConfigManager.instance.isIpInChina()) {
                return;
            }
            // A returned code is applied in onActivityResult only when the request code is 1000.
            CountryCodePickActivity.launchForResult(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getBinding().getRoot());
        UserBean user;
        // Only types 0 and 1 have a case; any other value leaves the title, hint and input
        // visibility as the layout defines them.
        switch (getBindType()) {
            case 0 -> {
                UserManager userManager = UserManager.instance;
                UserInfoResponse userInfo = UserManager.userInfo.getValue();
                String email = null;
                if (userInfo != null) {
                    user = userInfo.getUser();
                    if (user != null) {
                        email = user.getEmail();
                    }
                }

                // A stored email selects the change-email wording; both branches show only the
                // email field.
                if (email != null) {
                    getBinding().tvTitle.setText(this.getString(R.string.change_email));
                    getBinding().tvHint.setText(this.getString(R.string.please_input_new_email));
                    getBinding().layoutPhone.setVisibility(View.GONE);
                    getBinding().etEmail.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvTitle.setText(this.getString(R.string.bind_email));
                    getBinding().tvHint.setText(this.getString(R.string.have_not_bind_email_content));
                    getBinding().layoutPhone.setVisibility(View.GONE);
                    getBinding().etEmail.setVisibility(View.VISIBLE);
                }
            }
            case 1 -> {
                UserManager userManager = UserManager.instance;
                UserInfoResponse userInfo = UserManager.userInfo.getValue();
                String phone = null;
                if (userInfo != null) {
                    user = userInfo.getUser();
                    if (user != null) {
                        phone = user.getPhone();
                    }
                }

                // Likewise, a stored phone selects the change-phone wording, and both branches
                // show only the phone layout.
                if (phone != null) {
                    getBinding().tvTitle.setText(this.getString(R.string.change_phone));
                    getBinding().tvHint.setText(this.getString(R.string.please_input_new_phone));
                    getBinding().layoutPhone.setVisibility(View.VISIBLE);
                    getBinding().etEmail.setVisibility(View.GONE);
                } else {
                    getBinding().tvTitle.setText(this.getString(R.string.bind_phone));
                    getBinding().tvHint.setText(this.getString(R.string.have_not_bind_phone_content));
                    getBinding().layoutPhone.setVisibility(View.VISIBLE);
                    getBinding().etEmail.setVisibility(View.GONE);
                }
            }
        }

        View overseasTip = getBinding().tvOverseasTip;
        AppConfigManager appConfig = AppConfigManager.instance;
        byte visibility;
        // 8 is View.GONE and 0 is View.VISIBLE, so the overseas tip is hidden for China IPs and
        // shown otherwise.
        if (appConfig.isIpInChina()) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        overseasTip.setVisibility(visibility);
        ClearEditText editText = getBinding().etEmail;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etEmail");
        editText.addTextChangedListener(new BindFirstFieldWatcher(this));
        editText = getBinding().etPhone;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etPhone");
        editText.addTextChangedListener(new BindSecondFieldWatcher(this));
        // Both observers take this activity as lifecycle owner, so LiveData stops delivering to
        // them once it is destroyed.
        this.getViewModel().loading.observe(this, new ChangeObserver(this, 6));
        this.getViewModel().sendCodeResult.observe(this, new StateObserver(this, 6));
        // Switch and back call onClick directly, while submit and country-code taps go through
        // DebouncedClickListener wrapping this activity.
        getBinding().btnSwitch.setOnClickListener(this);
        getBinding().ivBack.setOnClickListener(this);
        getBinding().btnSubmit.setOnClickListener(new DebouncedClickListener(this));
        getBinding().llCountryCode.setOnClickListener(new DebouncedClickListener(this));
        // Registered without a lifecycle owner, so onDestroy must remove it, or eventResult keeps
        // a reference to this activity after it is destroyed.
        AppConfigManager.eventResult.observeForever(this.loginStateObserver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppConfigManager appConfig = AppConfigManager.instance;
        AppConfigManager.eventResult.removeObserver(this.loginStateObserver);
    }

    /**
     * The same value that getIntExtra falls back to for the type extra, that is, email mode.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }
}
