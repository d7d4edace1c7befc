/*
 * Binds dialog_assistant_create, a ConstraintLayout form with name and description fields, a
 * RecyclerView, a create text view and an included loading layout that has its own binding class.
 * bind checks the required ids in order, binds the include through IncludeLoadingBinding.bind and
 * throws naming the first missing id. ivTip, layoutTip and the three title views must exist, but
 * no field keeps them. Four extra fields hold views already stored under other names, so
 * confirmButton and tvCreate, for example, are the same object, and a change made through either
 * shows in both.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.ClearEditText;

public final class DialogAssistantCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as tvCreate, under the name other code reads. */
  @NonNull
  public final TextView confirmButton;

  /** The same view as etDescription, under the name other code reads. */
  @NonNull
  public final EditText descriptionEdit;

  /** The same view as etName, under the name other code reads. */
  @NonNull
  public final ClearEditText nameEdit;

  /** The same view as loading.rootView, under the name other code reads. */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Binding of the included loading layout, not a view itself. loadingLayout points at its
   * rootView.
   */
  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDescriptionTip;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Fills the alias fields from the same arguments as the main fields and reads loading.rootView
   * here, so loading must already be bound when this runs.
   */
  public DialogAssistantCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDescription, @NonNull ClearEditText etName,
      @NonNull ConstraintLayout layoutContent, @NonNull IncludeLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCreate,
      @NonNull TextView tvDescriptionTip, @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.confirmButton = tvCreate;
    this.descriptionEdit = etDescription;
    this.nameEdit = etName;
    this.loadingLayout = loading.rootView;
    this.etDescription = etDescription;
    this.etName = etName;
    this.layoutContent = layoutContent;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
    this.tvDescriptionTip = tvDescriptionTip;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssistantCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The manual add below keeps bind
    // receiving this layout's own root.
    View root = inflater.inflate(R.layout.dialog_assistant_create, parent, false);
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root because of the cast at the end. Any absent required id ends
   * in a NullPointerException.
   */
  @NonNull
  public static DialogAssistantCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      // The include's root is found by its id in this layout like any other view; if it is absent,
      // bind stops and reports that name.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found view is passed to the include's own binding, so what loading exposes comes from
      // that class. Nothing in that call changes id.
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView,
          androidx.transition.R.id.scrollView);

      // Each later lookup still sets id first, so a failure here reports tvAvatarTitle and not the
      // optional view looked up before it.
      id = R.id.tvAvatarTitle;
      TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTip;
      TextView tvDescriptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTip == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // Only eight found views go to the constructor along with the root; the others were checked
      // only for presence.
      return new DialogAssistantCreateBinding((ConstraintLayout) rootView, etDescription, etName,
          layoutContent, binding_loading, recyclerView, tvCreate, tvDescriptionTip, tvNameTip);
    }
    // With etName and tvCreate both missing, bind stops at etName, so only etName appears here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
