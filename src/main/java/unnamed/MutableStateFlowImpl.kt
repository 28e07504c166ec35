package unnamed

import kotlin.coroutines.CoroutineContext

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Slot states: null means free, NONE means idle with no pending update, PENDING means an update
 * arrived while the collector was busy, and a continuation means the collector is suspended
 * waiting.
 */
class MutableStateFlowImpl(initial: Any?) : MutableStateFlow, Flow<Any?>, ContextualFactory {
    @JvmField
    var slots: Array<Slot?>? = null
    @JvmField
    var slotCount = 0
    @JvmField
    var nextSlot = 0
    @JvmField
    var sequence = 0
    @Volatile
    private var `_state$volatile`: Any? = initial

    override val value: Any?
        get() {
            val state = STATE_UPDATER.get(this)
            return if (state === MathUtils2.NULL) null else state
        }

    fun setValue(value: Any?) {
        // Null is stored as the NULL marker, so the stored state is never null and collect can use
        // null to mean nothing emitted yet.
        val newState = value ?: MathUtils2.NULL
        var seq = 0
        var currentSlots: Array<Slot?>? =
            synchronized(this) {
                // A value equal to the current one is ignored and wakes no collector.
                if (STATE_UPDATER.get(this) == newState)
                    return
                STATE_UPDATER.set(this, newState)
                // sequence is even when idle and odd while a thread notifies collectors. From 4
                // this call makes it 5; a concurrent setValue bumps it to 7, so this thread sees 7
                // != 5, rescans the slots and finally stores 8.
                seq = sequence
                // an odd sequence means another thread is already notifying the collectors
                if (seq and 1 != 0) {
                    sequence = seq + 2
                    return
                }
                seq++
                sequence = seq
                slots
            }
        // Collectors are resumed outside the lock.
        while (true) {
            currentSlots?.forEach { slot ->
                if (slot != null) {
                    val state = slot.state
                    // mark the slot as pending, or wake up a collector suspended on it
                    while (true) {
                        val current = state.get() ?: break
                        if (current === ChannelFlowKt.PENDING) break
                        if (current === ChannelFlowKt.NONE) {
                            if (state.compareAndSet(current, ChannelFlowKt.PENDING)) break
                        } else if (state.compareAndSet(current, ChannelFlowKt.NONE)) {
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }

            synchronized(this) {
                val current = sequence
                if (current == seq) {
                    sequence = seq + 1
                    return
                }
                currentSlots = slots
                seq = current
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        val slot = synchronized(this) {
            var curSlots = slots ?: run {
                val newSize = 2
                val newSlots = arrayOfNulls<Slot>(newSize).also { slots = it }
                newSlots
            }
            // Doubling the array whenever it is full (2, 4, 8) keeps at least one free slot, so
            // the search below always ends.
            if (slotCount >= curSlots.size) {
                curSlots = curSlots.copyOf(2 * curSlots.size).also { slots = it }
            }
            var currentSlot = nextSlot
            var slot: Slot
            // find the next slot that is not taken by another collector
            do {
                slot = curSlots[currentSlot] ?: Slot().also { curSlots[currentSlot] = it }
                currentSlot++
                if (currentSlot >= curSlots.size) currentSlot = 0
            } while (slot.state.get() != null)
            slot.state.set(ChannelFlowKt.NONE)
            nextSlot = currentSlot
            slotCount++
            slot
        }
        try {
            val job = currentCoroutineContext()[Job]
            var oldState: Any? = null
            while (true) {
                val newState = STATE_UPDATER.get(this)
                // Checked on every pass because pending updates can keep this loop from ever
                // suspending.
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                // oldState starts null, so the current value is always emitted first; after that
                // only changed values are emitted.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === MathUtils2.NULL) null else newState)
                    oldState = newState
                }
                // wait for the next update unless one is already pending
                val previous = slot.state.getAndSet(ChannelFlowKt.NONE)!!
                if (previous === ChannelFlowKt.PENDING) continue
                // If setValue turned NONE into PENDING after the getAndSet, this CAS fails and the
                // collector resumes at once instead of missing the update.
                suspendCancellableCoroutine<Unit> { cont ->
                    if (!slot.state.compareAndSet(ChannelFlowKt.NONE, cont)) cont.resume(Unit)
                }
            }
        } finally {
            releaseSlot(slot)
        }
    }

    fun releaseSlot(slot: Slot) {
        synchronized(this) {
            --slotCount;
            if (slotCount == 0) {
                nextSlot = 0;
            }

            slot.state.set(null);
        }
    }

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    override fun createFrom(
        context: CoroutineContext,
        index: Int,
        overflow: BufferOverflow
    ): Flow<Any?> {
        return ChannelFlowKt.fuseStateFlow(this, context, index, overflow)
    }

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            MutableStateFlowImpl::class.java,
            Any::class.java,
            "_state\$volatile"
        )
    }
}
