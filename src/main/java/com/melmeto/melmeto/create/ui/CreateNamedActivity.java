/*
 * Screen where the user types a prompt, asks CreateViewModel to generate text from it, then copies
 * or resets the result. onCreate inflates the lazy binding and observes the user info and the view
 * model's loading, message and promotion LiveData. It then applies the length limit and routes
 * each clickable view to onClick. onClick dispatches on the clicked view; the generate branch
 * checks for blank input and for a remaining free use before calling generate, and otherwise shows
 * a tip or showUpgradeDialog. The CreateBean read from the launching intent supplies the analytics
 * type and the example text resource.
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

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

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
import com.melmeto.melmeto.databinding.ActivityCreateNamedBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers.NamedHideCounterWatcher;

import java.io.Serializable;
import java.util.HashMap;

import app.listener.ChangeObserver;
import app.listener.StateObserver;
import app.listener.UiObserver;

import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class CreateNamedActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Built by BindingInflater on the first getBinding() call; in onCreate that call is
     * setContentView, so the views exist before any listener is attached.
     */
    public final Lazy binding;
    /**
     * Resolved on the first getViewModel() through the three getter lambdas below, so the instance
     * lives in this activity's ViewModelStore rather than being rebuilt on each access.
     */
    public final ViewModelLazy viewModel;
    /**
     * Fixed once, from the VIP state at construction: 800 for VIP, 30 otherwise. A later change in
     * VIP state does not reach this instance. It feeds both the LengthFilter and the hint text.
     */
    public final int maxLength;
    /**
     * Caches the CreateBean from the intent, or null; the intent is read only on first access.
     */
    public final Lazy createBean;
    public CreateNamedActivity() {
        binding = LazyKt.lazy(new BindingInflater());
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CreateViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this), new CreationExtrasGetter(this));
        this.maxLength = (UserManager.instance.isVip()? 800 : 30);
        createBean = LazyKt.lazy(new CreateBeanReader());
    }
    @Override
    public void onClick(View v) {
        // Views are compared by identity; a tap on contentLayout skips every branch below and only
        // hides the soft keyboard in the final else.
        if (!Intrinsics.areEqual(v, getBinding().contentLayout)) {
            if (Intrinsics.areEqual(v, getBinding().backButton)) {
                finish();
            } else {
                boolean generateClicked = Intrinsics.areEqual(v, getBinding().generateText);
                // Analytics type stays the empty string when there is no CreateBean or it has no
                // log event value.
                String container = "";
                if (generateClicked) {
                    CreateBean createBean = (CreateBean) this.createBean.getValue();
                    if (createBean != null) {
                        String logEventValue = createBean.getLogEventValue();
                        if (logEventValue != null) {
                            container = logEventValue;
                        }
                    }
                    HashMap map = MapsKt.hashMapOf(TuplesKt.to("type", container));
                    MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "creat_scene_creat", map);
                    Editable text = getBinding().contentEditText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.etContent.text");
                    // When the text is blank, the tip is made visible (0 is View.VISIBLE)
                    // and nothing is generated.
                    if (StringsKt.isBlank(text)) {
                        getBinding().contentTipText.setVisibility(View.VISIBLE);
                    } else if (UserManager.instance.hasFreeTimes()) {
                        // Generation starts only when a free use remains; the text is read again
                        // as a String and the keyboard is closed afterwards.
                        String content = getBinding().contentEditText.getText().toString();
                        // The second argument is null on this screen, whereas the other create
                        // screen passes a parsed word count there.
                        this.getViewModel().generate(12, null, content);
                        KeyboardUtils.hideSoftInput(this);
                    } else {
                        this.showUpgradeDialog();
                    }
                } else if (Intrinsics.areEqual(v, getBinding().copyLayout)) {
                    ChatMessageBean chatMessage = getViewModel().chatMessage;
                    // If the current message failed, its fail message is copied instead of its
                    // content. With no message at all, null is handed to the clipboard. The toast
                    // is shown in every case.
                    if ((chatMessage != null? chatMessage.getStatus() : null) == ChatMessageStatusEnum.fail) {
                        ChatMessageBean message = getViewModel().chatMessage;
                        ClipboardUtils.copyText(message != null? message.getFailMessage() : null);
                    } else {
                        ChatMessageBean message = getViewModel().chatMessage;
                        ClipboardUtils.copyText(message != null? message.getContent() : null);
                    }
                    showToast(getString(R.string.copied));
                } else if (Intrinsics.areEqual(v, getBinding().resetLayout)) {
                    // postValue delivers the null on the main thread later, so observers of
                    // chatMessageLiveData see the cleared state after this handler returns.
                    getViewModel().chatMessageLiveData.postValue(null);
                    getBinding().contentEditText.setText("");
                } else if (Intrinsics.areEqual(v, getBinding().upgradeTipLayout)) {
                    // Opens the subscribe screen with isAutoOpen false, sliding it in from the
                    // bottom when the context is an Activity, then logs a purchase-entry event.
                    Context runtimeContext = getActivityContext();
                    Intrinsics.checkNotNullParameter(runtimeContext, "context");
                    Intent intent = new Intent(runtimeContext, SubscribeActivity.class);
                    intent.putExtra("isAutoOpen", false);
                    runtimeContext.startActivity(intent);
                    if (runtimeContext instanceof Activity) {
                        ((Activity) runtimeContext).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
                    }
                    HashMap map2 = MapsKt.hashMapOf(TuplesKt.to("type", "点击创作板块字数上限提升提示入口"));
                    MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "buy_buy", map2);
                } else if (Intrinsics.areEqual(v, getBinding().exampleText)) {
                    MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "creat_scene_example");
                    // Nothing is filled in when the bean or its example string resource id is
                    // null; only the analytics event is sent.
                    CreateBean createBean2 = (CreateBean) this.createBean.getValue();
                    if (createBean2 != null) {
                        Number exampleTitle = createBean2.getExampleTitle();
                        if (exampleTitle != null) {
                            int intValue = exampleTitle.intValue();
                            // drop the length limit while filling in the example text
                            getBinding().contentEditText.setFilters(new InputFilter[0]);
                            getBinding().contentEditText.setText(this.getString(intValue));
                            // Moves the cursor to the end of the inserted example.
                            getBinding().contentEditText.setSelection(getBinding().contentEditText.length());
                            // setFilters does not re-filter existing text, so the example stays
                            // whole even past the limit; only later edits are limited.
                            getBinding().contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
                        }
                    }
                }
            }
        } else {
            KeyboardUtils.hideSoftInput(this);
        }
    }
    /**
     * Inflates the layout with this activity's LayoutInflater when the binding lazy is first read.
     */
    final class BindingInflater extends Lambda implements Function0 {
        public BindingInflater() {
            super(0);
        }

        public final Object invoke() {
            return ActivityCreateNamedBinding.inflate(CreateNamedActivity.this.getLayoutInflater());
        }
    }
    /**
     * Returns the serializable "createBean" extra when it is a CreateBean; an absent extra or one
     * of another type gives null.
     */
    final class CreateBeanReader extends Lambda implements Function0 {
        CreateBeanReader() {
            super(0);
        }

        public final Object invoke() {
            Serializable serializableExtra = getIntent().getSerializableExtra("createBean");
            return serializableExtra instanceof CreateBean ? (CreateBean) serializableExtra : null;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First read of the binding, so inflation happens here, before any view is touched.
        this.setContentView(getBinding().root);
        TextView contentEdit = getBinding().contentEditText;
        Intrinsics.checkNotNullExpressionValue(contentEdit, "binding.etContent");
        // Watches the content text for changes.
        contentEdit.addTextChangedListener(new NamedHideCounterWatcher(this));
        // Each observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        UserManager.userInfo.observe(this, new UiObserver(this, 5));
        getViewModel().loading.observe(this, new app.callbacks.ChangeObserver(this, 3));
        getViewModel().chatMessageLiveData.observe(this, new ChangeObserver(this, 4));
        getViewModel().promoteResult.observe(this, new StateObserver(this, 4));
        // Typed input is capped at maxLength, and the hint on the next line formats the same
        // number into create_content_hint.
        getBinding().contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        getBinding().contentEditText.setHint(this.getString(R.string.create_content_hint, this.maxLength));
        getBinding().contentLayout.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().exampleText.setOnClickListener(this);
        // Generate, copy, reset and upgrade go through DebouncedClickListener; contentLayout, back
        // and example call onClick directly.
        getBinding().generateText.setOnClickListener(new DebouncedClickListener(this));
        getBinding().copyLayout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().resetLayout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().upgradeTipLayout.setOnClickListener(new DebouncedClickListener(this));

    }
    /**
     * Runs when no free use remains. VIP users get AvailableTimesExhaustedDialog and others
     * UpgradeVipTipDialog, each given the max free times and a fixed label string.
     */
    public final void showUpgradeDialog() {
        if (UserManager.instance.isVip()) {
            String exampleTitle = "其他板块";
            new AvailableTimesExhaustedDialog(this, UserManager.instance.getMaxFreeTimes(), exampleTitle).show();
        } else {
            new UpgradeVipTipDialog(this, UserManager.instance.getMaxFreeTimes(), "其他创作板块次数使用完后提示弹窗中点击【升级VIP】").show();
        }
    }
    /**
     * The first call inflates the layout; later calls return the same binding.
     */
    public final ActivityCreateNamedBinding getBinding() {
        return (ActivityCreateNamedBinding) this.binding.getValue();
    }
    public final CreateViewModel getViewModel() {
        // Casts the lazily resolved ViewModel; the first call creates or fetches it from the
        // activity's store.
        return (CreateViewModel) this.viewModel.getValue();
    }
    public static final class Companion {
    }
    /**
     * Hands ViewModelLazy the activity's default factory; checkNotNullExpressionValue throws if it
     * is null.
     */
    static final class ViewModelFactoryGetter extends Lambda implements Function0 {
        final ComponentActivity activity;
        ViewModelFactoryGetter(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }


        public final Object invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }
    /**
     * Hands ViewModelLazy the activity's ViewModelStore, which holds the ViewModel across
     * configuration changes.
     */
    static final class ViewModelStoreGetter extends Lambda implements Function0 {
        final ComponentActivity activity;
        ViewModelStoreGetter(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }


        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }
    /**
     * Hands ViewModelLazy the activity's default creation extras, with the same null check.
     */
    static final class CreationExtrasGetter extends Lambda implements Function0 {
        final ComponentActivity activity;
        CreationExtrasGetter(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }


        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

}
