package unnamed;

import com.gardera.launcher.DragSourceLib;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.DragView;

/** The launcher's drag in flight: the dragged item, where it came from and the view following the finger. */
public class DragObject extends DropTargetLib.DragObjectLib {
    public DragView dragView;
    public ItemInfo dragItem;
    public ItemInfo dragInfo;
    public ItemInfo item;
    public DragSourceLib dragSource;
    public Object source;
    public boolean dropped;

    /** The center of the drag view, in drag layer coordinates. */
    public final float[] getVisualCenter(float[] recycle) {
        float[] res = recycle != null ? recycle : new float[2];
        int left = x - xOffset;
        int top = y - yOffset;
        int width = dragView != null ? dragView.dragRegion.width() : 0;
        int height = dragView != null ? dragView.dragRegion.height() : 0;
        res[0] = left + width / 2f;
        res[1] = top + height / 2f;
        return res;
    }
}
