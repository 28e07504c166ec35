/*
 * Two parallel arrays of the given size, values and slots, each starting filled with null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SlotArrays {
    public final Object[] values;
    public final Slot[] slots;

    public SlotArrays(int size, CoroutineContext context) {
        this.values = new Object[size];
        this.slots = new Slot[size];
    }
}
