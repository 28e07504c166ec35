package unnamed;

import java.util.Objects;

/** A texture of the icon editor: its name (a drawable, or a file in icon_studio/texture) and type (0 built in, 1 a file). */
public final class TextureItem {
    public final String name;
    public final int type;

    public TextureItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextureItem)) {
            return false;
        }
        TextureItem that = (TextureItem) other;
        return type == that.type && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }
}
