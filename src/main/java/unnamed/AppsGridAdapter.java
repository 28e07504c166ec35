/*
 * Shows a two-row grid of favourite apps and lets the user pick them. The constructor attaches the
 * adapter to the RecyclerView, sets the grid's column count, loads the lists and adds spacing.
 * setItems keeps up to nine entries in items for display and the full second list in pinnedItems.
 * onBindViewHolder finds each shown app's icon in AppEntry.allEntries, caching it by ComponentKey.
 * Cells past the apps get placeholder icons or are blanked. pickApps sends pinnedItems to
 * ChoseAppsActivity as the current selection under request code 3002. The static spanCount sets
 * both the number of cells and their width.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.sidebar.widget.BaseContainer;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;

    public final RecyclerView recyclerView;
    /**
     * Static, so every adapter shares it. The constructor sets it to 4 for the card layout and
     * to 5 otherwise.
     */
    public static int spanCount = 5;
    /**
     * Apps shown in the cells, in order; setItems caps it at nine entries.
     */
    public final ArrayList<ActivityEntry> items = new ArrayList<ActivityEntry>();
    /**
     * Full selection, sent to the picker as its preselected apps; setItems replaces it wholesale.
     */
    public final ArrayList<ActivityEntry> pinnedItems = new ArrayList<ActivityEntry>();
    /**
     * Filled on first bind of each app. setItems does not clear it, so entries stay across list
     * changes.
     */
    public final HashMap<ComponentKey, AppEntry> iconCache = new HashMap<ComponentKey, AppEntry>();
    /**
     * Pixel size from a dimension resource, truncated to int. It sets the icon bounds and is added
     * once to each cell's height.
     */
    public final int iconSize;
    public final int itemHeight;

    /**
     * spanCount is set before the GridLayoutManager is built, so the column count matches the cell
     * count that getItemCount derives from it.
     */
    public AppsGridAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityEntry> allItems, ArrayList<ActivityEntry> pinnedApps) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.recyclerView = recyclerView;
        this.recyclerView.setAdapter(this);

        // Writes the shared static, which changes getItemCount and cell width for every adapter
        // that reads it.
        spanCount = BaseContainer.useCardLayout() ? 4 : 5;
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        setItems(allItems, pinnedApps);
        this.iconSize = (int) context.getResources().getDimension(2131167089);
        this.itemHeight = (int) context.getResources().getDimension(2131167097);

        this.recyclerView.addItemDecoration(new SpacingDecoration());
    }

    /**
     * A null first list leaves both lists unchanged. Otherwise the adapter keeps the first nine
     * entries of the first list (12 in gives 9, 4 in gives 4) and copies the whole second list
     * into pinnedItems.
     */
    public final void setItems(ArrayList<ActivityEntry> important, ArrayList<ActivityEntry> all) {
        if (important != null) {
            this.items.clear();
            ArrayList<ActivityEntry> importantItems = this.items;

            for (int index = 0; index < 9; ++index) {
                if (important.size() > index) {
                    importantItems.add(important.get(index));
                }
            }

            this.pinnedItems.clear();
            this.pinnedItems.addAll(all);
            this.notifyDataSetChanged();
        }

    }
    /**
     * The cast below requires the context to be an Activity. The picker's result goes back to that
     * activity with request code 3002.
     */
    public final void pickApps() {
        // Does nothing while the sidebar cards are locked.
        if (BaseContainer.isLocked) {
            return;
        }
        // Each pinned entry becomes a ComponentKey (component plus user), so the picker can mark
        // what is already chosen.
        ArrayList<ComponentKey> selectedApps = new ArrayList();
        for (int i1 = 0; i1 < this.pinnedItems.size(); i1++) {
            selectedApps.add(new ComponentKey(this.pinnedItems.get(i1).getComponentName(), this.pinnedItems.get(i1).getUser()));
        }

        // hidden apps are passed as packages to filter out
        final String blockLists = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", "");
        // The selection cap follows the layout: 7 with liquid glass, 8 with cards, otherwise 9.
        int maxSelect = BaseContainer.isGlassEnabled() ? 7 : (BaseContainer.useCardLayout() ? 8 : 9);
        final Activity activity = (Activity) this.context;
        Intent intent = new Intent(activity, com.welrovan.select.activities.ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("extra_selected_apps", selectedApps);
        intent.putExtra("extra_filter_pkgs", blockLists);
        intent.putExtra("extra_request_code", 3002);
        intent.putExtra("extra_activity_title", "Select favorite app");
        intent.putExtra("extra_max_select", maxSelect);
        // The same code is sent as an extra and as the request code, so both sides can tell this
        // request apart.
        activity.startActivityForResult(intent, 3002);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflated layout's root must be a TextView, since the cast and the holder depend on
        // it.
        AppViewHolder mainViewHolder = new AppViewHolder((TextView) this.inflater.inflate(2131558789, viewGroup, false));
        mainViewHolder.textView = (TextView) mainViewHolder.itemView;
        return mainViewHolder;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at two rows, whatever the size of items: 10 cells with 5 columns, 8
        // with 4. Cells without an app become placeholders or blanks.
        return spanCount * 2;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHigh, int index) {
        // The cast holds because onCreateViewHolder only creates AppViewHolder instances.
        TextView textView = ((AppViewHolder) viewHigh).textView;

        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) textView.getLayoutParams();
        int rows = BaseContainer.useCardLayout() ? 4 : 2;
        // E.g. with 2 rows the height is 2 × itemHeight + iconSize. The glass check below forces 2
        // rows even in the card layout.
        layoutParams.height = rows * this.itemHeight + this.iconSize;

        if (BaseContainer.isGlassEnabled()) {
            layoutParams.height = this.itemHeight * 2 + this.iconSize;
        }

        // Each cell takes an equal share of the measured width, e.g. 1000 px over 5 columns gives
        // 200 px. Before measurement this is 0.
        layoutParams.width = this.recyclerView.getMeasuredWidth() / spanCount;
        // Half of itemHeight above and below centres the icon vertically in the cell.
        textView.setPadding(0, this.itemHeight / 2, 0, this.itemHeight / 2);

        int itemCount = this.items.size();
        int visibleCount = itemCount;
        if (BaseContainer.isGlassEnabled()) {
            // With liquid glass at most 7 apps are shown, even if 9 are stored.
            visibleCount = Math.min(7, itemCount);
        }
        // Example with liquid glass and 9 stored apps: cells 0–6 show apps, and the rest fall
        // through to the placeholder branch.
        if (index < visibleCount) {
            final ActivityEntry importantApp = this.items.get(index);
            ComponentKey componentKey = new ComponentKey(importantApp.getComponentName(), importantApp.getUser());
            // On a cache miss the entry is matched by package name and user, not the full
            // component. The first match is cached under this key.
            AppEntry app = this.iconCache.get(componentKey);
            if (app == null) {
                // The loop scans a copy of allEntries, so changes to the shared list do not affect
                // it.
                ArrayList<AppEntry> all = new ArrayList(AppEntry.allEntries);

                for (int position = 0; position < all.size(); ++position) {
                    final AppEntry e = all.get(position);
                    if (importantApp.getPackageName().equals(e.packageName) && importantApp.getUser().equals(UserHandles.fromId(e.userId))) {
                        componentKey = new ComponentKey(importantApp.getComponentName(), importantApp.getUser());
                        this.iconCache.put(componentKey, e);
                        app = e;
                        break;
                    }
                }
            }
            if (app != null) {
                //set icon
                SizedBitmapDrawable iconBitmap = new SizedBitmapDrawable((Bitmap) app.icon);
                iconBitmap.setBounds(new Rect(0, 0, this.iconSize, this.iconSize));
                textView.setCompoundDrawables(null, iconBitmap, null, null);
                // Labels appear only in the card layout without liquid glass.
                if (!BaseContainer.isGlassEnabled() && BaseContainer.useCardLayout()) {
                    //show the name as well
                    textView.setText(app.label);
                    textView.setTextColor(context.getResources().getColor(2131100738));
                }
                textView.setOnClickListener(new ClickHandler3(9, this, importantApp));
            } else {
                // Recycled cells may still hold an earlier icon, label or listener, so they are
                // reset when no icon is found.
                clearCell(textView);
            }
        }
        //slots after the apps
        else if (BaseContainer.isGlassEnabled()) {
            int addIcon = 2131232835;

            if (index == 7) {
                addIcon = 2131231285;
            }
            SizedBitmapDrawable icon = new SizedBitmapDrawable(((BitmapDrawable) this.context.getResources().getDrawable(addIcon)).getBitmap());

            icon.setBounds(new Rect(0, 0, this.iconSize, this.iconSize));
            icon.setColorFilter(805306368, PorterDuff.Mode.SRC_IN);
            textView.setCompoundDrawables(null, icon, null, null);
            textView.setOnClickListener(new PlaceholderClickListener(this, 0));
        } else if (!BaseContainer.useCardLayout()) {
            int addIcon = 2131232835;
            if (index == 9) {
                addIcon = 2131231285;
            }

            SizedBitmapDrawable icon = new SizedBitmapDrawable(((BitmapDrawable) this.context.getResources().getDrawable(addIcon)).getBitmap());

            icon.setBounds(new Rect(0, 0, this.iconSize, this.iconSize));
            textView.setCompoundDrawables(null, icon, null, null);
            textView.setOnClickListener(new PlaceholderClickListener(this, 1));
        } else {
            clearCell(textView);
        }


    }

    /**
     * Clears each of the three things a bind sets, so the cell shows nothing and ignores taps.
     */
    private static void clearCell(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        textView.setText("");
        textView.setOnClickListener(null);
    }


}
