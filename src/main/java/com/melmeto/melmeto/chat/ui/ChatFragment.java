/*
 * Drives the chat screen, where one RecyclerView shows a fixed list of example prompts followed by
 * the conversation through a ConcatAdapter. Around the list sit an input box, send and re-ask
 * buttons, a dismissible voice shortcut and a tutorial banner. The view binding, the
 * fragment-scoped ChatViewModel (resolved through the provider classes in this package) and the
 * two adapters are all created lazily and cached. onViewCreated wires the list, listeners and
 * LiveData observers and then loads the examples. onClick routes taps and gates sends on
 * UserManager.hasFreeTimes(), while PrefsHelper flags decide whether the voice shortcut and the
 * tutorial banner appear.
 */
package com.melmeto.melmeto.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.core.state.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseFragment;
import com.melmeto.melmeto.bean.ChatExampleBean;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.chat.adapter.ChatExampleAdapter;
import com.melmeto.melmeto.chat.viewmodel.ChatViewModel;
import com.melmeto.melmeto.cognition.ui.VoiceMessageActivity;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.databinding.FragmentChatBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.callbacks.ChatCopyListener;
import app.callbacks.ChatExampleListener;
import app.callbacks.ChatInputWatcher;
import app.callbacks.ChatItemListener;
import app.callbacks.ChatLiveDataObserver;
import callbacks.LoginRequiredObserver;
import app.callbacks.TouchListener;
import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.listener.ChangeObserver;
import app.listener.StateObserver;
import app.listener.UiObserver;
import app.network.ErrorUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ChatFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated on first getBinding() call and cached for the fragment's lifetime, so every caller
     * sees the same views.
     */
    public final Lazy binding;
    /**
     * The first getViewModel() call creates the view model, or fetches it from this fragment's
     * ViewModelStore, using the providers built in the constructor.
     */
    public final Lazy viewModel;
    public final Lazy exampleAdapter;
    public final Lazy chatAdapter;
    /**
     * Pause timestamp in milliseconds. onStart compares it with the current time and clears it
     * once the grade tip has been shown.
     */
    public Long lastPauseTime;
    public boolean gradeTipPending;
    /**
     * ChatItemDecoration uses this as the zero bottom offset for every item except the last
     * example.
     */
    public static final int ZERO_CODE = 0;

    public ChatFragment() {
        this.binding = LazyKt.lazy(new BindingInflater());
        // The owner chain resolves to this fragment: FragmentProvider returns it and
        // ViewModelOwnerProvider casts it. The store, creation-extras and factory providers all
        // read that one cached owner, so the view model is scoped to this fragment.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        // Each adapter is created on first access and then reused, so the ConcatAdapter, the item
        // decoration and the listeners set in onViewCreated all see the same instances.
        this.exampleAdapter = LazyKt.lazy(ChatExampleAdapterFactory.INSTANCE);
        this.chatAdapter = LazyKt.lazy(ChatAdapterFactory.INSTANCE);
    }

    class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Uses the fragment's own layout inflater, not the one passed to onCreateView, and
            // inflates without a parent.
            return FragmentChatBinding.inflate(ChatFragment.this.getLayoutInflater());
        }
    }

    public final FragmentChatBinding getBinding() {
        return (FragmentChatBinding) this.binding.getValue();
    }

    public final ChatAdapter getChatAdapter() {
        return (ChatAdapter) this.chatAdapter.getValue();
    }

    public final ChatExampleAdapter getExampleAdapter() {
        return (ChatExampleAdapter) this.exampleAdapter.getValue();
    }

    public final ChatViewModel getViewModel() {
        return (ChatViewModel) this.viewModel.getValue();
    }

    public final void updateEmptyView() {
        // The icon appears only when both the example list and the conversation are empty.
        // INVISIBLE rather than GONE keeps its layout space.
        if (getChatAdapter().getItemCount() == 0 && getExampleAdapter().getItemCount() == 0) {
            getBinding().emptyIcon.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final void scrollToLatest() {
        // Last position in the combined list, examples first. With 6 examples and 4 messages it is
        // 9; with both lists empty it is -1 and nothing scrolls.
        int itemCount = (getExampleAdapter().getItemCount() + getChatAdapter().getItemCount()) - 1;
        if (itemCount != -1) {
            RecyclerView.LayoutManager layoutManager = getBinding().recyclerView.getLayoutManager();
            // Offset scrolling is only available on LinearLayoutManager; any other manager makes
            // this a no-op.
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (linearLayoutManager != null) {
                // The large negative offset puts the item's top edge far above the list's top, so
                // a tall last message is shown toward its end rather than its start.
                linearLayoutManager.scrollToPositionWithOffset(itemCount, -10000);
            }
        }
    }

    /**
     * VIP users get the exhausted-uses dialog and everyone else gets the upgrade tip. Both dialogs
     * receive the user's maximum free uses plus a fixed label string.
     */
    public final void showUpgradeDialog() {
        UserManager userManager = UserManager.INSTANCE;
        if (userManager.isVip()) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            new AvailableTimesExhaustedDialog(requireContext, userManager.getMaxFreeTimes(), "其他板块").show();
        } else {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            new UpgradeVipTipDialog(requireContext2, userManager.getMaxFreeTimes(), "聊天板块次数使用完后提示弹窗中点击【升级GPT-4】").show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only when the request and result codes are both 1000 and data came back; any other
        // result goes to the superclass alone.
        if (requestCode == 1000 && resultCode == 1000 && intent != null) {
            String stringExtra = intent.getStringExtra("errorMsg");
            // A missing errorMsg extra shows an empty message instead of failing.
            if (stringExtra == null) {
                stringExtra = "";
            }
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(requireContext);
            simpleMsgDialog.setMessage(stringExtra);
            // The OK confirm action is the dialog's only button.
            simpleMsgDialog.hideCancelButton();
            String string = getString(com.bianxie.bianxie.R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ok)");
            simpleMsgDialog.setConfirmAction(string, c_2.k);
            simpleMsgDialog.show();
        }
    }

    @Override
    public final void onClick(View view) {
        String h5_url_zh_hans_cn_video_course;
        // The tapped view is compared with each binding view in turn, and the first match handles
        // the click.
        if (Intrinsics.areEqual(view, getBinding().sendIcon)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "chat_chat_send");
            // The reset runs before the free-uses check, so it also happens when the upgrade
            // dialog is shown instead of a send.
            ErrorUtils.reset();
            if (UserManager.INSTANCE.hasFreeTimes()) {
                // The input text is sent as-is with no emptiness check here, and the box is
                // cleared afterwards.
                getViewModel().sendMessage(String.valueOf(getBinding().editText.getText()));
                getBinding().editText.setText("");
                scrollToLatest();
                return;
            } else {
                showUpgradeDialog();
                return;
            }
        }
        if (Intrinsics.areEqual(view, getBinding().reQuestionLayout)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "chat_chat_requestion");
            if (UserManager.INSTANCE.hasFreeTimes()) {
                // Re-ask resends the question of the last message. A null message
                // or a null question makes the click do nothing.
                ChatMessageBean chatMessageBean = CollectionsKt.lastOrNull(getViewModel().messages);
                if (chatMessageBean == null || (h5_url_zh_hans_cn_video_course = chatMessageBean.getQuestion()) == null) {
                    return;
                }
                getViewModel().sendMessage(h5_url_zh_hans_cn_video_course);
                scrollToLatest();
                return;
            }
            showUpgradeDialog();
            return;
        }
        if (Intrinsics.areEqual(view, getBinding().voiceIcon)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "voiceai_home_voiceai");
            // Starts the voice message screen from this fragment.
            VoiceMessageActivity.launcher.start(this);
            return;
        }
        if (Intrinsics.areEqual(view, getBinding().voiceCloseIcon)) {
            MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "voiceai_home_close");
            // onViewCreated reads this flag, so the voice shortcut stays hidden on later visits
            // too.
            PrefsHelper.putBoolean("HIDE_CHAT_VOICE_BTN", true);
            getBinding().voiceIcon.setVisibility(View.INVISIBLE);
            getBinding().voiceCloseIcon.setVisibility(View.INVISIBLE);
            return;
        }
        // Inverted test: any view other than the tutorial banner is handled here. The close icon
        // hides the banner, any other view returns without action, and the banner itself continues
        // below.
        if (!Intrinsics.areEqual(view, getBinding().tutorialLayout)) {
            if (Intrinsics.areEqual(view, getBinding().tutorialCloseIcon)) {
                getBinding().tutorialLayout.setVisibility(View.INVISIBLE);
                getViewModel().getClass();
                // The close is persisted only after the tutorial has been watched. Closing it
                // unwatched hides the banner for the current view only, and onViewCreated does not
                // hide it next time.
                if (PrefsHelper.getBoolean("IS_WATCHED_TUTORIAL", false)) {
                    getViewModel().getClass();
                    PrefsHelper.putBoolean("IS_CLOSE_TUTORIAL", true);
                    return;
                }
                return;
            }
            return;
        }
        // The analytics parameter is "2" when the app language is EN and "1" otherwise.
        HashMap eventParams = MapsKt.hashMapOf(TuplesKt.to("subscribe", AppConfigManager.INSTANCE.getLanguage() == LanguageEnum.EN ? "2" : "1"));
        AppConfigManager appConfigManager = AppConfigManager.INSTANCE;
        MobclickAgent.onEventObject(appConfigManager.getAppContext(), "tutorial_home_tutorial", eventParams);
        // Stays empty if the config has not loaded or has no URL for the language, and the empty
        // string is still passed to the web page launcher.
        String str = "";
        SimpleWebActivity.Launcher launcher = SimpleWebActivity.LAUNCHER;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Tutorial page URL depends on the app language
        switch (appConfigManager.getLanguage()) {
            // HANS and HANT both use the getH5_url_zh_hans_cn_video_course URL.
            case HANS:
            case HANT:
                ConfigResponse configResponse = AppConfigManager.configResponse;
                if (configResponse != null && (h5_url_zh_hans_cn_video_course = configResponse.getH5_url_zh_hans_cn_video_course()) != null) {
                    str = h5_url_zh_hans_cn_video_course;
                    break;
                }
                break;
            case EN:
                ConfigResponse configResponse2 = AppConfigManager.configResponse;
                if (configResponse2 != null && (h5_url_zh_hans_cn_video_course = configResponse2.getH5_url_en_us_video_course()) != null) {
                    str = h5_url_zh_hans_cn_video_course;
                    break;
                }
                break;
            // Any language value other than HANS, HANT or EN throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = getString(com.bianxie.bianxie.R.string.tutorial);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tutorial)");
        launcher.start(requireContext, str, string);
        getViewModel().getClass();
        // Marked watched after launching, which later lets the close icon persist the banner's
        // dismissal.
        PrefsHelper.putBoolean("IS_WATCHED_TUTORIAL", true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container and saved state are ignored and the binding's root is returned. Since the
        // binding Lazy caches it, any later call returns the same view.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Show the grade tip when coming back within three minutes
        if (this.lastPauseTime != null) {
            long currentTimeMillis = System.currentTimeMillis();
            Long pauseTime = this.lastPauseTime;
            Intrinsics.checkNotNull(pauseTime);
            // Example: paused at t and restarted at t + 120000 ms gives 120000 ≤ 180000, so the
            // toast shows and the timestamp is cleared. Past 180000 ms the timestamp stays set and
            // no toast appears.
            if (currentTimeMillis - pauseTime.longValue() <= 180000) {
                showToast(getString(com.bianxie.bianxie.R.string.grade_success_tip));
                this.lastPauseTime = null;
            }
        }
        // Rebinds every conversation row with payload 1000, so the adapter receives the payload in
        // its bind call. With no messages the range is empty.
        getChatAdapter().notifyItemRangeChanged(0, getChatAdapter().getItemCount(), Integer.valueOf(1000));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getBinding().recyclerView;
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final RecyclerView recyclerView2 = getBinding().recyclerView;
        // Examples come before the conversation, and scrollToLatest and ChatItemDecoration both
        // count positions in this order.
        final RecyclerView.Adapter[] adapterArr = {getExampleAdapter(), getChatAdapter()};
        recyclerView2.setAdapter(new ConcatAdapter(adapterArr));
        // With no item animator, the change notifications sent from onStart rebind rows without
        // animating.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.addItemDecoration(new ChatItemDecoration(this));
        getBinding().recyclerView.setOnTouchListener(new TouchListener(this, 0));
        // The adapters call back into this fragment through these listeners for copy, item actions
        // and example taps.
        getChatAdapter().itemClickListener2 = new ChatCopyListener(this);
        getChatAdapter().selectActionListener = new ChatItemListener(this);
        getExampleAdapter().itemClickListener3 = new ChatExampleListener(this);
        FragmentActivity activity = getActivity();
        // Without an attached activity, the keyboard listener, all observers, the voice and
        // tutorial setup and every click listener are skipped, but the examples below are still
        // loaded.
        if (activity != null) {
            KeyboardUtils.registerSoftInputChangedListener(activity, new androidx.activity.result.b_2(this, 1));
            getViewModel().messagesLiveData.observe(getViewLifecycleOwner(), new ChatLiveDataObserver(this, 0));
            getViewModel().sendFailed.observe(getViewLifecycleOwner(), new UiObserver(this, 2));
            getViewModel().loginRequired.observe(getViewLifecycleOwner(), new LoginRequiredObserver(this, 0));
            AppConfigManager.answerTimesLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, 1));
            AppConfigManager.eventResult.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
            boolean hideVoiceButton = PrefsHelper.getBoolean("HIDE_CHAT_VOICE_BTN", false);
            // This code only ever makes the voice buttons visible; when the hide flag is set they
            // keep the visibility they already have.
            if (!hideVoiceButton) {
                getBinding().voiceIcon.setVisibility(View.VISIBLE);
                getBinding().voiceCloseIcon.setVisibility(View.VISIBLE);
            }
            TextView editText = getBinding().editText;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
            editText.addTextChangedListener(new ChatInputWatcher(this));
            getViewModel().loading.observe(getViewLifecycleOwner(), new ChatLiveDataObserver(this, 1));
            getViewModel().getClass();
            boolean watchedTutorial = PrefsHelper.getBoolean("IS_WATCHED_TUTORIAL", false);
            // The banner is hidden only when it was both watched and closed.
            if (watchedTutorial && PrefsHelper.getBoolean("IS_CLOSE_TUTORIAL", false)) {
                getBinding().tutorialLayout.setVisibility(View.INVISIBLE);
            }
            // Each button gets its own DebouncedClickListener built with this fragment, which is
            // the View.OnClickListener whose onClick handles the tap.
            getBinding().sendIcon.setOnClickListener(new DebouncedClickListener(this));
            getBinding().reQuestionLayout.setOnClickListener(new DebouncedClickListener(this));
            getBinding().voiceIcon.setOnClickListener(new DebouncedClickListener(this));
            getBinding().voiceCloseIcon.setOnClickListener(new DebouncedClickListener(this));
            getBinding().tutorialLayout.setOnClickListener(new DebouncedClickListener(this));
            getBinding().tutorialCloseIcon.setOnClickListener(new DebouncedClickListener(this));
        }
        final ChatExampleAdapter exampleAdapter = getExampleAdapter();
        String string = getString(com.bianxie.bianxie.R.string.chat_example_1);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chat_example_1)");
        // Six fixed examples, each a title string with its follow-up strings: two for each example
        // except the fourth, which has three.
        ChatExampleBean chatExampleBean = new ChatExampleBean(string, CollectionsKt.listOf(getString(com.bianxie.bianxie.R.string.chat_example_1_1), getString(com.bianxie.bianxie.R.string.chat_example_1_2)));
        String string2 = getString(com.bianxie.bianxie.R.string.chat_example_2);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.chat_example_2)");
        ChatExampleBean chatExampleBean2 = new ChatExampleBean(string2, CollectionsKt.listOf(getString(com.bianxie.bianxie.R.string.chat_example_2_1), getString(com.bianxie.bianxie.R.string.chat_example_2_2)));
        String string3 = getString(com.bianxie.bianxie.R.string.chat_example_3);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.chat_example_3)");
        ChatExampleBean chatExampleBean3 = new ChatExampleBean(string3, CollectionsKt.listOf(getString(com.bianxie.bianxie.R.string.chat_example_3_1), getString(com.bianxie.bianxie.R.string.chat_example_3_2)));
        String string4 = getString(com.bianxie.bianxie.R.string.chat_example_4);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.chat_example_4)");
        ChatExampleBean chatExampleBean4 = new ChatExampleBean(string4, CollectionsKt.listOf(getString(com.bianxie.bianxie.R.string.chat_example_4_1), getString(com.bianxie.bianxie.R.string.chat_example_4_2), getString(com.bianxie.bianxie.R.string.chat_example_4_3)));
        String string5 = getString(com.bianxie.bianxie.R.string.chat_example_5);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.chat_example_5)");
        ChatExampleBean chatExampleBean5 = new ChatExampleBean(string5, CollectionsKt.listOf(getString(com.bianxie.bianxie.R.string.chat_example_5_1), getString(com.bianxie.bianxie.R.string.chat_example_5_2)));
        String string6 = getString(com.bianxie.bianxie.R.string.chat_example_6);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.chat_example_6)");
        exampleAdapter.setItems(CollectionsKt.listOf(chatExampleBean, chatExampleBean2, chatExampleBean3, chatExampleBean4, chatExampleBean5, new ChatExampleBean(string6, CollectionsKt.listOf(new String[]{getString(com.bianxie.bianxie.R.string.chat_example_6_1), getString(com.bianxie.bianxie.R.string.chat_example_6_2)}))));
        // Runs after the examples are set, so the target position counts them.
        scrollToLatest();
    }
}
