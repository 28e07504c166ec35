package com.android.customization.model.color;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The layout of the colour option grid: rows of columns, scrolled horizontally (orientation 0)
 * or vertically (1).
 */
public class PageGridLayoutManager extends GridLayoutManager {
    /** Told the page a paged grid settled on (by its snap helper). */
    public interface PageListener {
        void onPageChanged(int page);
    }

    public final int rows;
    public final int columns;
    public PageListener pageListener;

    public PageGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == 0 ? Math.max(1, rows) : Math.max(1, columns), orientation == 0 ? HORIZONTAL : VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
    }
}
