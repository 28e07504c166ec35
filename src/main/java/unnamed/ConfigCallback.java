package unnamed;

import android.util.Log;

import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * The icon pack section's remote config (IconPack2Options): the packs it lists join the section's
 * built-in ones, from the first answer and from each newer one.
 */
public final class ConfigCallback implements Request.Callback {
    public final IconPackSectionController section;

    public ConfigCallback(IconPackSectionController section) {
        this.section = section;
    }

    @Override
    public void onResult(ArrayList list) {
        IconPackSectionController.refreshOptions(section, packsOf(list));
    }

    @Override
    public void onUpgrade(ArrayList list) {
        IconPackSectionController.refreshOptions(section, packsOf(list));
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("IconPackSection", "icon pack config failed", throwable);
    }

    /** The packs the config's nodes hold. */
    static ArrayList packsOf(ArrayList nodes) {
        ArrayList packs = new ArrayList();
        if (nodes != null) {
            for (Object node : nodes) {
                Object pack = node instanceof NodeBean ? ((NodeBean) node).resources : node;
                if (pack != null) {
                    packs.add(pack);
                }
            }
        }
        return packs;
    }
}
