/*
 * One class implements many unrelated callback interfaces, and the integer d given to the
 * constructor picks the branch each override takes, so one instance per code replaces many small
 * classes. The companion holds shared instances for codes 0 to 22 and for 24 and 25, and since d
 * is the only state, one instance can serve any number of callers. apply, b, onCompleted,
 * getInterpolation and onAction switch on d, while log, invoke, h, c, e, g and onActivityResult
 * ignore it. Any code a method does not list goes to that method's else branch.
 */
package androidx.constraintlayout.core.state

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

import app.melmeto.tasks.SubscribeHelper

import com.android.billingclient.api.BillingResult as g_2
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch as y_2
import com.facebook.internal.FeatureManager as o_2
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata

import h7.i0_2

import j4.p0_2
import j4.s_2
import j4.t_2

import j5.q_2

import java.io.File
import java.util.regex.Pattern

import n5.a1_2
import n5.d1_2
import n5.g1_2
import n5.h_2
import n5.k0
import n5.m0_2
import n5.n1_2
import n5.p1_2
import n5.q0_2
import n5.r1_2
import n5.z0_2

import app.net.Parser

import okhttp3.internal.platform.Platform

import org.json.JSONException
import org.json.JSONObject

import com.facebook.CallbackManager as i_2
import t3.r_2

import t5.m_2

/**
 * Shared implementation of several callbacks; [d] selects the behaviour of each instance.
 */
