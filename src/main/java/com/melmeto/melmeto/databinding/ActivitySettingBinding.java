/*
 * Binds the settings screen layout to typed fields. inflate(inflater, parent, attachToParent)
 * inflates R.layout.activity_setting, looks up each required view by id under the inflated root,
 * and passes the views it keeps to the constructor. The constructor stores each view under its
 * layout name and also copies twenty-three of them into alias fields. An alias and its
 * layout-named field hold the identical view object, so text or listeners set through either name
 * change the same widget. If any lookup returns null, inflate stops at that view and throws a
 * NullPointerException naming its resource id.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.CornersFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All binding fields are final and assigned once in the constructor, so a binding keeps the views
 * it was built with and does not follow later changes to the view tree.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; inflate fills it by casting the inflated root, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as layoutWebsite, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemAccessWebsite;

  /** The same view as layoutUser, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemAccount;

  /** The same view as layoutClearMessage, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemClearMessage;

  /** The same view as layoutInvite, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemInvite;

  /** The same view as layoutContextMemory, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemMemoryTime;

  /** The same view as layoutOther, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemOther;

  /** The same view as layoutPromoter, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemPromoter;

  /** The same view as tvUpgrade, under the name other code reads. */
  @NonNull
  public final TextView itemSubscribe;

  /** The same view as layoutTextSize, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemTextSize;

  /** The same view as layoutTutorials, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemTutorial;

  /** The same view as layoutVoiceInfo, under the name other code reads. */
  @NonNull
  public final ConstraintLayout itemVoice;

  /** The same view as tvUpgrade, under the name other code reads. */
  @NonNull
  public final TextView layoutNotVip;

  /** The same view as ivVipIcon, under the name other code reads. */
  @NonNull
  public final ImageView layoutVip;

  /** The same view as swMinimalistMode, under the name other code reads. */
  @NonNull
  public final SwitchCompat switchMinimalist;

  /** The same view as ctvModeDark, under the name other code reads. */
  @NonNull
  public final CheckedTextView themeDark;

  /** The same view as ctvModeAuto, under the name other code reads. */
  @NonNull
  public final CheckedTextView themeFollowSystem;

  /** The same view as ctvModeLight, under the name other code reads. */
  @NonNull
  public final CheckedTextView themeLight;

  /** The same view as tutorialsUnreadView, under the name other code reads. */
  @NonNull
  public final View tutorialDot;

  /** The same view as tvUserName, under the name other code reads. */
  @NonNull
  public final TextView tvAccount;

  /** The same view as tvContextMemoryContent, under the name other code reads. */
  @NonNull
  public final TextView tvContextMemoryTimeContent;

  /** The same view as tvUserContent, under the name other code reads. */
  @NonNull
  public final TextView tvVipContent;

  /** The same view as tvUserTitle, under the name other code reads. */
  @NonNull
  public final TextView tvVipTitle;

  /** The same view as tvCopyRight, under the name other code reads. */
  @NonNull
  public final TextView companyInfoTv;

  /**
   * ctvModeAuto, ctvModeDark and ctvModeLight are three separate CheckedTextViews; this class sets
   * no checked state on them and does not link them to each other.
   */
  @NonNull
  public final CheckedTextView ctvModeAuto;

  @NonNull
  public final CheckedTextView ctvModeDark;

  @NonNull
  public final CheckedTextView ctvModeLight;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references, so
   * changing its visibility changes those views together.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ConstraintLayout layoutClearMessage;

  @NonNull
  public final ConstraintLayout layoutContextMemory;

  @NonNull
  public final ConstraintLayout layoutInvite;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View layoutLogin;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutPromoter;

  @NonNull
  public final ConstraintLayout layoutTextSize;

  @NonNull
  public final ConstraintLayout layoutTutorials;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final ConstraintLayout layoutVoiceInfo;

  @NonNull
  public final ConstraintLayout layoutWebsite;

  @NonNull
  public final SwitchCompat swMinimalistMode;

  @NonNull
  public final View tutorialsUnreadView;

  @NonNull
  public final TextView tvContextMemoryContent;

  @NonNull
  public final TextView tvContextMemoryTime;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvPromoterTitle;

  @NonNull
  public final TextView tvTextSize;

  /**
   * Also exposed as both itemSubscribe and layoutNotVip, so one TextView answers to three field
   * names; a click listener set through any of them replaces one set through another.
   */
  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvVoiceInfo;

  /**
   * Takes only the views the binding keeps, in a fixed order that inflate's call matches
   * positionally, so reordering parameters means changing that call too. It does no null checks
   * itself; inflate is what ensures every argument was found.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ctvModeAuto, @NonNull CheckedTextView ctvModeDark,
      @NonNull CheckedTextView ctvModeLight, @NonNull Group groupLogin, @NonNull ImageView ivBack,
      @NonNull ImageView ivVipIcon, @NonNull ConstraintLayout layoutClearMessage,
      @NonNull ConstraintLayout layoutContextMemory, @NonNull ConstraintLayout layoutInvite,
      @NonNull View layoutLogin, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutPromoter, @NonNull ConstraintLayout layoutTextSize,
      @NonNull ConstraintLayout layoutTutorials, @NonNull ConstraintLayout layoutUser,
      @NonNull ConstraintLayout layoutVoiceInfo, @NonNull ConstraintLayout layoutWebsite,
      @NonNull SwitchCompat swMinimalistMode, @NonNull View tutorialsUnreadView,
      @NonNull TextView tvContextMemoryContent, @NonNull TextView tvContextMemoryTime,
      @NonNull TextView tvCopyRight, @NonNull TextView tvPromoterTitle,
      @NonNull TextView tvTextSize, @NonNull TextView tvUpgrade, @NonNull TextView tvUserContent,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTitle, @NonNull TextView tvVoiceInfo) {
    // Aliases are filled from the parameters, so each holds the identical object as its
    // layout-named field; for example itemAccount and layoutUser both end up holding the view
    // passed as layoutUser.
    this.rootView = rootView;
    this.itemAccessWebsite = layoutWebsite;
    this.itemAccount = layoutUser;
    this.itemClearMessage = layoutClearMessage;
    this.itemInvite = layoutInvite;
    this.itemMemoryTime = layoutContextMemory;
    this.itemOther = layoutOther;
    this.itemPromoter = layoutPromoter;
    this.itemSubscribe = tvUpgrade;
    this.itemTextSize = layoutTextSize;
    this.itemTutorial = layoutTutorials;
    this.itemVoice = layoutVoiceInfo;
    this.layoutNotVip = tvUpgrade;
    this.layoutVip = ivVipIcon;
    this.switchMinimalist = swMinimalistMode;
    this.themeDark = ctvModeDark;
    this.themeFollowSystem = ctvModeAuto;
    this.themeLight = ctvModeLight;
    this.tutorialDot = tutorialsUnreadView;
    this.tvAccount = tvUserName;
    this.tvContextMemoryTimeContent = tvContextMemoryContent;
    this.tvVipContent = tvUserContent;
    this.tvVipTitle = tvUserTitle;
    this.companyInfoTv = tvCopyRight;
    this.ctvModeAuto = ctvModeAuto;
    this.ctvModeDark = ctvModeDark;
    this.ctvModeLight = ctvModeLight;
    this.groupLogin = groupLogin;
    this.ivBack = ivBack;
    this.ivVipIcon = ivVipIcon;
    this.layoutClearMessage = layoutClearMessage;
    this.layoutContextMemory = layoutContextMemory;
    this.layoutInvite = layoutInvite;
    this.layoutLogin = layoutLogin;
    this.layoutOther = layoutOther;
    this.layoutPromoter = layoutPromoter;
    this.layoutTextSize = layoutTextSize;
    this.layoutTutorials = layoutTutorials;
    this.layoutUser = layoutUser;
    this.layoutVoiceInfo = layoutVoiceInfo;
    this.layoutWebsite = layoutWebsite;
    this.swMinimalistMode = swMinimalistMode;
    this.tutorialsUnreadView = tutorialsUnreadView;
    this.tvContextMemoryContent = tvContextMemoryContent;
    this.tvContextMemoryTime = tvContextMemoryTime;
    this.tvCopyRight = tvCopyRight;
    this.tvPromoterTitle = tvPromoterTitle;
    this.tvTextSize = tvTextSize;
    this.tvUpgrade = tvUpgrade;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
    this.tvVoiceInfo = tvVoiceInfo;
  }

  /**
   * Returns the stored root, the same view inflate created, whether or not it was attached to a
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is created with no parent and is not
   * attached, so the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then resolves each required view; a binding is
   * returned only if every lookup found its view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attaching happens before the lookups, so if a lookup then fails the root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the labeled block so the id of the failed lookup can still be read after a
    // break.
    int id;
    // Any break leaves this block early and skips the return inside it, so reaching the code after
    // the block means a lookup failed.
    missingId: {
      // Views are checked one at a time in this order and the first null stops the rest, so only
      // the first missing id is reported even when several are absent.
      id = R.id.ctvModeAuto;
      CheckedTextView ctvModeAuto = ViewBindings.findChildViewById(root, id);
      if (ctvModeAuto == null) {
        break missingId;
      }

      id = R.id.ctvModeDark;
      CheckedTextView ctvModeDark = ViewBindings.findChildViewById(root, id);
      if (ctvModeDark == null) {
        break missingId;
      }

      id = R.id.ctvModeLight;
      CheckedTextView ctvModeLight = ViewBindings.findChildViewById(root, id);
      if (ctvModeLight == null) {
        break missingId;
      }

      id = R.id.groupLogin;
      Group groupLogin = ViewBindings.findChildViewById(root, id);
      if (groupLogin == null) {
        break missingId;
      }

      // ivAccountIcon must exist for inflate to succeed but is not passed to the constructor; the
      // same holds for the other checked views with no field, such as ivBackground, titleBar and
      // tvSetting.
      id = R.id.ivAccountIcon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(root, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but of another class throws ClassCastException here instead of reaching the missing-view
      // error.
      id = R.id.ivBackground;
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(root, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivChatTextSizeInto;
      ImageView ivChatTextSizeInto = ViewBindings.findChildViewById(root, id);
      if (ivChatTextSizeInto == null) {
        break missingId;
      }

      id = R.id.ivLoginIcon;
      ImageView ivLoginIcon = ViewBindings.findChildViewById(root, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.ivMemoryInto;
      ImageView ivMemoryInto = ViewBindings.findChildViewById(root, id);
      if (ivMemoryInto == null) {
        break missingId;
      }

      id = R.id.ivNewIcon;
      ImageView ivNewIcon = ViewBindings.findChildViewById(root, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = R.id.ivPromoterIcon;
      ImageView ivPromoterIcon = ViewBindings.findChildViewById(root, id);
      if (ivPromoterIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(root, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ivVoiceInfoInto;
      ImageView ivVoiceInfoInto = ViewBindings.findChildViewById(root, id);
      if (ivVoiceInfoInto == null) {
        break missingId;
      }

      id = R.id.layoutClearMessage;
      ConstraintLayout layoutClearMessage = ViewBindings.findChildViewById(root, id);
      if (layoutClearMessage == null) {
        break missingId;
      }

      id = R.id.layoutContextMemory;
      ConstraintLayout layoutContextMemory = ViewBindings.findChildViewById(root, id);
      if (layoutContextMemory == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      ConstraintLayout layoutInvite = ViewBindings.findChildViewById(root, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      View layoutLogin = ViewBindings.findChildViewById(root, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // layoutMode, layoutMore and layoutSetting are required containers that are not stored, so
      // code needing them has to look them up again from getRoot().
      id = R.id.layoutMode;
      ConstraintLayout layoutMode = ViewBindings.findChildViewById(root, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      CornersFrameLayout layoutMore = ViewBindings.findChildViewById(root, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(root, id);
      if (layoutOther == null) {
        break missingId;
      }

      // The one lookup here whose id, layout_promoter, differs from the variable name; renaming
      // the id in the layout means changing this line.
      id = R.id.layout_promoter;
      ConstraintLayout layoutPromoter = ViewBindings.findChildViewById(root, id);
      if (layoutPromoter == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      CornersFrameLayout layoutSetting = ViewBindings.findChildViewById(root, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutTextSize;
      ConstraintLayout layoutTextSize = ViewBindings.findChildViewById(root, id);
      if (layoutTextSize == null) {
        break missingId;
      }

      id = R.id.layoutTutorials;
      ConstraintLayout layoutTutorials = ViewBindings.findChildViewById(root, id);
      if (layoutTutorials == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(root, id);
      if (layoutUser == null) {
        break missingId;
      }

      // This local layoutVip, a CornersFrameLayout, is only checked; the field named layoutVip is
      // filled from ivVipIcon instead, so the two share a name but are different views.
      id = R.id.layoutVip;
      CornersFrameLayout layoutVip = ViewBindings.findChildViewById(root, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.layoutVoiceInfo;
      ConstraintLayout layoutVoiceInfo = ViewBindings.findChildViewById(root, id);
      if (layoutVoiceInfo == null) {
        break missingId;
      }

      id = R.id.layoutWebsite;
      ConstraintLayout layoutWebsite = ViewBindings.findChildViewById(root, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.swMinimalistMode;
      SwitchCompat swMinimalistMode = ViewBindings.findChildViewById(root, id);
      if (swMinimalistMode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tutorialsUnreadView;
      View tutorialsUnreadView = ViewBindings.findChildViewById(root, id);
      if (tutorialsUnreadView == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(root, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvContextMemoryContent;
      TextView tvContextMemoryContent = ViewBindings.findChildViewById(root, id);
      if (tvContextMemoryContent == null) {
        break missingId;
      }

      id = R.id.tvContextMemoryTime;
      TextView tvContextMemoryTime = ViewBindings.findChildViewById(root, id);
      if (tvContextMemoryTime == null) {
        break missingId;
      }

      id = R.id.tvContextMemoryTitle;
      TextView tvContextMemoryTitle = ViewBindings.findChildViewById(root, id);
      if (tvContextMemoryTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(root, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(root, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPromoterTitle;
      TextView tvPromoterTitle = ViewBindings.findChildViewById(root, id);
      if (tvPromoterTitle == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(root, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      TextView tvTextSize = ViewBindings.findChildViewById(root, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tvTutorials;
      TextView tvTutorials = ViewBindings.findChildViewById(root, id);
      if (tvTutorials == null) {
        break missingId;
      }

      // tvUpgrade is looked up and passed once; the constructor fans it out to three fields.
      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(root, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUserContent;
      TextView tvUserContent = ViewBindings.findChildViewById(root, id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(root, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(root, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(root, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVoiceInfo;
      TextView tvVoiceInfo = ViewBindings.findChildViewById(root, id);
      if (tvVoiceInfo == null) {
        break missingId;
      }

      id = R.id.tvVoiceInfoTitle;
      TextView tvVoiceInfoTitle = ViewBindings.findChildViewById(root, id);
      if (tvVoiceInfoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a ConstraintLayout, and any other root class throws ClassCastException here.
      return new ActivitySettingBinding((ConstraintLayout) root, ctvModeAuto, ctvModeDark,
          ctvModeLight, groupLogin, ivBack, ivVipIcon, layoutClearMessage, layoutContextMemory,
          layoutInvite, layoutLogin, layoutOther, layoutPromoter, layoutTextSize, layoutTutorials,
          layoutUser, layoutVoiceInfo, layoutWebsite, swMinimalistMode, tutorialsUnreadView,
          tvContextMemoryContent, tvContextMemoryTime, tvCopyRight, tvPromoterTitle, tvTextSize,
          tvUpgrade, tvUserContent, tvUserName, tvUserTitle, tvVoiceInfo);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the
    // package:type/entry form; for example, if layoutInvite were absent, every earlier check
    // passes and the message ends in a name ending with id/layoutInvite.
    String missingId = root.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type; no binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
