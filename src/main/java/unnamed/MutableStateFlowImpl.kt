package unnamed

import kotlin.coroutines.CoroutineContext

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Slot states: null means free, NONE means idle with no pending update, PENDING means an update
 * arrived while the collector was busy, and a continuation means the collector is suspended
 * waiting.
 */
class MutableStateFlowImpl(initial: Any?) : MutableStateFlow<Any?>, ContextualFactory {
    @JvmField
    var slots: Array<Slot?>? = null
    @JvmField
    var slotCount = 0
    @JvmField
    var nextSlot = 0
    @JvmField
    var sequence = 0
    @Volatile
    private var `_state$volatile`: Any? = initial ?: CoreUtils.NULL

    /** How many collectors hold a slot. */
    private val subscribers = MutableStateFlow(0)

    override var value: Any?
        get() {
            val state = STATE_UPDATER.get(this)
            return if (state === CoreUtils.NULL) null else state
        }
        // Null is stored as the NULL marker, so the stored state is never null and collect can use
        // null to mean nothing emitted yet.
        set(value) {
            updateState(null, value ?: CoreUtils.NULL)
        }

    override val subscriptionCount: StateFlow<Int>
        get() = subscribers

    override val replayCache: List<Any?>
        get() = listOf(value)

    /** Sets update only while the value equals expect; true when the value is update afterwards. */
    override fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: CoreUtils.NULL, update ?: CoreUtils.NULL)

    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    /**
     * Stores newState unless expectedState is given and differs from the current state, then
     * wakes the collectors. Returns false only when expectedState did not match.
     */
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var seq = 0
        var currentSlots: Array<Slot?>? =
            synchronized(this) {
                val oldState = STATE_UPDATER.get(this)
                if (expectedState != null && oldState != expectedState) return false
                // A value equal to the current one is ignored and wakes no collector.
                if (oldState == newState)
                    return true
                STATE_UPDATER.set(this, newState)
                // sequence is even when idle and odd while a thread notifies collectors. From 4
                // this call makes it 5; a concurrent setValue bumps it to 7, so this thread sees 7
                // != 5, rescans the slots and finally stores 8.
                seq = sequence
                // an odd sequence means another thread is already notifying the collectors
                if (seq and 1 != 0) {
                    sequence = seq + 2
                    return true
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
                        if (current === PENDING) break
                        if (current === NONE) {
                            if (state.compareAndSet(current, PENDING)) break
                        } else if (state.compareAndSet(current, NONE)) {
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
                    return true
                }
                currentSlots = slots
                seq = current
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    public override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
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
            slot.state.set(NONE)
            nextSlot = currentSlot
            slotCount++
            subscribers.value = slotCount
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
                    collector.emit(if (newState === CoreUtils.NULL) null else newState)
                    oldState = newState
                }
                // wait for the next update unless one is already pending
                val previous = slot.state.getAndSet(NONE)!!
                if (previous === PENDING) continue
                // If setValue turned NONE into PENDING after the getAndSet, this CAS fails and the
                // collector resumes at once instead of missing the update.
                suspendCancellableCoroutine<Unit> { cont ->
                    if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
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
            subscribers.value = slotCount

            slot.state.set(null);
        }
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override fun createFrom(
        context: CoroutineContext,
        index: Int,
        overflow: BufferOverflow
    ): Flow<Any?> {
        // A state flow is already conflated: a buffer of at most one value that drops the oldest
        // changes nothing, and neither does a rendezvous or no-channel request that suspends.
        if ((index in 0..1 || index == Channel.BUFFERED) && overflow == BufferOverflow.DROP_OLDEST) return this
        if ((index == Channel.RENDEZVOUS || index == -3) && overflow == BufferOverflow.SUSPEND) return this
        return ContextFlow(this, context, index, overflow)
    }

    companion object {
        /** A slot's state while its collector is busy and no update came. */
        @JvmField
        val NONE = Any()

        /** A slot's state when an update came while its collector was busy. */
        @JvmField
        val PENDING = Any()

        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            MutableStateFlowImpl::class.java,
            Any::class.java,
            "_state\$volatile"
        )
    }
}
