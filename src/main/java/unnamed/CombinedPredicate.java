package unnamed;

import androidx.core.util.Predicate;

/**
 * Two predicates joined: mode 0 passes when both pass, mode 1 when either passes.
 */
public final class CombinedPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;
    public final int mode;

    public CombinedPredicate(Predicate first, Predicate second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        if (mode == 0) {
            return first.test(value) && second.test(value);
        }
        return first.test(value) || second.test(value);
    }
}
