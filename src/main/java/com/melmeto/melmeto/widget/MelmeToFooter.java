/*
 * A refresh footer that replaces its state texts with this app's string resources. The attribute
 * constructor also gives the title 20 dp of horizontal padding, allows it to wrap over several
 * lines and centres it; the context-only constructor leaves the title as the library sets it up.
 * setNothingText updates the no-more-data text and shows it at once if that state is current.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bianxie.bianxie.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import app.network.ErrorUtils;

public final class MelmeToFooter extends ClassicsFooter {
   public MelmeToFooter(Context context) {
      super(context);
      this.mTextPulling = ErrorUtils.getString(R.string.srl_footer_pulling);
      this.mTextRelease = ErrorUtils.getString(R.string.srl_footer_release);
      this.mTextLoading = ErrorUtils.getString(R.string.srl_footer_loading);
      this.mTextRefreshing = ErrorUtils.getString(R.string.srl_footer_refreshing);
      this.mTextFinish = ErrorUtils.getString(R.string.srl_footer_finish);
      this.mTextFailed = ErrorUtils.getString(R.string.srl_footer_failed);
      this.mTextNothing = ErrorUtils.getString(R.string.srl_footer_nothing);
   }

   public MelmeToFooter(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.mTextPulling = ErrorUtils.getString(R.string.srl_footer_pulling);
      this.mTextRelease = ErrorUtils.getString(R.string.srl_footer_release);
      this.mTextLoading = ErrorUtils.getString(R.string.srl_footer_loading);
      this.mTextRefreshing = ErrorUtils.getString(R.string.srl_footer_refreshing);
      this.mTextFinish = ErrorUtils.getString(R.string.srl_footer_finish);
      this.mTextFailed = ErrorUtils.getString(R.string.srl_footer_failed);
      this.mTextNothing = ErrorUtils.getString(R.string.srl_footer_nothing);
      TextView titleView = this.mTitleText;
      Integer padding = 20;
      int left = ErrorUtils.dpToPx(context, padding);
      int right = ErrorUtils.dpToPx(context, padding);
      titleView.setPadding(left, 0, right, 0);
      this.mTitleText.setSingleLine(false);
      // 17 is Gravity.CENTER.
      this.mTitleText.setGravity(17);
   }

   public final void setNothingText(String text) {
      this.mTextNothing = text;
      // Outside the no-more-data state, the text is only stored for later use.
      if (this.mNoMoreData) {
         this.mTitleText.setText(text);
      }

   }
}
