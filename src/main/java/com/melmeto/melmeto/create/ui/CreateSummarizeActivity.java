/*
 * Screen for the summarize creation scene: the user types source text and a target word count, and
 * the generate button sends both to CreateViewModel under id 11. The input limits depend on VIP
 * status. The content may be up to 5500 or 500 characters, and the word count must lie in 1..500
 * or 1..200. The binding, the view model and the CreateBean from the launching intent are all
 * created lazily on first use. onCreate wires the text watchers, the LiveData observers and the
 * click targets. A single onClick then dispatches on which bound view was tapped, and four of the
 * buttons are wrapped in DebouncedClickListener.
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

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.CreateBean;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.create.viewmodel.CreateViewModel;
import com.melmeto.melmeto.databinding.ActivityCreateSummarizeBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.callbacks.ChangeObserver;
import app.ui.handlers.SummarizeHideWatcher;
import app.ui.handlers.SummarizeZeroClearWatcher;
import app.listener.LiveDataObserver;
import app.listener.StateObserver;
import app.listener.UiObserver;
import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CreateSummarizeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The binding is inflated on the first getBinding call. onCreate makes that call before
     * setContentView, so every later view lookup uses this one inflated tree.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    /**
     * The view model is resolved on first use from this activity's ViewModelStore with its default
     * factory. Repeated getViewModel calls therefore return the same CreateViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreateViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    public static final Companion Companion = new Companion();

    public final ActivityCreateSummarizeBinding getBinding() {
        return (ActivityCreateSummarizeBinding) this.bindingLazy.getValue();
    }

    public final CreateViewModel getViewModel() {
        return (CreateViewModel) this.viewModel.getValue();
    }

    /**
     * Both limits are read once, when the activity object is built. A VIP change while this screen
     * is open does not alter the filter, the hints or the range check.
     */
    public final int maxLength = UserManager.instance.isVip() ? 5500 : 500;
    /**
     * This is the inclusive upper bound of the accepted word count. For example, a non-VIP user
     * may enter 1 through 200.
     */
    public final int lengthLimit = UserManager.instance.isVip() ? 500 : 200;
    /**
     * This is null when the intent has no "createBean" extra or the extra is not a CreateBean.
     */
    public final Lazy createBean = LazyKt.lazy(new CreateBeanGetter());

    public static final class Companion {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);
        TextView appCompatEditText = getBinding().contentEdit;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etContent");
        appCompatEditText.addTextChangedListener(new SummarizeHideWatcher(this));
        TextView appCompatEditText2 = getBinding().lengthEdit;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.etLength");
        appCompatEditText2.addTextChangedListener(new SummarizeZeroClearWatcher(this));
        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        UserManager.userInfo.observe(this, new StateObserver(this, 5));
        getViewModel().loading.observe(this, new LiveDataObserver(this, 4));
        getViewModel().chatMessageLiveData.observe(this, new UiObserver(this, 7));
        getViewModel().promoteResult.observe(this, new ChangeObserver(this, 5));
        // The LengthFilter cuts off typed or pasted input that would exceed maxLength, for example
        // anything past the 500th character for a non-VIP user.
        getBinding().contentEdit.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        getBinding().contentEdit.setHint(getString(R.string.create_summarize_content_hint, new Object[]{Integer.valueOf(this.maxLength)}));
        getBinding().lengthEdit.setHint(getString(R.string.create_length_hint, new Object[]{Integer.valueOf(this.lengthLimit)}));
        getBinding().contentLayout.setOnClickListener(this);
        getBinding().backIcon.setOnClickListener(this);
        getBinding().exampleText.setOnClickListener(this);
        // Only these four targets are debounced. The back icon, the example text and the content
        // area react to every tap.
        getBinding().generateText.setOnClickListener(new DebouncedClickListener(this));
        getBinding().copyLayout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().resetLayout.setOnClickListener(new DebouncedClickListener(this));
        getBinding().upgradeTipLayout.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public final void onClick(View view) {
        // Each branch compares the clicked view with one bound view, so only views registered in
        // onCreate take any action.
        if (Intrinsics.areEqual(view, getBinding().contentLayout)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Intrinsics.areEqual(view, getBinding().backIcon)) {
            finish();
        } else if (Intrinsics.areEqual(view, getBinding().generateText)) {
            // The type stays empty when there is no bean or no log value, and the analytics event
            // is still sent.
            String type = "";
            CreateBean createBean = (CreateBean) this.createBean.getValue();
            if (createBean != null) {
                String logEventValue = createBean.getLogEventValue();
                if (logEventValue != null) {
                    type = logEventValue;
                }
            }
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("type", type));
            // The event is logged before any validation, so it counts taps whose input is later
            // rejected.
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "creat_scene_creat", map);
            Editable text = getBinding().contentEdit.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.etContent.text");
            // Text that is empty or only whitespace counts as blank. It shows the content tip and
            // stops before the word count is checked.
            if (StringsKt.isBlank(text)) {
                getBinding().contentTipText.setVisibility(View.VISIBLE);
                return;
            }
            Editable text2 = getBinding().lengthEdit.getText();
            Intrinsics.checkNotNullExpressionValue(text2, "binding.etLength.text");
            if (StringsKt.isBlank(text2)) {
                getBinding().lengthTipText.setVisibility(View.VISIBLE);
                getBinding().lengthTipText.setText(getString(R.string.please_input_number_of_words));
                return;
            }
            // IntRange includes both ends. With a limit of 200, "200" passes, while "0", "250" and
            // "abc" (parsed to null) all show the range tip.
            IntRange range = new IntRange(1, this.lengthLimit);
            Integer length = StringsKt.toIntOrNull(getBinding().lengthEdit.getText().toString());
            if (length == null || !range.contains(length.intValue())) {
                getBinding().lengthTipText.setVisibility(View.VISIBLE);
                getBinding().lengthTipText.setText(getString(R.string.create_length_tip, new Object[]{Integer.valueOf(this.lengthLimit)}));
                return;
            } else if (UserManager.instance.hasFreeTimes()) {
                // Id 11 is the same id that routes an item to this screen. The length text is
                // parsed again here and is known to be a valid number by this point.
                getViewModel().generate(11, StringsKt.toIntOrNull(getBinding().lengthEdit.getText().toString()), getBinding().contentEdit.getText().toString());
                KeyboardUtils.hideSoftInput(this);
                return;
            } else {
                showUpgradeDialog();
                return;
            }
        } else if (Intrinsics.areEqual(view, getBinding().copyLayout)) {
            // A failed message copies its failure text, and any other status copies its content.
            // With no message at all, null is passed, and the copied toast is shown in every case.
            if ((getViewModel().chatMessage != null ? getViewModel().chatMessage.getStatus() : null) == ChatMessageStatusEnum.fail) {
                ClipboardUtils.copyText(getViewModel().chatMessage != null ? getViewModel().chatMessage.getFailMessage() : null);
            } else {
                ClipboardUtils.copyText(getViewModel().chatMessage != null ? getViewModel().chatMessage.getContent() : null);
            }
            showToast(getString(R.string.copied));
        } else if (Intrinsics.areEqual(view, getBinding().resetLayout)) {
            // Posting null clears the shown result on a later main-thread pass. The two text
            // fields are cleared at once.
            getViewModel().chatMessageLiveData.postValue(null);
            getBinding().contentEdit.setText("");
            getBinding().lengthEdit.setText("");
        } else if (Intrinsics.areEqual(view, getBinding().upgradeTipLayout)) {
            // The subscription screen opens with isAutoOpen set to false. The slide-in animation
            // is applied only when the context is an Activity.
            Context context = getActivityContext();
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SubscribeActivity.class);
            intent.putExtra("isAutoOpen", false);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
            }
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "buy_buy",
                    MapsKt.hashMapOf(TuplesKt.to("type", "点击创作板块字数上限提升提示入口")));
        } else if (Intrinsics.areEqual(view, getBinding().exampleText)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "creat_scene_example");
            CreateBean createBean2 = (CreateBean) this.createBean.getValue();
            if (createBean2 != null) {
                Integer exampleTitle = createBean2.getExampleTitle();
                if (exampleTitle != null) {
                    int intValue = exampleTitle.intValue();
                    // The length filter is removed while the example is inserted, so an example
                    // longer than maxLength is not cut off. It is then restored, and a
                    // LengthFilter only limits later edits, not the text already there.
                    getBinding().contentEdit.setFilters(new InputFilter[0]);
                    getBinding().contentEdit.setText(getString(intValue));
                    getBinding().contentEdit.setSelection(getBinding().contentEdit.length());
                    getBinding().contentEdit.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(this.maxLength)});
                }
                // The example length is filled in even when the bean has no example title.
                getBinding().lengthEdit.setText(String.valueOf(createBean2.getExampleLength()));
                getBinding().lengthEdit.setSelection(getBinding().lengthEdit.length());
            }
        }
    }

    /**
     * VIP users, who have already used their uses, get the exhausted dialog. Others get the
     * upgrade prompt. Both dialogs receive the maximum free-use count and a fixed label string.
     */
    public final void showUpgradeDialog() {
        if (UserManager.instance.isVip()) {
            new AvailableTimesExhaustedDialog(this, UserManager.instance.getMaxFreeTimes(), "其他板块").show();
        } else {
            new UpgradeVipTipDialog(this, UserManager.instance.getMaxFreeTimes(), "其他创作板块次数使用完后提示弹窗中点击【升级VIP】").show();
        }
    }

    /**
     * Supplies the lazy binding by inflating the layout with this activity's inflater.
     */
    final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityCreateSummarizeBinding.inflate(CreateSummarizeActivity.this.getLayoutInflater());
        }
    }

    /**
     * Supplies the lazy createBean value from the launching intent.
     */
    class CreateBeanGetter extends Lambda implements Function0 {
        CreateBeanGetter() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Anything other than a CreateBean, including a missing extra, yields null.
            Serializable serializableExtra = CreateSummarizeActivity.this.getIntent().getSerializableExtra("createBean");
            if (serializableExtra instanceof CreateBean) {
                return (CreateBean) serializableExtra;
            }
            return null;
        }
    }
}
