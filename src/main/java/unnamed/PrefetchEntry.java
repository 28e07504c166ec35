package unnamed;

/**
 * One entry of a prefetch list: its item, and the offsets to prefetch when moving forward onto it
 * or backward onto it.
 */
public final class PrefetchEntry {
    public final Item item;
    public final int forward;
    public final int backward;

    public PrefetchEntry(Item item, int forward, int backward) {
        this.item = item;
        this.forward = forward;
        this.backward = backward;
    }

    /** The listed item: its id, and flag set when it takes no prefetch offset. */
    public static final class Item {
        public final String id;
        public final boolean flag;

        public Item(String id, boolean flag) {
            this.id = id;
            this.flag = flag;
        }
    }
}
