package unnamed;

/** A label of the icon editor's grid: the effect's name, which picks its editor, and its icon. */
public final class EditLabel {
    public final String name;
    public final int iconRes;

    public EditLabel(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
