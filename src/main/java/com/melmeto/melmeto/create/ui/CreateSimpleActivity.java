/*
 * Screen where the user enters a prompt and a target word count, then asks CreateViewModel to
 * generate text for the item described by the CreateBean from the launching intent. The
 * constructor fixes two limits from the VIP state: the content length and the largest accepted
 * word count. onCreate sets the title from the bean, attaches watchers to both inputs, observes
 * user info and the view model's LiveData, and applies the limits and hints. onClick checks the
 * content, then the count, then free uses, in that order, before calling generate with the bean's
 * simple id. Each failed check shows a tip or the upgrade dialog instead.
 */
package com.melmeto.melmeto.create.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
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
import com.melmeto.melmeto.databinding.ActivityCreateSimpleBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers.SimpleHideWatcher;
import app.ui.handlers.SimpleZeroClearWatcher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import lb.g_2;

import app.listener.ChangeObserver;
import app.listener.LiveDataObserver;
import app.listener.UiObserver;

import app.melmeto.tasks.UserManager;


public final class CreateSimpleActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Inflated on the first getBinding() call; onCreate makes that call in setContentView.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * Resolved through the three getter lambdas below on the first getViewModel() call.
     */
    public final ViewModelLazy viewModel;
    /**
     * Content limit, 200 for VIP and 30 otherwise; set once at construction and used by the
     * LengthFilter and the hint.
     */
    public final int contentMaxLength;
    /**
     * Largest word count accepted for generation, 6500 for VIP and 500 otherwise; also shown in
     * the count hint and the count tip.
     */
    public final int lengthMax;
    /**
     * Caches the CreateBean from the intent, or null; the intent is read only on first access.
     */
    public final Lazy createBean = LazyKt.lazy(new CreateBeanReader());
    public CreateSimpleActivity() {
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CreateViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this), new CreationExtrasGetter(this));
        UserManager userManager = UserManager.instance;
        // Both limits read the VIP state once, so a later change does not reach this instance.
        this.contentMaxLength = userManager.isVip() ? 200 : 30;
        this.lengthMax = userManager.isVip() ? 6500 : 500;
    }
    public void onClick(View v) {
        // Analytics type, left empty when there is no bean or no log event value.
        String strint = "";
        if (Intrinsics.areEqual(v, this.getBinding().contentLayout)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(v, this.getBinding().backIcon)) {
            finish();
        } else {
            // Stays null unless every check passes and the count is parsed for generate.
            Integer num = null;
            if (Intrinsics.areEqual(v, this.getBinding().generateText)) {
                CreateBean createBean = this.getCreateBean();
                if (createBean != null) {
                    String logEventValue = createBean.getLogEventValue();
                    if (logEventValue != null) {
                        strint = logEventValue;
                    }
                }
                Map map = new HashMap<>();
                map.put("type", strint);
                MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "creat_scene_creat", map);
                Editable text = this.getBinding().contentEdit.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.etContent.text");
                // Blank content is rejected first; the count is checked only once content exists.
                if (StringsKt.isBlank(text)) {
                    this.getBinding().contentTipText.setVisibility(View.VISIBLE);
                } else {
                    text = this.getBinding().lengthEdit.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.etLength.text");
                    // A blank count gets the "please input" text; a non-blank but rejected count
                    // gets create_length_tip instead, further down.
                    if (StringsKt.isBlank(text)) {
                        this.getBinding().lengthTipText.setVisibility(View.VISIBLE);
                        this.getBinding().lengthTipText.setText(this.getString(R.string.please_input_number_of_words));
                    } else {
                        // the requested length must be a number within 1..lengthMax
                        g_2 range = new g_2(1, this.lengthMax);
                        String lengthText = this.getBinding().lengthEdit.getText().toString();
                        // Text that is not an integer, such as "abc", yields null and reaches the
                        // create_length_tip below.
                        Integer length = StringsKt.toIntOrNull(lengthText);
                        if (length != null && range.i(length.intValue())) {
                            // Only here does the count count as accepted; the free-use check comes
                            // last, so a bad count never opens the upgrade dialog.
                            if (UserManager.instance.hasFreeTimes()) {
                                String content = this.getBinding().contentEdit.getText().toString();
                                // Parses the same text again, giving the same value as length
                                // above.
                                num = StringsKt.toIntOrNull(this.getBinding().lengthEdit.getText().toString());
                                createBean = this.getCreateBean();
                                if (createBean != null) {
                                    Number simpleId = createBean.getSimpleId();
                                    // If the bean or its simple id is null, nothing is generated
                                    // and the keyboard stays open, with no tip shown.
                                    if (simpleId != null) {
                                        int id = simpleId.intValue();
                                        this.getViewModel().generate(id, num, content);
                                        KeyboardUtils.hideSoftInput(this);
                                    }
                                }
                            } else {
                                this.showUpgradeDialog();
                            }
                            // Returning here, with or without generating, keeps the count tip
                            // below from appearing.
                            return;
                        }

                        // Reached only when the count did not parse or was not accepted.
                        this.getBinding().lengthTipText.setVisibility(View.VISIBLE);
                        this.getBinding().lengthTipText.setText(this.getString(R.string.create_length_tip, this.lengthMax));
                    }
                }
            } else if (Intrinsics.areEqual(v, this.getBinding().copyLayout)) {
                ChatMessageBean chatMessage = this.getViewModel().chatMessage;
                // A failed message copies its fail message, otherwise its content; with no
                // message, null goes to the clipboard. The toast shows in every case.
                if ((chatMessage != null ? chatMessage.getStatus() : null) == ChatMessageStatusEnum.fail) {
                    ChatMessageBean message = this.getViewModel().chatMessage;
                    ClipboardUtils.copyText(message != null ? message.getFailMessage() : null);
                } else {
                    ChatMessageBean message = this.getViewModel().chatMessage;
                    ClipboardUtils.copyText(message != null ? message.getContent() : null);
                }
                this.showToast(this.getString(R.string.copied));
            } else if (Intrinsics.areEqual(v, this.getBinding().resetLayout)) {
                // postValue clears the message on the main thread later; both inputs are emptied
                // at once.
                this.getViewModel().chatMessageLiveData.postValue(null);
                this.getBinding().contentEdit.setText("");
                // The count is cleared as well, unlike the single-input create screen.
                this.getBinding().lengthEdit.setText("");
            } else if (Intrinsics.areEqual(v, this.getBinding().upgradeTipLayout)) {
                // Opens the subscribe screen with isAutoOpen false, sliding in from the bottom
                // when the context is an Activity, then logs a purchase-entry event.
                Context context = getActivityContext();
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, SubscribeActivity.class);
                intent.putExtra("isAutoOpen", false);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
                }
                Map map = new HashMap<>();
                map.put("type", "点击创作板块字数上限提升提示入口");
                MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "buy_buy", map);
            } else if (Intrinsics.areEqual(v, this.getBinding().exampleText)) {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "creat_scene_example");
                // Without a bean nothing is filled in; only the analytics event is sent.
                CreateBean createBean = this.getCreateBean();
                if (createBean != null) {
                    Number idInt = createBean.getExampleTitle();
                    if (idInt != null) {
                        int id = idInt.intValue();
                        // drop the length limit while filling in the example text
                        this.getBinding().contentEdit.setFilters(new InputFilter[0]);
                        this.getBinding().contentEdit.setText(this.getString(id));
                        this.getBinding().contentEdit.setSelection(this.getBinding().contentEdit.length());
                        // setFilters does not re-filter existing text, so a long example stays
                        // whole; only later edits are limited.
                        this.getBinding().contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.contentMaxLength)});
                    }
                    // Fills the example count even when the example title id is null, as long as
                    // the bean exists.
                    this.getBinding().lengthEdit.setText(String.valueOf(createBean.getExampleLength()));
                    // Moves the cursor to the end of the inserted count.
                    this.getBinding().lengthEdit.setSelection(this.getBinding().lengthEdit.length());
                }
            }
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
            return ActivityCreateSimpleBinding.inflate(CreateSimpleActivity.this.getLayoutInflater());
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
    public final void onCreate(Bundle b2) {
        super.onCreate(b2);
        // First read of the binding, so inflation happens here, before the title and inputs are
        // touched.
        this.setContentView(this.getBinding().rootView);
        TextView titleText = this.getBinding().titleText;
        CreateBean createBean = this.getCreateBean();
        // Without a bean the title is set to null.
        titleText.setText(createBean != null ? createBean.getItemName() : null);
        TextView contentEdit = this.getBinding().contentEdit;
        Intrinsics.checkNotNullExpressionValue(contentEdit, "binding.etContent");
        contentEdit.addTextChangedListener(new SimpleHideWatcher(this));
        TextView lengthEdit = this.getBinding().lengthEdit;
        Intrinsics.checkNotNullExpressionValue(lengthEdit, "binding.etLength");
        // A separate watcher is attached to the count input.
        lengthEdit.addTextChangedListener(new SimpleZeroClearWatcher(this));
        // Each observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        UserManager.userInfo.observe(this, new LiveDataObserver(this, 3));
        this.getViewModel().loading.observe(this, new UiObserver(this, 6));
        this.getViewModel().chatMessageLiveData.observe(this, new app.callbacks.ChangeObserver(this, 4));
        this.getViewModel().promoteResult.observe(this, new ChangeObserver(this, 5));
        // Only the content input gets a LengthFilter; the count input has no length filter, and
        // its range is checked when generate is tapped.
        this.getBinding().contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.contentMaxLength)});
        EditText contentInput = this.getBinding().contentEdit;
        String contentHint = this.getString(R.string.create_content_hint, this.contentMaxLength);
        contentInput.setHint(contentHint);
        // The count hint formats lengthMax into create_length_hint, so it shows 500 or 6500.
        this.getBinding().lengthEdit.setHint(this.getString(R.string.create_length_hint, this.lengthMax));
        this.getBinding().contentLayout.setOnClickListener(this);
        this.getBinding().backIcon.setOnClickListener(this);
        this.getBinding().exampleText.setOnClickListener(this);

        // Generate, copy, reset and upgrade go through DebouncedClickListener; contentLayout, back
        // and example call onClick directly.
        this.getBinding().generateText.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().copyLayout.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().resetLayout.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().upgradeTipLayout.setOnClickListener(new DebouncedClickListener(this));
    }
    /**
     * Runs when no free use remains. VIP users get AvailableTimesExhaustedDialog and others
     * UpgradeVipTipDialog, each given the max free times and a fixed label string.
     */
    public final void showUpgradeDialog() {
        if (UserManager.instance.isVip()) {
            String otherTemp = "其他板块";
            new AvailableTimesExhaustedDialog(this, UserManager.instance.getMaxFreeTimes(), otherTemp).show();
        } else {
            new UpgradeVipTipDialog(this, UserManager.instance.getMaxFreeTimes(), "其他创作板块次数使用完后提示弹窗中点击【升级VIP】").show();
        }
    }
    public final ActivityCreateSimpleBinding getBinding() {
        return (ActivityCreateSimpleBinding) this.binding.getValue();
    }

    /**
     * Returns the cached bean or null; onCreate and several click branches depend on it, and each
     * handles null by skipping its work.
     */
    public final CreateBean getCreateBean() {
        return (CreateBean) this.createBean.getValue();
    }
    public final CreateViewModel getViewModel() {
        return (CreateViewModel) this.viewModel.getValue();
    }
    public static final class Companion {
    }
    /**
     * Hands ViewModelLazy the activity's default factory; checkNotNullExpressionValue throws if it
     * is null.
     */
    static final class ViewModelFactoryGetter extends Lambda implements Function0 {
        private final ComponentActivity activity;
        public ViewModelFactoryGetter(ComponentActivity componentActivity) {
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
        private final ComponentActivity activity;
        public ViewModelStoreGetter(ComponentActivity componentActivity) {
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
        private final ComponentActivity activity;
        public CreationExtrasGetter(ComponentActivity componentActivity) {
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
