package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;

import java.util.ArrayList;

/**
 * Work the icon pack section posts to its view's thread. Kind 10: the remote packs arrived; the
 * options become the built-in packs (those with a drawable preview) followed by the remote ones.
 */
public final class PendingTask implements Runnable {
    public final IconPackSectionController section;
    public final int kind;
    public final ArrayList rebuilt;
    public final ArrayList remote;

    public PendingTask(IconPackSectionController section, int kind, ArrayList rebuilt, ArrayList remote) {
        this.section = section;
        this.kind = kind;
        this.rebuilt = rebuilt;
        this.remote = remote;
    }

    @Override
    public void run() {
        if (kind != 10) {
            return;
        }
        for (Object option : section.options) {
            if (((IconPack2Option) option).drawableId != 0) {
                rebuilt.add(option);
            }
        }
        rebuilt.addAll(remote);
        section.options.clear();
        section.options.addAll(rebuilt);
        if (section.pagerAdapter != null) {
            section.pagerAdapter.notifyDataSetChanged();
        }
    }
}
