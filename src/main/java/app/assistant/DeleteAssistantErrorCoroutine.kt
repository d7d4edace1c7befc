/*
 * Handles any delete failure by printing its stack trace and reporting it.
 */
package app.assistant

import app.errors.ErrorReporter

class DeleteAssistantErrorCoroutine {
    fun handle(it: Throwable) {
        it.printStackTrace()
        ErrorReporter.report(it)
    }
}
