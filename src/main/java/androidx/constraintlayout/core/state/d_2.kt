/*
 * Bundles many unrelated callback implementations into one class whose integer mode, fixed at
 * construction, decides how the methods that branch on it behave. Callers use the shared instances
 * in the companion object rather than building new ones. fromBundle rebuilds one of several media,
 * caption or schedule value types from an Android Bundle according to the mode, and the extractor,
 * completion, SQLite and interpolation methods branch on it the same way. log, onAction, accept,
 * evaluate and release ignore the mode. The class keeps no state besides mode; onCompleted writes
 * only to the FlagStore and FlagHolder objects.
 */
package androidx.constraintlayout.core.state

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.View
import com.google.android.exoplayer2.extractor.flac.FlacExtractor as AlternateExtractor
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.facebook.internal.FeatureManager as CallbackHolder
import caption.Caption
import collect.ListDeserializer
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor as DefaultExtractors
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor as SecondaryExtractors
import flags.FlagHolder
import listeners.StateListener
import n5.a1_2 as BundleEntry
import com.google.android.exoplayer2.Bundleable as BundleParser
import media.ClippingConfig
import media.PeriodInfo
import media.SpeedConfig
import media.TrackGroupList
import app.net.Parser
import okhttp3.internal.platform.Platform
import resources.ResourceHolder
import schedule.Schedule
import selection.SelectionParameters
import selection.TrackChooser
import store.FlagStore
import com.google.android.exoplayer2.metadata.id3.Id3Decoder as TagReader
import com.google.android.exoplayer2.util.Assertions
import util.BundleUtils
import com.google.android.exoplayer2.util.Consumer as ValueConsumer
import video.ColorInfo
import video.VideoSize
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shared implementation of several callbacks; the behaviour of each one is selected by [mode].
 */
