/*
 * Shows a list of icon-pack options in pages of eight. Each page is a nested RecyclerView in a
 * four-column grid, bound to a new IconRowAdapter that is told which page it shows. The page count
 * comes from the size of the controller's option list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class IconPageAdapter extends RecyclerView.Adapter {

	public final IconPackSectionController model;
	public final Context context;

	public IconPageAdapter(IconPackSectionController route, Context context) {
		this.model = route;
		this.context = context;
	}

	// Eight options per page; a partly filled last page counts too.
	@Override
    public final int getItemCount() {
		boolean z = false;
		int listSize = this.model.options.size();
		if ((listSize % 8) > 0) {
			z = true;
		}
		// For example, 17 options give 17 / 8 = 2 full pages plus 1 for the remainder, so 3 pages;
		// 16 give exactly 2, and 0 give 0.
		return (listSize / 8) + (z ? 1 : 0);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		IconPageViewHolder viewHolder = (IconPageViewHolder) viewholder;
		// A fresh adapter is built on each bind, so a recycled holder keeps nothing from the page
		// it showed before.
		IconRowAdapter sectionModel = new IconRowAdapter( model,context);
		sectionModel.page =position;
		viewHolder.recyclerView.setAdapter(sectionModel);
		viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
	}

	@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		// The root of the inflated layout must be a RecyclerView, or this cast fails.
		RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this.context).inflate(2131559020, parent, false);
		IconPageViewHolder viewHolder = new IconPageViewHolder(recyclerView);
		viewHolder.recyclerView = recyclerView;
		return viewHolder;
	}

}