class c_2(@JvmField val d: Int) : Interpolator, Function<Any?, Any?>, SimpleMsgDialog.OnActionListener, Parser.ParserCallback,
    o_2.Callback, ActivityResultCallback<Any?>, q_2.a_2<Any?, Any?>, b7.o_2.a_2<Any?>, h_2.a_2<h_2>, m_2, j6.a_2.a_3 {
    /**
     * Field names follow the codes only up to A; B holds code 24 and C holds code 25, and no
     * instance with code 23 is created here.
     */
    companion object {
        @JvmField
        val e = c_2(0)

        @JvmField
        val f = c_2(1)

        @JvmField
        val g = c_2(2)

        @JvmField
        val h = c_2(3)

        @JvmField
        val i = c_2(4)

        @JvmField
        val j = c_2(5)

        @JvmField
        val k = c_2(6)

        @JvmField
        val l = c_2(7)

        @JvmField
        val m = c_2(8)

        @JvmField
        val n = c_2(9)

        @JvmField
        val o = c_2(10)

        @JvmField
        val p = c_2(11)

        @JvmField
        val q = c_2(12)

        @JvmField
        val r = c_2(13)

        @JvmField
        val s = c_2(14)

        @JvmField
        val t = c_2(15)

        @JvmField
        val u = c_2(16)

        @JvmField
        val v = c_2(17)

        @JvmField
        val w_3 = c_2(18)

        @JvmField
        val x = c_2(19)

        @JvmField
        val y = c_2(20)

        @JvmField
        val z = c_2(21)

        @JvmField
        val A = c_2(22)

        @JvmField
        val B = c_2(24)

        @JvmField
        val C = c_2(25)
    }

    // Turns unicode escape sequences back into characters before logging.
    override fun log(s: String) {
        var message = s
        val matcher = Pattern.compile("(\\\\u(\\p{XDigit}{4}))").matcher(message)
        while (matcher.find()) {
            val hexDigits = matcher.group(2)!!
            val ch = hexDigits.toInt(16).toChar()
            // replace swaps every occurrence of the sequence, while the matcher keeps scanning the
            // unchanged original, so a repeated sequence is replaced on the first find and later
            // finds leave the message as it is.
            message = message.replace(matcher.group(1)!!, "" + ch)
        }
        // Any backslash still left after decoding is stripped, including ones that were not part
        // of an escape, before the text goes to the okhttp Platform logger.
        Platform.get().log(message.replace("\\", ""), 4)
    }

    /**
     * Codes 2 to 4 read one property of a SupportSQLiteDatabase; every other code treats the
     * argument as a raw SQLiteDatabase.
     */
    override fun apply(obj: Any?): Any? = when (d) {
        2 -> (obj as SupportSQLiteDatabase).version
        3 -> (obj as SupportSQLiteDatabase).maximumSize
        4 -> (obj as SupportSQLiteDatabase).yieldIfContendedSafely()
        else -> {
            val database = obj as SQLiteDatabase
            // The join keeps each transport context that has at least one row in events, and
            // distinct drops repeats when a context has many events; the cursor goes with f_2.l to
            // q_2.X, whose result is cast to List.
            q_2.X(
                database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                f_2.l
            ) as List<*>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(bundle: Bundle?): h_2 = when (d) {
        17 -> {
            val builder = k0.a_2()
            if (bundle != null) {
                bundle.classLoader = b7.d_2::class.java.classLoader
            }
            // Each missing key falls back to a field of k0.G; from builder.h onward the default
            // field letter is one past the builder's, for example builder.h takes defaults.i.
            val defaults = k0.G
            builder.a = bundle!!.getString(k0.c(0)) ?: defaults.a
            builder.b = bundle.getString(k0.c(1)) ?: defaults.b
            builder.c = bundle.getString(k0.c(2)) ?: defaults.c
            builder.d = bundle.getInt(k0.c(3), defaults.d)
            builder.e = bundle.getInt(k0.c(4), defaults.e)
            builder.f = bundle.getInt(k0.c(5), defaults.f)
            builder.g = bundle.getInt(k0.c(6), defaults.g)
            builder.h = bundle.getString(k0.c(7)) ?: defaults.i
            builder.i = bundle.getParcelable<Metadata>(k0.c(8)) ?: defaults.j
            builder.j = bundle.getString(k0.c(9)) ?: defaults.k
            builder.k = bundle.getString(k0.c(10)) ?: defaults.l
            builder.l = bundle.getInt(k0.c(11), defaults.m)
            val arrayList = ArrayList<ByteArray>()
            // Byte arrays sit under consecutive keys k0.d(0), k0.d(1) and so on; the loop stops at
            // the first missing index, so with a gap at index 1 only the first array is read, and
            // with none present the list is empty.
            var index = 0
            while (true) {
                val byteArray = bundle.getByteArray(k0.d(index)) ?: break
                arrayList.add(byteArray)
                index++
            }
            builder.m = arrayList
            builder.n = bundle.getParcelable<DrmInitData>(k0.c(13))
            builder.o = bundle.getLong(k0.c(14), defaults.p)
            builder.p = bundle.getInt(k0.c(15), defaults.q)
            builder.q = bundle.getInt(k0.c(16), defaults.r)
            builder.r = bundle.getFloat(k0.c(17), defaults.s)
            builder.s = bundle.getInt(k0.c(18), defaults.t)
            builder.t = bundle.getFloat(k0.c(19), defaults.u)
            builder.u = bundle.getByteArray(k0.c(20))
            builder.v = bundle.getInt(k0.c(21), defaults.w)
            builder.w = b7.d_2.c(c7.b_2.f, bundle.getBundle(k0.c(22))) as c7.b_2?
            builder.x = bundle.getInt(k0.c(23), defaults.y)
            builder.y = bundle.getInt(k0.c(24), defaults.z)
            builder.z = bundle.getInt(k0.c(25), defaults.A)
            builder.A = bundle.getInt(k0.c(26), defaults.B)
            builder.B = bundle.getInt(k0.c(27), defaults.C)
            builder.C = bundle.getInt(k0.c(28), defaults.D)
            builder.D = bundle.getInt(k0.c(29), defaults.E)
            k0(builder)
        }
        // Missing keys default to Long.MIN_VALUE + 1 for the three longs and to -Float.MAX_VALUE
        // for the two floats.
        18 -> q0_2.f_2(
            bundle!!.getLong(q0_2.f_2.a(0), -9223372036854775807L),
            bundle.getLong(q0_2.f_2.a(1), -9223372036854775807L),
            bundle.getLong(q0_2.f_2.a(2), -9223372036854775807L),
            bundle.getFloat(q0_2.f_2.a(3), -3.4028235E38f),
            bundle.getFloat(q0_2.f_2.a(4), -3.4028235E38f)
        )
        19 -> a1_2(bundle)
        20 -> {
            // The tag is read under key "0", which is what Integer.toString(0, 36) yields; values
            // 0 to 3 choose the decoder, and any other value, including -1 from a missing key,
            // throws IllegalArgumentException.
            val ratingType = bundle!!.getInt(Integer.toString(0, 36), -1)
            when (ratingType) {
                0 -> m0_2.d.b(bundle) as g1_2
                1 -> z0_2.c.b(bundle) as g1_2
                2 -> n1_2.d.b(bundle) as g1_2
                3 -> p1_2.d.b(bundle) as g1_2
                else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
            }
        }
        21 -> {
            // b7.a_2.a receives whether the int under p1_2.a(0) equals 3; then, if the flag under
            // p1_2.a(1) is set, the object is built from the flag under p1_2.a(2), otherwise with
            // no arguments.
            b7.a_2.a(bundle!!.getInt(p1_2.a(0), -1) == 3)
            if (bundle.getBoolean(p1_2.a(1), false)) p1_2(bundle.getBoolean(p1_2.a(2), false)) else p1_2()
        }
        22 -> {
            // A missing or undecodable nested bundle ends in NullPointerException; missing arrays
            // become zero-filled arrays of length group.a, and a missing int becomes -1.
            val group = (b7.d_2.c(m6.m0_2.e, bundle!!.getBundle(r1_2.a_2.a(0))) as m6.m0_2?)
                ?: throw NullPointerException()
            val intValues = bundle.getIntArray(r1_2.a_2.a(1)) ?: IntArray(group.a)
            val intValue = bundle.getInt(r1_2.a_2.a(2), -1)
            val booleanValues = bundle.getBooleanArray(r1_2.a_2.a(3)) ?: BooleanArray(group.a)
            r1_2.a_2(group, intValues, intValue, booleanValues)
        }
        else -> {
            // The list of bundles is converted through b7.d_2.b with k0.M and i0_2.e, the id
            // defaults to an empty string, and the resulting list is spread as varargs.
            val parcelableArrayList = bundle!!.getParcelableArrayList<Bundle>(m6.m0_2.a(0))
            val list = b7.d_2.b(k0.M, parcelableArrayList, i0_2.e)
            val id = bundle.getString(m6.m0_2.a(1), "")
            m6.m0_2(id, *(list as List<k0>).toTypedArray())
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    override fun onCompleted(enabled: Boolean) {
        // Each branch does nothing when enabled is false.
        when (d) {
            10 -> {
                // Code 10 starts nested checks for three report features only if r_2.c() is also
                // true, passing r (code 13) as the crash report callback.
                if (enabled && r_2.c()) {
                    o_2.checkFeature(o_2.Feature.CrashReport, r)
                    o_2.checkFeature(o_2.Feature.ErrorReport, a_2.s)
                    o_2.checkFeature(o_2.Feature.AnrReport, b_2.q)
                }
            }
            11 -> {
                if (enabled) {
                    try {
                        // Code 11 hands u3.b_2.c to the executor from r_2.e(); any exception
                        // thrown there is swallowed, so this callback does not throw.
                        r_2.e().execute(u3.b_2.c)
                    } catch (ignored: Exception) {
                        // Failures are ignored.
                    }
                }
            }
            12 -> {
                if (enabled) {
                    // When r_2.b() yields no settings, d is left as it was; when settings.p is
                    // null or empty, d becomes b4.a_2.c.value instead of a new set.
                    b4.a_2.b = true
                    val settings = s_2.f(r_2.b(), false)
                    if (settings != null) {
                        var set: HashSet<String>? = null
                        val jsonArray = settings.p
                        if (jsonArray != null && jsonArray.length() != 0) {
                            set = HashSet()
                            val length = jsonArray.length()
                            for (index in 0 until length) {
                                set.add(jsonArray.getString(index))
                            }
                        }
                        b4.a_2.d = set ?: b4.a_2.c.value as HashSet<String>
                    }
                }
            }
            else -> {
                if (enabled) {
                    // The handler is installed under a lock on n4.b_2.b, so concurrent enables
                    // cannot both install one; the new handler wraps the previous default, and a
                    // later enable only logs a warning.
                    synchronized(n4.b_2.b) {
                        if (r_2.c()) {
                            n4.b_2.b.a()
                        }
                        if (n4.b_2.d != null) {
                            Log.w(n4.b_2.c, "Already enabled!")
                        } else {
                            val handler = n4.b_2(Thread.getDefaultUncaughtExceptionHandler())
                            n4.b_2.d = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (o_2.isEnabled(o_2.Feature.CrashShield)) {
                        l4.b_2.a = true
                        // Each file that t_2.c accepts in the directory is parsed, and each one
                        // whose c() is true becomes a POST under the key crash_shield to the
                        // instruments path of r_2.b(); a null directory or listing gives no files,
                        // and a file that fails JSON encoding is skipped.
                        if (r_2.c() && !p0_2.B()) {
                            val directory = l4.e_2.b()
                            val files: Array<File> = if (directory == null) {
                                arrayOf()
                            } else {
                                directory.listFiles(t_2.c) ?: arrayOf()
                            }
                            val list = ArrayList<GraphRequest>()
                            val length = files.size
                            var index = 0
                            while (index < length) {
                                val file = files[index]
                                index++
                                val data = l4.c_2.a_2.a(file)
                                if (data.c()) {
                                    val jsonObject = JSONObject()
                                    try {
                                        jsonObject.put("crash_shield", data.toString())
                                        list.add(GraphRequest.newPostRequest(null, String.format("%s/instruments", r_2.b()), jsonObject, l4.a_2(data)))
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // All posts go out in one asynchronous batch, and none is sent when
                            // the list is empty.
                            if (!list.isEmpty()) {
                                GraphRequest.executeBatchAsync(y_2(list))
                            }
                        }
                    }
                    o_2.isEnabled(o_2.Feature.ThreadCheck)
                }
            }
        }
    }

    /**
     * Both branches dismiss the dialog, so every code acts alike here.
     */
    override fun onAction(simpleMsgDialog: SimpleMsgDialog, view: View) {
        when (d) {
            6 -> {
                simpleMsgDialog.dismiss()
            }
            else -> {
                simpleMsgDialog.dismiss()
            }
        }
    }

    fun h(billingResult: g_2) {
        // 0 is the OK response code.
        if (billingResult.responseCode == 0) {
            // Any response code other than 0 is ignored.
            SubscribeHelper.queryPurchasesAndAcknowledged()
        }
    }

    /**
     * The uri and map are ignored; each call returns the same result as g().
     */
    override fun c(uri: Uri?, map: Map<String, List<String>>?): Array<t5.h_2> = g()

    override fun e(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean = false

    /**
     * Each call returns a new one-element array holding a new u5.a_2.
     */
    override fun g(): Array<t5.h_2> = arrayOf<t5.h_2>(u5.a_2())

    /**
     * Code 0 eases in and every other code eases out; the curve is fetched again through
     * Transition.getInterpolator on each call.
     */
    override fun getInterpolation(v: Float): Float = when (d) {
        0 -> Transition.getInterpolator(Transition.EASE_IN, null).getInterpolation(v)
        else -> Transition.getInterpolator(Transition.EASE_OUT, null).getInterpolation(v)
    }

    /**
     * Any argument that is not a d1_2.b_2 throws ClassCastException, whatever the value of d.
     */
    override fun invoke(obj: Any?) {
        (obj as d1_2.b_2).o()
    }

    override fun onActivityResult(obj: Any?) {
        // Only the cast happens, so an argument of another type throws ClassCastException and a
        // matching one has no further effect.
        obj as i_2.ActivityResultParameters
    }
}
