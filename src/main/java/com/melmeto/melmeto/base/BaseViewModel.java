package com.melmeto.melmeto.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import gb.p_2;
import gb.q_2;

import hb.v_2;

import app.net.AccountApi;

import pc.i1_2;

import sb.e_2;
import sb.f_2;
import sb.j_2;

import va.i_2;
import va.k_2;

import w.a_2;

import ya.d_2;

/**
 * Base for view models: an AccountApi from RepositoryInitializer and a loading flag that starts
 * false.
 */
public class BaseViewModel extends ViewModel {

    public final i_2 repositoryLazy = (i_2) v_2.H(RepositoryInitializer.INSTANCE);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final AccountApi getRepository() {
        return (AccountApi) this.repositoryLazy.getValue();
    }

    public final void showToast(String message) {
        i1_2.k(message);
    }

    // Sets the loading flag when the flow starts and clears it when the flow completes.
    public final <T> e_2<T> handleLoading(final e_2<? extends T> flow) {
        a_2.Y(flow, "flow");
        // The flags are posted, so a flow that finishes quickly may let observers see only the
        // final FALSE.
        sb.k_2 startFlow = new sb.k_2(new LoadingStartAction(null), flow);
        return (e_2<T>) new j_2(startFlow, new LoadingEndAction(null));
    }

    public class LoadingStartAction extends ab.i_2 implements p_2 {
        public LoadingStartAction(d_2<? super LoadingStartAction> completion) {
            // The 2 given to the base is the arity of invoke(p1, p2).
            super(2, (d_2) completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            j8.a_2.y(result);
            loading.postValue(Boolean.TRUE);
            return k_2.a;
        }

        @Override
        public d_2<k_2> create(Object value, d_2<?> completion) {
            return (d_2<k_2>) (d_2) new LoadingStartAction((d_2) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Every invoke builds a fresh instance through create, so runs share no state.
            return ((LoadingStartAction) (Object) create((f_2) p1, (d_2<?>) p2)).invokeSuspend(k_2.a);
        }
    }

    public class LoadingEndAction extends ab.i_2 implements q_2 {
        public LoadingEndAction(d_2<? super LoadingEndAction> completion) {
            // The 3 given to the base is the arity of e(p1, p2, p3).
            super(3, (d_2) completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            j8.a_2.y(result);
            loading.postValue(Boolean.FALSE);
            return k_2.a;
        }

        @Override
        public Object e(Object p1, Object p2, Object p3) {
            return new LoadingEndAction((d_2) p3).invokeSuspend(k_2.a);
        }
    }
}
