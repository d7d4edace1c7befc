/*
 * Wraps the promotion dialog layout so callers reach its root and ten child views through typed
 * final fields. The inflate methods build the view tree and pass it to bind, which looks up each
 * child in a fixed order and either returns a binding with every field set or throws. Two views
 * are exposed twice: the root as rootView and root, and the texture view as videoTexture and
 * playerView.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.dialog_draw_promote2, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class DialogDrawPromote2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout promoteLayout;

  @NonNull
  public final ImageView promoteImage;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final TextureView videoTexture;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView replayButton;

  /** The same view as videoTexture. */
  @NonNull
  public final TextureView playerView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private DialogDrawPromote2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull LinearLayout promoteLayout, @NonNull ImageView promoteImage, @NonNull TextView knowButton, @NonNull TextView downloadButton, @NonNull FrameLayout videoLayout, @NonNull TextureView videoTexture, @NonNull ImageView coverImage, @NonNull ImageView playButton, @NonNull TextView replayButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.closeIcon = closeIcon;
    this.promoteLayout = promoteLayout;
    this.promoteImage = promoteImage;
    this.knowButton = knowButton;
    this.downloadButton = downloadButton;
    this.videoLayout = videoLayout;
    this.videoTexture = videoTexture;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.replayButton = replayButton;
    // Both fields are set from the same argument, so they hold one TextureView object, and
    // anything set through one name is seen through the other.
    this.playerView = videoTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrawPromote2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent and is not attached
    // anywhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawPromote2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become params of the parent's type,
    // while attach stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_draw_promote2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrawPromote2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id of the view that was
    // not found.
    int id;
    // A break skips the return and falls through to the throw; a layout missing both promoteLayout
    // and coverImage reports only promoteLayout, the earlier one in lookup order.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.promoteLayout;
      LinearLayout promoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteLayout == null) {
        break missingId;
      }

      id = R.id.promoteImage;
      ImageView promoteImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteImage == null) {
        break missingId;
      }

      id = R.id.knowButton;
      TextView knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoTexture;
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.replayButton;
      TextView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here instead of the missing-view error.
      return new DialogDrawPromote2Binding((ConstraintLayout) rootView, closeIcon, promoteLayout, promoteImage, knowButton, downloadButton, videoLayout, videoTexture, coverImage, playButton, replayButton);
    }
    // getResourceName gives the full package:id/entry name, so a missing replayButton yields a
    // message ending in id/replayButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
