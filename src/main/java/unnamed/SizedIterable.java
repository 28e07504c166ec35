package unnamed;

/**
 * A sequence that can hand out the sequence of its values after the first count.
 */
public interface SizedIterable {
    IterableSource subSource(int count);
}
