/*
 * Sets or resets the account password through email or phone verification, working only from the
 * profile cached in UserManager.userInfo. onCreate closes the screen when no user is cached.
 * Otherwise it chooses the title and row labels from UserManager.instance.isPasswordSet(), shows
 * only the rows whose contact field exists, and wires the observers and click handlers. Tapping a
 * row logs an analytics event, then hands the stored email, or the phone plus area code, to
 * LoginViewModel.checkAccount with the same arguments ForgetPwdActivity uses for typed input.
 * Outcomes come back through observers on loading, sendCodeResult and the global
 * AppConfigManager.eventResult.
 */
package com.melmeto.melmeto.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.databinding.ActivityChangePwdBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.melmeto.tasks.UserManager;
import app.listener.ChangeObserver;
import app.listener.UiObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Registered with observeForever in onCreate, so it is not tied to the lifecycle. This same
     * instance must be passed to removeObserver in onDestroy, or it keeps receiving events after
     * the screen is gone.
     */
    public final ChangeObserver observer = new ChangeObserver(this, 7);

    // view binding & viewModel

    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            // Inflated on the first getBinding() call, which is setContentView in onCreate; every
            // later access returns this same view tree.
            return ActivityChangePwdBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * The LoginViewModel is built on the first getViewModel() call, from the store, factory and
     * extras the three getter classes read from this activity at that moment. It lives in that
     * ViewModelStore and so survives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this),
            new CreationExtrasGetter(this));

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    public final ActivityChangePwdBinding getBinding() {
        return (ActivityChangePwdBinding) (binding.getValue());
    }

    // 点击事件回调

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().layoutEmail)) {
            UserInfoResponse userInfoResponse = UserManager.userInfo.getValue();
            // The event name depends on the password flag read from the profile itself, while
            // onCreate's labels use UserManager.instance.isPasswordSet(). A missing profile or
            // user counts as no password and logs the "set" event.
            boolean passswordSet = userInfoResponse != null && userInfoResponse.getUser() != null ? userInfoResponse.getUser().getIsset_password() : false;
            if (passswordSet) {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "set_setpassword_change");
            } else {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "set_setpassword_set");
            }
            // If the user or email is null, nothing is sent and the tap only logs the event.
            UserInfoResponse userInfoResponse2 = UserManager.userInfo.getValue();
            if (userInfoResponse2 != null) {
                UserBean user = userInfoResponse2.getUser();
                if (user != null) {
                    String hashEmail = user.getEmail();
                    if (hashEmail != null) {
                        LoginViewModel.checkAccount(getViewModel(), 4, hashEmail, null, null, 12);
                    }
                }
            }
        } else if (Intrinsics.areEqual(v, getBinding().layoutPhone)) {
            UserInfoResponse userInfoResponse = UserManager.userInfo.getValue();
            boolean passswordSet = userInfoResponse != null && userInfoResponse.getUser() != null ? userInfoResponse.getUser().getIsset_password() : false;
            if (passswordSet) {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "set_setpassword_change");
            } else {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "set_setpassword_set");
            }
            UserInfoResponse userInfoResponse2 = UserManager.userInfo.getValue();
            if (userInfoResponse2 != null) {
                UserBean user = userInfoResponse2.getUser();
                if (user != null) {
                    String hashPhone = user.getPhone();
                    if (hashPhone != null) {
                        // Both the phone number and its area code must be non-null, otherwise no
                        // request is made. userInfo is re-read for each field, so each value comes
                        // from whatever is current at that step.
                        UserInfoResponse userInfoResponse3 = UserManager.userInfo.getValue();
                        if (userInfoResponse3 != null) {
                            UserBean user2 = userInfoResponse3.getUser();
                            if (user2 != null) {
                                String phoneAreaCode = user2.getPhone_area_code();
                                if (phoneAreaCode != null) {
                                    LoginViewModel.checkAccount(getViewModel(), 5, null, hashPhone, phoneAreaCode, 2);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_weak_bg), true);
        setContentView(getBinding().root);
        UserBean user;
        UserInfoResponse userInfoResponse = UserManager.userInfo.getValue();
        if (userInfoResponse != null) {
            user = userInfoResponse.getUser();
        } else {
            user = null;
        }
        // With no cached user there is nothing to verify against, so the screen closes. The
        // eventResult observer below is still registered on this path, so onDestroy's
        // removeObserver has a matching registration either way.
        if (user == null) {
            finish();
        } else {
            if (UserManager.instance.isPasswordSet()) {
                getBinding().tvTitle.setText(getString(R.string.reset_pwd));
                getBinding().tvEmail.setText(getString(R.string.reset_pwd_by_email));
                getBinding().tvPhone.setText(getString(R.string.reset_pwd_by_phone));
            } else {
                getBinding().tvTitle.setText(getString(R.string.set_pwd));
                getBinding().tvEmail.setText(getString(R.string.verify_by_email));
                getBinding().tvPhone.setText(getString(R.string.verify_by_phone));
            }
            // With both email and phone, the email row gets the rounded top and the phone row the
            // rounded bottom, so the two read as one card. With only one, the visible row is
            // rounded on all corners. With neither, no branch runs and both rows keep their layout
            // defaults.
            if (user.getPhone() != null && user.getEmail() != null) {
                getBinding().layoutEmail.setBackgroundResource(R.drawable.radius_top_10pt_card_strong_btn);
                getBinding().layoutPhone.setBackgroundResource(R.drawable.radius_bottom_10pt_card_strong_btn);
                getBinding().layoutEmail.setVisibility(View.VISIBLE);
                getBinding().layoutPhone.setVisibility(View.VISIBLE);
            } else if (user.getPhone() != null) {
                getBinding().layoutEmail.setBackgroundResource(R.drawable.radius_10pt_card_strong_btn);
                getBinding().layoutPhone.setBackgroundResource(R.drawable.radius_10pt_card_strong_btn);
                getBinding().layoutEmail.setVisibility(View.GONE);
                getBinding().layoutPhone.setVisibility(View.VISIBLE);
            } else if (user.getEmail() != null) {
                getBinding().layoutEmail.setBackgroundResource(R.drawable.radius_10pt_card_strong_btn);
                getBinding().layoutPhone.setBackgroundResource(R.drawable.radius_10pt_card_strong_btn);
                getBinding().layoutEmail.setVisibility(View.VISIBLE);
                getBinding().layoutPhone.setVisibility(View.GONE);
            }
            // These two observers are bound to this activity's lifecycle and detach on their own,
            // unlike eventResult below.
            getViewModel().loading.observe(this, new UiObserver(this, 8));
            getViewModel().sendCodeResult.observe(this, new app.callbacks.ChangeObserver(this, 6));
            getBinding().ivBack.setOnClickListener(this);
            getBinding().layoutEmail.setOnClickListener(new DebouncedClickListener(this));
            getBinding().layoutPhone.setOnClickListener(new DebouncedClickListener(this));
        }
        AppConfigManager.eventResult.observeForever(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with observeForever in onCreate, which runs on both the finish path and the normal
        // path.
        AppConfigManager.eventResult.removeObserver(observer);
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

    /**
     * Supplies the ViewModelStore that owns the LoginViewModel instance.
     */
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
