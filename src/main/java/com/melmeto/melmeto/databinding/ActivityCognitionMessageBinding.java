/*
 * Inflates R.layout.activity_cognition_message and binds its root and six views, found in a fixed
 * order, into final fields. Three of those views also get a second field pointing at the same
 * object. Control passes from either inflate overload to bind. bind then either calls the private
 * constructor with every view or throws before any instance exists.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_cognition_message, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityCognitionMessageBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to ConstraintLayout, so a different root element
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView sendButton;

  /** The same view as editText. */
  @NonNull
  public final EditText etInput;

  /** The same view as recyclerView. */
  @NonNull
  public final RecyclerView rvMessage;

  /** The same view as sendButton. */
  @NonNull
  public final TextView btnSend;

  /**
   * Called only by bind, after all six lookups returned views.
   */
  private ActivityCognitionMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView, @NonNull EditText editText, @NonNull ImageView imageButton, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.imageButton = imageButton;
    this.sendButton = sendButton;
    // etInput, rvMessage and btnSend are bound to the same objects as editText, recyclerView and
    // sendButton, with the same declared types, so a change made through one name shows through
    // the other.
    this.etInput = editText;
    this.rvMessage = recyclerView;
    this.btnSend = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCognitionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching yield a detached root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCognitionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, when asked for, is a separate
    // addView.
    View root = inflater.inflate(R.layout.activity_cognition_message, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCognitionMessageBinding bind(@NonNull View rootView) {
    // Outside the labeled block so that the failed id is still readable after break.
    int id;
    missingId: {
      // Which id is reported depends on this order: if editText and sendButton are both missing,
      // break happens at editText.
      id = R.id.titleBar;
      // The target type comes from this variable, so a view of another class under this id throws
      // ClassCastException on assignment.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ActivityCognitionMessageBinding((ConstraintLayout) rootView, titleBar, backButton, recyclerView, editText, imageButton, sendButton);
    }
    // Reached only through break. If only imageButton is missing, id is R.id.imageButton, and its
    // package:id/imageButton name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
