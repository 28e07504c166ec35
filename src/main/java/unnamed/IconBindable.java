package unnamed;

import com.gardera.launcher.model.data.ItemInfoWithIcon;

/** A view that shows an item's icon and takes the full icon once the icon cache has loaded it. */
public interface IconBindable {
    void applyFromItemInfo(ItemInfoWithIcon info);

    default void bindIcon(ItemInfoWithIcon info) {
        applyFromItemInfo(info);
    }
}
