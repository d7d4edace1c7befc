/*
 * Builds a Handler whose messages are asynchronous, picking the creation route by API level; the
 * init block tries to wrap a main-looper handler as a coroutine dispatcher.
 */
package looper.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * 通过反射创建主线程的 Handler
 *
 */
object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    fun createMainHandler(looper: Looper): Handler = when {
        // From API 28 on, Handler.createAsync is called reflectively as a static method.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
        ).invoke(null, looper) as Handler
        else -> {
            try {
                // Below API 28 the three-argument constructor is used with async set to true,
                // falling back to a plain Handler if it is absent.
                val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(
                        looper
                )
            }
        }
    }

    init {
        // Any exception from either route yields null instead of failing object initialisation.
        val dispatcher = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher(null)
        }.getOrNull()
    }
}
