/*
 * The code screen every account flow opens once a code is sent. Extras: "type" (1 phone login,
 * 2 email login, 3/4 phone/email register, 5/6 phone/email forgot password, 7/8 phone/email change
 * password, 9/10 phone/email bind), "email", or "phone" with "countryCode". Four boxes show the
 * digits typed into one hidden field; the fourth digit submits. Login types log in with the code
 * (UiObserver 12); the others verify it (callbacks.ChangeObserver 12 routes by type). A 60 s
 * countdown guards the resend link.
 */
package com.melmeto.melmeto.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityVerifyCodeBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import app.listener.ChangeObserver;
import app.listener.LiveDataObserver;
import app.listener.StateObserver;
import app.listener.UiObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion companion = new Companion();

    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    private LoginViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }
    }

    public final ActivityVerifyCodeBinding getBinding() {
        return (ActivityVerifyCodeBinding) binding.getValue();
    }

    public final LoginViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        }
        return viewModel;
    }

    public final int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    public final String getEmail() {
        return getIntent().getStringExtra("email");
    }

    public final String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    public final String getCountryCode() {
        return getIntent().getStringExtra("countryCode");
    }

    /** The send-code type of this screen's flow, for the resend link. */
    public final int getSendType() {
        switch (getType()) {
            case 1: return 6;
            case 2: return 3;
            case 3: return 2;
            case 4: return 1;
            case 5:
            case 7: return 5;
            case 6:
            case 8: return 4;
            case 9: return 8;
            default: return 7;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        if (getEmail() != null) {
            getBinding().tvContent.setText(getString(R.string.current_email, getEmail()));
        } else {
            getBinding().tvContent.setText(getString(R.string.current_phone, getCountryCode(), getPhone()));
        }
        getBinding().codeEdit.addTextChangedListener(new CodeWatcher());
        getBinding().ivBack.setOnClickListener(this);
        getBinding().resendText.setOnClickListener(new DebouncedClickListener(this));
        getViewModel().loading.observe(this, new StateObserver(this, 11));
        getViewModel()._countdownSeconds.observe(this, new ChangeObserver(this, 12));
        getViewModel().sendCodeResult.observe(this, new LiveDataObserver(this, 11));
        getViewModel().verifyCodeResult.observe(this, new app.callbacks.ChangeObserver(this, 12));
        getViewModel().loginResult.observe(this, new UiObserver(this, 12));
        // The code was sent just before this screen opened.
        getViewModel().startCountdown();
        getBinding().codeEdit.requestFocus();
        showSoftInput(getBinding().codeEdit);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().ivBack) {
            finish();
        } else if (v == getBinding().resendText) {
            getViewModel().sendCode(getSendType(), getEmail(), getCountryCode(), getPhone(), null, null);
        }
    }

    /** Logs in with the code (types 1 and 2: login body type 3 phone / 1 email) or verifies it. */
    public final void submit(String code) {
        int type = getType();
        if (type == 1 || type == 2) {
            getViewModel().login(type == 1 ? 3 : 1, getEmail(), getCountryCode(), getPhone(), null, code);
        } else {
            getViewModel().verifyCode(type, getEmail(), getCountryCode(), getPhone(), code);
        }
    }

    /** Shows the typed digits in the four boxes and submits the fourth. */
    private final class CodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextView[] boxes = {getBinding().codeBox1, getBinding().codeBox2, getBinding().codeBox3, getBinding().codeBox4};
            String code = s.toString();
            for (int i = 0; i < boxes.length; i++) {
                boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                // Typing again clears the warning a wrong code left.
                boxes[i].setBackgroundResource(R.drawable.border_radius_6pt_line_bright_bg);
            }
            if (code.length() == 4) {
                submit(code);
            }
        }
    }

    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityVerifyCodeBinding.inflate(VerifyCodeActivity.this.getLayoutInflater());
        }
    }
}
