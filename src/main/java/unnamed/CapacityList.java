/*
 * An ArrayList that only adds a constructor taking an initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class CapacityList extends ArrayList {
    public CapacityList(int initialCapacity) {
        super(initialCapacity);
    }
}
