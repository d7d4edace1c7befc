/*
 * Binds the fragment_chat layout: an input field, send, voice and tutorial controls, a re-question
 * container and a RecyclerView. inflate walks twelve id lookups in a fixed nested order. The first
 * null leaves every inner block, and the closing NullPointerException names that id. Nine views
 * plus the root go to the constructor, ivReQuestion and tvReQuestion are only checked for
 * presence, and layoutInput is attached afterwards through the mutable anchorView field. Three
 * alias fields are assigned from the same arguments as their partners.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.ScrollEditText;
import com.melmeto.melmeto.widget.ShadowLayout;

/**
 * Chat fragment layout.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as editText, under the name other code reads. */
    @NonNull
    public final ScrollEditText inputEdit;

    /** The same view as sendIcon, under the name other code reads. */
    @NonNull
    public final ImageView sendButton;

    /**
     * Found under id editText. The lookup's assignment casts to ScrollEditText, so a view of
     * another type at that id throws ClassCastException instead of reporting a missing id.
     */
    @NonNull
    public final ScrollEditText editText;

    /**
     * Found under id ivEmpty.
     */
    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final ImageView tutorialCloseIcon;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final ImageView voiceCloseIcon;

    /**
     * Found under id layoutReQuestion. The same assignment-cast rule requires a ShadowLayout
     * there.
     */
    @NonNull
    public final ShadowLayout reQuestionLayout;

    /** The same view as reQuestionLayout, under the name other code reads. */
    @NonNull
    public final ShadowLayout floatingButton;

    /** layoutInput, under the name other code reads (set by bind). */
    public View anchorView;

    /**
     * Found under id layoutTutorial.
     */
    @NonNull
    public final ConstraintLayout tutorialLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor has no parameter for the anchor, so anchorView starts null. A binding made
     * by calling this constructor directly has no anchor until one is assigned.
     */
    public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollEditText editText,
                               @NonNull ImageView emptyIcon, @NonNull ImageView sendIcon,
                               @NonNull ImageView tutorialCloseIcon, @NonNull ImageView voiceIcon,
                               @NonNull ImageView voiceCloseIcon,
                               @NonNull ShadowLayout reQuestionLayout,
                               @NonNull ConstraintLayout tutorialLayout,
                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.inputEdit = editText;
        this.sendButton = sendIcon;
        this.editText = editText;
        this.emptyIcon = emptyIcon;
        this.sendIcon = sendIcon;
        this.tutorialCloseIcon = tutorialCloseIcon;
        this.voiceIcon = voiceIcon;
        this.voiceCloseIcon = voiceCloseIcon;
        this.reQuestionLayout = reQuestionLayout;
        this.floatingButton = reQuestionLayout;
        this.tutorialLayout = tutorialLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Declares ConstraintLayout as the return type, narrowing ViewBinding's View, so callers get
     * the root without a cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.editText;
        ScrollEditText editText = ViewBindings.findChildViewById(root, id);
        if (editText != null) {
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(root, id);
            if (ivEmpty != null) {
                // ivReQuestion is only compared with null. The view is not kept, but its absence
                // still fails inflation.
                id = R.id.ivReQuestion;
                if (ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.ivSend;
                    ImageView ivSend = ViewBindings.findChildViewById(root, id);
                    if (ivSend != null) {
                        id = R.id.ivTutorialClose;
                        ImageView ivTutorialClose = ViewBindings.findChildViewById(root, id);
                        if (ivTutorialClose != null) {
                            id = R.id.ivVoice;
                            ImageView ivVoice = ViewBindings.findChildViewById(root, id);
                            if (ivVoice != null) {
                                id = R.id.ivVoiceClose;
                                ImageView ivVoiceClose = ViewBindings.findChildViewById(root, id);
                                if (ivVoiceClose != null) {
                                    id = R.id.layoutInput;
                                    // layoutInput is kept as anchorView.
                                    View layoutInput = ViewBindings.findChildViewById(root, id);
                                    // layoutInput is typed as plain View, so any view type at that
                                    // id passes this check.
                                    if (layoutInput != null) {
                                        id = R.id.layoutReQuestion;
                                        ShadowLayout layoutReQuestion = ViewBindings.findChildViewById(root, id);
                                        if (layoutReQuestion != null) {
                                            id = R.id.layoutTutorial;
                                            ConstraintLayout layoutTutorial = ViewBindings.findChildViewById(root, id);
                                            if (layoutTutorial != null) {
                                                id = R.id.recyclerView;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                                                if (recyclerView != null) {
                                                    // tvReQuestion is the last check and is also
                                                    // presence-only. It is reported only when every
                                                    // other id was found.
                                                    id = R.id.tvReQuestion;
                                                    if (ViewBindings.findChildViewById(root, id) != null) {
                                                        // The cast needs a ConstraintLayout root. The
                                                        // arguments keep the lookup order, leaving out the
                                                        // presence-only views and layoutInput.
                                                        FragmentChatBinding binding = new FragmentChatBinding((ConstraintLayout) root,
                                                                editText, ivEmpty, ivSend, ivTutorialClose,
                                                                ivVoice, ivVoiceClose, layoutReQuestion,
                                                                layoutTutorial, recyclerView);
                                                        // inflate sets the anchor here, after construction,
                                                        // because the constructor has no slot for it.
                                                        binding.anchorView = layoutInput;
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, with ivVoice missing, id is
        // R.id.ivVoice and the message names it, while ivVoiceClose and every later id are never
        // looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
