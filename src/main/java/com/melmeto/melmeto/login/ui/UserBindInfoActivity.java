/*
 * Shows the user's phone or email binding, chosen by the "type" extra. It reads the current user
 * from the shared UserManager.userInfo LiveData, which it also observes for updates. The change
 * button logs an analytics event that depends on whether that field is already set, then opens
 * BindActivity with the same type. A value of 1 selects the phone path and 0 the email path.
 */
package com.melmeto.melmeto.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.databinding.ActivityUserBindInfoBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.callbacks.ChangeObserver;
import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserBindInfoActivity extends BaseActivity implements View.OnClickListener {
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * A missing "type" extra gives 0, which selects the email path.
     */
    public final Lazy type = LazyKt.lazy(new TypeReader());

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(v, getBinding().btnChange)) {
            // Phone and email are both read from the shared UserManager.userInfo value. A null
            // response or a null user leaves them null, and the events below count that as nothing
            // bound.
            LiveData userInfo = UserManager.userInfo;
            UserInfoResponse info = (UserInfoResponse) userInfo.getValue();
            String email = null;
            UserBean user;
            String phone;
            if (info != null && (user = info.getUser()) != null) {
                phone = user.getPhone();
            } else {
                phone = null;
            }
            UserInfoResponse currentInfo = (UserInfoResponse) userInfo.getValue();
            if (currentInfo != null) {
                UserBean currentUser = currentInfo.getUser();
                if (currentUser != null) {
                    email = currentUser.getEmail();
                }
            }
            // For type 1, a null phone logs the bind event and a non-null phone logs the change
            // event; type 0 does the same with email. An empty string is not null, so it counts as
            // bound.
            if (getType() == 1 && phone == null) {
                MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "change_changephone_bind");
            } else if (getType() == 1 && phone != null) {
                MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "change_changephone_change");
            } else if (getType() == 0 && email == null) {
                MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "change_changeemail_bind");
            } else if (getType() == 0 && email != null) {
                MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "change_changeemail_change");
            }
            // The type is forwarded unchanged to BindActivity. A value other than 0 or 1 logs no
            // event and starts no screen, so the click has no visible effect.
            int bindType = getType();
            if (bindType != 0) {
                if (bindType == 1) {
                    Context context = getActivityContext();
                    Intent intent = new Intent(context, BindActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            } else {
                Context context = getActivityContext();
                Intent intent = new Intent(context, BindActivity.class);
                intent.putExtra("type", 0);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        // The observer follows this activity's lifecycle, so it is removed on destroy. It still
        // receives updates made elsewhere to the shared user info.
        UserManager.userInfo.observe(this, new ChangeObserver(this, 10));
        getBinding().ivBack.setOnClickListener(this);
        // Only the change button goes through DebouncedClickListener, while back calls onClick
        // directly.
        getBinding().btnChange.setOnClickListener(new DebouncedClickListener(this));
    }

    public final ActivityUserBindInfoBinding getBinding() {
        return (ActivityUserBindInfoBinding) binding.getValue();
    }

    /**
     * TypeReader returns the int from getIntExtra as an Object, so it is read back through Number.
     */
    public final int getType() {
        return ((Number) type.getValue()).intValue();
    }

    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityUserBindInfoBinding.inflate(UserBindInfoActivity.this.getLayoutInflater());
        }
    }

    private final class TypeReader extends Lambda implements Function0 {
        TypeReader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return UserBindInfoActivity.this.getIntent().getIntExtra("type", 0);
        }
    }
}
