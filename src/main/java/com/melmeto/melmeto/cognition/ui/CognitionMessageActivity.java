/*
 * Chat-style screen where the user types text, can pick images and sends messages through a view
 * model, whose LiveData streams then drive the message list, alerts, send-button state and send
 * results. The binding and view model are built lazily in the constructor and only resolved on the
 * first getBinding or getViewModel call, which onCreate makes before wiring the list, observers
 * and click handlers. A send first checks the user's remaining free image times. If any remain, it
 * starts a coroutine in the view model's scope, clears the input and scrolls to the end; otherwise
 * showUpgradeDialog picks a dialog by VIP status.
 */
package com.melmeto.melmeto.cognition.ui;

import android.os.Build;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.cognition.adapter.CognitionMessageAdapter;
import com.melmeto.melmeto.cognition.viewmodel.CognitionMessageViewModel;
import com.melmeto.melmeto.common.ui.CommonDialog;
import com.melmeto.melmeto.databinding.ActivityCognitionMessageBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cognition.listeners.AvailableTimesExhaustedDialog;
import app.cognition.listeners.DispatchingObserver;
import app.cognition.listeners.DispatchingTouchListener;
import app.cognition.listeners.ErrorResultHandler;
import app.cognition.listeners.ImagePermissionCallback;
import app.cognition.listeners.InputTextWatcher;
import app.cognition.listeners.MessageAdapterCallback;
import app.cognition.listeners.MessageAdapterListener;
import app.cognition.listeners.MessageListUpdater;
import app.cognition.listeners.SendEnabledUpdater;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.SendResultHandler;

import app.cognition.loop.SendMessageCoroutine;


import permissions.PermissionRequest;

import app.melmeto.tasks.UserManager;

/**
 * One onClick handles the back, image and send buttons; the image and send buttons reach it
 * through DebouncedClickListener wrappers, while the back button is registered directly.
 */
