package unnamed;

import java.util.ArrayList;

/**
 * A node of a doubly linked ring of keys, each holding the values pooled under it. A new node
 * links to itself.
 */
public final class LinkedNode {
    public final Object key;
    public ArrayList values;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
