package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes each value of upstream on only when it differs from the one before
 * (distinctUntilChanged; AppLauncher.ensureSharedFlow wraps a flow in it once).
 */
class FlowWrapper(@JvmField val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DistinctCollector(this, MutableRef<Any?>(NO_VALUE), collector))
    }

    companion object {
        /** The previous value before the first one: unequal to any value, null included. */
        @JvmField
        val NO_VALUE = Any()
    }
}
