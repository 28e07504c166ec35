/*
 * Shows the icon-back options of an IconBackPanel in a RecyclerView, with rows of two or three
 * cells. The row count comes from the panel's option count and column count. onBindViewHolder
 * sizes the cells of a row from the screen width minus the list padding and hands each option to
 * bindIcons. bindIcons loads that option's preview icons into the cell's children and attaches
 * click listeners. Selection is read from the panel in one of two modes: the whole cell matches
 * currentOption, or each icon is matched against selectedOptions.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.Request;

import java.util.ArrayList;

public final class IconPackGridAdapter extends RecyclerView.Adapter {
    public final IconBackPanel panel;
    public final DisplayMetrics displayMetrics;

    public IconPackGridAdapter(IconBackPanel panel) {
        this.panel = panel;
        this.displayMetrics = panel.context.getResources().getDisplayMetrics();
    }

    /**
     * Needs a child view in the group for every entry of option.iconMarkBean.data; the child at
     * each index receives that entry's icon at width × height.
     */
    public final void bindIcons(ViewGroup group, IconBackOption option, int width, int height, int position) {
        IconBackPanel panel = this.panel;
        ArrayList selectedOptions = panel.selectedOptions;
        Context context = panel.context;
        int index = 0;
        while (true) {
            // Once every icon is bound, the cell-level selection and listener are set, a single
            // time for the whole cell.
            if (index >= option.iconMarkBean.data.length) {
                // 2131034132: multi-select mode, where every icon of a row is selected on its own
                if (!context.getResources().getBoolean(2131034132)) {
                    // The cell is selected when its option equals the panel's current option, and
                    // its click listener carries the row position.
                    group.setSelected(option.equals(panel.currentOption));
                    group.setOnClickListener(new IconBackClickListener(this, option, position, 0));
                    return;
                } else {
                    // In this mode the cell itself takes no clicks, since each icon has its own
                    // listener.
                    group.setSelected(false);
                    group.setOnClickListener(null);
                    return;
                }
            }
            View childAt = group.getChildAt(index);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            Request.Companion.loadIcon(context, childAt, option.iconMarkBean.data[index], option.iconMarkBean.previewUrl, null);
            if (context.getResources().getBoolean(2131034132)) {
                // Resets background, selection and listener first, because a recycled row may
                // still carry another option's state.
                childAt.setBackgroundResource(2131231713);
                childAt.setSelected(false);
                childAt.setOnClickListener(null);
                // An icon is selected when some selected option has its index and the same
                // backTitle; a duplicate match just selects it again.
                for (int selectedIndex = 0; selectedIndex < selectedOptions.size(); selectedIndex++) {
                    IconBackOption selected = (IconBackOption) selectedOptions.get(selectedIndex);
                    if (selected.index == index && TextUtils.equals(selected.backTitle, option.backTitle)) {
                        childAt.setSelected(true);
                    }
                }
                childAt.setOnClickListener(new IconMarkClickListener(this, childAt, option, index, 0));
            }
            index++;
        }
    }

    @Override
    public final int getItemCount() {
        IconBackPanel panel = this.panel;
        // Ceiling division: 7 options in 3 columns gives 2 + 1 = 3 rows, and 6 options give
        // exactly 2.
        return (panel.options.size() / panel.columns) + (panel.options.size() % panel.columns > 0 ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconBackRowBinding binding = ((IconBackRowHolder) viewHolder).binding;
        int widthPixels = this.displayMetrics.widthPixels;
        IconBackPanel panel = this.panel;
        // Column width is always a quarter of the content width: 1080 px with 48 px of padding on
        // each side gives 984 / 4 = 246, a row height of 270, and icons of 179.
        int contentWidth = (widthPixels - panel.listView.getPaddingRight()) - panel.listView.getPaddingLeft();
        int columnWidth = contentWidth / 4;
        int rowHeight = (int) (1.1f * columnWidth);
        ArrayList options = panel.options;
        int columns = panel.columns;
        int start = position * columns;
        // The first cell is always filled, since a bound position below getItemCount starts within
        // the option list.
        IconBackOption option = (IconBackOption) options.get(start);
        int rowWidth = columnWidth * 4;
        View first = binding.itemFirst;
        ViewGroup.LayoutParams layoutParams = first.getLayoutParams();
        layoutParams.width = rowWidth;
        layoutParams.height = rowHeight;
        View second = binding.itemSecond;
        ViewGroup.LayoutParams layoutParams2 = second.getLayoutParams();
        layoutParams2.width = rowWidth;
        layoutParams2.height = rowHeight;
        View third = binding.itemThird;
        ViewGroup.LayoutParams layoutParams3 = third.getLayoutParams();
        layoutParams3.width = rowWidth;
        layoutParams3.height = rowHeight;
        int iconSize = (int) (columnWidth * 0.73f);
        bindIcons(binding.itemFirst, option, iconSize, iconSize, position);
        // A missing second option leaves the cell INVISIBLE so it still takes up space, and clears
        // the selection and listener left from reuse.
        if (options.size() > start + 1) {
            IconBackOption secondOption = (IconBackOption) options.get(start + 1);
            second.setVisibility(View.VISIBLE);
            bindIcons(binding.itemSecond, secondOption, iconSize, iconSize, position);
        } else {
            second.setVisibility(View.INVISIBLE);
            second.setSelected(false);
            second.setOnClickListener(null);
        }
        // With any column count other than 3 the third cell is GONE, so two-column rows use only
        // two cells.
        if (columns != 3) {
            third.setVisibility(View.GONE);
            return;
        }
        if (options.size() > start + 2) {
            IconBackOption thirdOption = (IconBackOption) options.get(start + 2);
            third.setVisibility(View.VISIBLE);
            bindIcons(binding.itemThird, thirdOption, iconSize, iconSize, position);
            return;
        }
        third.setVisibility(View.INVISIBLE);
        third.setSelected(false);
        third.setOnClickListener(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The row's data binding is stored on the holder so that onBindViewHolder can reach the
        // three cell views.
        IconBackRowBinding binding = DataBindingUtil.inflate(inflater, 2131558686, viewGroup, false);
        IconBackRowHolder holder = new IconBackRowHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}
