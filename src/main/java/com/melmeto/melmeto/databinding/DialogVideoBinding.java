/*
 * Binds the dialog_video layout: a close icon, a VideoView, and an included loading layout wrapped
 * in its own IncludeLoadingBinding. inflate looks up four ids in order. It requires layoutVideo
 * only to exist, and it builds the nested binding from the loading view before looking up
 * videoView. The first missing id ends the chain with a NullPointerException that names it.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Video dialog layout.
 */
public final class DialogVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Built by IncludeLoadingBinding.bind from the view with id loading. The loading layout's
     * inner views are reached through this nested binding.
     */
    @NonNull
    public final IncludeLoadingBinding loadingBinding;

    @NonNull
    public final VideoView videoView;

    public DialogVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
                              @NonNull IncludeLoadingBinding loadingBinding, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.loadingBinding = loadingBinding;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(root, id);
        if (ivClose != null) {
            // layoutVideo must exist but is not kept. A miss here reports layoutVideo, and loading
            // is never looked up.
            id = R.id.layoutVideo;
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.loading;
                View loading = ViewBindings.findChildViewById(root, id);
                if (loading != null) {
                    // bind runs before videoView is checked, so any exception from bind is raised
                    // before a missing videoView could be reported.
                    IncludeLoadingBinding loadingBinding = IncludeLoadingBinding.bind(loading);
                    id = R.id.videoView;
                    VideoView videoView = ViewBindings.findChildViewById(root, id);
                    if (videoView != null) {
                        // The cast needs a ConstraintLayout root. The lookup's assignment has
                        // already cast videoView to VideoView.
                        return new DialogVideoBinding((ConstraintLayout) root,
                                ivClose, loadingBinding, videoView);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