class d_2(@JvmField val mode: Int) : Interpolator,
    Function<Any?, Any?>,
    SimpleMsgDialog.OnActionListener,
    Parser.ParserCallback,
    CallbackHolder.Callback,
    BundleParser.Creator<BundleParser>,
    com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference,
    TagReader.FramePredicate,
    ExtractorsFactory,
    ValueConsumer<Any>,
    StateListener {

    /**
     * Holds one shared instance per mode value, so a caller picks a behaviour by picking the
     * constant; two instances with equal modes behave identically.
     */
    companion object {
        @JvmField val MODE_0 = d_2(0)

        @JvmField val MODE_1 = d_2(1)

        @JvmField val MODE_2 = d_2(2)

        @JvmField val MODE_3 = d_2(3)

        @JvmField val MODE_4 = d_2(4)

        @JvmField val MODE_5 = d_2(5)

        @JvmField val MODE_6 = d_2(6)

        @JvmField val MODE_7 = d_2(7)

        @JvmField val MODE_9 = d_2(9)

        @JvmField val MODE_10 = d_2(10)

        @JvmField val MODE_11 = d_2(11)

        @JvmField val MODE_12 = d_2(12)

        @JvmField val MODE_13 = d_2(13)

        @JvmField val MODE_15 = d_2(15)

        @JvmField val MODE_16 = d_2(16)

        @JvmField val MODE_17 = d_2(17)

        @JvmField val MODE_18 = d_2(18)

        @JvmField val MODE_19 = d_2(19)

        @JvmField val MODE_20 = d_2(20)

        @JvmField val MODE_21 = d_2(21)

        @JvmField val MODE_22 = d_2(22)

        @JvmField val MODE_23 = d_2(23)

        @JvmField val MODE_25 = d_2(25)

        @JvmField val MODE_26 = d_2(26)

        /** The schedule callback EventDispatchTask stores; nothing reads it back. */
        @JvmField val m = d_2(8)
    }

    // Turns unicode escape sequences back into characters and strips the remaining backslashes before logging.
    override fun log(str: String) {
        var s: String = str
        // The matcher keeps scanning the original text while s is rewritten. This still works
        // because String.replace swaps every occurrence of an escape at once, so a repeated escape
        // found later just replaces nothing.
        val m: Matcher = Pattern.compile("(\\\\u(\\p{XDigit}{4}))").matcher(s)
        while (m.find()) {
            val ch: Char = Integer.parseInt(m.group(2), 16).toChar()
            s = s.replace(m.group(1), "$ch")
        }
        Platform.get().log(s.replace("\\", ""), 4, null)
    }

    override fun fromBundle(bundle: Bundle): BundleParser {
        // Each listed mode rebuilds a different type from its own keys. Any other mode falls to
        // the VideoSize branch, which defaults missing keys to 0 and the last value to 1f.
        return when (mode) {
            10 -> BundleEntry(bundle)
            26 -> ColorInfo(
                bundle.getInt(ColorInfo.keyForField(0), -1),
                bundle.getInt(ColorInfo.keyForField(1), -1),
                bundle.getInt(ColorInfo.keyForField(2), -1),
                bundle.getByteArray(ColorInfo.keyForField(3))
            )
            // The start defaults to 0 and must not be negative. The end may stay at its
            // Long.MIN_VALUE default, but otherwise must be at least 0, so an end of -5 makes
            // checkArgument throw.
            11 -> {
                val builder = ClippingConfig.ClippingSpec.Builder()
                val start = bundle.getLong(ClippingConfig.ClippingSpec.keyForField(0), 0L)
                Assertions.checkArgument(start >= 0L)
                builder.start = start
                val end = bundle.getLong(ClippingConfig.ClippingSpec.keyForField(1), Long.MIN_VALUE)
                Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0L)
                builder.end = end
                builder.relativeToLive = bundle.getBoolean(ClippingConfig.ClippingSpec.keyForField(2), false)
                builder.relativeToDefault = bundle.getBoolean(ClippingConfig.ClippingSpec.keyForField(3), false)
                builder.keyFrameStart = bundle.getBoolean(ClippingConfig.ClippingSpec.keyForField(4), false)
                ClippingConfig.ClippingConfiguration(builder)
            }
            12 -> {
                // The int under the first key must be exactly 1, so a missing key (default -1)
                // throws. A missing float leaves -1.0f, which selects the no-argument constructor.
                Assertions.checkArgument(bundle.getInt(SpeedConfig.keyForField(0), -1) == 1)
                val value: Float = bundle.getFloat(SpeedConfig.keyForField(1), -1.0f)
                if (value == -1.0f) SpeedConfig() else SpeedConfig(value)
            }
            23 -> {
                // groupIndex and type default to -1, so a bundle lacking either fails the check
                // below. A missing track array makes requireNonNull throw instead.
                val groupIndex = bundle.getInt(TrackChooser.ForcedSelection.keyForField(0), -1)
                val tracks = bundle.getIntArray(TrackChooser.ForcedSelection.keyForField(1))
                val type = bundle.getInt(TrackChooser.ForcedSelection.keyForField(2), -1)
                Assertions.checkArgument(groupIndex >= 0 && type >= 0)
                val checkedTracks: IntArray = Objects.requireNonNull<IntArray>(tracks)
                TrackChooser.ForcedSelection(groupIndex, checkedTracks, type)
            }
            24 -> {
                val builder = SelectionParameters.Builder(bundle)
                SelectionParameters(builder)
            }
            21 -> {
                // getLong and getBoolean without a default return 0 and false for absent keys.
                // Absent arrays and URI lists become empty arrays, so the Group never gets null
                // arrays.
                val time = bundle.getLong(Schedule.Group.keyForField(0))
                val count = bundle.getInt(Schedule.Group.keyForField(1), -1)
                val uris = bundle.getParcelableArrayList<Uri>(Schedule.Group.keyForField(2))
                val states = bundle.getIntArray(Schedule.Group.keyForField(3))
                val durations = bundle.getLongArray(Schedule.Group.keyForField(4))
                val offset = bundle.getLong(Schedule.Group.keyForField(5))
                val flag = bundle.getBoolean(Schedule.Group.keyForField(6))
                // The key order and the argument order differ: states (key 3) are passed before
                // uris (key 2).
                Schedule.Group(
                    time,
                    count,
                    states ?: IntArray(0),
                    uris?.toTypedArray() ?: arrayOf(),
                    durations ?: LongArray(0),
                    offset,
                    flag
                )
            }

            22 -> {
                val text = bundle.getCharSequence(Caption.keyForField(0))
                val alignment = bundle.getSerializable(Caption.keyForField(1)) as Layout.Alignment?
                val secondAlignment = bundle.getSerializable(Caption.keyForField(2)) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(Caption.keyForField(3))
                val line: Float
                val lineType: Int
                // line and lineType are read only as a pair. If either key is missing, both take
                // their defaults, so a stored line without its type is dropped.
                if (bundle.containsKey(Caption.keyForField(4)) && bundle.containsKey(Caption.keyForField(5))) {
                    line = bundle.getFloat(Caption.keyForField(4))
                    lineType = bundle.getInt(Caption.keyForField(5))
                } else {
                    line = -3.4028235E38f
                    lineType = Int.MIN_VALUE
                }
                val lineAnchor = if (bundle.containsKey(Caption.keyForField(6))) bundle.getInt(Caption.keyForField(6)) else Int.MIN_VALUE
                val position = if (bundle.containsKey(Caption.keyForField(7))) bundle.getFloat(Caption.keyForField(7))
                else -3.4028235E38f
                val positionAnchor = if (bundle.containsKey(Caption.keyForField(8))) bundle.getInt(Caption.keyForField(8)) else Int.MIN_VALUE
                val size: Float
                val sizeType: Int
                // size comes from key 10 and sizeType from key 9, and both need to be present. The
                // constructor below receives sizeType before size.
                if (bundle.containsKey(Caption.keyForField(10)) && bundle.containsKey(Caption.keyForField(9))) {
                    size = bundle.getFloat(Caption.keyForField(10))
                    sizeType = bundle.getInt(Caption.keyForField(9))
                } else {
                    sizeType = Int.MIN_VALUE
                    size = -3.4028235E38f
                }
                val width = if (bundle.containsKey(Caption.keyForField(11)))
                    bundle.getFloat(Caption.keyForField(11))
                else -3.4028235E38f
                val height = if (bundle.containsKey(Caption.keyForField(12)))
                    bundle.getFloat(Caption.keyForField(12))
                else -3.4028235E38f
                // colorSet records whether a color was stored, so that the flag read below can be
                // masked; for example, a true flag with no color key gives showColor false.
                var colorSet = true
                val color: Int
                if (bundle.containsKey(Caption.keyForField(13))) {
                    color = bundle.getInt(Caption.keyForField(13))
                } else {
                    colorSet = false
                    color = -16777216
                }
                // The flag only counts when a color was stored as well.
                val showColor = bundle.getBoolean(Caption.keyForField(14), false) && colorSet
                val verticalType = if (bundle.containsKey(Caption.keyForField(15)))
                    bundle.getInt(Caption.keyForField(15))
                else Int.MIN_VALUE
                val shear = if (bundle.containsKey(Caption.keyForField(16)))
                    bundle.getFloat(Caption.keyForField(16))
                else 0.0f
                Caption(
                    text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position,
                    positionAnchor, sizeType, size, width, height, showColor, color, verticalType, shear
                )
            }

            14 -> {
                // Integer.toString(0, 36) is the key "0". The list under that key is parsed with
                // the Group parser, and ListDeserializer.EMPTY is passed to BundleUtils alongside
                // it.
                val list = BundleUtils.fromBundleList(
                    TrackGroupList.Group.PARSER,
                    bundle.getParcelableArrayList<Bundle>(
                        Integer.toString(0, 36)
                    ), ListDeserializer.EMPTY
                )
                TrackGroupList(list)
            }

            13 -> {
                // Indices default to -1 and both positions to -9223372036854775807L when their
                // keys are absent. The nested clipping bundle may be missing, so its result is
                // cast to a nullable type, and the first and fourth constructor arguments are
                // passed as null.
                val windowIndex = bundle.getInt(PeriodInfo.Position.keyForField(0), -1)
                val item = BundleUtils.fromNullableBundle(
                    ClippingConfig.PARSER,
                    bundle.getBundle(PeriodInfo.Position.keyForField(1))
                ) as ClippingConfig?
                val periodIndex = bundle.getInt(PeriodInfo.Position.keyForField(2), -1)
                val positionMs = bundle.getLong(PeriodInfo.Position.keyForField(3), -9223372036854775807L)
                val contentPositionMs = bundle.getLong(PeriodInfo.Position.keyForField(4), -9223372036854775807L)
                val groupIndex = bundle.getInt(PeriodInfo.Position.keyForField(5), -1)
                val indexInGroup = bundle.getInt(PeriodInfo.Position.keyForField(6), -1)
                PeriodInfo.Position(
                    null, windowIndex, item, null, periodIndex, positionMs, contentPositionMs,
                    groupIndex, indexInGroup
                )
            }

            else -> VideoSize(
                bundle.getInt(VideoSize.keyForField(0), 0),
                bundle.getInt(VideoSize.keyForField(1), 0),
                bundle.getInt(VideoSize.keyForField(2), 0),
                bundle.getFloat(VideoSize.keyForField(3), 1f)
            )
        }
    }

    /**
     * The URI and the header map are ignored; this overload delegates to the no-argument version,
     * so only the mode picks the extractor.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<out Extractor> {
        return createExtractors()
    }

    /**
     * A false flag does nothing in either branch, and neither branch ever clears a flag. Mode 6
     * only sets FlagStore.active; every other mode marks the request and then calls refresh.
     */
    override fun onCompleted(flag: Boolean) {
        when (mode) {
            6 -> {
                if (flag) FlagStore.active = true
            }
            else -> {
                if (flag) {
                    FlagHolder.requested.set(true)
                    FlagHolder.refresh()
                }
            }
        }
    }

    /**
     * Every action, whichever view sent it, just closes the dialog.
     */
    override fun onAction(dialog: SimpleMsgDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Each call builds a new one-element array: mode 18 gives SecondaryExtractors, mode 17 gives
     * AlternateExtractor, and all other modes give DefaultExtractors.
     */
    override fun createExtractors(): Array<Extractor> = when (mode) {
        18 -> arrayOf(SecondaryExtractors())
        17 -> {
            val alternate = AlternateExtractor()
            arrayOf(alternate)
        }
        else -> {
            arrayOf(DefaultExtractors())
        }
    }

    /**
     * The cast ignores the mode, so anything that is not a ResourceHolder.Entry throws
     * ClassCastException before the release.
     */
    override fun accept(item: Any) {
        (item as ResourceHolder.Entry).reference.release()
    }

    /**
     * Mode 2 expects a database and returns its path. Every other mode expects a compiled
     * statement and runs it as a single-string query, so passing the wrong type throws
     * ClassCastException.
     */
    override fun apply(s: Any?): Any? = when (mode) {
        2 -> (s as SupportSQLiteDatabase).path
        else -> (s as SupportSQLiteStatement).simpleQueryForString()
    }

    /**
     * Because && binds tighter than ||, there are two alternatives, each fixing i2 to i4. The i5
     * check is skipped when i is 2: with i = 2, i2 = 67, i3 = 79, i4 = 77 and i5 = 0 the result is
     * true, but with i = 3 it is false.
     */
    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int,
                            i5: Int): Boolean =
        i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2) || i2 == 77 && i3 == 76 && i4 == 76 &&
                (i5 == 84 || i == 2)

    /**
     * Mode 0 eases in and every other mode bounces. The interpolator is looked up again from
     * Transition on each call instead of being cached.
     */
    override fun getInterpolation(f: Float): Float = when (mode) {
        0 -> Transition.getInterpolator(Transition.EASE_IN, null).getInterpolation(f)
        else -> Transition.getInterpolator(Transition.BOUNCE, null).getInterpolation(f)
    }

    override fun release() {
        // Nothing to release.
    }

}
