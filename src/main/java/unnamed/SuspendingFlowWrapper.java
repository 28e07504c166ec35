/*
 * Flow that collects its upstream through a ForwardingCollector wrapping the caller's collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingFlowWrapper implements Flow {

    public final Flow source;

    public SuspendingFlowWrapper(UpstreamFlow upstream) {
        this.source = upstream;
    }

    @Override
    public final Object collect(FlowCollector f, Continuation continuation) {
        Object obj = this.source.collect(new ForwardingCollector(f, 2), continuation);
        // When upstream suspends, the marker is returned unchanged so the coroutine machinery can
        // resume later; otherwise collection has finished and Unit is returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
