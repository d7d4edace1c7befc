/*
 * Account screen that routes each row to its own flow. Phone and email rows open
 * UserBindInfoActivity with type 1 or 0. The password row opens ChangePwdActivity. Logout and
 * account deletion each go through a dialog before anything else happens. The activity-scoped
 * LoginViewModel supplies requestState and accountResult, and the shared UserManager.userInfo is
 * observed as well. Every row except back is wrapped in DebouncedClickListener, and each one
 * funnels into the same onClick. Most rows also log an analytics event before acting.
 */
package com.melmeto.melmeto.login.ui;

import app.network.ApiUrls;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.core.state.e_2;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.databinding.ActivityUserInfoBinding;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.callbacks.ChangeObserver;
import app.ui.handlers2.DeleteAccountDialog;
import app.listener.UiObserver;
import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final int stability = 0;
    /**
     * BindingInflater inflates ActivityUserInfoBinding on demand, and getBinding() reads it
     * through getValue().
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    /**
     * The view model is resolved from this activity's ViewModelStore with its default factory and
     * creation extras. It is created on the first getValue() and is retained across configuration
     * changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewStoreGetter(this),
            new DefaultFactoryGetter(this) ,
            new ExtrasGetter(this)
    );

    /**
     * Branches are tested in order against the bound views, and at most one runs per click.
     */
    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().tvLogout)) {
            // Logout is never done by this click itself. The click only builds the confirmation
            // dialog, sets its message and labels, and shows it.
            SimpleMsgDialog dialog = new SimpleMsgDialog(this);
            String string = getString(R.string.confirm_logout_dialog_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_logout_dialog_title)");
            dialog.setMessage(string);
            String string2 = getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cancel)");
            dialog.setCancelAction(string2, androidx.constraintlayout.core.state.a_2.m);
            String string3 = getString(R.string.confirm_logout_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.confirm_logout_dialog_ok)");
            dialog.setConfirmAction(string3, new androidx.activity.result.b_2(this, 6));
            dialog.show();
        } else if (Intrinsics.areEqual(v, getBinding().llWebsite)) {
            // An implicit ACTION_VIEW intent lets the system choose which app opens the parsed
            // URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.companyUrl()));
            startActivity(intent);
        } else if (Intrinsics.areEqual(v, getBinding().llPhone)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "account_account_phone");

            // Type 1 puts UserBindInfoActivity on its phone path, and the email row below uses 0.
            Context context = getActivityContext();
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, UserBindInfoActivity.class);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        } else if (Intrinsics.areEqual(v, getBinding().llEmail)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "account_account_email");

            Context context = getActivityContext();
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, UserBindInfoActivity.class);
            intent.putExtra("type", 0);
            context.startActivity(intent);
        } else if (Intrinsics.areEqual(v, getBinding().llPassword)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "account_account_password");

            Context context = getActivityContext();
            Intrinsics.checkNotNullParameter(context, "context");
            // The password row starts ChangePwdActivity with no extras.
            Intent intent = new Intent(context, ChangePwdActivity.class);
            context.startActivity(intent);
        } else if (Intrinsics.areEqual(v, getBinding().llDeleteAccount)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "deleteaccount_logged_delete");

            // Deletion is not done by the click itself. The work is in the onConfirm handler,
            // which holds this activity and runs only from the dialog.
            DeleteAccountDialog dialog = new DeleteAccountDialog(getActivityContext());
            dialog.confirmCallback = new e_2(this, 2);
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set from the page background resource before the content view
        // is attached.
        setStatusBarColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_weak_bg), true);
        setContentView(getBinding().getRoot());

        getBinding().tvWebsite.setText(getString(R.string.visit_website));
        // Both view-model observers are bound to this activity's lifecycle and are removed when it
        // is destroyed.
        getViewModel().requestState.observe(this, new UiObserver(this, 11));

        getViewModel().accountResult.observe(this, new ChangeObserver(this, 11));

        // UserManager.userInfo is shared with other screens, so changes made there reach this
        // observer while this activity is alive.
        UserManager.userInfo.observe(this, new app.listener.ChangeObserver(this, 11));

        getBinding().ivBack.setOnClickListener(this);
        // Every row except back is wrapped in DebouncedClickListener. Back calls onClick directly.
        getBinding().tvLogout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().llWebsite.setOnClickListener(new DebouncedClickListener(this));
        getBinding().llPhone.setOnClickListener(new DebouncedClickListener(this));
        getBinding().llEmail.setOnClickListener(new DebouncedClickListener(this));
        getBinding().llPassword.setOnClickListener(new DebouncedClickListener(this));
        getBinding().llDeleteAccount.setOnClickListener(new DebouncedClickListener(this));
    }

    public final ActivityUserInfoBinding getBinding() {
        return (ActivityUserInfoBinding) binding.getValue();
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
            return ActivityUserInfoBinding.inflate(UserInfoActivity.this.getLayoutInflater());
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
