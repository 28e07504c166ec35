/*
 * Draws a pinned section header over a sectioned app list. setAdapter takes the adapter as an
 * AppCategoryAdapter, which supplies section positions and styles headerView for a given row. On
 * each measure and layout the header is sized, and updateHeader runs for the first visible row. It
 * either pins the header at the top or, when that row ends its section, slides the header up and
 * fades it as the next section arrives. dispatchDraw paints the header after the rows whenever
 * headerVisible is set, and setOnScrollListener routes scroll events through this view so the
 * adapter sees them before any outside listener.
 */
package com.sp.launcher.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AppCategoryAdapter;
import unnamed.UrlCodec;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    public AppCategoryAdapter sectionAdapter;
    public AbsListView.OnScrollListener externalScrollListener;
    public UrlCodec headerCache;
    public TextView headerView;
    public int headerHeight;
    public int headerWidth;
    public boolean headerVisible;
    public boolean fadeHeader;

    public PinnedHeaderListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fadeHeader = true;
        headerCache = new UrlCodec(25);
    }

    public PinnedHeaderListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        fadeHeader = true;
        headerCache = new UrlCodec(25);
    }

    /**
     * Unlike the other two constructors, this one leaves fadeHeader false and headerCache null.
     */
    public PinnedHeaderListView(Context context) {
        super(context);
    }

    /**
     * Here i is the first visible position. Mode 0 hides the header, mode 1 pins it at the top at
     * full opacity, and mode 2 pushes it up with the bottom of the first child. Any exception is
     * swallowed and leaves the header state as it was.
     */
    public final void updateHeader(int i) {
        UrlCodec cache = headerCache;
        int mode = 0;
        try {
            if (headerView != null && sectionAdapter != null) {
                AppCategoryAdapter adapter = sectionAdapter;
                if (adapter.sectionIndexer != null && adapter.groups.size() != 0 && adapter.showSectionHeaders && i >= 0) {
                    // If the section after row i's starts at i + 1, row i closes its section and
                    // the header must give way; -1 means there is no next section, so the header
                    // stays pinned.
                    int nextSectionPosition = adapter.getPositionForSection(adapter.getSectionForPosition(i) + 1);
                    if (nextSectionPosition != -1 && i == nextSectionPosition - 1) {
                        mode = 2;
                    } else {
                        mode = 1;
                    }
                }

                if (mode != 0) {
                    int alpha = 255;
                    if (mode == 1) {
                        sectionAdapter.styleSectionOverlay(headerView, i, 255);
                        if (headerView.getTop() != 0) {
                            headerView.layout(0, 0, headerWidth, headerHeight);
                        }
                        cache.getClass();
                        headerVisible = true;
                        return;
                    }

                    if (mode == 2) {
                        View childAt = getChildAt(0);
                        // With no child laid out yet, nothing changes and headerVisible keeps its
                        // previous value.
                        if (childAt != null) {
                            int top = 0;
                            int bottom = childAt.getBottom();
                            int height = headerView.getHeight();
                            // The header moves up by the overlap and fades in step: a height of 40
                            // and a first-row bottom of 10 give top -30 and alpha 10 * 255 / 40 =
                            // 63.
                            if (bottom < height) {
                                top = bottom - height;
                                alpha = ((height + top) * 255) / height;
                            }

                            if (fadeHeader) {
                                sectionAdapter.styleSectionOverlay(headerView, i, alpha);
                            } else {
                                sectionAdapter.styleSectionOverlay(headerView, i, 255);
                            }

                            if (headerView.getTop() != top) {
                                headerView.layout(0, top, headerWidth, headerHeight + top);
                            }
                            cache.getClass();
                            headerVisible = true;
                            return;
                        }
                    }
                } else {
                    headerVisible = false;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void dispatchDraw(Canvas paramCanvas) {
        super.dispatchDraw(paramCanvas);
        // The header is drawn after the rows so that it sits above them.
        if (headerVisible) {
            drawChild(paramCanvas, headerView, getDrawingTime());
        }
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs, and the resulting sizes are used
            // when onLayout and updateHeader place it.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (sectionAdapter != null) {
            sectionAdapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * This method is empty, so an outside listener set through setOnScrollListener receives only
     * onScroll calls.
     */
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast runs only outside the layout editor; any adapter that is not an
        // AppCategoryAdapter fails it with a ClassCastException.
        if (!isInEditMode()) {
            sectionAdapter = (AppCategoryAdapter) adapter;
        }
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        externalScrollListener = onScrollListener;
        // This view always registers itself, so the adapter's onScroll runs first and the caller's
        // listener second.
        super.setOnScrollListener(this);
    }
}
