/*
 * Binds the fragment_assistant layout: a create icon, a RecyclerView inside a
 * MelmeToRefreshLayout, and an included loading layout wrapped in IncludeLoadingBinding. inflate
 * checks ivCreate, loading, recyclerView and refreshLayout in that order, and it builds the nested
 * binding as soon as the loading view is found. The constructor also fills two alias fields from
 * the list and from the nested binding's root. A missing id always ends in a NullPointerException
 * that names it.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.MelmeToRefreshLayout;

/**
 * Assistant fragment layout.
 */
public final class FragmentAssistantBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as recyclerView, under the name other code reads. */
    @NonNull
    public final RecyclerView assistantList;

    /** The same view as loadingBinding.rootView, under the name other code reads. */
    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final ImageView createIcon;

    @NonNull
    public final IncludeLoadingBinding loadingBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MelmeToRefreshLayout refreshLayout;

    /**
     * Reads loadingBinding.rootView, so the nested binding must already be built when this runs.
     * For this to compile, that root's declared type must be assignable to FrameLayout.
     */
    public FragmentAssistantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView createIcon,
                                    @NonNull IncludeLoadingBinding loadingBinding,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull MelmeToRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.assistantList = recyclerView;
        this.loadingLayout = loadingBinding.rootView;
        this.createIcon = createIcon;
        this.loadingBinding = loadingBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing ivCreate falls through to the shared throw at the end, while a missing loading
        // throws inside this branch. Both give the same message, naming the id that was not found.
        int id = R.id.ivCreate;
        ImageView ivCreate = ViewBindings.findChildViewById(root, id);
        if (ivCreate != null) {
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) {
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // bind runs as soon as loading is found, before recyclerView and refreshLayout are
            // checked, so an exception from bind comes before either of those misses is reported.
            IncludeLoadingBinding loadingBinding = IncludeLoadingBinding.bind(loading);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                // The assignment casts to MelmeToRefreshLayout. A refreshLayout view of another
                // type throws ClassCastException rather than returning null.
                MelmeToRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
                if (refreshLayout != null) {
                    // The cast needs a ConstraintLayout root. The argument order matches the
                    // constructor: create icon, loading binding, list, refresh layout.
                    return new FragmentAssistantBinding((ConstraintLayout) root, ivCreate,
                            loadingBinding, recyclerView, refreshLayout);
                }
            }
        }
        // Reached when ivCreate, recyclerView or refreshLayout is missing. For example, with
        // recyclerView absent, id is R.id.recyclerView and refreshLayout is never looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
