/*
 * A Runnable that does one of two jobs, chosen by the constructor that built it and recorded in
 * kind. Kind 0 predicts an event label from view data and button text, and kind 1 hands a
 * scheduled event to its registered transport backend. The four untyped fields hold the
 * constructor arguments, and run casts them back according to kind, so what each field means
 * depends on kind. Exceptions raised inside either job are caught within the task.
 */
package app.events.dispatch

import androidx.constraintlayout.core.state.d_2
import c5.m_2
import c5.q_2
import com.facebook.FacebookSdk
import d4.c_2
import d5.k_2
import app.events.dispatch.f_2
import j4.q0_2
import org.json.JSONObject
import t3.r_2
import z0.b_2
import java.util.Locale
import java.util.logging.Logger

class EventDispatchTask : Runnable {
    /**
     * 0 comes from the prediction constructor and 1 from the scheduling one; run treats any value
     * other than 0 as the scheduling job.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        viewData: JSONObject,
        buttonText: String,
        eventPredictor: f_2,
        pathId: String) {
        kind = 0
        first = viewData
        second = buttonText
        // third holds pathId and fourth holds the predictor, out of parameter order, and run casts
        // by this mapping.
        fourth = eventPredictor
        third = pathId
    }

    constructor(
        backendScheduler: h5.a_2,
        scheduledEvent: q_2?,
        transportEvent: m_2?
    ) {
        kind = 1
        first = backendScheduler
        second = scheduledEvent
        // The scheduling job never reads third; it is set here because every val must be assigned.
        third = d_2.m
        fourth = transportEvent
    }

    override fun run() {
        when (kind) {
            0 -> try {
                val appKey: String
                val context = r_2.a()
                // The app name is lowercased with the default locale; if reading it throws, an
                // empty string is used.
                appKey = try {
                    q0_2.j()
                    FacebookSdk.getApplicationName() ?: context.applicationInfo.let {
                        if (it.labelRes == 0) it.nonLocalizedLabel.toString() else context.getString(it.labelRes)
                    }
                } catch (e: Exception) {
                    ""
                }.lowercase(Locale.getDefault())
                val logicalInputKeys = first as JSONObject?
                val predictionId = b_2.L(logicalInputKeys, appKey)
                val logicalInputKeys2 = b_2.O(second as String?, (fourth as f_2).d, appKey)
                // Without a prediction id nothing is passed on.
                if (predictionId != null) {
                    val predictionModel = c_2.c(c_2.a_2.MTML_APP_EVENT_PREDICTION, arrayOf(predictionId), arrayOf(logicalInputKeys2))
                    if (predictionModel != null) {
                        val prediction = predictionModel[0]
                        g4.a_2.a(third as String?, prediction)
                        // A result of "other" still goes to g4.a_2.a with the path id but is not
                        // passed to f_2.e.b.
                        if (prediction != "other") {
                            f_2.e.b(prediction, second as String?, predictionId)
                        }
                    }
                }
            } catch (t: Exception) {
            }
            else -> {
                handleNonHttpDispatch(
                    first as h5.a_2,
                    second as q_2?,
                    fourth as m_2?
                )
            }
        }
    }

    private fun handleNonHttpDispatch(backendScheduler: h5.a_2, scheduledEvent: q_2?, transportEvent: m_2?) {
        try {
            // A null scheduledEvent throws here, and the catch below logs it as a warning.
            val transportBackend = backendScheduler.c[scheduledEvent!!.b()]
            if (transportBackend == null) {
                val format = java.lang.String.format("Transport backend '%s' is not registered", *arrayOf<Any?>(scheduledEvent.b()))
                h5.a_2.f.warning(format)
                // created but not thrown; scheduling just stops here
                IllegalArgumentException(format)
                return
            }
            val transportBackend2: k_2 = transportBackend
            // The backend's output for the transport event is wrapped with the scheduler and event
            // and handed to the scheduler's e.
            backendScheduler.e.a(app.bridge2.DeferredActionHandler(
                backendScheduler,
                scheduledEvent,
                transportBackend2.b(transportEvent),
                1
            ))
        } catch (e2: Exception) {
            val logger: Logger = h5.a_2.f
            logger.warning("Error scheduling event " + e2.message)
        }
    }
}
