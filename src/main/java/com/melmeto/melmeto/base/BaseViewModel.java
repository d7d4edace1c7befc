/*
 * Base view model with a lazily created API repository, a loading flag for the UI, and a helper
 * that wraps a Flow so the flag follows its collection. handleLoading attaches LoadingStartAction
 * at the start and LoadingEndAction at completion. Both post to the enclosing instance's loading
 * LiveData, which is why they are inner classes.
 */
package com.melmeto.melmeto.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import gb.q_2;

import app.net.AccountApi;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import toast.ToastUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class BaseViewModel extends ViewModel {

    /**
     * Resolved on the first getRepository call through RepositoryInitializer, which returns
     * ApiClients.apiService; later calls reuse that cached value.
     */
    public final Lazy repositoryLazy = LazyKt.lazy(RepositoryInitializer.INSTANCE);
    /**
     * Starts false, is posted true when a wrapped flow starts, and is posted false when the flow
     * ends.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final AccountApi getRepository() {
        return (AccountApi) this.repositoryLazy.getValue();
    }

    public final void showToast(String message) {
        ToastUtils.show(message);
    }

    // Sets the loading flag when the flow starts and clears it when the flow completes.
    public final <T> Flow<T> handleLoading(final Flow<? extends T> flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        Flow<T> startFlow = FlowKt.onStart(flow, new LoadingStartAction(null));
        // onCompletion runs whether the flow ends normally, fails or is cancelled, so the flag is
        // reset in every one of these cases.
        return FlowKt.onCompletion(startFlow, new LoadingEndAction(null));
    }

    public class LoadingStartAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public LoadingStartAction(Continuation<? super LoadingStartAction> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            loading.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadingStartAction((Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Each call builds a fresh instance and runs it at once; the collector argument is
            // only cast and not otherwise used.
            return ((LoadingStartAction) (Object) create((FlowCollector) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public class LoadingEndAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements q_2<Object, Object, Object, Object> {
        public LoadingEndAction(Continuation<? super LoadingEndAction> completion) {
            super(3, (Continuation) completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            loading.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        @Override
        public Object e(Object p1, Object p2, Object p3) {
            // Ignores the first two arguments and uses the third as the continuation of a fresh
            // instance, which posts false.
            return new LoadingEndAction((Continuation) p3).invokeSuspend(Unit.INSTANCE);
        }
    }
}
