/*
 * A single comparator class whose kind, fixed at construction, picks the element type and the sort
 * key, from calendar start times to widget sizes. Each call casts both arguments to the type its
 * kind expects, so a sorted list must hold only that type.
 */
package unnamed;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.widget.model.WidgetItem;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.Comparator;
import java.util.Map;

public final class KeySortComparator implements Comparator {
    public final int kind;

    public KeySortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 put the earliest start time first.
                return Long.compare(((CalendarEntry4x2) obj).startTime, ((CalendarEntry4x2) obj2).startTime);
            case 1:
                return Long.compare(((CalendarEntry) obj).startTime, ((CalendarEntry) obj2).startTime);
            case 2:
                RecentAppEntry recentItem = (RecentAppEntry) obj;
                RecentAppEntry recentItem2 = (RecentAppEntry) obj2;
                // Kind 2 puts null entries first, then the most recently updated entries, because
                // the final compare swaps its arguments.
                if (recentItem == null && recentItem2 == null) {
                    return 0;
                }
                if (recentItem == null) {
                    return -1;
                }
                if (recentItem2 == null) {
                    return 1;
                }
                return Long.compare(recentItem2.lastUpdateTime, recentItem.lastUpdateTime);
            case 3:
                // Kinds 3 to 5 use natural order: strings, ascending ids, then Doubles.
                return ((String) obj).compareTo((String) obj2);
            case 4:
                return Long.compare(((ItemInfo) obj).id, ((ItemInfo) obj2).id);
            case 5:
                return ((Double) obj).compareTo((Double) obj2);
            case 6:
                int i5 = ThemeInstalledView.DEFAULT_INDEX;
                long modified = ((ThemeDataBeans) obj).mThemeFileLastModified;
                long modified2 = ((ThemeDataBeans) obj2).mThemeFileLastModified;
                // Kind 6 puts the oldest theme file first; equal times tie.
                if (modified <= modified2) {
                    return modified == modified2 ? 0 : -1;
                }
                return 1;
            case 7:
                // Kind 7 puts the lowest score first.
                return Float.compare(((NeighborEntry) obj).score, ((NeighborEntry) obj2).score);
            case 8:
                // Kinds 8 and 9 sort in descending order: the larger population or the larger map
                // value comes first.
                return ((SwatchKey) obj2).population - ((SwatchKey) obj).population;
            case 9:
                return ((Double) ((Map.Entry) obj2).getValue()).compareTo((Double) ((Map.Entry) obj).getValue());
            default:
                WidgetItem widgetItem = (WidgetItem) obj;
                WidgetItem widgetItem2 = (WidgetItem) obj2;
                // Default kind: widgets that have a widgetInfo come before those without, then a
                // narrower spanX, then a shorter spanY. So 2x1 sorts before 2x2, which sorts
                // before 4x1.
                if (widgetItem.widgetInfo != null && widgetItem2.widgetInfo == null) {
                    return -1;
                }
                if (widgetItem.widgetInfo == null && widgetItem2.widgetInfo != null) {
                    return 1;
                }
                int spanX = widgetItem.spanX;
                int spanX2 = widgetItem2.spanX;
                if (spanX != spanX2) {
                    return spanX <= spanX2 ? -1 : 1;
                }
                int spanY = widgetItem.spanY;
                int spanY2 = widgetItem2.spanY;
                if (spanY != spanY2) {
                    return spanY <= spanY2 ? -1 : 1;
                }
                return 0;
        }
    }
}
