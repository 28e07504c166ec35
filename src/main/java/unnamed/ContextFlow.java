/*
 * Wraps an upstream Flow with a coroutine context and buffer settings kept by BufferOptions.
 * collect takes a direct path when capacity is -3 and the joined context allows it, and otherwise
 * hands off to BufferOptions.collect; collectTo feeds the upstream into a producer scope through a
 * ChannelSendingCollector, and fuseWith rebuilds the wrapper around the same upstream with new
 * settings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContextFlow extends BufferOptions {
    public final Flow flow;

    public ContextFlow(Flow flow, CoroutineContext coroutineContext2, int capacity, BufferOverflow overflow) {
        super(coroutineContext2, capacity, overflow);
        this.flow = flow;
    }

    @Override // unnamed.BufferOptions
    public final Object collectTo(ProducerScope holder, Continuation continuation) {
        // Each upstream value goes to the producer scope via the ChannelSendingCollector; the
        // method returns COROUTINE_SUSPENDED while suspended and Unit once collection finishes.
        ChannelSendingCollector collector = new ChannelSendingCollector(holder);
        Object result = this.flow.collect(collector, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }

    @Override // unnamed.BufferOptions
    public final BufferOptions fuseWith(CoroutineContext coroutineContext2, int capacity, BufferOverflow overflow) {
        // The upstream is kept, so fusing only replaces context, capacity and overflow policy.
        return new ContextFlow(this.flow, coroutineContext2, capacity, overflow);
    }

    @Override // unnamed.BufferOptions, kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int capacity = this.capacity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (capacity == -3) {
            CoroutineContext context = continuation.getContext();
            CoroutineContext coroutineContext2 = this.context;
            // The stored context is folded with FoldOperation(3) to a boolean that picks how it
            // joins the caller's context: false adds it with plus, true merges it through
            // MiscUtils.mergeCoroutineContext.
            boolean folded = ((Boolean) coroutineContext2.fold(Boolean.FALSE, new FoldOperation(3))).booleanValue();
            CoroutineContext newContext = !folded ? context.plus(coroutineContext2) : MiscUtils.mergeCoroutineContext(context, coroutineContext2, false);
            // When the joined context equals the caller's, the upstream is collected straight into
            // the collector with no channel or context switch.
            if (MiscHelpers.equalsNullSafe(newContext, context)) {
                Object result = this.flow.collect(collector, continuation);
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // With the same interceptor but a different context, collection runs in newContext
            // undispatched, still without a channel.
            if (MiscHelpers.equalsNullSafe(newContext.get(key), context.get(key))) {
                CoroutineContext context2 = continuation.getContext();
                // A collector that is already a ChannelSendingCollector is used as is; any other
                // is wrapped in a GuardedFlowCollector bound to the caller's context.
                FlowCollector guardedFlowCollector = collector instanceof ChannelSendingCollector ? collector : new GuardedFlowCollector(collector, context2);
                StateCollector stateCollector = new StateCollector(this, null, 1);
                Object result = GuardedFlowCollector.withUndispatchedContext(newContext, guardedFlowCollector, MiscUtils.countThreadElements(newContext), stateCollector, continuation);
                return result == coroutineSingletons ? result : unit;
            }
        }
        // Any other capacity, or a joined context with a different interceptor, falls through to
        // BufferOptions.collect.
        Object result = super.collect(collector, continuation);
        return result == coroutineSingletons ? result : unit;
    }

    @Override // unnamed.BufferOptions
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
