package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;

/**
 * A tap on one image of an icon background (kind 0, IconPackGridAdapter) or decoration (kind 1,
 * IconGridAdapter) row, in the mode where each image is chosen on its own
 * (icon_back_dec_single_multi_select). The image is chosen as a copy of its option with its index,
 * or dropped when it was chosen already; decorations keep at most max_decoration, the oldest going
 * first. The new choice becomes the one the edit sheet changes, and the chosen ones are stored as
 * the preview.
 */
public final class IconMarkClickListener implements View.OnClickListener {
    public final Object adapter;
    public final View view;
    public final Object option;
    public final int index;
    public final int kind;

    public IconMarkClickListener(Object adapter, View view, Object option, int index, int kind) {
        this.adapter = adapter;
        this.view = view;
        this.option = option;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                IconBackPanel panel = ((IconPackGridAdapter) adapter).panel;
                IconBackOption back = (IconBackOption) option;
                ArrayList selected = panel.selectedOptions;
                IconBackOption found = null;
                for (Object o : selected) {
                    IconBackOption s = (IconBackOption) o;
                    if (s.index == index && TextUtils.equals(s.backTitle, back.backTitle)) {
                        found = s;
                        break;
                    }
                }
                if (found != null) {
                    selected.remove(found);
                    if (panel.currentOption == found) {
                        panel.currentOption = selected.isEmpty() ? null : (IconBackOption) selected.get(selected.size() - 1);
                    }
                    view.setSelected(false);
                } else {
                    IconBackOption copy = copyOf(back, index);
                    selected.add(copy);
                    panel.currentOption = copy;
                    view.setSelected(true);
                }
                IconBackPanel.refresh(panel);
                return;
            }
            default: {
                IconDecorationPanel panel = ((IconGridAdapter) adapter).host;
                IconDecOption dec = (IconDecOption) option;
                ArrayList selected = panel.selectedOptions;
                IconDecOption found = null;
                for (Object o : selected) {
                    IconDecOption s = (IconDecOption) o;
                    if (s.index == index && TextUtils.equals(s.decTitle, dec.decTitle)) {
                        found = s;
                        break;
                    }
                }
                if (found != null) {
                    selected.remove(found);
                    if (panel.selectedOption == found) {
                        panel.selectedOption = selected.isEmpty() ? null : (IconDecOption) selected.get(selected.size() - 1);
                    }
                    view.setSelected(false);
                } else {
                    int max = Math.max(1, DecorationLimits.getMaxCount(panel.context));
                    while (selected.size() >= max) {
                        selected.remove(0);
                    }
                    IconDecOption copy = copyOf(dec, index);
                    selected.add(copy);
                    panel.selectedOption = copy;
                    view.setSelected(true);
                }
                IconDecorationPanel.refresh(panel);
                return;
            }
        }
    }

    /** The background with its image at index chosen; the mark is shared. */
    static IconBackOption copyOf(IconBackOption option, int index) {
        IconBackOption copy = new IconBackOption();
        copy.backTitle = option.backTitle;
        copy.index = index;
        copy.iconMarkBean = option.iconMarkBean;
        copy.maskScale = option.maskScale;
        copy.prime = option.prime;
        return copy;
    }

    /** The decoration with its image at index chosen; the mark is shared. */
    static IconDecOption copyOf(IconDecOption option, int index) {
        IconDecOption copy = new IconDecOption();
        copy.decTitle = option.decTitle;
        copy.index = index;
        copy.iconMarkBean = option.iconMarkBean;
        copy.decScale = option.decScale;
        copy.offsetX = option.offsetX;
        copy.offsetY = option.offsetY;
        copy.prime = option.prime;
        return copy;
    }
}
