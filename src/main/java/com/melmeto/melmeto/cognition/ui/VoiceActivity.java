/*
 * Runs a full-screen voice chat screen and redraws it whenever the view model publishes a new
 * voice state: INIT, ASKING, THINKING, ANSWERING, PAUSE or FAILED. State arrives through
 * voiceDataLive and goes to updateUi. Recording progress arrives through recordStatusLive, and
 * user info through UserManager.userInfo. Taps on the close, record and pause buttons go to
 * onClick. onClick reads the current state and calls the view model to stop recording, stop
 * playback, cancel the running job or reset. Two ways out exist: finish, which may set RESULT_OK
 * and slides the screen down, and finishDirectly, which keeps a result already set.
 */
package com.melmeto.melmeto.cognition.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.RecordStatusBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VoiceDataBean;
import com.melmeto.melmeto.bean.VoiceStateEnum;
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.databinding.ActivityVoiceBinding;
import com.melmeto.melmeto.db.VoiceDbProvider;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.melmeto.tasks.UserManager;
import retrofit2.HttpException;
import audio.SilentException;
import dao.VoiceTask;
import dialog.BaseDialog;
import listeners.DismissListener;
import app.cognition.listeners.DispatchingObserver;
import listeners.RecordStatusListener;
import listeners.UserInfoListener;
import logging.ErrorLogger;
import app.network.ErrorUtils;
import permissions.PermissionRequest;
import speech.ReadingException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;

import java.util.HashMap;

