/*
 * Describes a thumbnail page: its layout, its title, whether it is active for the saved options,
 * and how to bind its inflated view.
 */
package unnamed;

import android.view.View;

public interface ThumbnailPage {
    int getLayoutResId();

    String getTitle();

    boolean isActive(OptionsSaver saver);

    void bindThumbnailTile(View viewInflated);

}
