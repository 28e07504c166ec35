package unnamed;

/** Reading a role's colour out of resolved palette entries. */
public final class PaletteColors {
    private PaletteColors() {
    }

    /** The colour of the first entry named role, else fallback. */
    public static Integer getColor(ColorEntries entries, String role, int fallback) {
        for (ColorEntries.Entry entry : entries.items) {
            if (entry.role.equals(role)) {
                return entry.color;
            }
        }
        return fallback;
    }
}
