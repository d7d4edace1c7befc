/*
 * A refresh header that writes this app's string resources into ClassicsHeader's state-text fields
 * and turns off the last-update time display. Those fields are static, so each construction
 * rewrites values shared by all ClassicsHeader instances. Both constructors do the same work after
 * calling super.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bianxie.bianxie.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.network.ErrorUtils;

public final class MelmeToHeader extends ClassicsHeader {
   public MelmeToHeader(Context context) {
      super(context);
      ClassicsHeader.REFRESH_HEADER_PULLING = ErrorUtils.getString(R.string.srl_header_pulling);
      ClassicsHeader.REFRESH_HEADER_REFRESHING = ErrorUtils.getString(R.string.srl_header_refreshing);
      ClassicsHeader.REFRESH_HEADER_LOADING = ErrorUtils.getString(R.string.srl_header_loading);
      ClassicsHeader.REFRESH_HEADER_RELEASE = ErrorUtils.getString(R.string.srl_header_release);
      ClassicsHeader.REFRESH_HEADER_FINISH = ErrorUtils.getString(R.string.srl_header_finish);
      ClassicsHeader.REFRESH_HEADER_FAILED = ErrorUtils.getString(R.string.srl_header_failed);
      this.setEnableLastTime(false);
   }

   public MelmeToHeader(Context context, AttributeSet attrs) {
      super(context, attrs);
      ClassicsHeader.REFRESH_HEADER_PULLING = ErrorUtils.getString(R.string.srl_header_pulling);
      ClassicsHeader.REFRESH_HEADER_REFRESHING = ErrorUtils.getString(R.string.srl_header_refreshing);
      ClassicsHeader.REFRESH_HEADER_LOADING = ErrorUtils.getString(R.string.srl_header_loading);
      ClassicsHeader.REFRESH_HEADER_RELEASE = ErrorUtils.getString(R.string.srl_header_release);
      ClassicsHeader.REFRESH_HEADER_FINISH = ErrorUtils.getString(R.string.srl_header_finish);
      ClassicsHeader.REFRESH_HEADER_FAILED = ErrorUtils.getString(R.string.srl_header_failed);
      this.setEnableLastTime(false);
   }
}
