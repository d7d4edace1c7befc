package w;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Hands on to kotlinx.coroutines.BuildersKt.launch; m formats a date; an instance is the no-op OAID callback.
public final class b_2 {

    public b_2() {
    }

    public static Job y(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static String m(String pattern, Object date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
