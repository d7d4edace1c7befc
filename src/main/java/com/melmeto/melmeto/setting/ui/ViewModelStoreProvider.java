/*
 * Returns the given activity's ViewModelStore when invoked, so FeedbackActivity's ViewModelLazy
 * keeps its view model in that activity's store.
 */
package com.melmeto.melmeto.setting.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Looked up on each call rather than captured in the constructor.
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
