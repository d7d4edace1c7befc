package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.melmeto.melmeto.AppConfigManager

/** The app's one toast helper: a short toast from any thread, shown on the main thread. */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppConfigManager.instance.getAppContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { show(message) }
        }
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)
}
