/*
 * Binds the views of the layout it inflates, checking fourteen ids in order but keeping only four
 * of them (ivBack, ivTitle, titleBar and tvTry) plus the root. The first id not found stops
 * inflate with a NullPointerException naming it; otherwise the constructor stores the four views.
 * The other ten, namely the note blocks, their titles and contents, and tvTitle, must exist, but
 * the binding gives no field for them.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.GradientTextView;

public final class ActivityNoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView tvTry;

    /**
     * Stores the four views and the root unchecked; inflate calls it only after every lookup has
     * returned a view.
     */
    public ActivityNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
        @NonNull ImageView ivTitle, @NonNull FrameLayout titleBar, @NonNull TextView tvTry) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.titleBar = titleBar;
        this.tvTry = tvTry;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the caller must add getRoot() to a container or window
     * itself.
     */
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout's own root. Any attach happens
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the missing view, for
        // instance the layoutNote2 id when that block is absent.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(root, id);
            if (ivTitle == null) {
                break missingId;
            }

            // From here through tvTitle, only titleBar and tvTry are passed on; the other lookups
            // only check that the views exist.
            id = R.id.layoutNote1;
            ConstraintLayout layoutNote1 = ViewBindings.findChildViewById(root, id);
            if (layoutNote1 == null) {
                break missingId;
            }

            id = R.id.layoutNote2;
            ConstraintLayout layoutNote2 = ViewBindings.findChildViewById(root, id);
            if (layoutNote2 == null) {
                break missingId;
            }

            id = R.id.layoutNote3;
            ConstraintLayout layoutNote3 = ViewBindings.findChildViewById(root, id);
            if (layoutNote3 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvNoteContent1;
            TextView tvNoteContent1 = ViewBindings.findChildViewById(root, id);
            if (tvNoteContent1 == null) {
                break missingId;
            }

            id = R.id.tvNoteContent2;
            TextView tvNoteContent2 = ViewBindings.findChildViewById(root, id);
            if (tvNoteContent2 == null) {
                break missingId;
            }

            id = R.id.tvNoteContent3;
            TextView tvNoteContent3 = ViewBindings.findChildViewById(root, id);
            if (tvNoteContent3 == null) {
                break missingId;
            }

            id = R.id.tvNoteTitle1;
            // The title views are declared as GradientTextView. Since findChildViewById takes its
            // type from the variable, a view with this id of another class throws
            // ClassCastException instead of returning null.
            GradientTextView tvNoteTitle1 = ViewBindings.findChildViewById(root, id);
            if (tvNoteTitle1 == null) {
                break missingId;
            }

            id = R.id.tvNoteTitle2;
            GradientTextView tvNoteTitle2 = ViewBindings.findChildViewById(root, id);
            if (tvNoteTitle2 == null) {
                break missingId;
            }

            id = R.id.tvNoteTitle3;
            GradientTextView tvNoteTitle3 = ViewBindings.findChildViewById(root, id);
            if (tvNoteTitle3 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            GradientTextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTry;
            TextView tvTry = ViewBindings.findChildViewById(root, id);
            if (tvTry == null) {
                break missingId;
            }

            // Needs the top element to be a ConstraintLayout, or else ClassCastException is
            // thrown.
            return new ActivityNoteBinding((ConstraintLayout) root, ivBack, ivTitle, titleBar,
                tvTry);
        }
        // The resource name goes into the message, for example one ending in id/tvTry.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
