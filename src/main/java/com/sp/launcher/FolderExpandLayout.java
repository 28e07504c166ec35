package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DeviceProfile;
import unnamed.FolderInfo2;
import unnamed.IconCache;
import unnamed.LauncherAppState;
import unnamed.LauncherCallbacks;
import unnamed.LauncherLookup;

/**
 * A folder drawn open in place of its icon on the page (layout folder_expand_layout): a card with
 * the folder's title over a grid of its apps. expandStyle (the folder's viewType) sets the grid: 0
 * is 3 columns of 9 cells, 1 is one row of 4, 2 is 6 columns of 15 with the title shown.
 */
public class FolderExpandLayout extends FrameLayout {
    /** The card's header: the folder's title. */
    public static final class Header {
        public TextView title;
    }

    public final Header header = new Header();
    public RecyclerView recycler;
    public FolderIcon folderIcon;
    public FolderInfo2 folderInfo;
    public int expandStyle;
    public final LauncherCallbacks callbacks;
    public final IconCache iconCache;
    public final DeviceProfile profile;
    /** Size of one app cell of the grid, in px. */
    public int cellWidth;
    public int cellHeight;

    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        callbacks = LauncherLookup.from(context);
        LauncherAppState appState = LauncherAppState.getInstance(context);
        iconCache = appState.iconCache;
        profile = (DeviceProfile) appState.profile.target;
        cellWidth = cellHeight = profile != null ? profile.cellHeight : 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recycler = findViewById(R.id.folder_expand_list);
        header.title = findViewById(R.id.folder_expand_title);
    }

    public int getColumnCount() {
        return expandStyle == 0 ? 3 : expandStyle == 1 ? 4 : 6;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            int cell = width / getColumnCount();
            if (cell != cellWidth) {
                cellWidth = cell;
                cellHeight = cell;
                if (recycler != null && recycler.getAdapter() != null) {
                    post(() -> recycler.getAdapter().notifyDataSetChanged());
                }
            }
        }
    }
}
