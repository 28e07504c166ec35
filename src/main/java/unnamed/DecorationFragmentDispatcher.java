package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Adds each picker section's view to the fragment, in list order: the wallpaper preview goes into
 * the collapsing header, the others into the content container.
 */
public final class DecorationFragmentDispatcher implements Consumer {
    public final IconPickerFragment owner;
    public final View anchor;
    public final View panel;
    public final ViewGroup container;

    public DecorationFragmentDispatcher(IconPickerFragment owner, View anchor, View panel, ViewGroup container) {
        this.owner = owner;
        this.anchor = anchor;
        this.panel = panel;
        this.container = container;
    }

    @Override
    public void accept(Object section) {
        new SectionLoadTask(owner, anchor, (CustomizationSectionController) section, panel, container).run();
    }
}
