package unnamed;

import java.util.Comparator;

/**
 * Orders hue anchors (0..359, as Integers) by their distance round the colour wheel from hue, the
 * nearest first; 350 is 20 from 10. kind 0 orders an icon back's anchors, 1 an upon's.
 */
public final class HueComparator implements Comparator<Object> {
    public final int hue;
    public final int kind;

    public HueComparator(int hue, int kind) {
        this.hue = hue;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(distance(((Number) a).intValue()), distance(((Number) b).intValue()));
    }

    private int distance(int anchor) {
        int d = Math.abs(anchor - hue) % 360;
        return Math.min(d, 360 - d);
    }
}
