/*
 * Holds a theme's name, its path and a map of extra values.
 */
package unnamed;

import java.util.HashMap;

public final class ThemeInfo {
    public String name;
    public String path;

    public HashMap extras;
}
