package unnamed;

import java.util.function.Predicate;

/** Keeps the picker sections (kind 0) that are available in the fragment's context. */
public final class SectionPredicate implements Predicate {
    public final IconPickerFragment owner;
    public final int kind;

    public SectionPredicate(IconPickerFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        return ((CustomizationSectionController) o).isAvailable(owner.getContext());
    }
}
