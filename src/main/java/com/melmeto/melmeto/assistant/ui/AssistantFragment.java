/*
 * Shows a list of assistant types in a RecyclerView and connects it to an AssistantViewModel, the
 * app config event stream and the user info stream. The view binding and the view model are both
 * created on first access. The view model gets its store, creation extras and factory from one
 * shared owner lazy, which resolves to this fragment. onViewCreated fills the adapter with one
 * AssistantBean per type from assistantTypes, registers the view-lifecycle observers and then asks
 * the view model for the assistant list. The create icon and AssistantItemActions both open
 * dialogs through the createDialog field.
 */
package com.melmeto.melmeto.assistant.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.AssistantCallback;
import app.listener.AssistantDialogHandler;
import app.listener.AssistantListUpdater;
import app.listener.AssistantLoadingHandler;
import app.listener.AssistantRemainingHandler;
import app.cognition.listeners.DispatchingObserver;
import callbacks.TouchBlocker;
import app.listener.UiObserver;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.adapter.AssistantAdapter;
import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel;
import com.melmeto.melmeto.base.BaseFragment;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.bean.AssistantTypeEnum;
import com.melmeto.melmeto.databinding.FragmentAssistantBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.umeng.analytics.MobclickAgent;

import collections.CollectionHelper;
import delegates.Lazy;
import lazy.LazyHolder;
import kotlin.jvm.functions.Function0;
import internal.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.melmeto.tasks.UserManager;

import java.util.ArrayList;
import java.util.List;

public final class AssistantFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_TYPE_INDEX;
    public AssistantCreateDialog createDialog;
    /**
     * Inflated once per fragment instance, on the first getBinding call, with the fragment's
     * layout inflater; onCreateView and onViewCreated both read this same binding.
     */
    public final LazyHolder binding;
    /**
     * Resolved on the first getViewModel call; because ownerLazy yields this fragment, the view
     * model lives in this fragment's ViewModelStore.
     */
    public final kotlin.Lazy viewModel;
    public final AssistantAdapter adapter;
    /**
     * The backing list given to the adapter; onViewCreated clears and refills it in place rather
     * than replacing it.
     */
    public final ArrayList assistants;
    public final UiObserver configObserver;
    /**
     * Evaluated at most once per fragment instance, so the config state AssistantTypesProvider
     * reads on first access decides the types for the rest of this fragment's life.
     */
    public final LazyHolder assistantTypes;

    static {
        INITIAL_TYPE_INDEX = 0;
    }

    public AssistantFragment() {
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return FragmentAssistantBinding.inflate(AssistantFragment.this.getLayoutInflater());
            }
        }
        binding = (LazyHolder) KotlinUtils.newLazyHolder(new BindingInflater());
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One shared owner lazy feeds the store, extras and factory providers below, so all three
        // see the same resolved owner.
        Lazy ownerLazy = KotlinUtils.newLazy(new OwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AssistantViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        adapter = new AssistantAdapter();
        assistants = new ArrayList<>();
        configObserver = new UiObserver(this, 0);
        assistantTypes = (LazyHolder) KotlinUtils.newLazyHolder(AssistantTypesProvider.INSTANCE);
    }

    @Override
    public final void onClick(View view) {
        // Only the create icon is handled; a click on any other view does nothing.
        if (Intrinsics.areEqual(view, getBinding().createIcon)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "assistant_assistantlist_create");
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            AssistantCreateDialog dialog = new AssistantCreateDialog(context);
            // AssistantItemActions also writes this field when it opens its dialog, so the field
            // holds whichever dialog was opened last.
            this.createDialog = dialog;
            dialog.listener = new AssistantCallback(this);
            dialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the root of the lazily inflated binding; the container argument is not used.
        return getBinding().rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppConfigManager appConfigManager = AppConfigManager.instance;
        // Pairs with observeForever in onViewCreated; such a registration is tied to no lifecycle,
        // so without this removal configObserver and this fragment would stay registered after the
        // view is gone.
        AppConfigManager.eventResult.removeObserver(this.configObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerView.setOnTouchListener(TouchBlocker.instance);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
        AssistantAdapter adapter = this.adapter;
        adapter.listener = new AssistantItemActions(this);
        ArrayList assistantList = assistants;
        // Reading the value here runs AssistantTypesProvider if no earlier view creation has done
        // so.
        Iterable types = (List) assistantTypes.getValue();
        // Sized from the type list, with one bean per type in the provider's order, so 30 beans
        // when two types are dropped under text review and 32 otherwise.
        List<AssistantBean> assistants = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(types));
        for (AssistantTypeEnum type : (Iterable<AssistantTypeEnum>) types) {
            assistants.add(new AssistantBean(type));
        }
        // The field list is cleared and refilled, not replaced, and the adapter is then given that
        // same list.
        assistantList.clear();
        assistantList.addAll(assistants);
        adapter.setItems(assistantList);
        getBinding().refreshLayout.setOnRefreshListener(new AssistantCallback(this));
        LiveData assistantListLive = getViewModel().assistantListResult;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        AssistantListUpdater listUpdater = new AssistantListUpdater(this);
        // These four observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated.
        assistantListLive.observe(viewLifecycleOwner, new DispatchingObserver(listUpdater, 0));
        ProtectedUnPeekLiveData messageResult = getViewModel().messageResult;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        AssistantDialogHandler dialogHandler = new AssistantDialogHandler(this);
        messageResult.observe(viewLifecycleOwner1, new DispatchingObserver(dialogHandler, 0));
        LiveData loadingLive = getViewModel().loading;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        AssistantLoadingHandler loadingHandler = new AssistantLoadingHandler(this);
        loadingLive.observe(viewLifecycleOwner2, new DispatchingObserver(loadingHandler,0));
        LiveData userInfoLive = UserManager.userInfo;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        AssistantRemainingHandler remainingHandler = new AssistantRemainingHandler(this);
        userInfoLive.observe(viewLifecycleOwner3, new DispatchingObserver(remainingHandler,0));
        getBinding().createIcon.setOnClickListener(new DebouncedClickListener(this));
        // Starts the load whose result comes back through assistantListResult to the list updater
        // registered above.
        getViewModel().getAssistantList();
        AppConfigManager appConfigManager = AppConfigManager.instance;
        // Registered after each view creation and removed in onDestroyView.
        AppConfigManager.eventResult.observeForever(configObserver);
    }

    /**
     * The first call inflates the layout; later calls return the same binding.
     */
    public final FragmentAssistantBinding getBinding() {
        return (FragmentAssistantBinding)this.binding.getValue();
    }

    public final AssistantViewModel getViewModel() {
        return (AssistantViewModel)this.viewModel.getValue();
    }
}
