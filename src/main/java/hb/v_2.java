package hb;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import va.i_2;

// Hands on to kotlin.LazyKt.lazy and CollectionsKt; u/X/E/y/z are the app's date, channel and hook helpers.
public final class v_2 {

    private v_2() {
    }

    public static <T> i_2<T> H(Function0<? extends T> initializer) {
        return new i_2<>(initializer);
    }

    public static <T> Lazy<T> I(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static <T> List<T> K(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> Q(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static Calendar u(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static void X(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static boolean E(long millis) {
        Calendar day = u(millis);
        Calendar today = u(System.currentTimeMillis());
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static void z() {
    }

    public static void d0() {
        CollectionsKt.throwCountOverflow();
    }

    public static String y(File apkFile) {
        return null;
    }
}