public final class CognitionMessageActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion companion = new Companion();
    /**
     * Holds the lazy binding rather than the binding itself; inflation waits until the first
     * getBinding call, which onCreate makes for setContentView.
     */
    public final kotlin.Lazy binding;
    /**
     * Resolves the view model from this activity's ViewModelStore with its default factory and
     * creation extras, so the same instance is returned on every call and across configuration
     * changes.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Created eagerly so dispatchTouchEvent and scrollToBottom can use it even before onCreate
     * attaches it to the RecyclerView.
     */
    public final CognitionMessageAdapter adapter;

    public CognitionMessageActivity() {
        // Function0 passed to LazyKt.lazy; its invoke inflates the layout with this activity's own
        // inflater.
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ActivityCognitionMessageBinding.inflate(CognitionMessageActivity.this.getLayoutInflater());
            }
        }
        this.binding = (kotlin.Lazy) LazyKt.lazy(new BindingInflater());

        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy calls the three providers only on the first getValue, so the activity's
        // store and factory are not read during construction.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CognitionMessageViewModel.class), new ViewModelStoreProvider(this), factoryProvider,
                new CreationExtrasProvider(this));
        this.adapter = new CognitionMessageAdapter();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Action 0 is MotionEvent.ACTION_DOWN; the refresh happens before dispatch, and the super
        // result is returned unchanged, so touch handling itself is not altered.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On touch down, refresh every item with payload 1000
            CognitionMessageAdapter messageAdapter = this.adapter;
            // With an empty adapter the range count is 0 and nothing is refreshed.
            messageAdapter.notifyItemRangeChanged(0, messageAdapter.getItemCount(), 1000);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, getBinding().backButton)) {
            finish();
        } else if (Intrinsics.areEqual(view, getBinding().imageButton)) {
            PermissionRequest permissionRequester = new PermissionRequest(this);
            ArrayList<String> permissions = new ArrayList<>();
            // API level 33 and later request the two media read permissions; older versions
            // request WRITE_EXTERNAL_STORAGE instead. The outcome goes to ImagePermissionCallback.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
                permissions.add("android.permission.READ_MEDIA_VIDEO");
            } else {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            permissionRequester.permissions(permissions).request(new ImagePermissionCallback(this));
        } else if (Intrinsics.areEqual(view, getBinding().sendButton)) {
            // Logged on every send tap, before the quota check, so taps that end in the upgrade
            // dialog are counted too.
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "knownai_knownaidialog_send");
            UserInfoResponse userInfo = UserManager.userInfo.getValue();
            // Missing user info counts as zero remaining times. For example image_free_times 3
            // sends the message, while 0 or a null user opens showUpgradeDialog.
            int remainingTimes = userInfo != null ? userInfo.getImage_free_times() : 0;
            if (remainingTimes > 0) {
                CognitionMessageViewModel model = getViewModel();
                String text = String.valueOf(getBinding().editText.getText());
                Objects.requireNonNull(model);
                // The text was read on the line above, before the field is cleared below, so
                // clearing the input does not change what the coroutine sends; the coroutine is
                // bound to the view model's scope, not to this click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageCoroutine(text, model));
                getBinding().editText.setText("");
                // Scrolls to the last item the adapter holds at this moment.
                scrollToBottom();
            } else {
                showUpgradeDialog();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        getBinding().recyclerView.setAdapter(this.adapter);
        // With no item animator, the range refresh fired on every touch down redraws items without
        // change animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setOnTouchListener(new DispatchingTouchListener(this, 0));
        CognitionMessageAdapter messageAdapter = this.adapter;
        // Both the adapter's listener and its callback hold this activity, so adapter events are
        // handled here.
        messageAdapter.setItemActionListener(new MessageAdapterListener(this));
        messageAdapter.setSelectionCallback(new MessageAdapterCallback(this));

        KeyboardUtils.registerSoftInputChangedListener(this, new ImagePermissionCallback(this));

        // Every observer below is tied to this activity's lifecycle, so LiveData delivers updates
        // only while it is started and drops them on destroy.
        LiveData messagesSource = getViewModel().messagesLiveData;
        MessageListUpdater messageListUpdater = new MessageListUpdater(this);
        messagesSource.observe(this, new DispatchingObserver(messageListUpdater, 0));

        LiveData alerts = getViewModel().alertMessageLiveData;
        ErrorResultHandler errorResultHandler = new ErrorResultHandler(this);
        alerts.observe(this, new DispatchingObserver(errorResultHandler, 0));

        LiveData sendEnabled = getViewModel().loading;
        SendEnabledUpdater sendEnabledUpdater = new SendEnabledUpdater(this);
        sendEnabled.observe(this, new DispatchingObserver(sendEnabledUpdater, 0));

        ProtectedUnPeekLiveData sendResult = getViewModel().sendResult;
        SendResultHandler sendResultHandler = new SendResultHandler(this);
        // Unlike the three streams above, send results come through a ProtectedUnPeekLiveData.
        sendResult.observe(this, new DispatchingObserver(sendResultHandler, 0));

        TextView editText = getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        editText.addTextChangedListener(new InputTextWatcher(this));

        // The back button is the only one without a debounce wrapper.
        getBinding().backButton.setOnClickListener(this);
        getBinding().imageButton.setOnClickListener(new DebouncedClickListener(this));
        getBinding().sendButton.setOnClickListener(new DebouncedClickListener(this));
    }

    /**
     * Builds a new picture-selector config on every call from four style parts, all colored from
     * the page background and font color resources and using the app's own drawables and activity
     * animations.
     */
    public final PictureSelectorStyle createPictureConfig() {
        PictureSelectorStyle selectorConfig = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg));
        titleBarStyle.setPreviewTitleBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(getActivityContext(), R.color.color_subject_font));
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setDisplayTitleBarLine(true);
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        bottomBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg));
        bottomBarStyle.setBottomSelectNumTextColor(ContextCompat.getColor(getActivityContext(), R.color.color_subject_font));
        bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(getActivityContext(), R.color.color_ordinary_font));
        bottomBarStyle.setCompleteCountTips(false);
        SelectMainStyle selectorStyle = new SelectMainStyle();
        selectorStyle.setStatusBarColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg));
        selectorStyle.setDarkStatusBarBlack(true);
        selectorStyle.setSelectNormalTextColor(ContextCompat.getColor(getActivityContext(), R.color.color_ordinary_font));
        selectorStyle.setSelectTextColor(ContextCompat.getColor(getActivityContext(), R.color.color_subject_font));
        selectorStyle.setPreviewSelectBackground(R.drawable.selector_picture_selector);
        selectorStyle.setSelectBackground(R.drawable.selector_picture_selector);
        selectorStyle.setMainListBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg));
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.anim_activity_open_enter);
        animationStyle.setActivityExitAnimation(R.anim.anim_activity_close_exit);
        animationStyle.setActivityPreviewEnterAnimation(R.anim.anim_activity_open_enter);
        animationStyle.setActivityPreviewExitAnimation(R.anim.anim_activity_close_exit);

        // The four parts are attached to the config only here, after each is fully filled in.
        selectorConfig.setTitleBarStyle(titleBarStyle);
        selectorConfig.setBottomBarStyle(bottomBarStyle);
        selectorConfig.setSelectMainStyle(selectorStyle);
        selectorConfig.setWindowAnimationStyle(animationStyle);
        return selectorConfig;
    }

    public final void scrollToBottom() {
        // An empty list gives -1 and returns early, since there is no position to scroll to; with
        // 5 messages the target is position 4.
        int lastIndex = this.adapter.items.size() - 1;
        if (lastIndex == -1) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getBinding().recyclerView.getLayoutManager();
        // Only LinearLayoutManager offers scrollToPositionWithOffset; onCreate installs one, so
        // any other manager is skipped.
        if (layoutManager instanceof LinearLayoutManager) {
            // A large negative offset keeps the end of the last item in view
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(lastIndex, -10000);
        }
    }

    public final void showUpgradeDialog() {
        // Forever-VIP users cannot be offered an upgrade, so they see the exhausted-times dialog
        // with their maximum free times (0 if user info is missing); everyone else gets the
        // upgrade prompt.
        if (UserManager.instance.isForeverVip()) {
            UserInfoResponse userInfo = UserManager.userInfo.getValue();
            final int totalTimes = userInfo != null ? userInfo.getImage_max_free_times() : 0;
            new AvailableTimesExhaustedDialog(getActivityContext(), totalTimes).show();
        } else {
            CommonDialog dialog = new CommonDialog(getActivityContext());
            String string = getString(R.string.cognition_upgrade_vip_dialog_msg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cogni…n_upgrade_vip_dialog_msg)");
            dialog.setMessage(string);
            String string2 = getString(R.string.cognition_upgrade_vip_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cogni…on_upgrade_vip_dialog_ok)");
            dialog.setPositiveButton(string2, new androidx.activity.result.b_2(this, 2));
            dialog.show();
        }
    }

    /**
     * The first call triggers inflation; later calls return the same binding.
     */
    public final ActivityCognitionMessageBinding getBinding() {
        return (ActivityCognitionMessageBinding) this.binding.getValue();
    }

    /**
     * The first call creates or fetches the view model; later calls return the same instance.
     */
    public final CognitionMessageViewModel getViewModel() {
        return (CognitionMessageViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Empty holder kept in the static companion field.
     */
    public static final class Companion {
    }
}
