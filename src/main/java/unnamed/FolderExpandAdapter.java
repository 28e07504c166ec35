/*
 * Feeds an expanded folder's RecyclerView grid from a sorted copy of the folder items. Each
 * created view is a BubbleTextView with its text hidden. Binding sizes it to the layout's cell and
 * fills it with one of three things: a single shortcut icon, a composite of up to three stacked
 * icons at the style's stacking slot, or an empty slot with its drawables cleared. Click listeners
 * carry the adapter and, for filled cells, the position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.FolderExpandLayout;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Binds a fixed number of cells chosen by the layout's expandStyle, not by how many items the folder holds. Cells
 * beyond the last item still bind, as empty slots.
 */
public final class FolderExpandAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final FolderExpandLayout folderLayout;
    public ArrayList sortedItems;

    public FolderExpandAdapter(FolderExpandLayout folderExpandLayout, ArrayList items) {
        this.folderLayout = folderExpandLayout;
        this.items = items;

        // Sorting a copy leaves the caller's list in its order; binding reads only sortedItems.
        this.sortedItems = new ArrayList(items);
        Collections.sort(this.sortedItems,
                new ItemOrderComparator(3, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        BubbleTextView application = (BubbleTextView) LayoutInflater.from(this.folderLayout.getContext()).inflate(R.layout.application, viewGroup, false);
        application.setTextVisibility(false);

        FolderItemHolder item = new FolderItemHolder(application);
        item.bubbleView = application;
        return item;
    }

    @Override
    public final int getItemCount() {
        int columnCount = this.folderLayout.expandStyle;

        // expandStyle 1 gives 4 cells, 2 gives 15, and any other value gives 9. The stacked slot
        // tested in onBindViewHolder is always the last of these (3, 14 or 8).
        return columnCount != 1 ? columnCount != 2 ? 9 : 15 : 4;
    }

    /**
     * Each binding resets the cell size, the long-click handler and the click handler, because
     * views are reused across positions.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Bitmap[] bitmaps;

        BubbleTextView bubbleTextView = ((FolderItemHolder) viewHolder).bubbleView;
        ViewGroup.LayoutParams layoutParams = bubbleTextView.getLayoutParams();
        int i2 = bubbleTextView.iconSize;
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        FolderExpandLayout folderExpandLayout = this.folderLayout;

        int i3 = folderExpandLayout.cellWidth;
        IconCache iconCache = folderExpandLayout.iconCache;
        layoutParams.width = i3;
        layoutParams.height = folderExpandLayout.cellHeight;

        bubbleTextView.setOnLongClickListener(new LongClickHandler(this, 0));

        // Positions beyond the sorted items fall through to the empty-slot branch at the end.
        if (this.sortedItems.size() > i) {
            LauncherShortcutInfo shortcutInfo = (LauncherShortcutInfo) this.sortedItems.get(i);

            Drawable drawable = null;
            int rawWidth = folderExpandLayout.profile.iconPx;

            // The last visible slot shows a stack of the remaining icons
            if ((folderExpandLayout.expandStyle != 0 || i != 8) &&
                    ((folderExpandLayout.expandStyle != 1 || i != 3) &&
                            (folderExpandLayout.expandStyle != 2 || i != 14))) {
                bubbleTextView.applyShortcut(shortcutInfo, iconCache);

                // The icon is resized to 80% of the view's iconSize and handed back to setIcon.
                // The vertical padding then centres it: cellHeight 120 and icon width 64 give 28
                // above and below.
                int padding = (int) (i2 * 0.8f);
                Drawable iconDrawable = bubbleTextView.icon;
                if (iconDrawable != null) {
                    iconDrawable.setBounds(0, 0, padding, padding);
                    bubbleTextView.setIcon(bubbleTextView.icon);
                }

                if (bubbleTextView.icon != null) {
                    rawWidth = bubbleTextView.icon.getBounds().width();
                }

                int offset = (folderExpandLayout.cellHeight - rawWidth) / 2;

                bubbleTextView.setPadding(0, offset, 0, offset);
            } else {
                // The stacking slot draws this item and up to two following ones onto one bitmap
                // the size of the first. The canvas is scaled to 75% about the point half the
                // width in from both edges.
                bitmaps = new Bitmap[3];

                bitmaps[0] = shortcutInfo.getIcon(iconCache);
                if (this.sortedItems.size() > i + 1) {
                    bitmaps[1] = ((LauncherShortcutInfo) this.sortedItems.get(i + 1)).getIcon(iconCache);
                }
                if (this.sortedItems.size() > i + 2) {
                    bitmaps[2] = ((LauncherShortcutInfo) this.sortedItems.get(i + 2)).getIcon(iconCache);
                }

                Canvas canvas = new Canvas();
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));

                Bitmap baseBitmap = bitmaps[0];

                // rawWidth switches to the first bitmap's width, which sizes the composite and its
                // offsets.
                rawWidth = baseBitmap.getWidth();
                drawable = new BitmapDrawable(Bitmap.createBitmap(baseBitmap.getWidth(),
                        baseBitmap.getHeight(), Bitmap.Config.ARGB_8888));

                canvas.setBitmap(((BitmapDrawable) drawable).getBitmap());
                float f = (float) (rawWidth / 2);
                canvas.scale(0.75f, 0.75f, f, f);

                float scaledWidth;

                // Translations accumulate: −5%, then +5%, then +5% of the width. The back layer
                // sits up-left, the middle one at the origin and this item's icon down-right; a
                // width of 100 gives offsets −5, 0 and +5 in unscaled pixels.
                if (bitmaps[2] != null) {
                    scaledWidth = -((float) rawWidth) * 0.05f;
                    canvas.translate(scaledWidth, scaledWidth);
                    canvas.drawBitmap(bitmaps[2], 0.0f, 0.0f, null);
                } else {
                    // A missing neighbour is replaced by a white silhouette of the first icon.
                    // Colour −1 is opaque white, SRC_IN keeps only the bitmap's shape, and alpha
                    // 128 makes it half transparent.
                    Paint paint = new Paint();
                    paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                    paint.setAlpha(128);
                    scaledWidth = -((float) rawWidth) * 0.05f;
                    canvas.translate(scaledWidth, scaledWidth);
                    canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, paint);
                }
                if (bitmaps[1] != null) {
                    scaledWidth = ((float) rawWidth) * 0.05f;
                    canvas.translate(scaledWidth, scaledWidth);
                    canvas.drawBitmap(bitmaps[1], 0.0f, 0.0f, null);
                } else {
                    Paint paint = new Paint();
                    paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                    scaledWidth = ((float) rawWidth) * 0.05f;
                    canvas.translate(scaledWidth, scaledWidth);
                    paint.setAlpha(128);
                    canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, paint);
                }

                float scaledWidthPart = (float) rawWidth * 0.05f;
                canvas.translate(scaledWidthPart, scaledWidthPart);
                canvas.drawBitmap(bitmaps[0], 0.0f, 0.0f, null);

                bubbleTextView.setIcon(drawable);

                int padding = (int) (i2 * 0.8f);
                Drawable iconDrawable = bubbleTextView.icon;
                if (iconDrawable != null) {
                    iconDrawable.setBounds(0, 0, padding, padding);
                    bubbleTextView.setIcon(bubbleTextView.icon);
                }

                int offset;

                rawWidth = drawable.getBounds().width();

                offset = (folderExpandLayout.cellHeight - rawWidth) / 2;

                bubbleTextView.setPadding(0, offset, 0, offset);
            }

            // Padding is recomputed from the icon's final bounds, or from rawWidth when there is
            // no icon, and overrides what either branch set.
            int textMeasurement = bubbleTextView.icon != null ? bubbleTextView.icon.getBounds().width() : rawWidth;

            bubbleTextView.setTextVisibility(false);

            int offset = (folderExpandLayout.cellHeight - textMeasurement) / 2;

            bubbleTextView.setPadding(0, offset, 0, offset);
            bubbleTextView.setCompoundDrawablePadding(0);

            // The listener captures position i, the same index used into sortedItems above.
            bubbleTextView.setOnClickListener(new StrokeOptionClickListener(this, i, 0));
        } else {
            // Clearing the compound drawables keeps a reused view from showing an icon left over
            // from an earlier binding.
            bubbleTextView.setOnClickListener(new ClickDispatcher(this, 10));
            bubbleTextView.setCompoundDrawables(null, null, null, null);
        }
    }
}
