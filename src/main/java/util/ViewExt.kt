package util

import android.content.Context
import androidx.annotation.StringRes
import app.network.ErrorUtils

/** dp to px on the context's display metrics, as TextCursorLayout calls it. */
fun Context.dpToPx(dp: Number): Int = ErrorUtils.dpToPx(this, dp)

/** The text of a string resource id, read through the application context. */
fun @receiver:StringRes Int.resolveString(): String = ErrorUtils.getString(this)
