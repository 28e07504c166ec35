package unnamed;

/** One cell of an icon grid (IconGridFragment): a label under a drawable resource. */
public final class IconItem {
    public final String label;
    public final int iconRes;

    public IconItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
