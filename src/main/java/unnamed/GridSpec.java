/*
 * Mutable holder grouping a grid's scale, dimensions, size, style and layout.
 */
package unnamed;

public final class GridSpec {
    public float scale;
    public int rows;
    public int columns;
    public int size;
    public WallpaperPreviewLoader style;
    public LayoutSpec layout;
}