public final class VoiceActivity extends BaseActivity  implements View.OnClickListener{
    // Read (and unused) by the shared dialog actions.
    public static final int stability = 0;
    /**
     * Fallback free-times count for the VIP dialog when no user info is loaded yet; the static
     * block sets it to 0.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Binding and view model are both lazy, so nothing is inflated or looked up until the first
     * getBinding or getViewModel call, which onCreate makes.
     */
    public VoiceActivity(){
        super();
        this.binding = LazyKt.lazy(
            new BindingFactory()
        );
        this.viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(
                VoiceViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this),
            new CreationExtrasGetter(this)
        );
        this.stateHelper = new androidx.constraintlayout.helper.widget.a_2(this, 2);
    }

    /**
     * Closes with a slide-out-bottom transition, and sets RESULT_OK only while the view model's
     * ready flag is false.
     */
    @Override
    public void finish() {
        // When ready is true no result is set here, so the caller gets Android's default
        // RESULT_CANCELED unless something else set a result first.
        if (!getViewModel().ready) setResult(RESULT_OK);
        super.finish();
        overridePendingTransition(
            R.anim.anim_none,
            R.anim.anim_slide_out_bottom
        );
    }

    /**
     * The first call inflates ActivityVoiceBinding through BindingFactory; later calls return the
     * same instance.
     */
    public final ActivityVoiceBinding getBinding() {
        return (ActivityVoiceBinding) this.binding.getValue();
    }

    /**
     * Resolves VoiceViewModel from this activity's ViewModelStore on first access, so the same
     * instance survives configuration changes.
     */
    public final VoiceViewModel getViewModel() {
        return (VoiceViewModel) this.viewModel.getValue();
    }

    /**
     * Buttons are told apart by view identity against the binding; any other view is ignored.
     */
    @Override
    public final void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().layoutClose)) {
            MobclickAgent.onEvent(
                AppConfigManager.INSTANCE.getAppContext(),
                "voiceai_voiceaidialog_close"
            );
            this.finish();
        } else if (Intrinsics.areEqual(v, getBinding().layoutPause)) {
            // The pause button toggles: in PAUSE it resumes through resetState, and in any other
            // state it pauses.
            if (getViewModel().getCurrentState()==VoiceStateEnum.PAUSE){
                getViewModel().resetState();
            }else{
                MobclickAgent.onEvent(
                        AppConfigManager.INSTANCE.getAppContext(),
                        "voiceai_voiceaidialog_pause"
                );
                VoiceViewModel model = getViewModel();
                // Pausing publishes PAUSE first, then stops every activity that may be running:
                // the recorder if its recording flag is set, the engine if it is playing, and the
                // view model's job if one exists.
                model.updateState(VoiceStateEnum.PAUSE, null);
                if (model.getRecorder().recording.get()) {
                    model.stopRecording();
                }
                if (model.getEngine().isPlaying()) {
                    model.getEngine().stop();
                }
                Job job = model.recordJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        } else if (Intrinsics.areEqual(v, getBinding().layoutRecord)) {
            // The record button's action depends on the state; INIT has no case, so a tap there
            // does nothing.
            switch (getViewModel().getCurrentState()){
                case ASKING -> {
                    MobclickAgent.onEvent(
                            AppConfigManager.INSTANCE.getAppContext(),
                            "voiceai_voiceaidialog_listening"
                    );
                    RecordStatusBean value = getViewModel().recordStatusLive.getValue();
                    // Recordings under one second are not stopped: with recordTime 600 a toast is
                    // shown and recording goes on, with 1500 stopRecording runs. A null status, or
                    // one that is not recording, also goes straight to stopRecording.
                    if (value!=null && value.isRecording() && value.getRecordTime()<1000L) {
                        this.showToast(getString(R.string.recording_duration_too_short));
                        break;
                    }
                    getViewModel().stopRecording();
                }
                // Interrupting while thinking cancels the pending job and sends the state straight
                // back to INIT.
                case THINKING -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("moment", "中断思考");
                    MobclickAgent.onEventObject(
                            AppConfigManager.INSTANCE.getAppContext(),
                            "voiceai_voiceaidialog_interrupt",
                            map
                    );
                    VoiceViewModel model = getViewModel();
                    Job job = model.recordJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    model.updateState(VoiceStateEnum.INIT, null);
                }
                // Interrupting a reply only stops the engine's playback; no state change is made
                // here.
                case ANSWERING -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("moment", "中断回复");
                    MobclickAgent.onEventObject(
                            AppConfigManager.INSTANCE.getAppContext(),
                            "voiceai_voiceaidialog_interrupt",
                            map
                    );
                    getViewModel().getEngine().stop();
                }
                case PAUSE -> getViewModel().resetState();
                // Retry after failure logs a retry event and resets the same way as resuming from
                // PAUSE.
                case FAILED -> {
                    MobclickAgent.onEvent(
                            AppConfigManager.INSTANCE.getAppContext(),
                            "voiceai_voiceaidialog_retry"
                    );
                    getViewModel().resetState();
                }
            }

        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they stop delivering after it is
     * destroyed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarColor(Color.BLACK, false);
        // Calling getBinding here is what inflates the layout, so it has to come before any view
        // is touched.
        this.setContentView(getBinding().getRoot());
        ((LiveData) UserManager.userInfo).observe(
                this,
                (androidx.lifecycle.Observer)
                        new DispatchingObserver(
                                new UserInfoListener(this),
                                2
                        )
        );
        // Each new VoiceDataBean from the view model goes through StateListener, which holds this
        // activity.
        getViewModel().voiceDataLive.observe(
                this,
                new DispatchingObserver(
                        bean -> { updateUi(this, (VoiceDataBean) bean); return kotlin.Unit.INSTANCE; },
                        1
                )
        );
        getViewModel().recordStatusLive.observe(
                this,
                new DispatchingObserver(
                        new RecordStatusListener(this),
                        1
                )
        );

        // All three buttons get a DebouncedClickListener built with this activity, and onClick
        // above sorts the taps by view.
        getBinding().layoutClose.setOnClickListener(new DebouncedClickListener(this));
        getBinding().layoutRecord.setOnClickListener(new DebouncedClickListener(this));
        getBinding().layoutPause.setOnClickListener(new DebouncedClickListener(this));
    }

    public final Lazy binding;
    public final ViewModelLazy viewModel;
    /**
     * Set only on the non-VIP path of showUpgradeDialog; null until that path first runs.
     */
    public SimpleMsgDialog upgradeDialog;
    public final androidx.constraintlayout.helper.widget.a_2 stateHelper;

    public Long timestamp;

    /**
     * Static and stateless apart from the activity passed in. Each state sets the same group of
     * views: state text, which record icon is visible (connecting, wave, retry, stop, pause), the
     * Lottie animation and its scale.
     */
    public static final void updateUi(VoiceActivity activity, VoiceDataBean bean) {
        switch (bean.getState()){
            case INIT -> {
                // The screen is kept on only in ASKING, THINKING and ANSWERING; INIT, PAUSE and
                // FAILED clear the flag so the display may sleep.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.getBinding().tvState.setText(activity.getString(R.string.voice_state_please_speak));
                activity.getBinding().ivRecordConnecting.setVisibility(View.GONE);
                activity.getBinding().recordWaveView.setVisibility(View.VISIBLE);
                activity.getBinding().ivRecordRetry.setVisibility(View.GONE);
                activity.getBinding().ivRecordStop.setVisibility(View.GONE);
                activity.getBinding().ivRecordPause.setVisibility(View.GONE);
                activity.getBinding().ivStateIcon.setVisibility(View.VISIBLE);
                activity.getBinding().lottieView.setAnimation("ai_listen.json");
                // Every entry into INIT asks for RECORD_AUDIO again, with this activity passed to
                // the callback object.
                activity.getBinding().lottieView.playAnimation();
                (new PermissionRequest(activity)).permission("android.permission.RECORD_AUDIO")
                        .request(new androidx.core.view.inputmethod.a_2(activity, 3));
                activity.getBinding().tvTip.setText("");
            }
            case ASKING -> {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.getBinding().tvState.setText(activity.getString(R.string.voice_state_please_speak));
                activity.getBinding().ivRecordConnecting.setVisibility(View.GONE);
                activity.getBinding().recordWaveView.setVisibility(View.VISIBLE);
                activity.getBinding().ivRecordRetry.setVisibility(View.GONE);
                activity.getBinding().ivRecordStop.setVisibility(View.GONE);
                activity.getBinding().ivRecordPause.setVisibility(View.GONE);
                activity.getBinding().ivStateIcon.setVisibility(View.VISIBLE);
                activity.getBinding().lottieView.setAnimation("ai_listen.json");
                activity.getBinding().lottieView.playAnimation();
                // The scale is animated only when it differs. Listening, paused and failed states
                // use 0.8 and thinking and replying use 1, so a repeat of the same state does not
                // restart the animation.
                if (activity.getBinding().lottieView.getScaleX() != 0.8f) {
                    activity.getBinding().lottieView.animate().scaleX(0.8f).scaleY(0.8f).start();
                }
                // ASKING and PAUSE set the pause button's icon and label; INIT, THINKING,
                // ANSWERING and FAILED leave whatever was there.
                activity.getBinding().ivPause.setImageResource(R.drawable.voice_pause);
                activity.getBinding().tvPause.setText(activity.getString(R.string.pause));
            }
            // THINKING and ANSWERING differ only in their state text and animation file; both show
            // the stop icon and hide the wave.
            case THINKING -> {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.getBinding().tvState.setText(activity.getString(R.string.voice_state_stop_think));
                activity.getBinding().ivRecordConnecting.setVisibility(View.GONE);
                activity.getBinding().recordWaveView.setVisibility(View.GONE);
                activity.getBinding().ivRecordRetry.setVisibility(View.GONE);
                activity.getBinding().ivRecordStop.setVisibility(View.VISIBLE);
                activity.getBinding().ivRecordPause.setVisibility(View.GONE);
                activity.getBinding().ivStateIcon.setVisibility(View.GONE);
                activity.getBinding().lottieView.setAnimation("ai_think.json");
                activity.getBinding().lottieView.playAnimation();
                if (activity.getBinding().lottieView.getScaleX() != 1f) {
                    activity.getBinding().lottieView.animate().scaleX(1f).scaleY(1f).start();
                }
                activity.getBinding().tvTip.setText("");
            }
            case ANSWERING -> {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.getBinding().tvState.setText(activity.getString(R.string.voice_state_stop_reply));
                activity.getBinding().ivRecordConnecting.setVisibility(View.GONE);
                activity.getBinding().recordWaveView.setVisibility(View.GONE);
                activity.getBinding().ivRecordRetry.setVisibility(View.GONE);
                activity.getBinding().ivRecordStop.setVisibility(View.VISIBLE);
                activity.getBinding().ivRecordPause.setVisibility(View.GONE);
                activity.getBinding().ivStateIcon.setVisibility(View.GONE);
                activity.getBinding().lottieView.setAnimation("ai_reply.json");
                activity.getBinding().lottieView.playAnimation();
                if (activity.getBinding().lottieView.getScaleX() != 1f) {
                    activity.getBinding().lottieView.animate().scaleX(1f).scaleY(1f).start();
                }
                activity.getBinding().tvTip.setText("");
            }
            case PAUSE -> {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.getBinding().tvState.setText(activity.getString(R.string.voice_state_pausing));
                activity.getBinding().ivRecordConnecting.setVisibility(View.GONE);
                activity.getBinding().recordWaveView.setVisibility(View.GONE);
                activity.getBinding().ivRecordRetry.setVisibility(View.GONE);
                activity.getBinding().ivRecordStop.setVisibility(View.GONE);
                activity.getBinding().ivRecordPause.setVisibility(View.VISIBLE);
                activity.getBinding().ivStateIcon.setVisibility(View.GONE);
                activity.getBinding().lottieView.setAnimation("ai_pause.json");
                activity.getBinding().lottieView.playAnimation();
                if (activity.getBinding().lottieView.getScaleX() != 0.8f) {
                    activity.getBinding().lottieView.animate().scaleX(0.8f).scaleY(0.8f).start();
                }
                activity.getBinding().ivPause.setImageResource(R.drawable.voice_start);
                activity.getBinding().tvPause.setText(activity.getString(R.string.start));
                activity.getBinding().tvTip.setText("");
            }
            // FAILED does not clear tvTip up front. With no throwable, or one that falls through
            // to the logger, the previous tip stays on screen.
            case FAILED -> {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.getBinding().tvState.setText(activity.getString(R.string.voice_state_retry));
                activity.getBinding().ivRecordConnecting.setVisibility(View.GONE);
                activity.getBinding().recordWaveView.setVisibility(View.GONE);
                activity.getBinding().ivRecordRetry.setVisibility(View.VISIBLE);
                activity.getBinding().ivRecordStop.setVisibility(View.GONE);
                activity.getBinding().ivRecordPause.setVisibility(View.GONE);
                activity.getBinding().ivStateIcon.setVisibility(View.GONE);
                activity.getBinding().lottieView.setAnimation("ai_pause.json");
                activity.getBinding().lottieView.playAnimation();
                if (activity.getBinding().lottieView.getScaleX() != 0.8f) {
                    activity.getBinding().lottieView.animate().scaleX(0.8f).scaleY(0.8f).start();
                }
                Throwable throwable = bean.getThrowable();
                if (throwable==null) return ;
                // API errors are checked first, so their error code decides the outcome before the
                // network, timeout or reading checks run.
                if (throwable instanceof HttpException) {
                    // Code 1 opens the upgrade or limit dialog and refreshes user info so the
                    // shown free-times count can update.
                    if (ErrorUtils.getErrorCode((HttpException)throwable) == 1) {
                        activity.showUpgradeDialog();
                        UserManager.INSTANCE.refreshUserInfo();
                       return;
                    }else if(ErrorUtils.getErrorCode((HttpException)throwable) == 5){
                        UserManager.INSTANCE.refreshUserInfo();
                        VoiceDbProvider.runInBackground(VoiceTask.INSTANCE, null);
                        MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(),"voiceai_sensitivepop_ok");
                        // 创建一个Intent用于传递数据回CallingActivity
                        Intent returnIntent = new Intent();
                        // 携带错误信息
                        returnIntent.putExtra("errorMsg", ErrorUtils.getErrorMessage((HttpException) throwable));
                        // 返回结果码 1000
                        activity.setResult(1000, returnIntent);
                        // 直接调用父类的 finish()，跳过本类 finish() 中的结果码与转场处理
                        activity.finishDirectly();
                        return;
                    }
                    // Any other API error code shows the server's message as the tip.
                    activity.getBinding().tvTip.setText(ErrorUtils.getErrorMessage((HttpException)throwable));
                    return;
                }
                // The checks run in a fixed order: network error, then timeout, then reading
                // error, then silence. A throwable that matches more than one shows the first
                // matching message.
                if (ErrorUtils.isNetworkError(throwable)) {
                    activity.getBinding().tvTip.setText(activity.getString(R.string.network_error));
                    return;
                }
                if (ErrorUtils.isTimeout(throwable)) {
                    activity.getBinding().tvTip.setText(activity.getString(R.string.network_timeout));
                    return;
                }
                if (throwable instanceof ReadingException) {
                    activity.getBinding().tvTip.setText(activity.getString(R.string.voice_reading_error));
                    return;
                }
                // Silence counts as a failure but shows no tip text.
                if (throwable instanceof SilentException) {
                    activity.getBinding().tvTip.setText("");
                    return;
                }
                // Unmatched throwables are only logged; the UI keeps the FAILED layout.
                ErrorLogger.log(throwable);
            }
        }
    }

    /**
     * VIP users get AvailableTimesExhaustedDialog with their voice free-times limit. Other users
     * get a SimpleMsgDialog inviting an upgrade, stored in upgradeDialog. Both dialogs ignore
     * outside touches and run with voiceMode set.
     */
    public final void showUpgradeDialog() {
        // VIP dialog gets the free-times count from the current user info, or DEFAULT_VALUE when
        // none is loaded, plus a fixed section label.
        if (UserManager.INSTANCE.isVip()) {
            UserInfoResponse userInfo;
            AvailableTimesExhaustedDialog dialog = new AvailableTimesExhaustedDialog(
                    this.getActivityContext(),
                    (userInfo = UserManager.userInfo.getValue()) != null ?
                            userInfo.getVoice_max_free_times() :
                            DEFAULT_VALUE,
                    "语音Ai版块"
            );
            dialog.setCanceledOnTouchOutside(false);
            dialog.voiceMode=true;
            dialog.setOnDismissListener(new DismissListener(this));
            dialog.show();
        } else {
            // The dialog is kept in the field before being set up, and each step below reads it
            // back from there.
            this.upgradeDialog = new SimpleMsgDialog(this.getActivityContext());
            SimpleMsgDialog dialog = this.upgradeDialog;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }

            SimpleMsgDialog msgDialog = this.upgradeDialog;
            if (msgDialog != null) {
                msgDialog.voiceMode=true;
            }

            msgDialog = this.upgradeDialog;
            if (msgDialog != null) {
                UserInfoResponse userInfo = UserManager.userInfo.getValue();
                // The message is formatted with the user's free-times limit, or 0 when user info
                // is not loaded.
                Object[] formatArgs = new Object[]{userInfo != null ? userInfo.getVoice_max_free_times() : 0};
                String content = this.getString(R.string.voice_upgrade_vip_dialog_msg, formatArgs);
                Intrinsics.checkNotNullExpressionValue(content, "getString(\n             …Times()\n                )");
                msgDialog.setMessage(content);
            }

            dialog = this.upgradeDialog;
            if (dialog != null) {
                // Cancel and confirm each get a callback object holding this activity.
                SimpleMsgDialog.withCancel(dialog, new androidx.activity.result.b_2(this, 3));
            }

            dialog = this.upgradeDialog;
            if (dialog != null) {
                String confirmText = this.getString(R.string.voice_upgrade_vip_dialog_ok);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.voice_upgrade_vip_dialog_ok)");
                dialog.setConfirmAction(confirmText, new androidx.constraintlayout.core.state.e_2(this, 1));
            }

            BaseDialog baseDialog = this.upgradeDialog;
            if (baseDialog != null) {
                baseDialog.show();
            }
        }
    }

    /**
     * Needed by the error code 5 path: finish() would set RESULT_OK over result 1000 while ready
     * is false.
     */
    private void finishDirectly() {
        super.finish();
    }

    static {
        // 0 is the count shown when user info is missing.
        DEFAULT_VALUE = 0;
    }
    /**
     * Lambda that inflates the view binding with this activity's layout inflater; it runs once, on
     * first access of the binding field.
     */
    public final class BindingFactory extends Lambda
            implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityVoiceBinding.inflate(
                    VoiceActivity.this.getLayoutInflater()
            );
        }
    }

    /**
     * Hands ViewModelLazy this activity's ViewModelStore, so the view model is scoped to the
     * activity.
     */
    public static final class ViewModelStoreGetter
            extends Lambda
            implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(
                    viewModelStore, "viewModelStore")
            ;
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default factory, which ViewModelLazy uses to build VoiceViewModel
     * the first time.
     */
    public static final class ViewModelFactoryGetter
            extends Lambda
            implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryGetter(
                ComponentActivity activity
        ) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's default creation extras, passed along with the factory when the view
     * model is created.
     */
    public static final class CreationExtrasGetter
            extends Lambda
            implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
            return (CreationExtras) creationExtras;
        }
    }
}
