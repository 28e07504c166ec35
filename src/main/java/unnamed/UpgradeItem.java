package unnamed;

/** One row of the upgrade screen's feature list: its icon and its title. */
public final class UpgradeItem {
    public final int iconRes;
    public final String title;

    public UpgradeItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
