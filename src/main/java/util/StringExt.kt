package util

import androidx.annotation.StringRes
import app.network.ErrorUtils

/** The text of a string resource id, read through the application context. */
fun @receiver:StringRes Int.resolveString(): String = ErrorUtils.getString(this)
