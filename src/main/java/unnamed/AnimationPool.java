package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.sp.launcher.DragLayer;
import com.sp.launcher.DragView;
import com.sp.launcher.FolderIcon;

import java.util.ArrayDeque;

/**
 * target is either a caller-given object or, by default, an ArrayDeque used as a pool. Each method
 * below casts target to its own type, so it only works with the matching construction.
 */
public abstract class AnimationPool
{
    public final Object target;

    public AnimationPool()
    {
        this.target = new ArrayDeque(20);
    }
    public AnimationPool(Object obj)
        {
            this.target = obj;
        }

        public abstract void startAnimation(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float f, int i, Runnable runnable);

        public abstract void bindDrawable(Drawable drawable, int i, DrawableHost drawableWithMutatedBounds);

        public abstract void setSize(int i, int i2);

        public abstract int getColumnCount();

        public abstract int getRowCount();

        public abstract void drawContent(Canvas canvas);


    public void syncWidth(Drawable paramDrawable)
    {
        // Zero-width bounds mean the drawable is not laid out yet, so its intrinsic width is used
        // instead.
        int i = paramDrawable.getBounds().width();
        int j;
        if (i == 0) {
            j = paramDrawable.getIntrinsicWidth();
        } else {
            Rect rect = paramDrawable.getBounds();
            j = rect.width();
        }
        int k = ((FolderIcon)this.target).getMeasuredWidth();
        setSize(j, k);
    }
    public void postponeBy(long time)
    {
        AnimationPool animationPool = (AnimationPool) target;
        animationPool.postponeBy(time);
    }
        public void recycle(PoolItem poolItem)
    {
        ArrayDeque localArrayDeque = (ArrayDeque)this.target;
        // The pool keeps at most 20 items; further recycled items are dropped.
        if (localArrayDeque.size() < 20) {
            localArrayDeque.offer(poolItem);
        }
    }
}
