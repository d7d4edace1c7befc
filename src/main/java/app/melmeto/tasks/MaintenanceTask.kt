/*
 * Lists numbered maintenance jobs, each a Runnable with its own run body. SESSION_RESET increments
 * the retry counter before reconnecting. TRIM_MEMORY passes the activity manager to the ANR check
 * and swallows any exception. RESCHEDULE_ALARMS and the base run do nothing.
 */
package app.melmeto.tasks

import android.app.ActivityManager
import android.content.Context
import app.anr.AnrDetector
import com.facebook.appevents.AppEventsLogger
import t3.FlagStore

enum class MaintenanceTask(private val taskId: Int) : Runnable {
    SESSION_RESET(0) {
        override fun run() {
            // The counter is raised before the connection attempt starts.
            SubscribeHelper.retryCount++
            SubscribeHelper.startConnection()
        }
    },
    FLUSH_EVENTS(1) {
        override fun run() {
            // Moves the collected events into the persisted store and starts a new collection
            AppEventsLogger.onContextStop()
        }
    },
    TRIM_MEMORY(2) {
        override fun run() {
            try {
                val activityManager = FlagStore.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                AnrDetector.detectAnr(activityManager)
            } catch (e: Exception) {
            }
        }
    },
    RESCHEDULE_ALARMS(3) {
        override fun run() {
        }
    };

    override fun run() {
    }
}
