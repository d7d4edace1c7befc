package com.melmeto.melmeto.login.ui

import android.view.GestureDetector
import android.view.MotionEvent
import com.blankj.utilcode.util.KeyboardUtils

/** Touches on the search result list: scrolling it hides the keyboard. */
class CountryCodeSearchGestureListener(private val activity: CountryCodeSearchActivity) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        KeyboardUtils.hideSoftInput(activity)
        return false
    }
}
