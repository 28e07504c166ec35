package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Binary min-heap ordered by compareTo. The children of slot i sit at 2i+1 and 2i+2, and its
 * parent at (i-1)/2. While a node is in the heap, its index always equals its slot.
 */
public class NodeHeap
{
    /**
     * The size lives in a volatile field reached through this updater. Only remove() takes the
     * lock here.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(NodeHeap.class, "_size$volatile");
    public HeapNode[] heap;
    private volatile int _size$volatile;

    public final void add(HeapNode node)
    {
        // The heap must in fact be a DelayedNodeHeap, or this cast throws.
        node.setHeap((DelayedNodeHeap) this);
        HeapNode[] nodes = this.heap;
        // Capacity starts at 4 and doubles when full: 4, 8, 16.
        if (nodes == null)
        {
            nodes = new HeapNode[4];
            this.heap = nodes;
        } else if (((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this) >= nodes.length) {
            nodes = (HeapNode[]) Arrays.copyOf(nodes, ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this) * 2);
            this.heap = nodes;
        }
        int size = ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this);
        ((AtomicIntegerFieldUpdater) SIZE_UPDATER).set(this, size + 1);
        nodes[size] = node;
        node.index = size;
        siftUp(size);
    }

    public final void remove(HeapNode node) {
        synchronized (this) {
            if (node.getHeap() != null) {
                removeAt(node.index);
            }
        }
    }

    /**
     * Moves the last node into slot i, restores order, and returns the node from slot i with its
     * heap cleared and its index set to -1. Example: with size 5, removing slot 1 swaps slots 1
     * and 4, size becomes 4, and slot 4 is returned and nulled.
     */
    public final HeapNode removeAt(int i)
    {
        HeapNode[] nodes = this.heap;
        nodes.getClass();
        ((AtomicIntegerFieldUpdater) SIZE_UPDATER).set(this, ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this) - 1);
        // There is nothing to reorder when i was the last slot.
        reordered:
        if (i < ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this)) {
            swap(i, ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this));
            int i2 = (i - 1) / 2;
            // A moved node smaller than its parent goes up; otherwise it sifts down toward the
            // smaller child.
            if (i > 0) {
                HeapNode node = nodes[i];
                node.getClass();
                HeapNode parent = nodes[i2];
                parent.getClass();
                if (node.compareTo(parent) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    // moved towards the root, so no sifting down is needed
                    break reordered;
                }
            }
            while (true) {
                // i5 and i6 are the left and right children. The loop stops when there is no left
                // child or when current is not greater than the smaller child.
                int i3 = i * 2;
                int i5 = i3 + 1;
                if (i5 >= ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this)) {
                    break;
                }
                HeapNode[] currentNodes = this.heap;
                currentNodes.getClass();
                int i6 = i3 + 2;
                if (i6 < ((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this)) {
                    HeapNode right = currentNodes[i6];
                    right.getClass();
                    HeapNode left = currentNodes[i5];
                    left.getClass();
                    if (right.compareTo(left) < 0) {
                        i5 = i6;
                    }
                }
                HeapNode current = currentNodes[i];
                current.getClass();
                HeapNode child = currentNodes[i5];
                child.getClass();
                if (current.compareTo(child) <= 0) {
                    break;
                }
                swap(i, i5);
                i = i5;
            }
        }
        // After the swap, the removed node sits in the old last slot, which equals the new size.
        HeapNode removed = nodes[(((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this))];
        removed.getClass();
        removed.setHeap((DelayedNodeHeap) null);
        removed.index = -1;
        nodes[((AtomicIntegerFieldUpdater) SIZE_UPDATER).get(this)] = null;
        return removed;
    }

    /**
     * Stops at the first parent that is not greater, so equal nodes never swap.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] nodes = this.heap;
            nodes.getClass();
            int i2 = (i - 1) / 2;
            HeapNode parent = nodes[i2];
            parent.getClass();
            HeapNode node = nodes[i];
            node.getClass();
            if (parent.compareTo(node) > 0) {
                swap(i, i2);
                i = i2;
            } else {
                return;
            }
        }
    }

    /**
     * Both index fields are updated so remove() can find a node by its index.
     */
    public final void swap(int i, int i2)
    {
        HeapNode[] nodes = this.heap;
        nodes.getClass();
        HeapNode second = nodes[i2];
        second.getClass();
        HeapNode first = nodes[i];
        first.getClass();
        nodes[i] = second;
        nodes[i2] = first;
        second.index = i;
        first.index = i2;
    }
}
