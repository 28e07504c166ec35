package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes a value downstream only when it differs from the previous one.
class DistinctCollector(
    flow: FlowWrapper, val previousValue: MutableRef<Any?>,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previous = previousValue.value
        // NO_VALUE makes the first value always pass, even null. After that, only values unequal
        // to the previous one pass.
        if (previous === FlowWrapper.NO_VALUE || previous != value) {
            previousValue.value = value
            downstream.emit(value)
        }
    }

}
