/*
 * Per-slot storage for one segment of a RendezvousChannel, packing each slot's element and state
 * into one AtomicReferenceArray twice the segment size. State changes go through casState.
 * onCancellation turns a waiting slot into a resumed marker and clears its element. For indices
 * below the segment size it then waits in cleanPrev for the channel's sender and receiver counters
 * to meet before unlinking the segment.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends SegmentBase {
    public final RendezvousChannel channel;
    /**
     * Slot i keeps its element at index 2i and its state at 2i+1, so slot 3 uses indices 6 and 7.
     */
    public final AtomicReferenceArray states;

    public ChannelSegment(long j, ChannelSegment channelSegment, RendezvousChannel rendezvousChannel, int i) {
        super(j, channelSegment, i);
        this.channel = rendezvousChannel;
        this.states = new AtomicReferenceArray(ChannelSegments.SEGMENT_SIZE * 2);
    }

    @Override // unnamed.SegmentBase
    public final int getSize() {
        return ChannelSegments.SEGMENT_SIZE;
    }

    /**
     * Loops until the slot is in a state it can leave: waiters are swapped for a resumed marker,
     * interrupted states loop again, and closed, buffered or poisoned slots return untouched.
     */
    @Override // unnamed.SegmentBase
    public final void onCancellation(int i, CoroutineContext coroutineContext2) {
        int size = ChannelSegments.SEGMENT_SIZE;
        // indices past the segment size refer to the sender side of the slot
        boolean z = i >= size;
        if (z) {
            i -= size;
        }
        int i2 = i * 2;
        this.states.get(i2);
        while (true) {
            Object state = getState(i);
            if ((state instanceof Waiter) || (state instanceof SelectAlternative)) {
                // A failed CAS means another thread changed the state, so the loop rereads it.
                if (!casState(i, state, z ? ChannelSegments.RESUMED_RCV : ChannelSegments.RESUMED_SEND)) {
                    continue;
                }
                setElement(i, null);
                // cleanPrev waits on the counters only when z is false, that is for indices below
                // the segment size.
                cleanPrev(i, !z);
                if (z) {
                    this.channel.getClass();
                }
                return;
            }
            if (state != ChannelSegments.RESUMED_RCV && state != ChannelSegments.RESUMED_SEND) {
                if (state == ChannelSegments.INTERRUPTED_RCV || state == ChannelSegments.INTERRUPTED_SEND) {
                    continue;
                }
                if (state == ChannelSegments.CHANNEL_CLOSED || state == ChannelSegments.BUFFERED || state == ChannelSegments.POISONED) {
                    return;
                }
                Checks.unexpectedState(state, "unexpected state: ");
                return;
            }
            // Already resumed: only the element is dropped, with no counter wait and no unlinking.
            setElement(i, null);
            if (!z) {
                return;
            }
            this.channel.getClass();
            return;
        }
    }

    /**
     * Returns false only once the slot holds something other than obj; while obj is still there
     * the CAS is retried.
     */
    public final boolean casState(int i, Object obj, Object obj2) {
        int i2 = (i * 2) + 1;
        while (!this.states.compareAndSet(i2, obj, obj2)) {
            if (this.states.get(i2) != obj) {
                return false;
            }
        }
        return true;
    }

    public final void cleanPrev(int i, boolean z) {
        if (z) {
            RendezvousChannel rendezvousChannel = this.channel;
            rendezvousChannel.getClass();
            long size = ChannelSegments.SEGMENT_SIZE;
            // Position of this slot across the whole channel; with a segment size of 32, segment 2
            // slot 5 gives 69.
            long globalIndex = this.id * size + i;
            AtomicLongFieldUpdater sendersCounter = RendezvousChannel.sendersCounter$volatile$FU;
            AtomicLongFieldUpdater receiversCounter = RendezvousChannel.receiversCounter$volatile$FU;
            if (!rendezvousChannel.isClosed()) {
                // A closed channel skips all waiting; otherwise this busy-waits until the
                // receivers counter has moved past this slot.
                while (receiversCounter.get(rendezvousChannel) <= globalIndex) {
                }
                int maxSpins = ChannelSegments.MAX_SPINS;
                int spin = 0;
                while (true) {
                    // The low 62 bits of sendersCounter hold the count and bit 62 (2^62) is a
                    // flag; this CAS loop sets the flag while keeping the count.
                    if (spin >= maxSpins) {
                        // spinning did not succeed: set the pause flag and wait for the counters to meet
                        long current;
                        do {
                            current = sendersCounter.get(rendezvousChannel);
                        } while (!sendersCounter.compareAndSet(rendezvousChannel, current, (current & 0x3fffffffffffffffL) + 4611686018427387904L));
                        while (true) {
                            long received = receiversCounter.get(rendezvousChannel);
                            long senders = sendersCounter.get(rendezvousChannel);
                            long counter = senders & 0x3fffffffffffffffL;
                            boolean flagSet = (senders & 0x4000000000000000L) != 0L;
                            // Receivers are read twice so a match counts only if that counter did
                            // not move during the check; the flag is then cleared.
                            if (received == counter && received == receiversCounter.get(rendezvousChannel)) {
                                long value;
                                do {
                                    value = sendersCounter.get(rendezvousChannel);
                                } while (!sendersCounter.compareAndSet(rendezvousChannel, value, value & 0x3fffffffffffffffL));
                                break;
                            }
                            // If the flag was cleared meanwhile, it is set again before the next
                            // check.
                            if (!flagSet) {
                                sendersCounter.compareAndSet(rendezvousChannel, senders, 4611686018427387904L + counter);
                            }
                        }
                        break;
                    }
                    long received = receiversCounter.get(rendezvousChannel);
                    // Fast path: up to MAX_SPINS checks for the receivers counter equal to the
                    // senders count, without touching the flag.
                    if (received == (0x3fffffffffffffffL & sendersCounter.get(rendezvousChannel)) && received == receiversCounter.get(rendezvousChannel)) {
                        break;
                    }
                    spin++;
                }
            }
        }
        remove();
    }

    public final Object getState(int i) {
        return this.states.get((i * 2) + 1);
    }

    public final void setElement(int i, Object obj) {
        this.states.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.states.set((i * 2) + 1, obj);
    }
}
