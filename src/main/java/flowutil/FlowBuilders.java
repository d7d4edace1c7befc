/*
 * Builds a cold Kotlin flow from a producer block that sends values into a channel, and returns it
 * as the app's DataFlow type.
 */
package flowutil;

import flow.DataFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Hands on to kotlinx.coroutines.flow.FlowKt.callbackFlow.
public final class FlowBuilders {

    private FlowBuilders() {
    }

    public static <T> DataFlow<T> fromProducer(
            Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        Flow<T> flow = FlowKt.callbackFlow(block);
        // The method reference adapts the library flow to DataFlow by forwarding collect, so each
        // collection runs the producer block again.
        return flow::collect;
    }
}
