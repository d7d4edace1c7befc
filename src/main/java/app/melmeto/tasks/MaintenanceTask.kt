package app.melmeto.tasks

import android.app.ActivityManager
import android.content.Context
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

enum class MaintenanceTask(private val taskId: Int) : Runnable {
    SESSION_RESET(0) {
        override fun run() {
            // The count is raised before the connection starts, so it already includes this
            // attempt.
            SubscribeHelper.retryCount++
            SubscribeHelper.startConnection()
        }
    },
    FLUSH_EVENTS(1) {
        override fun run() {
            // Moves the collected events into the persisted store and starts a new collection
            val eventsToPersist = u3.h_2.b
            synchronized(u3.i_2::class.java) {
                val persistedEvents = u3.e_2.a()
                for (accessTokenAppId in eventsToPersist.e()) {
                    val sessionEvents = checkNotNull(eventsToPersist.a(accessTokenAppId))
                    // Each session's list is swapped for a new one under its own lock, so events
                    // added during the flush land in the new list and are not persisted twice.
                    val events = synchronized(sessionEvents) {
                        val current = sessionEvents.c
                        sessionEvents.c = ArrayList()
                        current
                    }
                    persistedEvents.a(accessTokenAppId, events)
                }
                u3.e_2.b(persistedEvents)
            }
            u3.h_2.b = l8.b_2(2)
        }
    },
    TRIM_MEMORY(2) {
        override fun run() {
            try {
                val activityManager = t3.r_2.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                m4.a_2.a(activityManager)
            } catch (e: Exception) {
            }
        }
    },
    RESCHEDULE_ALARMS(3) {
        override fun run() {
            // The value is read but not used
            AlarmManagerSchedulerBroadcastReceiver.a
        }
    };

    override fun run() {
    }
}
