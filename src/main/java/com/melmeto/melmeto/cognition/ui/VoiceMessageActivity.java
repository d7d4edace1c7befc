/*
 * Lists voice chat messages from VoiceMessageViewModel in a RecyclerView. When launched with the
 * startVoiceActivity extra, it opens VoiceActivity at once under request code 1000. Its
 * onActivityResult reloads the list when VoiceActivity returns RESULT_OK. Any other result is
 * forwarded to this activity's own caller, and this screen closes. Launcher starts the screen from
 * a fragment, also under request code 1000, so an error result can travel back up two levels.
 */
package com.melmeto.melmeto.cognition.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.cognition.adapter.VoiceMessageAdapter;
import com.melmeto.melmeto.cognition.viewmodel.VoiceMessageViewModel;
import com.melmeto.melmeto.databinding.ActivityVoiceMessageBinding;

import listeners.AdapterListener;
import listeners.MessagesListener;
import app.cognition.listeners.DispatchingObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VoiceMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static entry point for opening this screen from a fragment.
     */
    public static final Launcher launcher = new Launcher();

    public final Lazy binding;
    public final ViewModelLazy viewModel;
    /**
     * Created in the constructor so onCreate and dispatchTouchEvent share one adapter.
     */
    public final VoiceMessageAdapter adapter;

    public VoiceMessageActivity() {
        super();
        this.binding = LazyKt.lazy(
            new BindingFactory()
        );
        this.viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(
                VoiceMessageViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this),
            new CreationExtrasGetter(this)
        );
        this.adapter = new VoiceMessageAdapter();
    }

    /**
     * Runs for every touch on the screen before views see it. A touch-down asks every visible row
     * to rebind with payload 1001.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // With an empty list the range has count 0 and nothing is rebound.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时以载荷 1001 局部刷新全部条目
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), Integer.valueOf(1001));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only request code 1000 is handled, the code used to open VoiceActivity here; other codes
     * only reach the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // RESULT_OK means VoiceActivity closed through its finish while not ready, so the list
            // is reloaded to show any new messages.
            if (resultCode == RESULT_OK) {
                this.getViewModel().loadMessages();
            }else{
                // Any other result, including 1000 with errorMsg and the default RESULT_CANCELED,
                // is passed on unchanged, and this screen closes too.
                this.setResult(resultCode,data);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().ivBack)) {
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        // The binding is inflated by the getBinding call in setContentView, so the recycler view
        // exists before it is configured.
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivityContext()));
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // With no item animator, the payload rebinds sent on every touch-down run without change
        // animations.
        this.getBinding().recyclerView.setItemAnimator(null);
        // Set before the observer, so rows built from the first message list already have a
        // listener.
        this.adapter.listener = new AdapterListener(this);
        this.getViewModel().messagesLive.observe(
            this,
            new DispatchingObserver(
                new MessagesListener(this),
                2
            )
        );
        this.getBinding().ivBack.setOnClickListener(this);

        // Depends on the extra Launcher sets. The result comes back to onActivityResult under code
        // 1000, and the transition matches VoiceActivity's slide-out on close.
        if ( this.getIntent().getBooleanExtra("startVoiceActivity",false)){
            startActivityForResult(new Intent(this, VoiceActivity.class),1000);
            overridePendingTransition(R.anim.anim_slide_in_bottom,R.anim.anim_none);
        }
    }

    /**
     * Inflates ActivityVoiceMessageBinding on first call and then returns the same instance.
     */
    public final ActivityVoiceMessageBinding getBinding() {
        return (ActivityVoiceMessageBinding)this.binding.getValue();
    }

    /**
     * Resolves the view model from this activity's store on first access, so it survives
     * configuration changes.
     */
    public final VoiceMessageViewModel getViewModel() {
        return (VoiceMessageViewModel)this.viewModel.getValue();
    }

    /**
     * Lambda run once by the lazy binding field to inflate the layout with this activity's
     * inflater.
     */
    public final class BindingFactory extends Lambda
            implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityVoiceMessageBinding.inflate(
                    VoiceMessageActivity.this.getLayoutInflater()
            );
        }
    }

    /**
     * Gives ViewModelLazy this activity's ViewModelStore, so the view model is scoped to the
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
     * Gives ViewModelLazy the activity's default factory, used to create VoiceMessageViewModel on
     * first access.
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
     * Gives ViewModelLazy the activity's default creation extras, passed to the factory at
     * creation time.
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

    public static final class Launcher{
        public Launcher() {
        }

        /**
         * Starts for a result from the fragment, so anything this screen forwards from
         * VoiceActivity reaches the fragment's onActivityResult under request code 1000.
         */
        public final void start(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");

            Intent intent = new Intent(fragment.getContext(), VoiceMessageActivity.class);
            intent.putExtra("startVoiceActivity",true);
            fragment.startActivityForResult(intent,1000);
        }
    }

}
