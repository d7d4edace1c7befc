/*
 * Extends SmartRefreshLayout so that mostly vertical drags that start on its parent also reach it.
 * A posted setup step installs a touch listener on the parent. That listener records each down
 * position and forwards qualifying events to this layout.
 */
package com.melmeto.melmeto.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class MelmeToRefreshLayout : SmartRefreshLayout {

    @JvmField val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    @JvmField var downX = 0f
    @JvmField var downY = 0f

    constructor(context: Context?) : super(context) { post { setupTouchListener(this) } }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { post { setupTouchListener(this) } }

    // 将父布局上的触摸事件转发给此布局
    private fun setupTouchListener(layout: MelmeToRefreshLayout) {
        if (layout.parent is ViewGroup) {
            (layout.parent as ViewGroup).setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    layout.downX = event.x
                    layout.downY = event.y
                }
                val dx = abs(event.x - layout.downX)
                val dy = abs(event.y - layout.downY)
                // Down events are always forwarded. Later events are forwarded only when vertical
                // travel exceeds both touchSlop and the horizontal travel. For example, with slop
                // 8, dx 3 and dy 20 is forwarded, while dx 30 and dy 20 is not and returns false.
                if (event.actionMasked == MotionEvent.ACTION_DOWN || (dy > layout.touchSlop && dy > dx)) {
                    layout.dispatchTouchEvent(event)
                } else {
                    false
                }
            }
        }
    }

    companion object {

        val DEFAULT_STATE = 0

    }

}
