package unnamed;

import android.view.View;

import com.android.customization.model.iconback.IconBackOption;

/**
 * A tap on a whole background slot of IconPackGridAdapter (kind 0), in the mode where a background
 * is one choice: it becomes the current background and the only one chosen, stored as the
 * preview. position is the tapped row.
 */
public final class IconBackClickListener implements View.OnClickListener {
    public final IconPackGridAdapter adapter;
    public final IconBackOption option;
    public final int position;
    public final int kind;

    public IconBackClickListener(IconPackGridAdapter adapter, IconBackOption option, int position, int kind) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        IconBackPanel panel = adapter.panel;
        panel.currentOption = option;
        panel.selectedOptions.clear();
        panel.selectedOptions.add(option);
        v.setSelected(true);
        IconBackPanel.refresh(panel);
    }
}
