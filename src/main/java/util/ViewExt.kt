package util

import android.content.Context
import android.util.TypedValue

/** dp to px on the context's display metrics, as TextCursorLayout calls it. */
fun Context.dpToPx(dp: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
