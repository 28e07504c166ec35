package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A collector's slot in MutableStateFlowImpl: state is null when the slot is free, else NONE,
 * PENDING or the continuation of the collector waiting on it.
 */
public final class Slot {
    public final AtomicReference<Object> state = new AtomicReference<>();
}
