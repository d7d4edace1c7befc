/*
 * Holds a recording snapshot: recording flag, elapsed time and amplitude.
 */
package com.melmeto.melmeto.bean

import kotlin.math.absoluteValue
import kotlin.math.log10

/**
 * 录制状态
 */
data class RecordStatusBean(
    val isRecording: Boolean,
    val recordTime: Long,
    val amp: Int
) {
    /**
     * For example, amp 100 gives 40.0 and amp 0 gives negative infinity.
     */
    fun amp2db():Double = 20 * log10(amp.toDouble().absoluteValue)
}
