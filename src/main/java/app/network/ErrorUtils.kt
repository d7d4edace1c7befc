package app.network

import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.annotation.StringRes
import com.bianxie.bianxie.R
import com.google.gson.Gson
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ErrorResponse
import okhttp3.ResponseBody
import retrofit2.HttpException
import toast.ToastUtils
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

/**
 * Shared helpers: JSON through Gson, dp to px, app strings, and the code and message of an API
 * error body (`{code, message}`, see [ErrorResponse]) carried by a [HttpException].
 */
object ErrorUtils {

    private const val TAG = "ErrorUtils"

    private val gson = Gson()

    private fun context(): Context = AppConfigManager.instance.getAppContext()

    @JvmStatic
    fun getString(@StringRes id: Int): String = context().getString(id)

    @JvmStatic
    fun getStringRes(@StringRes id: Int): String = getString(id)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, type)

    @JvmStatic
    fun <T> parseJson(json: String?, type: Class<T>): T? = fromJson(json, type)

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun toPx(context: Context, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun toDp(context: Context, dp: Number): Int = dpToPx(context, dp)

    /** Reads an OkHttp body as text without consuming it, so it can be read again. */
    @JvmStatic
    fun readBody(body: ResponseBody): String {
        val source = body.source()
        source.request(Long.MAX_VALUE)
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        return source.buffer.clone().readString(charset)
    }

    private fun errorResponse(e: HttpException): ErrorResponse? =
        try {
            e.response()?.errorBody()?.let { fromJson(readBody(it), ErrorResponse::class.java) }
        } catch (t: Exception) {
            Log.w(TAG, "unreadable error body", t)
            null
        }

    /** The `code` of the error body, or -1 when the body has none. */
    @JvmStatic
    fun getErrorCode(e: HttpException): Int = errorResponse(e)?.code ?: -1

    @JvmStatic
    fun errorCode(e: HttpException): Int = getErrorCode(e)

    /** The `message` of the error body, or null when the body has none. */
    @JvmStatic
    fun getErrorMessage(e: HttpException): String? = errorResponse(e)?.message

    @JvmStatic
    fun errorMessage(e: HttpException): String? = getErrorMessage(e)

    @JvmStatic
    fun isTimeout(t: Throwable?): Boolean =
        t is SocketTimeoutException || (t is InterruptedIOException && t.message == "timeout")

    @JvmStatic
    fun isNetworkError(t: Throwable?): Boolean =
        t is UnknownHostException || t is ConnectException ||
            (t is IOException && !isTimeout(t) && t !is java.io.EOFException && t.cause.let { it is UnknownHostException || it is ConnectException })

    /** Builds on the pay dialog (Alipay) where the user is in mainland China. */
    @JvmStatic
    fun isCNBuild(): Boolean = AppConfigManager.instance.isIpInChina()

    /** Called at the start of each user action; nothing is kept between actions. */
    @JvmStatic
    fun reset() {
    }

    /** Click tracking of the create list; no tracker is attached to it. */
    @JvmStatic
    fun trackClick() {
    }

    /** Shows the user what went wrong: the server's message, else a network or timeout text. */
    @JvmStatic
    fun handle(t: Throwable) {
        Log.w(TAG, "request failed", t)
        val message = (t as? HttpException)?.let { getErrorMessage(it) }
            ?: when {
                isNetworkError(t) -> getString(R.string.network_error)
                isTimeout(t) -> getString(R.string.network_timeout)
                else -> t.message
            }
        ToastUtils.show(message)
    }
}
