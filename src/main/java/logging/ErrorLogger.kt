package logging

import app.network.ErrorUtils

/** Handles a failed request: logs it and shows the user the server's message or a network text. */
object ErrorLogger {

    @JvmStatic
    fun log(t: Throwable) = ErrorUtils.handle(t)

    @JvmStatic
    fun report(t: Throwable) = ErrorUtils.handle(t)

    @JvmStatic
    fun handle(t: Throwable) = ErrorUtils.handle(t)
}
