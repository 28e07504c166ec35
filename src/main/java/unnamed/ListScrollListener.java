/*
 * Feeds list and grid scroll positions back into one of three page types, chosen by type: 0 for a
 * list page, 1 for a drawer grid page, and any other value for a grouped list page. On each scroll
 * callback it records whether the content is at its top. It then works out labels for the first
 * and last visible entries and passes them to the page's ruler, when the page has one. The grid
 * case also applies a one-shot highlight to a pending range of positions. Scroll state changes are
 * not acted on.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sp.launcher.PagedViewIcon;
import com.sp.launcher.R;
import com.gardera.launcher.model.data.ItemInfo;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final DraggablePageLayout host;
    /**
     * Decides both which page class host is cast to in onScroll and which branch runs; a host of
     * another class makes the cast throw ClassCastException.
     */
    public final int type;

    public ListScrollListener(DraggablePageLayout activity, int type) {
        this.type = type;
        this.host = activity;
    }

    private final void onScrollTouch(AbsListView view, int scrollState) {
    }

    private final void onScrollFling(AbsListView view, int scrollState) {
    }

    private final void onScrollIdle(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(final AbsListView absListView, int firstVisible, int visibleCount, int totalCount) {
        int i = type;
        final DraggablePageLayout page = host;

        switch (i) {
        default:
            final GroupedListPage groupedListPage = (GroupedListPage) page;
            String s;
            boolean atTop = false;
            // The scrolling content is taken from child index 1, so a page with a single child is
            // never marked as at top.
            if (groupedListPage.getChildCount() > 1) {
                android.view.View child = groupedListPage.getChildAt(1);
                boolean childAtTop;
                if (child instanceof ListView) {
                    try {
                        // A ListView counts as at top when its first row sits within 3 px of the
                        // list padding and position 0 is first. Any exception here, such as having
                        // no rows laid out, counts as not at top.
                        if (Math.abs(((ListView) child).getChildAt(0).getTop() - ((ListView) child).getListPaddingTop()) < 3 && ((ListView) child).getFirstVisiblePosition() == 0) {
                            childAtTop = true;
                        } else {
                            childAtTop = false;
                        }
                    } catch (Exception ex) {
                        childAtTop = false;
                    }
                } else if ((child instanceof ScrollView) && ((ScrollView) child).getScrollY() == 0) {
                    childAtTop = true;
                } else {
                    childAtTop = false;
                }
                atTop = childAtTop;
            }
            groupedListPage.atTop = atTop;
            // Labels come from the category adapter only when the first and last visible positions
            // both fall inside its groups and both section indices fall inside sectionLabels;
            // otherwise the ruler is left unchanged.
            if (groupedListPage.categoryAdapter != null && firstVisible < groupedListPage.categoryAdapter.groups.size()) {
                int lastVisible = (firstVisible + visibleCount) - 1;
                if (lastVisible < groupedListPage.categoryAdapter.groups.size()) {
                    int firstSection = groupedListPage.categoryAdapter.getSectionForPosition(firstVisible);
                    int lastSection = groupedListPage.categoryAdapter.getSectionForPosition(lastVisible);
                    if (firstSection >= 0 && firstSection < groupedListPage.categoryAdapter.sectionLabels.length && lastSection >= 0 && lastSection < groupedListPage.categoryAdapter.sectionLabels.length) {
                        String firstSectionLabel = groupedListPage.categoryAdapter.sectionLabels[firstSection].toString();
                        s = groupedListPage.categoryAdapter.sectionLabels[lastSection].toString();
                        if (groupedListPage.ruler != null) {
                            groupedListPage.ruler.setVisibleRange(firstSectionLabel, s, false);
                            return;
                        }
                    }
                }
            }
            return;
        case 0:
            final ListPage listPage = (ListPage) page;
            LabelResolver labelResolver = listPage.labelResolver;
            String topLabel;
            boolean listAtTop;
            // isScrolling is set to true exactly when position 0 is the first visible position.
            if (firstVisible == 0) {
                listAtTop = true;
            } else {
                listAtTop = false;
            }
            listPage.isScrolling = listAtTop;
            android.view.View firstChild = listPage.listView.getChildAt(0);
            // Child indices are relative to the first visible position, so visibleCount - 1 is the
            // last row on screen. With no rows, ViewGroup.getChildAt returns null, and both labels
            // fall back to empty.
            android.view.View lastChild = listPage.listView.getChildAt(visibleCount - 1);
            if (firstChild != null && (firstChild.getTag() instanceof ItemInfo)) {
                ItemInfo itemInfo = (ItemInfo) firstChild.getTag();
                String resolved;
                // A title goes through the page's resolver when one is set, and otherwise through
                // the shared PinyinHelper conversion.
                if (labelResolver != null) {
                    resolved = labelResolver.resolveLabel((String) itemInfo.title);
                } else {
                    resolved = PinyinHelper.getInstance().toPinyin((String) itemInfo.title);
                }
                topLabel = resolved;
            } else {
                topLabel = "";
            }
            String label;
            if (lastChild != null && (lastChild.getTag() instanceof ItemInfo)) {
                    ItemInfo itemInfo = (ItemInfo) lastChild.getTag();
                    if (labelResolver != null) {
                        label = labelResolver.resolveLabel((String) itemInfo.title);
                    } else {
                        label = PinyinHelper.getInstance().toPinyin((String) itemInfo.title);
                    }
                } else {
                label = "";
            }
            if (listPage.ruler != null) {
                listPage.ruler.setVisibleRange(topLabel, label, false);
            }
            return;
        case 1:
            final DrawerGridPage drawerGridPage = (DrawerGridPage) page;
            LabelResolver scrollHelper = drawerGridPage.scrollHelper;
            String gridLabel;
            boolean gridAtTop;
            // This is stricter than the list case: position 0 must be first, and its top must also
            // be within 3 px of zero.
            if (firstVisible == 0) {
                View topChild = absListView.getChildAt(firstVisible);
                if (topChild != null && Math.abs(topChild.getTop()) < 3) {
                    gridAtTop = true;
                } else {
                    gridAtTop = false;
                }
            } else {
                gridAtTop = false;
            }
            drawerGridPage.isScrolling = gridAtTop;
            View firstGridChild = drawerGridPage.gridView.getChildAt(0);
            View lastGridChild = drawerGridPage.gridView.getChildAt(visibleCount - 1);
            if (firstGridChild != null && (firstGridChild.getTag() instanceof ItemInfo)) {
                ItemInfo appInfo = (ItemInfo) firstGridChild.getTag();
                // An AppInfo item at the top always gives the top label "1", whatever its title
                // is.
                if (appInfo instanceof AppInfo) {
                    gridLabel = "1";
                } else if (scrollHelper != null) {
                    gridLabel = scrollHelper.resolveLabel((String) appInfo.title);
                } else {
                    gridLabel = PinyinHelper.getInstance().toPinyin((String) appInfo.title);
                }
                label = gridLabel;
            } else {
                label = "";
            }
            if (lastGridChild != null && (lastGridChild.getTag() instanceof ItemInfo)) {
                ItemInfo appInfo = (ItemInfo) lastGridChild.getTag();
                if (scrollHelper != null) {
                    s = scrollHelper.resolveLabel((String) appInfo.title);
                } else {
                    s = PinyinHelper.getInstance().toPinyin((String) appInfo.title);
                }
            } else {
                s = "";
            }
            if (drawerGridPage.ruler != null) {
                drawerGridPage.ruler.setVisibleRange(label, s, false);
            }
            // Highlight the pending range once its first item is on screen
            if (drawerGridPage.highlightStart >= 0 && drawerGridPage.highlightStart >= firstVisible && drawerGridPage.highlightStart < firstVisible + visibleCount) {
                android.view.View highlightView = absListView.getChildAt(drawerGridPage.highlightStart - firstVisible);
                if (highlightView instanceof PagedViewIcon) {
                    // Only one icon stays highlighted: the previous icon is cleared before the new
                    // one is set.
                    if (drawerGridPage.selectedIcon == null) {
                        drawerGridPage.selectedIcon = (PagedViewIcon) highlightView;
                        drawerGridPage.selectedIcon.setHighlighted(true);
                    } else if (drawerGridPage.selectedIcon != highlightView) {
                        drawerGridPage.selectedIcon.setHighlighted(false);
                        drawerGridPage.selectedIcon = (PagedViewIcon) highlightView;
                        drawerGridPage.selectedIcon.setHighlighted(true);
                    }
                    // The default colour is captured once, from the first highlighted view, so
                    // later passes restore that same colour.
                    if (!drawerGridPage.textColorSaved) {
                        drawerGridPage.defaultTextColor = ((TextView) highlightView).getTextColors().getDefaultColor();
                        drawerGridPage.textColorSaved = true;
                    }
                }
                for (int position = firstVisible; position < firstVisible + visibleCount; position++) {
                    View child = absListView.getChildAt(position - firstVisible);
                    if (child instanceof TextView) {
                        if (position >= drawerGridPage.highlightStart && position < drawerGridPage.highlightEnd) {
                            ((TextView) child).setTextColor(drawerGridPage.getResources().getColor(R.color.colorPrimary));
                        } else {
                            ((TextView) child).setTextColor(drawerGridPage.defaultTextColor);
                        }
                    }
                }
                // Clearing highlightStart after the colouring makes this a one-shot pass; later
                // scrolls skip it until a new start is set.
                drawerGridPage.highlightStart = -1;
            }
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        int i = type;
        // No type has a case here, so every state change returns at once.
        switch (i) {
        default:
            return;
        }
    }
}
