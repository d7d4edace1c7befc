/*
 * Wraps the views of the fragment_cognition layout so callers reach them through typed fields
 * instead of repeated id lookups. A caller runs one of the static inflate methods. That method
 * inflates the layout, attaches it to the parent if asked, then finds each required id beneath the
 * root in a fixed order. Only when every lookup succeeds does it build the immutable binding
 * through the constructor. The first id that is not found stops the search and becomes a
 * NullPointerException naming that resource.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the single
 * view tree it was built from; inflating again yields a new tree and a new binding.
 */
public final class FragmentCognitionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View cognitionUnreadView;

  @NonNull
  public final ConstraintLayout layoutCognition;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final TextView tvCognitionVideo;

  @NonNull
  public final TextView tvVoiceMessage;

  @NonNull
  public final TextView tvVoiceVideo;

  @NonNull
  public final View voiceUnreadView;

  /**
   * Stores the given views without checking them; the inflate path is what guarantees none is
   * null, so a direct caller of this constructor takes on that guarantee itself.
   */
  public FragmentCognitionBinding(@NonNull ScrollView rootView,
      @NonNull View cognitionUnreadView, @NonNull ConstraintLayout layoutCognition,
      @NonNull ConstraintLayout layoutVoice, @NonNull TextView tvCognitionVideo,
      @NonNull TextView tvVoiceMessage, @NonNull TextView tvVoiceVideo,
      @NonNull View voiceUnreadView) {
    this.rootView = rootView;
    this.cognitionUnreadView = cognitionUnreadView;
    this.layoutCognition = layoutCognition;
    this.layoutVoice = layoutVoice;
    this.tvCognitionVideo = tvCognitionVideo;
    this.tvVoiceMessage = tvVoiceMessage;
    this.tvVoiceVideo = tvVoiceVideo;
    this.voiceUnreadView = voiceUnreadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type, but attach stays false; LayoutInflater returns the parent when it attaches, so
    // attaching separately below keeps the layout's own root as the returned view that the
    // constructor call casts.
    View root = inflater.inflate(R.layout.fragment_cognition, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the missing one;
    // e.g. if tvVoiceStart is absent, the nine checks before it pass and id equals
    // R.id.tvVoiceStart when control leaves the block.
    missingId: {
      id = R.id.cognitionUnreadView;
      View cognitionUnreadView = ViewBindings.findChildViewById(root, id);
      if (cognitionUnreadView == null) {
        break missingId;
      }

      id = R.id.layoutCognition;
      ConstraintLayout layoutCognition = ViewBindings.findChildViewById(root, id);
      if (layoutCognition == null) {
        break missingId;
      }

      id = R.id.layoutVoice;
      ConstraintLayout layoutVoice = ViewBindings.findChildViewById(root, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.tvCognitionContent;
      TextView tvCognitionContent = ViewBindings.findChildViewById(root, id);
      if (tvCognitionContent == null) {
        break missingId;
      }

      id = R.id.tvCognitionStart;
      TextView tvCognitionStart = ViewBindings.findChildViewById(root, id);
      if (tvCognitionStart == null) {
        break missingId;
      }

      id = R.id.tvCognitionTitle;
      TextView tvCognitionTitle = ViewBindings.findChildViewById(root, id);
      if (tvCognitionTitle == null) {
        break missingId;
      }

      id = R.id.tvCognitionVideo;
      TextView tvCognitionVideo = ViewBindings.findChildViewById(root, id);
      if (tvCognitionVideo == null) {
        break missingId;
      }

      id = R.id.tvVoiceContent;
      TextView tvVoiceContent = ViewBindings.findChildViewById(root, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = R.id.tvVoiceMessage;
      TextView tvVoiceMessage = ViewBindings.findChildViewById(root, id);
      if (tvVoiceMessage == null) {
        break missingId;
      }

      id = R.id.tvVoiceStart;
      TextView tvVoiceStart = ViewBindings.findChildViewById(root, id);
      if (tvVoiceStart == null) {
        break missingId;
      }

      id = R.id.tvVoiceTitle;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(root, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceVideo;
      TextView tvVoiceVideo = ViewBindings.findChildViewById(root, id);
      if (tvVoiceVideo == null) {
        break missingId;
      }

      id = R.id.voiceUnreadView;
      View voiceUnreadView = ViewBindings.findChildViewById(root, id);
      if (voiceUnreadView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires the layout's root
      // element to be a ScrollView, otherwise it throws ClassCastException.
      return new FragmentCognitionBinding((ScrollView) root, cognitionUnreadView,
          layoutCognition, layoutVoice, tvCognitionVideo, tvVoiceMessage,
          tvVoiceVideo, voiceUnreadView);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that could not be found rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
