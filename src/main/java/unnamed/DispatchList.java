package unnamed;

import java.util.AbstractList;

/** A read-only list view of a holder's item ids (DispatchHolder.getItemId and size). */
public final class DispatchList extends AbstractList<String> {
    public final DispatchHolder holder;

    public DispatchList(DispatchHolder holder) {
        this.holder = holder;
    }

    @Override
    public String get(int index) {
        return holder.getItemId(index);
    }

    @Override
    public int size() {
        return holder.size();
    }
}
