/*
 * Defines an abstract animation and drawing base whose single shared `target` object changes type
 * by use. The no-argument constructor makes `target` a deque that `recycle` uses as a pool capped
 * at 20 items. `syncWidth` instead reads `target` as a `FolderIcon`, and `postponeBy` reads it as
 * another `AnimationPool`. Subclasses supply sizing, grid counts, drawing and animation start.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.sp.launcher.DragLayer;
import com.sp.launcher.DragView;
import com.sp.launcher.FolderIcon;

import java.util.ArrayDeque;

public abstract class AnimationPool
{
    public final Object target;

    public AnimationPool()
    {
        this.target = new ArrayDeque(20);
    }
    public AnimationPool(Object target)
        {
            this.target = target;
        }

        public abstract void startAnimation(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float scale, int itemCount, Runnable onFinish);

        public abstract void bindDrawable(Drawable drawable, int duration, DrawableHost drawableWithMutatedBounds);

        public abstract void setSize(int i, int i2);

        public abstract int getColumnCount();

        public abstract int getRowCount();

        public abstract void drawContent(Canvas canvas);


    public void syncWidth(Drawable drawable)
    {
        // A zero bounds width means bounds were never set, so the intrinsic width is used instead;
        // otherwise the current bounds win.
        int boundsWidth = drawable.getBounds().width();
        int width;
        if (boundsWidth == 0) {
            width = drawable.getIntrinsicWidth();
        } else {
            Rect rect = drawable.getBounds();
            width = rect.width();
        }
        int iconWidth = ((FolderIcon)this.target).getMeasuredWidth();
        // Passes the drawable width first and the folder icon's measured width second.
        setSize(width, iconWidth);
    }
    public void postponeBy(long time)
    {
        AnimationPool animationPool = (AnimationPool) target;
        animationPool.postponeBy(time);
    }
        public void recycle(PoolItem poolItem)
    {
        ArrayDeque localArrayDeque = (ArrayDeque)this.target;
        // Once 20 items are held, further items are not queued and the pool stops growing.
        if (localArrayDeque.size() < 20) {
            localArrayDeque.offer(poolItem);
        }
    }
}
