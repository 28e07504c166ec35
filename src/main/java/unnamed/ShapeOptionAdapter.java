/*
 * Fills a paged grid of icon-shape checkboxes. The item count is one full page, and each position
 * is offset by pageIndex into shapeOptions. Cells past the end of the list are blanked. Each
 * filled checkbox shows the option's title and drawable, reflects selectedShapes, carries the
 * option as its tag and gets a new ShapeCheckedListener. Cell size comes from the widest
 * RecyclerView width seen by any instance.
 */
package unnamed;

import com.sp.launcher.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;

public final class ShapeOptionAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the width is shared by every adapter and only ever grows.
     */
    public static int sharedMaxWidth = 0;
    public final Context context;
    public RecyclerView recyclerView;

    public int pageIndex = 0;

    public final IconShapeSection model;

    public ShapeOptionAdapter(IconShapeSection iconShapeSection, Context context) {
        this.model = iconShapeSection;
        this.context = context;
        context.getResources().getDisplayMetrics();
    }

    @Override
    public final int getItemCount() {
        IconShapeSection section = this.model;
        // Always a full page: 3 rows by 4 columns gives 12 cells, even on a last page with fewer
        // options.
        return section.rowsPerPage * section.columnCount;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onBindViewHolder reads this view's measured width, so binding relies on this field being
        // set first.
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        final ShapeViewHolder holder = (ShapeViewHolder) viewHolder;
        final View view = holder.itemView;
        final AppCompatCheckBox checkBox = holder.checkBox;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Because the maximum is kept, a RecyclerView that shrinks keeps the larger cells. A width
        // of 1080 gives cells 270 wide and 297 tall; before measurement the width is 0, so cells
        // collapse to 0 by 0.
        ShapeOptionAdapter.sharedMaxWidth = Math.max(ShapeOptionAdapter.sharedMaxWidth, recyclerView.getMeasuredWidth());
        int btnWDivider = (ShapeOptionAdapter.sharedMaxWidth / 4);
        layoutParams.width = btnWDivider;
        layoutParams.height = (int) (1.1f * btnWDivider);

        int page = this.pageIndex;
        IconShapeSection shapeSection = this.model;
        // Example: on page 2 of a 3-by-4 grid, position 5 maps to option 5 + 2 * 12 = 29.
        index = index + (page * shapeSection.rowsPerPage * shapeSection.columnCount);

        if (index < shapeSection.shapeOptions.size()) {
            final IconShapeOption iconShapeOption = (IconShapeOption) shapeSection.shapeOptions.get(index);
            checkBox.setText(iconShapeOption.title);
            // The old listener is removed before setChecked, so restoring the saved state does not
            // count as a user toggle.
            checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            if (shapeSection.selectedShapes.contains(iconShapeOption)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            if (((IconShapeOption) shapeSection.shapeOptions.get(index)).drawableId > 0) {
                int res = ((IconShapeOption) shapeSection.shapeOptions.get(index)).drawableId;
                Context context = this.context;
                Drawable drawable = AppCompatResources.getDrawable(context, res);
                // The icon is 62% of the cell width; a cell 270 wide gives 167.4, truncated to
                // 167.
                float scale = (float) 0.62;
                int newSize = (int) (layoutParams.width * scale);
                drawable.setBounds(0, 0, newSize, newSize);
                // The drawable goes in the top slot, above the title.
                checkBox.setCompoundDrawables((Drawable) null, drawable, (Drawable) null, (Drawable) null);
            } else {
                checkBox.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }

            // The tag carries the option itself, so the listener can tell which shape was toggled.
            checkBox.setTag(shapeSection.shapeOptions.get(index));

            checkBox.setOnCheckedChangeListener(new ShapeCheckedListener(this));
        } else {
            checkBox.setText("");
            checkBox.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            checkBox.setChecked(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ShapeItemBinding binding = (ShapeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shape_item, parent, false);
        ShapeViewHolder holder = new ShapeViewHolder(binding.getRoot());
        holder.checkBox = binding.checkBox;
        return holder;
    }
}
