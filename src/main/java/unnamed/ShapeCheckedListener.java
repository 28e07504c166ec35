package unnamed;

import android.widget.CompoundButton;

import com.sp.launcher.R;

import java.util.ArrayList;

/**
 * Checks or unchecks the shape a shape cell carries in its tag. "Default" (the first option)
 * stands alone: checking it drops the others, checking another drops it, and an empty selection
 * falls back to it. At most maxShapes shapes are kept; a new one then replaces the oldest. The
 * selection is stored as the preview, and the title shows the count.
 */
public final class ShapeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ShapeOptionAdapter adapter;

    public ShapeCheckedListener(ShapeOptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        IconShapeSection section = adapter.model;
        Object option = button.getTag();
        ArrayList selected = section.selectedShapes;
        Object defaultOption = section.shapeOptions.isEmpty() ? null : section.shapeOptions.get(0);
        if (isChecked) {
            if (selected.contains(option)) {
                return;
            }
            if (option == defaultOption) {
                selected.clear();
            } else {
                selected.remove(defaultOption);
                while (!selected.isEmpty() && selected.size() >= section.maxShapes) {
                    selected.remove(0);
                }
            }
            selected.add(option);
        } else {
            selected.remove(option);
            if (selected.isEmpty() && defaultOption != null) {
                selected.add(defaultOption);
            }
        }
        if (section.titleView != null && section.maxShapes != 1) {
            int count = selected.size() == 1 && selected.get(0) == defaultOption ? 0 : selected.size();
            section.titleView.setText(section.titleView.getContext().getString(R.string.icon_shape_title_text, count, section.maxShapes));
        }
        ShapeOptionLoader loader = section.themeState;
        loader.preview = true;
        loader.applyOptions(selected, new ResultCallback() {
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSuccess() {
            }
        });
        if (section.pagerAdapter != null) {
            button.post(section.pagerAdapter::notifyDataSetChanged);
        }
    }

}
