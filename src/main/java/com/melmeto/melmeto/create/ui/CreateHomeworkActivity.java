/*
 * Runs the homework creation screen: the user types into etContent, and the generate button asks
 * CreateViewModel to produce a result for that text. The input limit is 5500 characters for VIP
 * users and 500 otherwise, enforced by a LengthFilter and shown in a count/limit label. The
 * CreateBean passed in the intent supplies the analytics type and the example text. onCreate
 * attaches observers on user info and on the view model's loading, message and promote-result
 * data. It also routes clicks to onClick, which dispatches by comparing the tapped view with the
 * binding's views.
 */
package com.melmeto.melmeto.create.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.callbacks.ChangeObserver;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.CreateBean;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.create.viewmodel.CreateViewModel;
import com.melmeto.melmeto.databinding.ActivityCreateHomeworkBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers.HomeworkCounterTextWatcher;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import app.listener.LiveDataObserver;
import app.listener.StateObserver;

import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class CreateHomeworkActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    public final Lazy bindingLazy;
    /**
     * Resolved on the first getViewModel call; the class token plus the store, factory and extras
     * providers decide where the instance is kept and how it is created.
     */
    public final ViewModelLazy viewModelLazy;
    public final Lazy beanLazy;
    public final int maxLength;

    public CreateHomeworkActivity() {
        bindingLazy = LazyKt.lazy(new ActivityBindingInflater());
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CreateViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
        // Decided once when the activity is constructed; a VIP change while the screen is open
        // does not alter this limit.
        maxLength = UserManager.INSTANCE.isVip() ? 5500 : 500;
        // Yields null when the intent has no createBean extra or it is not a CreateBean; the click
        // branches below check for null.
        beanLazy = LazyKt.lazy(new IntentBeanProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Seeds the counter before the watcher is attached; with an empty field and no VIP it
        // reads 0/500.
        getBinding().contentCountText.setText(String.format("%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(getBinding().etContent.length()), Integer.valueOf(maxLength)}, 2)));
        TextView etContent = getBinding().etContent;
        etContent.addTextChangedListener(new HomeworkCounterTextWatcher(this));
        UserManager.userInfo.observe(this, new ChangeObserver(this, 2));
        getViewModel().loading.observe(this, new app.listener.ChangeObserver(this, 3));
        getViewModel().chatMessageLiveData.observe(this, new StateObserver(this, 3));
        getViewModel().promoteResult.observe(this, new LiveDataObserver(this, 2));
        // Applied after the watcher is added; input that would go past maxLength is cut off by the
        // filter.
        getBinding().etContent.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        getBinding().contentLayout.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().exampleText.setOnClickListener(this);
        // Generate, copy, reset and upgrade go through DebouncedClickListener, while the content
        // area, back and example taps above reach onClick directly.
        getBinding().generateText.setOnClickListener(new DebouncedClickListener(this));
        getBinding().copyLayout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().resetLayout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().upgradeTipLayout.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().contentLayout) {
            KeyboardUtils.hideSoftInput(this);
        } else if (view == getBinding().backButton) {
            finish();
        } else if (view == getBinding().generateText) {
            // Falls back to an empty type when there is no bean or it has no log value, so the
            // event is still sent.
            String eventType = "";
            CreateBean bean = (CreateBean) beanLazy.getValue();
            if (bean != null) {
                String logEventValue = bean.getLogEventValue();
                if (logEventValue != null) {
                    eventType = logEventValue;
                }
            }
            HashMap params = MapsKt.hashMapOf(TuplesKt.to("type", eventType));
            // Logged before the blank check, so attempts that stop at the tip are counted too.
            MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "creat_scene_creat", params);
            Editable text = getBinding().etContent.getText();
            // Whitespace-only input counts as blank: the tip is shown and nothing is sent.
            if (StringsKt.isBlank(text)) {
                getBinding().contentTipText.setVisibility(View.VISIBLE);
            } else if (UserManager.INSTANCE.hasFreeTimes()) {
                String content = getBinding().etContent.getText().toString();
                // Always passes type 13 with the raw text, whatever type the incoming bean
                // carries; the keyboard is hidden only after the request is made.
                getViewModel().generate(13, null, content);
                KeyboardUtils.hideSoftInput(this);
            } else {
                // No free uses are left; the dialog shown depends on VIP status.
                showLimitDialog();
            }
        } else if (view == getBinding().copyLayout) {
            ChatMessageBean message = getViewModel().chatMessage;
            // A failed message copies its failure text and any other status copies its content;
            // with no message yet a null is passed, and the toast is shown in every case.
            if ((message != null ? message.getStatus() : null) == ChatMessageStatusEnum.fail) {
                ChatMessageBean failedMessage = getViewModel().chatMessage;
                ClipboardUtils.copyText(failedMessage != null ? failedMessage.getFailMessage() : null);
            } else {
                ChatMessageBean currentMessage = getViewModel().chatMessage;
                ClipboardUtils.copyText(currentMessage != null ? currentMessage.getContent() : null);
            }
            showToast(getString(R.string.copied));
        } else if (view == getBinding().resetLayout) {
            // postValue delivers the null on the main thread later, so observers see the cleared
            // result after the text field has been emptied.
            getViewModel().chatMessageLiveData.postValue(null);
            getBinding().etContent.setText("");
        } else if (view == getBinding().upgradeTipLayout) {
            Context context = getActivityContext();
            Intent intent = new Intent(context, SubscribeActivity.class);
            intent.putExtra("isAutoOpen", false);
            context.startActivity(intent);
            // The slide-in transition is applied only when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
            }
            HashMap params = MapsKt.hashMapOf(TuplesKt.to("type", "点击创作板块字数上限提升提示入口"));
            MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy", params);
        } else if (view == getBinding().exampleText) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "creat_scene_example");
            CreateBean bean = (CreateBean) beanLazy.getValue();
            if (bean != null) {
                Number exampleTitle = bean.getExampleTitle();
                if (exampleTitle != null) {
                    int exampleResId = exampleTitle.intValue();
                    // Lift the length limit while filling in the example text, then restore it
                    getBinding().etContent.setFilters(new InputFilter[0]);
                    // With no filter in place, the full example is set even if it is longer than
                    // maxLength; restoring the filter afterwards limits only later edits, not the
                    // text already there.
                    getBinding().etContent.setText(getString(exampleResId));
                    // Puts the caret after the example so typing continues at its end.
                    getBinding().etContent.setSelection(getBinding().etContent.length());
                    getBinding().etContent.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
            }
        }
    }

    /**
     * Both dialogs get the maximum free count; VIP users see the exhausted-times dialog and others
     * see the upgrade prompt.
     */
    public final void showLimitDialog() {
        UserManager userManager = UserManager.INSTANCE;
        if (userManager.isVip()) {
            AvailableTimesExhaustedDialog dialog = new AvailableTimesExhaustedDialog(this, userManager.getMaxFreeTimes(), "其他板块");
            dialog.show();
            return;
        }
        UpgradeVipTipDialog dialog2 = new UpgradeVipTipDialog(this, userManager.getMaxFreeTimes(), "其他创作板块次数使用完后提示弹窗中点击【升级VIP】");
        dialog2.show();
    }

    public final ActivityCreateHomeworkBinding getBinding() {
        return (ActivityCreateHomeworkBinding) bindingLazy.getValue();
    }

    public final CreateViewModel getViewModel() {
        return (CreateViewModel) viewModelLazy.getValue();
    }

    private final class ActivityBindingInflater extends Lambda implements Function0 {
        public ActivityBindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityCreateHomeworkBinding.inflate(CreateHomeworkActivity.this.getLayoutInflater());
        }
    }

    /**
     * Evaluated on the first generate or example tap and cached afterwards.
     */
    private final class IntentBeanProvider extends Lambda implements Function0 {
        public IntentBeanProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Serializable serializableExtra = CreateHomeworkActivity.this.getIntent().getSerializableExtra("createBean");
            if (serializableExtra instanceof CreateBean) {
                return (CreateBean) serializableExtra;
            }
            return null;
        }
    }

    public static final class Companion {
    }
}
