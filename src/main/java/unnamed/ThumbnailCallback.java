package unnamed;

import android.util.Log;

/**
 * Told when a tapped icon colour item's option is stored as the preview: the tapped page shows
 * the new selection, and the tab page of the previous selection is redrawn when it is another one.
 */
public final class ThumbnailCallback implements ResultCallback {
    public final TabData section;
    public final IconColorItem item;
    public final GridPageAttacher page;
    /** The tab of the item selected before (0 for none or a header). */
    public final int previousPosition;

    public ThumbnailCallback(TabData section, IconColorItem item, GridPageAttacher page, int previousPosition) {
        this.section = section;
        this.item = item;
        this.page = page;
        this.previousPosition = previousPosition;
    }

    @Override
    public void onSuccess() {
        if (page != null && page.adapter != null) {
            page.adapter.notifyDataSetChanged();
        }
        int position = item instanceof HeaderItem ? 0 : section.titles.indexOf(item.mTitle);
        if (section.adapter != null && previousPosition >= 0 && previousPosition != position) {
            section.adapter.notifyItemChanged(previousPosition);
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.e("IconPackManager", "Error previewing icon colour option", error);
    }
}
