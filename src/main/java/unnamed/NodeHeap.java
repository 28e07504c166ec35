/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo, and each node
 * records its own slot in index, so it can be removed without a search. The size is a volatile int
 * that the shown code changes only through SIZE_UPDATER. add attaches a node to this heap and
 * sifts it up. remove and removeAt detach a node and restore the order, and swap keeps each moved
 * node's index equal to its slot.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class NodeHeap
{
    /**
     * The updater finds the private size field by its name, so that field must keep the name given
     * here.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(NodeHeap.class, "_size$volatile");
    public HeapNode[] heap;
    private volatile int _size$volatile;

    public final void add(HeapNode node)
    {
        // add casts this to DelayedNodeHeap, so calling it on an instance of any other subclass
        // throws ClassCastException.
        node.setHeap((DelayedNodeHeap) this);
        HeapNode[] nodes = this.heap;
        // Capacity starts at 4 and doubles when full: the fifth add copies into 8 slots and the
        // ninth into 16.
        if (nodes == null)
        {
            nodes = new HeapNode[4];
            this.heap = nodes;
        } else if (SIZE_UPDATER.get(this) >= nodes.length) {
            nodes = Arrays.copyOf(nodes, SIZE_UPDATER.get(this) * 2);
            this.heap = nodes;
        }
        // The new node takes the first free slot, the old size, and size grows by one before the
        // node sifts up from there.
        int size = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, size + 1);
        nodes[size] = node;
        node.index = size;
        siftUp(size);
    }

    /**
     * Holds this object's lock and removes only a node that still reports a heap. removeAt sets
     * the node's heap to null, so a second remove of the same node does nothing.
     */
    public final void remove(HeapNode node) {
        synchronized (this) {
            if (node.getHeap() != null) {
                removeAt(node.index);
            }
        }
    }

    /**
     * Moves the last node into slot index, restores order, and returns the removed node with its
     * heap cleared and its index set to -1. Example: with size 5, removing slot 1 swaps slots 1
     * and 4, size becomes 4, and slot 4 is returned and nulled.
     */
    public final HeapNode removeAt(int index)
    {
        HeapNode[] nodes = this.heap;
        nodes.getClass();
        // Size is lowered first, so from here on it indexes the old last slot, which is where the
        // removed node ends up.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        // There is nothing to reorder when index was the last slot.
        reordered:
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this));
            // For index 0 this gives 0, because Java division truncates toward zero, but the value
            // is only used when index > 0.
            int parentIndex = (index - 1) / 2;
            if (index > 0) {
                HeapNode node = nodes[index];
                node.getClass();
                HeapNode parent = nodes[parentIndex];
                parent.getClass();
                if (node.compareTo(parent) < 0) {
                    swap(index, parentIndex);
                    siftUp(parentIndex);
                    // moved towards the root, so no sifting down is needed
                    break reordered;
                }
            }
            while (true) {
                // childIndex is the left child and rightIndex the right; stop when there is no left
                // child or when current is not greater than the smaller child.
                int doubledIndex = index * 2;
                int childIndex = doubledIndex + 1;
                if (childIndex >= SIZE_UPDATER.get(this)) {
                    break;
                }
                HeapNode[] currentNodes = this.heap;
                currentNodes.getClass();
                int rightIndex = doubledIndex + 2;
                if (rightIndex < SIZE_UPDATER.get(this)) {
                    HeapNode right = currentNodes[rightIndex];
                    right.getClass();
                    HeapNode left = currentNodes[childIndex];
                    left.getClass();
                    // When the two children are equal, the left one is kept.
                    if (right.compareTo(left) < 0) {
                        childIndex = rightIndex;
                    }
                }
                HeapNode current = currentNodes[index];
                current.getClass();
                HeapNode child = currentNodes[childIndex];
                child.getClass();
                // An equal key stops the descent, so ties are never swapped.
                if (current.compareTo(child) <= 0) {
                    break;
                }
                swap(index, childIndex);
                index = childIndex;
            }
        }
        // Whether or not a swap happened, the node being removed now sits in slot size.
        HeapNode removed = nodes[(SIZE_UPDATER.get(this))];
        removed.getClass();
        removed.setHeap((DelayedNodeHeap) null);
        removed.index = -1;
        nodes[SIZE_UPDATER.get(this)] = null;
        return removed;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] nodes = this.heap;
            nodes.getClass();
            // The parent of slot i is (i-1)/2, so slots 5 and 6 both have parent 2.
            int parentIndex = (index - 1) / 2;
            HeapNode parent = nodes[parentIndex];
            parent.getClass();
            HeapNode node = nodes[index];
            node.getClass();
            // Only a strictly greater parent moves down, so a node equal to its parent stays below
            // it.
            if (parent.compareTo(node) > 0) {
                swap(index, parentIndex);
                index = parentIndex;
            } else {
                return;
            }
        }
    }

    public final void swap(int firstIndex, int secondIndex)
    {
        HeapNode[] nodes = this.heap;
        nodes.getClass();
        HeapNode second = nodes[secondIndex];
        second.getClass();
        HeapNode first = nodes[firstIndex];
        first.getClass();
        nodes[firstIndex] = second;
        nodes[secondIndex] = first;
        // Both index fields are rewritten so that each node's index still matches its slot, which
        // remove and removeAt rely on.
        second.index = firstIndex;
        first.index = secondIndex;
    }
}
