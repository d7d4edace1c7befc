/*
 * Groups many small callbacks for SQLite, analytics dialogs, SDK feature flags and media decoding
 * into one class. An int kind fixed at construction picks what each callback does. Shared static
 * instances cover most kinds, and several interface methods switch on the kind to choose a branch.
 * Kinds a method doesn't list fall to its default branch. The class keeps no state besides the
 * kind, so every effect lands on the argument or on static fields and objects of other classes.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.util.Consumer;
import b7.j_2;

import c6.w_2;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.cognition.ui.CognitionFragment;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Logger;
import com.umeng.analytics.MobclickAgent;

import e6.n_2;
import e6.r_2;

import h7.i0_2;
import h7.u_2;
import h7.v_2;

import j4.p0_2;

import j5.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import n5.d1_2;
import n5.h_2;
import n5.q1_2;

import org.json.JSONException;

import t5.l_2;
import t5.m_2;

public final class b_2 implements Interpolator, Function, SimpleMsgDialog.OnActionListener, FeatureManager.Callback, q_2.a_2,
        h_2.a_2, b7.o_2.b_2, Consumer, m_2, r_2.f_2 {
    /**
     * Shared instances, one per kind code. Codes 6, 16 and 19 have no shared instance here, so
     * those kinds are only reachable through the public constructor.
     */
    public static final b_2 e = new b_2(0);
    public static final b_2 f = new b_2(1);
    public static final b_2 g = new b_2(2);
    public static final b_2 h = new b_2(3);
    public static final b_2 i = new b_2(4);
    public static final b_2 j = new b_2(5);
    public static final b_2 k = new b_2(7);
    public static final b_2 l = new b_2(8);
    public static final b_2 m = new b_2(9);
    public static final b_2 n = new b_2(10);
    public static final b_2 o = new b_2(11);
    public static final b_2 p = new b_2(12);
    public static final b_2 q = new b_2(13);
    public static final b_2 r = new b_2(14);
    public static final b_2 s = new b_2(15);
    public static final b_2 t = new b_2(17);
    public static final b_2 u = new b_2(18);
    public static final b_2 v = new b_2(20);
    public static final b_2 w_3 = new b_2(21);
    public static final b_2 x = new b_2(22);
    public static final b_2 y = new b_2(23);
    public static final b_2 z = new b_2(24);
    public static final b_2 A = new b_2(25);
    /**
     * Kind code set once in the constructor. apply, onCompleted, onAction, b, g and c switch on
     * it, while accept, e, a and getInterpolation ignore it.
     */
    public final int d;

    public b_2(int kind) {
        this.d = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.d) {
            case 1:
                // Cases 1 to 5 each forward to one query on the database or statement passed in
                // and return its result boxed.
                return ((SupportSQLiteDatabase) obj).isReadOnly();
            case 2:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 3:
                return ((SupportSQLiteDatabase) obj).getPageSize();
            case 4:
                return ((SupportSQLiteDatabase) obj).yieldIfContendedSafely();
            case 5:
                return ((SupportSQLiteStatement) obj).simpleQueryForLong();
            // The incoming Throwable becomes the cause, so the original failure stays in the stack
            // trace of the SynchronizationException thrown here.
            case 14: {
                Throwable it = (Throwable) obj;
                com.google.android.datatransport.Encoding encoding = q_2.f;
                throw new com.google.android.datatransport.runtime.synchronization.SynchronizationException("Timed out while trying to open db.", it);
            }
            default: {
                // Every kind not listed treats the argument as a Cursor and reads only its next
                // row. It returns column 0 of that row as a Long, or null when no row is left, so
                // an empty result gives null rather than 0.
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.Encoding encoding = q_2.f;
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) obj).b();
    }

    @Override
    public final void e(Object data, j_2 fm) {
        o5.b_2 metadata = (o5.b_2) data;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (this.d) {
            case 9: {
                t3.r_2 sdk = t3.r_2.a;
                // Case 9 only ever sets t3.r_2.n to true; a false result leaves the field as it
                // was.
                if (enabled) {
                    t3.r_2.n = true;
                }
                return;
            }
            case 10: {
                // Case 10 calls p0_2.Q only when the feature is enabled and does nothing
                // otherwise.
                if (enabled) {
                    d4.c_2 manager = d4.c_2.a;
                    p0_2.Q(a4.b_2.c);
                }
                return;
            }
            case 11: {
                if (enabled) {
                    LoggingBehavior b0_2Var = LoggingBehavior.APP_EVENTS;
                    try {
                        // keeps the JSONException handler reachable for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        w3.c_2 callback = w3.c_2.a;
                        Object requestClass = GraphRequest.Companion;
                        t3.r_2 sdk = t3.r_2.a;
                        // The path is t3.r_2.b() with /cloudbridge_settings appended.
                        // Concatenation turns a null left side into the text null rather than
                        // failing.
                        String path = Intrinsics.stringPlus(t3.r_2.b(), "/cloudbridge_settings");
                        HttpMethod method = HttpMethod.GET;
                        // No access token or parameters are passed, and w3.c_2.a is handed the
                        // response once the asynchronous GET completes.
                        GraphRequest graphRequest = new GraphRequest(null, path, null, method, callback);
                        Logger.Companion logger = Logger.Companion;
                        // t3.r_2.k is called with APP_EVENTS before the request is sent.
                        t3.r_2.k(b0_2Var);
                        graphRequest.executeAsync();
                    } catch (JSONException exception) {
                        // A JSON error is passed to ResultKt.createFailure. The same k call as on the success
                        // path still runs, so it is reached either way.
                        Logger.Companion logger = Logger.Companion;
                        ResultKt.createFailure(exception);
                        t3.r_2 sdk = t3.r_2.a;
                        t3.r_2.k(b0_2Var);
                    }
                }
                return;
            }
            case 12: {
                c4.d_2 monitor = c4.d_2.a;
                // Case 12 mirrors the result straight into x3.b_2.f, so a later false turns it
                // back off, unlike case 9.
                if (enabled) {
                    x3.b_2 tracker = x3.b_2.a;
                    x3.b_2.f.set(true);
                } else {
                    x3.b_2 tracker = x3.b_2.a;
                    x3.b_2.f.set(false);
                }
                return;
            }
            default: {
                if (enabled) {
                    m4.c_2 reporter = m4.c_2.a;
                    // The class lock plus getAndSet make the setup below run at most once. The
                    // first enabled call flips the flag to true, and every later call sees true
                    // and skips the block.
                    synchronized (m4.c_2.class) {
                        if (!m4.c_2.b.getAndSet(true)) {
                            t3.r_2 sdk = t3.r_2.a;
                            // m4.c_2.a() runs only if t3.r_2.c() is true at that moment, but the
                            // scheduling below runs either way.
                            if (t3.r_2.c()) {
                                m4.c_2.a();
                            }
                            m4.a_2 detector = m4.a_2.a;
                            // Starts at once, with 0 ms initial delay, then repeats m4.a_2.e with
                            // 500 ms between the end of one run and the start of the next.
                            m4.a_2.c.scheduleWithFixedDelay(m4.a_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        switch (this.d) {
            case 7: {
                int stability = CognitionFragment.stability;
                Intrinsics.checkNotNullParameter(view, "view");
                // Kind 7 only closes the dialog; the default branch also records an analytics
                // event before closing.
                dialog.dismiss();
                return;
            }
            default: {
                int stability = SettingActivity.stability;
                Intrinsics.checkNotNullParameter(view, "view");
                // The event uses the application context from AppConfigManager.instance, not the
                // dialog's own context.
                MobclickAgent.onEvent(AppConfigManager.instance.getContext(), "clear_clearpop_cancel");
                dialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final int a(Object obj) {
        n_2 decoderInfo = (n_2) obj;
        Pattern pattern = r_2.a;
        String name = decoderInfo.a;
        // Scores a decoder 1 when its name starts with OMX.google and 0 otherwise, whatever the
        // kind. For example, OMX.google.aac.decoder scores 1 and any other prefix scores 0.
        return name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final h_2 b(Bundle bundle) {
        switch (this.d) {
            case 16: {
                d1_2.a_2 empty = d1_2.a_2.b;
                // Integer.toString(0, 36) is the key "0". A bundle without that list decodes to
                // the shared empty instance rather than a new one.
                ArrayList arrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (arrayList == null) {
                    return d1_2.a_2.b;
                }
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                for (int index = 0; index < arrayList.size(); index++) {
                    // Each listed integer becomes a key set to true. A repeated integer leaves a
                    // single entry, so [3, 1, 3] gives keys 1 and 3.
                    sparseBooleanArray.append(((Number) arrayList.get(index)).intValue(), true);
                }
                return new d1_2.a_2(new j_2(sparseBooleanArray));
            }
            case 17: {
                // Reads five fields under keys q1_2.b_2.h(0) to h(4). An absent index or offset
                // defaults to 0 and an absent flag to false.
                int index = bundle.getInt(q1_2.b_2.h(0), 0);
                long duration = bundle.getLong(q1_2.b_2.h(1), -9223372036854775807L);
                long offset = bundle.getLong(q1_2.b_2.h(2), 0L);
                boolean flag = bundle.getBoolean(q1_2.b_2.h(3));
                Bundle nestedBundle = bundle.getBundle(q1_2.b_2.h(4));
                // A missing nested bundle falls back to n6.a_2.g; otherwise n6.a_2.i decodes it.
                n6.a_2 nestedState = nestedBundle != null ? (n6.a_2) n6.a_2.i.b(nestedBundle) : n6.a_2.g;
                q1_2.b_2 period = new q1_2.b_2();
                // The first two arguments are passed as null, so those values are not restored
                // from the bundle.
                period.i(null, null, index, duration, offset, nestedState, flag);
                return period;
            }
            default: {
                y6.j_2 empty = y6.j_2.b;
                h_2.a_2 creator = y6.j_2.a_2.c;
                // The default kind reads a parcelable list under the same key "0" and passes it,
                // with the item creator and i0_2.e, to b7.d_2.b, whose returned list is iterated
                // below.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                u_2.b_2 emptyList = u_2.b;
                List list = b7.d_2.b(creator, parcelableArrayList, i0_2.e);
                v_2.a_2 builder = new v_2.a_2<>(4);
                for (int index = 0; index < list.size(); index++) {
                    y6.j_2.a_2 item = (y6.j_2.a_2) list.get(index);
                    // Each item is added keyed by its own field a, and builder.a() then supplies
                    // what the new y6.j_2 wraps.
                    builder.c(item.a, item);
                }
                return new y6.j_2(builder.a());
            }
        }
    }

    /**
     * Builds a fresh one-element array on every call, so no two callers share it. Kinds 20, 21 and
     * 22 each get their own element type, and every other kind gets w_2.
     */
    public final t5.h_2[] g() {
        switch (this.d) {
            case 20:
                return new t5.h_2[]{new v5.b_2()};
            case 21:
                return new t5.h_2[]{new a6.h_2(0)};
            case 22:
                return new t5.h_2[]{new c6.a_2()};
            default:
                return new t5.h_2[]{new w_2()};
        }
    }

    @Override
    public final t5.h_2[] c(Uri uri, Map map) {
        switch (this.d) {
            case 22: {
                int flags = l_2.a;
                break;
            }
            default: {
                int flags = l_2.a;
                break;
            }
        }
        // uri and map are not consulted, so the result depends on the kind alone.
        return g();
    }

    @Override
    public final float getInterpolation(float input) {
        // Ignores the kind: every instance eases with the curve named standard, and the double it
        // returns is narrowed to float.
        return (float) Easing.getInterpolator("standard").get(input);
    }
}
