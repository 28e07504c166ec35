/*
 * Plain data holder for a titled group with a width, a height, a selected flag and an untyped item
 * list; it has no behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupInfo {
    public String title;
    public int width;
    public int height;
    public boolean selected;
    public ArrayList items;
}
