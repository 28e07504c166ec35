/*
 * Mutable holder for span and cell sizes, three item collections and a dirty flag; the constructor
 * ignores its layout argument.
 */
package unnamed;

import com.sp.launcher.CellLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class LayoutState {
    public int spanX;
    public int spanY;
    public int cellWidth;
    public int cellHeight;
    public final HashMap keyedItems = new HashMap<>();
    public final HashMap namedItems = new HashMap<>();
    public final ArrayList itemList = new ArrayList<>();
    public boolean dirty = false;

    /**
     * The fields keep their defaults: zero sizes, empty collections and dirty set to false.
     */
    public LayoutState(CellLayout layout) {}
}
