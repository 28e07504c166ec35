/*
 * Sets a RecyclerView up as a grid of option tiles, given the item list at construction. attach
 * must run before the grid is used. In order, it installs the accessibility delegate and the
 * adapter, adds a snap helper, picks the layout manager from the item count, and sizes the height
 * from the first item's type. It then sets the adapter, measures, and turns off over-scroll when
 * the content fits the available width.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.PageGridLayoutManager;
import com.sp.launcher.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class GridPageAttacher {
    /**
     * Null until attach builds it.
     */
    public TileGridAdapter adapter;
    public final List items;
    public ArrayList pendingItems;
    public final RecyclerView recyclerView;
    public final int spanCount;
    public final HashSet viewHolderSet;
    public ArrayList visibleItems;
    /** How the chosen tile is marked: 0 no badge, 1 corner check, 2 centred check, 3 centred check that also marks the pending choice. */
    public int width;

    public GridPageAttacher(RecyclerView recyclerView, List list) {
        HashSet hashSet = new HashSet();
        this.viewHolderSet = hashSet;
        this.pendingItems = new ArrayList();
        this.visibleItems = new ArrayList();
        this.recyclerView = recyclerView;
        this.items = list;
        // Fixed at 2 whatever the list holds.
        this.spanCount = 2;
        TypedValue typedValue = new TypedValue();
        recyclerView.getResources().getValue(R.dimen.circle_color_coordinate_multiple, typedValue, true);
        typedValue.getFloat();
    }

    public final void attach(OptionsSaver optionsSaver) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAccessibilityDelegateCompat(new GridAccessibilityDelegate(this, recyclerView));
        this.adapter = new TileGridAdapter(this, optionsSaver);
        Resources resources = recyclerView.getContext().getResources();
        Objects.toString(recyclerView);
        Objects.toString(recyclerView.getOnFlingListener());
        // A snap helper is attached only when the view has no fling listener yet, so an existing
        // one is kept.
        if (recyclerView.getOnFlingListener() == null) {
            new GridSnapHelper().attachToRecyclerView(recyclerView);
        }
        List list = this.items;
        // The capacity is the product of two resource integers. If those were 2 and 4, a list of 9
        // would get the paged manager with both sizes, and a list of 8 the single-row form.
        if (list.size() > resources.getInteger(R.integer.color_grid_columns)
                * resources.getInteger(R.integer.circle_color_coordinate_radius_min)) {
            int integer = resources.getInteger(R.integer.color_grid_columns);
            int integer2 = resources.getInteger(R.integer.circle_color_coordinate_radius_min);
            recyclerView.setLayoutManager(new PageGridLayoutManager(integer, integer2, 1));
        } else {
            int integer3 = resources.getInteger(R.integer.circle_color_coordinate_radius_min);
            recyclerView.setLayoutManager(new PageGridLayoutManager(1, integer3, 0));
        }
        // An empty list falls through to the last inner branch, giving the column count times the
        // cell height. An IconColorItem list always gets exactly two cell heights.
        if (list.isEmpty() || !(list.get(0) instanceof IconColorItem)) {
            if (!list.isEmpty() && (list.get(0) instanceof ColorOption) && resources.getBoolean(R.bool.circle_icon_theme_has_zoom)) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // 24 dp is converted to whole pixels. At density 2.5 that is 60 px, added to each
                // cell's height.
                float f = (int) (Resources.getSystem().getDisplayMetrics().density * 24.0f);
                layoutParams.height = (resources.getInteger(R.integer.color_grid_columns)
                        * (resources.getDimensionPixelSize(R.dimen.select_color_grid_cell_height) + ((int) f)));
            } else {
                recyclerView.getLayoutParams().height = (resources
                        .getInteger(R.integer.color_grid_columns)
                        * resources.getDimensionPixelSize(R.dimen.select_color_grid_cell_height));
            }
        } else {
            recyclerView.getLayoutParams().height = 2
                    * resources.getDimensionPixelSize(R.dimen.select_color_grid_cell_height);
        }
        recyclerView.setAdapter(this.adapter);
        // Both specs are 0, which is UNSPECIFIED, so the measured width is the content's natural
        // width.
        recyclerView.measure(0, 0);
        int dimensionPixelSize =
                resources.getDimensionPixelSize(R.dimen.circle_color_coordinate_radius_max);
        // A zero dimension falls back to the screen's full pixel width.
        if (dimensionPixelSize == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            recyclerView
                    .getContext()
                    .getSystemService(WindowManager.class)
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            dimensionPixelSize = displayMetrics.widthPixels;
        }
        int measuredWidth = recyclerView.getMeasuredWidth();
        resources.getDimensionPixelOffset(R.dimen.select_color_grid_cell_height);
        int i = dimensionPixelSize - measuredWidth;
        // Mode 2 is OVER_SCROLL_NEVER. It applies when the available width is at least the
        // measured width, as in 1080 available against 900 measured.
        if (i >= 0) {
            recyclerView.setOverScrollMode(2);
        }
    }
}
