package unnamed;

/** One row of the prime offer's feature list (PrimeActivityShowView): its icon and its label. */
public final class PrimeItem {
    public final int iconRes;
    public final String label;

    public PrimeItem(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
