package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * One section of the customization picker: it builds its view, and follows the picker's
 * lifecycle. Sections that keep no state leave the hooks as they are.
 */
public interface CustomizationSectionController {

    SectionView createSectionView(Context context);

    /** Whether the section has something to show on this device. */
    default boolean isAvailable(Context context) {
        return true;
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    /** The picker's view is gone: drop what the section's view holds. */
    default void release() {
    }

    /** The picker was opened again with settings arguments: return to the first state. */
    default void reset() {
    }

    default void hideSurfaces() {
    }

    default void onPreviewDetached() {
    }
}
