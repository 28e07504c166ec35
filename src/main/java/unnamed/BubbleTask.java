package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.sp.launcher.BubbleTextView;

/**
 * Builds the all-apps button's icon off the main thread from the bitmap in holder, then sets it
 * on the view: kind 0 as the pressed icon, kind 1 as the normal one.
 */
public final class BubbleTask implements Runnable {
    public final BubbleTextView view;
    public final IconCache iconCache;
    public final CacheEntry holder;
    public final int kind;

    public BubbleTask(BubbleTextView view, IconCache iconCache, CacheEntry holder, int kind) {
        this.view = view;
        this.iconCache = iconCache;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.bitmap == null) return;
        final Bitmap b = IconUtils.drawableToIconBitmap(
                new BitmapDrawable(view.getResources(), holder.bitmap), view.getContext());
        holder.icon = b;
        view.post(() -> {
            BitmapIconDrawable icon = IconUtils.createBadgeDrawable(view.getContext(), b, 3);
            if (kind == 0) view.pressedIcon = icon;
            else view.customIcon = icon;
            view.setIcon(icon);
        });
    }
}
