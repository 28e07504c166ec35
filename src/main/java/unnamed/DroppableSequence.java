package unnamed;

/** A sequence that can hand back itself without its first n values (kotlin's DropTakeSequence). */
public interface DroppableSequence {
    IterableSource drop(int n);
}
