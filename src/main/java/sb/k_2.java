package sb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

// Hands on to kotlinx.coroutines.flow.FlowKt.onStart.
public final class k_2<T> implements Flow<T> {

    private final Flow<T> flow;

    public k_2(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> action, Flow<? extends T> upstream) {
        this.flow = FlowKt.onStart(upstream, action);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
