package unnamed;

import java.util.Comparator;

/** Orders palette boxes (kind 25) by volume, the largest first, so it is split next. */
public final class ComparatorShape implements Comparator {
    public final int kind;

    public ComparatorShape(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Vbox) b).getVolume() - ((Vbox) a).getVolume();
    }
}
