/*
 * Shows an invite screen whose title image follows the app language, with a back button and an
 * invite button. The view binding and the InviteViewModel are both created lazily, on first use:
 * the binding when getBinding() is first called in onCreate, and the view model when onCreate
 * first reads it. Both buttons pass through a DebouncedClickListener into the single onClick,
 * which tells them apart by comparing the clicked view with the binding's fields. Logged-in users
 * get an invite link copied to the clipboard, and everyone else is sent to LoginActivity. The
 * screen also observes the shared user info and the view model's inviteResult while it is active.
 */
package com.melmeto.melmeto.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.databinding.ActivityInviteBinding;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.setting.viewmodel.InviteViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.melmeto.tasks.UserManager;
import app.callbacks.ChangeObserver;
import app.listener.UiObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InviteActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG;
    /**
     * ViewModelLazy creates or looks up the InviteViewModel in this activity's ViewModelStore on
     * its first getValue(), so the same instance is reused while that store lives.
     */
    public final ViewModelLazy viewModel;
    /**
     * Each call to getBinding() returns this one cached binding, so its button fields are the same
     * objects that onClick compares against.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());

    static {
        DEFAULT_FLAG = 0;
    }

    public final class BindingProvider extends Lambda implements Function0 {
        public BindingProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return ActivityInviteBinding.inflate(InviteActivity.this.getLayoutInflater());
        }
    }

    /**
     * Reads the activity's default creation extras only when invoked, so nothing is touched before
     * the view model is first requested.
     */
    public final class CreationExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Like the other providers, this defers reading the activity's default factory until
     * ViewModelLazy needs it.
     */
    public final class ViewModelFactory extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactory(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which decides how long the view model instance is
     * kept.
     */
    public final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            return viewModelStore;
        }
    }

    public InviteActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InviteViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactory(this), new CreationExtrasProvider(this));
    }

    public final ActivityInviteBinding getBinding() {
        return (ActivityInviteBinding) this.binding.getValue();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks from any view other than the two buttons fall through both checks and do nothing.
        if (Intrinsics.areEqual(view, getBinding().backButton)) {
            finish();
        } else if (Intrinsics.areEqual(view, getBinding().inviteButton)) {
            if (UserManager.instance.isLoggedIn()) {
                // The event is logged before the config check, so it is recorded even when no link
                // is copied.
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "invite_invite_invite");
                // Invite link is the configured invite URL followed by the user's invite code
                ConfigResponse config = AppConfigManager.configResponse;
                // With no loaded config or no invite URL, the method returns quietly, with no
                // clipboard change and no toast.
                if (config == null || config.getInvite_url() == null) {
                    return;
                }
                StringBuilder link = new StringBuilder().append(config.getInvite_url());
                UserInfoResponse value = UserManager.userInfo.getValue();
                // The URL with the invite code appended is formatted into the invite_link string
                // resource, and that text is what goes to the clipboard.
                ClipboardUtils.copyText(getString(R.string.invite_link, link.append(value != null ? value.getInvite_code() : null).toString()));
                showToast(getString(R.string.invite_link_copied));
            } else {
                // Users who are not logged in get a separate analytics event and are taken to the
                // login screen, while this activity stays open behind it.
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "invite_invite_log");
                Context activityContext = getActivityContext();
                activityContext.startActivity(new Intent(activityContext, LoginActivity.class));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideStatusBar();
        // This first getBinding() call inflates the layout, so every later access to the binding's
        // views happens after the content is set.
        setContentView(getBinding().rootView);
        LanguageEnum language = AppConfigManager.instance.getLanguage();
        switch (language) {
            case HANS:
                getBinding().titleImage.setImageResource(R.drawable.invite_title_cn);
                break;
            case HANT:
                getBinding().titleImage.setImageResource(R.drawable.invite_title_cntw);
                break;
            case EN:
                getBinding().titleImage.setImageResource(R.drawable.invite_title_en);
                break;
            // Languages other than the three handled cases keep whatever title image the layout
            // itself defines.
            default:
                break;
        }
        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active.
        UserManager.userInfo.observe(this, new UiObserver(this, 13));
        ((InviteViewModel) this.viewModel.getValue()).inviteResult.observe(this, new ChangeObserver(this, 13));
        // Both buttons share this activity's onClick through the debounced wrapper.
        getBinding().backButton.setOnClickListener(new DebouncedClickListener(this));
        getBinding().inviteButton.setOnClickListener(new DebouncedClickListener(this));
    }
}
