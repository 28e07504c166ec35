package unnamed;

import android.view.View;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

/**
 * A tap on a whole decoration group of IconGridAdapter (kind 1), in the mode where a decoration is
 * one choice: it becomes the decoration the edit sheet changes and is added to the chosen ones,
 * which keep at most max_decoration (the oldest goes first); the chosen ones are stored as the
 * preview. position is the tapped row.
 */
public final class IconOptionClickListener implements View.OnClickListener {
    public final IconGridAdapter adapter;
    public final IconDecOption option;
    public final int position;
    public final int kind;

    public IconOptionClickListener(IconGridAdapter adapter, IconDecOption option, int position, int kind) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        IconDecorationPanel panel = adapter.host;
        ArrayList selected = panel.selectedOptions;
        panel.selectedOption = option;
        if (!selected.contains(option)) {
            int max = Math.max(1, DecorationLimits.getMaxCount(panel.context));
            while (selected.size() >= max) {
                selected.remove(0);
            }
            selected.add(option);
        }
        v.setSelected(true);
        IconDecorationPanel.refresh(panel);
    }
}
