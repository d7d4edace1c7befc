/*
 * Inflates R.layout.activity_assistant_message and holds its title bar, back icon, title, list,
 * text field, send button and input bar. inflate builds the view tree without attaching it, adds
 * it to the parent only when asked, then hands it to bind. bind finds each view by id under the
 * root and passes the views to the private constructor, which stores the text field and the send
 * button under several field names, so those fields all refer to the same two view objects.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_assistant_message, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityAssistantMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView btnSend;

  /** The input bar holding editText and btnSend. */
  @NonNull
  public final LinearLayout inputLayout;

  /** The same view as editText. */
  @NonNull
  public final EditText inputEt;

  /** The same view as editText. */
  @NonNull
  public final EditText inputView;

  /** The same view as editText. */
  @NonNull
  public final EditText inputEdit;

  /** The same view as btnSend. */
  @NonNull
  public final TextView sendBtn;

  /** The same view as btnSend. */
  @NonNull
  public final TextView sendButton;

  /**
   * Takes only the eight views that were found; root and the extra input and send fields are
   * filled from them, so a change made through one of these fields shows through the others.
   */
  private ActivityAssistantMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull EditText editText, @NonNull TextView btnSend, @NonNull LinearLayout inputLayout) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.btnSend = btnSend;
    this.inputLayout = inputLayout;
    this.inputEt = editText;
    this.inputView = editText;
    this.inputEdit = editText;
    this.sendBtn = btnSend;
    this.sendButton = btnSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout parameters on the layout's root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent's layout parameters apply while
    // the view is added by hand below; a null parent with attachToParent true makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_assistant_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labelled block with break; id still holds the id of the view that
    // was missing, and the code after the block turns it into a resource name for the exception.
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one here, for example titleBar before btnSend.
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even when every id is found.
      return new ActivityAssistantMessageBinding((ConstraintLayout) rootView, titleBar, ivBack, tvTitle, recyclerView, editText, btnSend, inputLayout);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
