package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow whose values are produced in a coroutine of their own and handed over through a channel:
 * context is where the producer runs, capacity and onBufferOverflow shape the channel. Capacity -3
 * means no channel was asked for; a channel is then the default buffered one (-2), -1 is conflated.
 * Collecting runs collectTo in a producer coroutine (ChannelFlowCollector).
 */
public abstract class BufferOptions implements Flow {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public BufferOptions(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Sends every value of this flow into the producer's channel. */
    public abstract Object collectTo(ProducerScope scope, Continuation continuation);

    /** The same flow with another context, capacity and overflow policy. */
    public abstract BufferOptions fuseWith(CoroutineContext context, int capacity, BufferOverflow overflow);

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // In a scope of its own, a producer coroutine runs collectTo and the collector gets what
        // it sends.
        return CoroutineScopeKt.coroutineScope((Function2) new ChannelFlowCollector(collector, this, null), continuation);
    }

    @Override
    public String toString() {
        // Only the options that differ from the defaults are listed.
        ArrayList<String> props = new ArrayList<>(3);
        if (context != EmptyCoroutineContext.INSTANCE) {
            props.add("context=" + context);
        }
        if (capacity != -3) {
            props.add("capacity=" + capacity);
        }
        if (onBufferOverflow != BufferOverflow.SUSPEND) {
            props.add("onBufferOverflow=" + onBufferOverflow);
        }
        return getClass().getSimpleName() + '[' + String.join(", ", props) + ']';
    }
}
