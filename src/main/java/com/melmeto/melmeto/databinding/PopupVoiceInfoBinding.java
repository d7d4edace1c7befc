/*
 * Inflates the voice-options popup layout and gives typed access to its four option rows (Chinese,
 * English, female, male), each made of a row layout, a checked image and a checked text. The
 * two-argument inflate looks up every required view by id, in a fixed order, and throws as soon as
 * one is absent, so the constructor only ever receives found views. The menu container must exist
 * in the layout, but the binding does not keep it. Each row layout is reachable under two field
 * names that hold the same object.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.CheckedImageView;
import com.melmeto.melmeto.widget.ShadowLayout;

public final class PopupVoiceInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; inflate casts it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as layoutChinese, under the name other code reads. */
  @NonNull
  public final LinearLayout optionChinese;

  /** The same view as layoutEnglish, under the name other code reads. */
  @NonNull
  public final LinearLayout optionEnglish;

  /** The same view as layoutFemale, under the name other code reads. */
  @NonNull
  public final LinearLayout optionFemale;

  /** The same view as layoutMale, under the name other code reads. */
  @NonNull
  public final LinearLayout optionMale;

  @NonNull
  public final CheckedImageView civChinese;

  @NonNull
  public final CheckedImageView civEnglish;

  @NonNull
  public final CheckedImageView civFemale;

  @NonNull
  public final CheckedImageView civMale;

  @NonNull
  public final CheckedTextView ctvChinese;

  @NonNull
  public final CheckedTextView ctvEnglish;

  @NonNull
  public final CheckedTextView ctvFemale;

  @NonNull
  public final CheckedTextView ctvMale;

  @NonNull
  public final LinearLayout layoutChinese;

  @NonNull
  public final LinearLayout layoutEnglish;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutMale;

  public PopupVoiceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedImageView civChinese, @NonNull CheckedImageView civEnglish,
      @NonNull CheckedImageView civFemale, @NonNull CheckedImageView civMale,
      @NonNull CheckedTextView ctvChinese, @NonNull CheckedTextView ctvEnglish,
      @NonNull CheckedTextView ctvFemale, @NonNull CheckedTextView ctvMale,
      @NonNull LinearLayout layoutChinese, @NonNull LinearLayout layoutEnglish,
      @NonNull LinearLayout layoutFemale, @NonNull LinearLayout layoutMale) {
    this.rootView = rootView;
    // The option and layout fields are assigned the same references, so a listener or state set
    // through optionChinese is seen through layoutChinese too.
    this.optionChinese = layoutChinese;
    this.optionEnglish = layoutEnglish;
    this.optionFemale = layoutFemale;
    this.optionMale = layoutMale;
    this.civChinese = civChinese;
    this.civEnglish = civEnglish;
    this.civFemale = civFemale;
    this.civMale = civMale;
    this.ctvChinese = ctvChinese;
    this.ctvEnglish = ctvEnglish;
    this.ctvFemale = ctvFemale;
    this.ctvMale = ctvMale;
    this.layoutChinese = layoutChinese;
    this.layoutEnglish = layoutEnglish;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually below; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.popup_voice_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. If both civFemale
      // and ctvMale are missing, the message names civFemale.
      id = R.id.civChinese;
      CheckedImageView civChinese = ViewBindings.findChildViewById(root, id);
      if (civChinese == null) {
        break missingId;
      }

      id = R.id.civEnglish;
      CheckedImageView civEnglish = ViewBindings.findChildViewById(root, id);
      if (civEnglish == null) {
        break missingId;
      }

      id = R.id.civFemale;
      CheckedImageView civFemale = ViewBindings.findChildViewById(root, id);
      if (civFemale == null) {
        break missingId;
      }

      id = R.id.civMale;
      CheckedImageView civMale = ViewBindings.findChildViewById(root, id);
      if (civMale == null) {
        break missingId;
      }

      id = R.id.ctvChinese;
      CheckedTextView ctvChinese = ViewBindings.findChildViewById(root, id);
      if (ctvChinese == null) {
        break missingId;
      }

      id = R.id.ctvEnglish;
      CheckedTextView ctvEnglish = ViewBindings.findChildViewById(root, id);
      if (ctvEnglish == null) {
        break missingId;
      }

      id = R.id.ctvFemale;
      CheckedTextView ctvFemale = ViewBindings.findChildViewById(root, id);
      if (ctvFemale == null) {
        break missingId;
      }

      id = R.id.ctvMale;
      CheckedTextView ctvMale = ViewBindings.findChildViewById(root, id);
      if (ctvMale == null) {
        break missingId;
      }

      id = R.id.layoutChinese;
      LinearLayout layoutChinese = ViewBindings.findChildViewById(root, id);
      if (layoutChinese == null) {
        break missingId;
      }

      id = R.id.layoutEnglish;
      LinearLayout layoutEnglish = ViewBindings.findChildViewById(root, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layoutFemale;
      LinearLayout layoutFemale = ViewBindings.findChildViewById(root, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layoutMale;
      LinearLayout layoutMale = ViewBindings.findChildViewById(root, id);
      if (layoutMale == null) {
        break missingId;
      }

      // Required to exist, but it is not passed to the constructor.
      id = R.id.layoutMenu;
      ShadowLayout layoutMenu = ViewBindings.findChildViewById(root, id);
      if (layoutMenu == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a ConstraintLayout; any other root
      // type gives a ClassCastException.
      return new PopupVoiceInfoBinding((ConstraintLayout) root, civChinese, civEnglish,
          civFemale, civMale, ctvChinese, ctvEnglish, ctvFemale, ctvMale, layoutChinese,
          layoutEnglish, layoutFemale, layoutMale);
    }
    // Turns the numeric id into its full resource name in package:id/name form, so the error
    // message names the view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
