package unnamed;

/**
 * A neighbour of a point in AffinityClusterer: its index and how similar it is.
 */
public final class NeighborEntry {
    public final int index;
    public final float score;

    public NeighborEntry(int index, float score) {
        this.index = index;
        this.score = score;
    }
}
