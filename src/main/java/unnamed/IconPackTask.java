/*
 * Runs one of three jobs, chosen by taskType, with inputs held in four untyped fields whose
 * meaning depends on that type. Types 0 and 1 render icon previews for an IconPackConfigActivity
 * from a file. They send the resulting drawables back to the UI thread through runOnUiThread with
 * DeferredTask3. Any other type, which the first constructor fixes at 2, puts a new item list into
 * a GridPageAttacher and refreshes the tab state. The constructor used sets the field types that
 * the matching branch of run casts to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.util.IconPackBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public final class IconPackTask implements Runnable {
    public final int taskType;
    public final Object primary;

    public final Object secondary;
    public final Serializable payload;
    public final int index;
    public final Object holder;

    /**
     * Sets type 2, so run takes the default branch and reads the fields as tab holder, attacher,
     * item list and item.
     */
    public IconPackTask(TabHolder tabHolder, GridPageAttacher gridPageAttacher, ArrayList items, IconColorItem item, int index) {
        this.taskType = 2;
        this.primary = tabHolder;
        this.secondary = gridPageAttacher;
        this.payload = items;
        this.holder = item;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                IconPackConfigActivity iconPackConfigActivity = (IconPackConfigActivity) this.primary;
                File file = (File) this.secondary;
                IconPackBean iconPackBean = (IconPackBean) this.payload;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;
                int position = this.index;
                // One holder carries the rendered bitmap and then, replaced in place, the
                // normalized drawable to the UI-thread task.
                MutableRef mutableRef = new MutableRef();
                Bitmap bitmap = iconPackConfigActivity.originBitmap;
                // originBitmap must be set before this task runs, or throwUninitialized is called
                // with "original".
                if (bitmap != null) {
                    iconPackBean.getName().getClass();

                    mutableRef.value = IconPackRenderer.renderIcon(iconPackConfigActivity, bitmap, file);
                    // If rendering returns null, nothing is posted and the view holder keeps its
                    // current content.
                    if (((Bitmap) mutableRef.value) != null) {
                        mutableRef.value = IconPackRenderer.normalizeDrawable(
                                new BitmapDrawable((Bitmap) mutableRef.value), iconPackConfigActivity);
                        iconPackConfigActivity.runOnUiThread(
                                new DeferredTask3(iconPackConfigActivity, position, mutableRef, viewHolder));
                    }
                    return;
                } else {
                    MiscHelpers.throwUninitialized("original");
                    throw null;
                }
            }
            case 1: {
                IconPackConfigActivity iconPackConfigActivity = (IconPackConfigActivity) this.primary;
                File file = (File) this.secondary;
                IconPackBean iconPackBean = (IconPackBean) this.payload;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;
                int position = this.index;
                ArrayList drawables = new ArrayList(8);
                // Renders the file over the first eight backIconIds, each of which must resolve to
                // a BitmapDrawable. Failed renders are skipped, so the list may hold fewer than
                // eight drawables.
                for (int iconIndex = 0; iconIndex < 8; iconIndex++) {
                    Drawable drawable = iconPackConfigActivity.getResources()
                            .getDrawable(iconPackConfigActivity.backIconIds[iconIndex], iconPackConfigActivity.getTheme());
                    Bitmap backBitmap = ((BitmapDrawable) drawable).getBitmap();
                    iconPackBean.getName().getClass();
                    Bitmap bitmapRenderIcon = IconPackRenderer.renderIcon(iconPackConfigActivity,
                            backBitmap, file);
                    if (bitmapRenderIcon != null) {
                        drawables.add(IconPackRenderer
                                .normalizeDrawable(new BitmapDrawable(bitmapRenderIcon), iconPackConfigActivity));
                    }
                }
                // Posts once with the whole list, even when no render succeeded.
                iconPackConfigActivity.runOnUiThread(
                        new DeferredTask3(drawables, iconPackConfigActivity, position, viewHolder));
                break;
            }
            default: {
                TabHolder tabHolder = (TabHolder) this.primary;
                GridPageAttacher gridPageAttacher = (GridPageAttacher) this.secondary;
                ArrayList items = (ArrayList) this.payload;
                IconColorItem iconColorItem = (IconColorItem) this.holder;
                int position = this.index;
                // The filtered list and the full list are both set to the same list, each followed
                // by a refresh of the adapter.
                gridPageAttacher.filteredItems = items;
                gridPageAttacher.adapter.notifyDataSetChanged();
                gridPageAttacher.allItems = items;
                gridPageAttacher.adapter.notifyDataSetChanged();
                TabData tabData = (TabData) tabHolder.target;
                // LiveData.setValue must be called on the main thread, so this branch has to run
                // there.
                tabData.model.getLiveData().setValue(Boolean.TRUE);
                boolean isHeader = iconColorItem instanceof HeaderItem;
                // A header counts as index 0, and other items are found by title (−1 if absent).
                // The row at position is refreshed only when it differs from that index: an item
                // at title index 2 with position 5 refreshes row 5.
                if (position != (isHeader ? 0 : tabData.titles.indexOf(iconColorItem.getTitle()))) {
                    tabData.adapter.notifyItemChanged(position);
                }
                break;
            }
        }
    }

    /**
     * taskType 0 or 1 picks the rendering branch that matches these field types.
     */
    public IconPackTask(IconPackConfigActivity activity, File file, IconPackBean bean, int index,
            RecyclerView.ViewHolder viewHolder, int taskType) {
        this.taskType = taskType;
        this.primary = activity;
        this.secondary = file;
        this.payload = bean;
        this.index = index;
        this.holder = viewHolder;
    }
}
