package unnamed;

import java.util.List;

/** A ColorPalette resolved against a context: each role with its ARGB colour. */
public final class ColorEntries {
    public final List<Entry> items;

    public ColorEntries(List<Entry> items) {
        this.items = items;
    }

    public static final class Entry {
        public final String role;
        public final int color;

        public Entry(String role, int color) {
            this.role = role;
            this.color = color;
        }
    }
}
