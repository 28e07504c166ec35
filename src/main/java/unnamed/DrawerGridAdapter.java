/*
 * Feeds app-drawer cells to a list from two ArrayLists: primaryItems first, then secondaryItems.
 * Item type 0 becomes a PagedViewIcon, type 2 a FolderIcon, and any other type a blank View.
 * getView reuses or builds the view, wires its listeners to pagedView and sizes new cells.
 * updateItems replaces primaryItems and then either asks the list for a full refresh or rebinds
 * the visible icons in place. Folder icons are kept in folderIconCache across calls instead of
 * being recycled through convertView.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.PagedViewIcon;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class DrawerGridAdapter extends BaseAdapter
{
	/**
	 * Positions 0 through primaryItems.size()-1 map to this list. Higher positions map to
	 * secondaryItems.
	 */
	public ArrayList primaryItems;
	public ArrayList secondaryItems;
	public int cellHeight;
	public boolean compact;
	public DeviceProfile grid;

	/**
	 * Keyed by the folder info, so each folder keeps its own FolderIcon view across getView calls.
	 */
	public HashMap folderIconCache;
	public boolean skipTopPadding;
	public Launcher launcher;
	public AppsCustomizePagedView pagedView;
	public AppListView listView;
	public ViewGroup parentGroup;

	@Override
	public int getCount() {
		return this.primaryItems.size() + this.secondaryItems.size();
	}

	@Override
	public final ItemInfo getItem(int position) {
		// For example, with 5 primary and 3 secondary items, position 6 maps to secondaryItems
		// index 1. A position at or past getCount throws IndexOutOfBoundsException from ArrayList.
		if (this.primaryItems.size() > position) {
			ArrayList primaryList = this.primaryItems;
			return (ItemInfo)primaryList.get(position);
		} else {
			ArrayList secondaryList = this.secondaryItems;
			return (ItemInfo)secondaryList.get(position - this.primaryItems.size());
		}
	}

	@Override
	public final long getItemId(int position) {
		return this.getItem(position).id;
	}

	@Override
	public final int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns (0, 1 and 2). The list
		// keeps one recycling pool per view type.
		return 3;
	}

	@Override
	public final int getItemViewType(int position) {
		int itemType = this.getItem(position).itemType;
		byte viewType;
		if (itemType == 0) {
			viewType = 0;
		} else if (itemType == 2) {
			viewType = 1;
		} else {
			viewType = 2;
		}

		return viewType;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int cellHeightLocal = this.cellHeight;
		HashMap folderIconCacheLocal = this.folderIconCache;
		DeviceProfile gridLocal = this.grid;
		ArrayList primaryItemsLocal = this.primaryItems;
		ViewGroup parentGroupLocal = this.parentGroup;
		Launcher launcherLocal = this.launcher;
		AppsCustomizePagedView pagedViewLocal = this.pagedView;

		ItemInfo info = this.getItem(position);
		View view = null;
		// Layout params and padding are only set on views that were not recycled
		boolean needsLayout = true;
		int layoutViewType;
		
		int itemType = info.itemType; // Type check for Folder vs App
		if (itemType == 0) {
			PagedViewIcon icon;
			// Only an existing PagedViewIcon is reused. It already has its listeners and layout
			// from inflation, so both steps are skipped.
			if (convertView != null && convertView instanceof PagedViewIcon) {
				icon = (PagedViewIcon)convertView;
				needsLayout = false;
			} else {
				icon = (PagedViewIcon)launcherLocal.getLayoutInflater().inflate(R.layout.apps_customize_application, parentGroupLocal, false);
				icon.setOnClickListener(pagedViewLocal);
				// On the NEWWIDGETS tab, app icons get no long-click handler.
				if (!TextUtils.equals(pagedViewLocal.currentTab, "NEWWIDGETS")) {
					icon.setOnLongClickListener(pagedViewLocal);
				}
				icon.setOnTouchListener(pagedViewLocal);
				icon.setOnKeyListener(pagedViewLocal);
			}

			if (info instanceof AppInfo) {
				pagedViewLocal.bindAppIcon(icon, (AppInfo)info, position);
				// With more items than columns, the first row gets no divider and later rows do.
				// For example, with 4 columns and 6 items, positions 0-3 have none and 4-5 have
				// one. With no more items than columns, every icon shows a divider.
				if (primaryItemsLocal.size() > gridLocal.appsCustomizeColumns) {
					int size = primaryItemsLocal.size();
					int cols = gridLocal.appsCustomizeColumns;
					if (size <= cols || position < cols) {
						icon.setShowDivider(false);
					} else {
						icon.setShowDivider(true);
					}
				} else {
					icon.setShowDivider(true);
				}
			} else {
				icon.setShowDivider(false);
				// Clears any AppInfo left from an earlier app binding of a recycled icon before
				// the AppEntryInfo is applied.
				icon.info = null;
				icon.applyFromEntry((AppEntryInfo)info, pagedViewLocal);
				icon.setOnClickListener(pagedViewLocal);
				icon.setOnLongClickListener(pagedViewLocal);
			}
			view = icon;
			layoutViewType = 0;
		} else if (itemType == 2) {
			FolderInfo2 fi = (FolderInfo2)info;
			// A cached FolderIcon is reused, but its label colour, drawer flag and listeners are
			// set again on every call.
			FolderIcon folderIcon = (FolderIcon)folderIconCacheLocal.get(fi);
			if (folderIcon == null) {
				folderIcon = FolderIcon.inflateWithCover(R.layout.folder_icon, launcherLocal, parentGroupLocal, fi);
			}
			view = folderIcon;
			folderIcon.setLabelColor(LauncherUtils.getDrawerIconLabelColor(launcherLocal));
			folderIcon.setInAppDrawer(true);
			if (!TextUtils.equals(pagedViewLocal.currentTab, "NEWWIDGETS")) {
				view.setOnLongClickListener(pagedViewLocal);
			}
			view.setOnTouchListener(pagedViewLocal);
			view.setOnKeyListener(pagedViewLocal);
			folderIconCacheLocal.put(fi, folderIcon);
			layoutViewType = 1;
		} else {
			// Other item types get a blank cell; view type 2 recycles only such cells.
			view = convertView != null ? convertView : new View(launcherLocal);
			needsLayout = false;
			layoutViewType = 2;
		}

		if (needsLayout) {
			int heightClaim;
			if (this.compact) {
				// Extra cell height is 10, plus 20 in compact mode, plus 50 for small icons or 82
				// otherwise. For example, compact mode with normal icons and cellHeight 100 gives
				// height 212 and top padding (212-100)/2 = 56. The padding is always half the
				// extra height.
				heightClaim = 10 + 20;
			} else {
				heightClaim = 10;
			}
			if (Launcher.smallIconMode) {
				heightClaim += 50;
			} else {
				heightClaim += 82;
			}

			// The third argument tags the layout params with the view type the list uses for
			// recycling.
			var lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeightLocal + heightClaim, layoutViewType);
			int totalHeight = lp.height;
			int padding = (int)Math.max(0.0F, (float)(totalHeight - cellHeightLocal) / 2.0F);
			view.setPadding(0, this.skipTopPadding ? 0 : padding, 0, 0);
			view.setLayoutParams(lp);
		}

		return view;
	}

	/**
	 * Does nothing when list is null. When animate is false, primaryItems is replaced but no
	 * refresh is requested here.
	 */
	public final void updateItems(boolean animate, ArrayList list) {
		AppsCustomizePagedView pagedViewLocal = this.pagedView;
		DeviceProfile gridLocal = this.grid;
		ArrayList primaryItemsLocal = this.primaryItems;

		if (list != null) {
			// A change in the number of rows needs a full refresh
			boolean rowCountChanged = ((primaryItemsLocal.size() + gridLocal.appsCustomizeColumns - 1) / gridLocal.appsCustomizeColumns
				!= (list.size() + gridLocal.appsCustomizeColumns - 1) / gridLocal.appsCustomizeColumns);
			
			// rowCountChanged must be computed before this clear. With 4 columns, going from 8 to
			// 9 items changes rows from 2 to 3.
			primaryItemsLocal.clear();
			primaryItemsLocal.addAll(list);
			if (animate) {
				if (pagedViewLocal.pendingIconRefresh) {
					// A full refresh is used if the row count changed, if there is no list view,
					// or if the list is scrolled away from the top. Otherwise the visible children
					// are rebound in place.
					if (rowCountChanged || this.listView == null || this.listView.getFirstVisiblePosition() != 0) {
						this.notifyDataSetChanged();
					} else {
						for (int i = 0; i < primaryItemsLocal.size(); i++) {
							if (this.listView != null && this.listView.getFirstVisiblePosition() == 0) {
								Object object = primaryItemsLocal.get(i);
								ItemInfo localItem = (ItemInfo)object;
								
								// At scroll position 0, child index i is also item position i.
								View content = this.listView.getChildAt(i);
								if (content != null && content instanceof PagedViewIcon) {
									PagedViewIcon currentIcon = (PagedViewIcon)content;
									pagedViewLocal.bindAppIcon(currentIcon, (AppInfo)localItem, i);
									
									if (primaryItemsLocal.size() > gridLocal.appsCustomizeColumns) {
										int size2 = primaryItemsLocal.size();
										int cols2 = gridLocal.appsCustomizeColumns;
										// First-row icons get both edge flags false and no
										// divider. Continue skips the edge logic below.
										if (size2 <= cols2 || i < cols2) {
											currentIcon.setEdgeFlags(false, false);
											currentIcon.setShowDivider(false);
											continue;
										}
									}
									currentIcon.setShowDivider(true);
									
									if (pagedViewLocal.firstColumnOnly) {
										boolean isLeftAligned = (i % gridLocal.appsCustomizeColumns == 0);
										currentIcon.setEdgeFlags(isLeftAligned, isLeftAligned);
									} else {
										// The first flag marks the first or last column, the
										// second only the first column. For example, with 4
										// columns, i = 7 gives (true, false).
										boolean alignedCondition = (i % gridLocal.appsCustomizeColumns == 0 || (i + 1) % gridLocal.appsCustomizeColumns == 0);
										currentIcon.setEdgeFlags(alignedCondition, i % gridLocal.appsCustomizeColumns == 0);
									}
								} else {
									// Stops at the first child that is not a PagedViewIcon,
									// returning before pendingIconRefresh is cleared.
									return;
								}
							}
						}
					}
					// Cleared only after a full refresh or a complete in-place rebind.
					pagedViewLocal.pendingIconRefresh = false;
				} else {
					this.notifyDataSetChanged();
				}
			}
		}
	}
}
