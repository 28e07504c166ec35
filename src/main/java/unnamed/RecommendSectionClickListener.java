/*
 * Handles clicks for an IconPickerFragment according to a mode given at construction. Mode 0 opens
 * a RecommendBottomSheet bound to the fragment's recommendView and shows it through the activity's
 * support FragmentManager. Any other mode calls checkWallpaperBeforeApply.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;

public final class RecommendSectionClickListener
implements View.OnClickListener {
    public final int mode;
    public final IconPickerFragment fragment;

    public RecommendSectionClickListener(IconPickerFragment iconPickerFragment, int mode) {
        this.mode = mode;
        this.fragment = iconPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        IconPickerFragment iconPickerFragment = this.fragment;
        switch (n) {
            case 0: {
                FragmentManager fragmentManager = iconPickerFragment.getActivity().getSupportFragmentManager();
                WallpaperRecommendSectionView section = iconPickerFragment.recommendView;
                // Throws NullPointerException if recommendView is null, before any sheet is
                // created.
                section.getClass();
                RecommendBottomSheet recommendBottomSheet = new RecommendBottomSheet();
                recommendBottomSheet.section = section;
                // The tag identifies this sheet in the FragmentManager.
                recommendBottomSheet.show(fragmentManager, "WallpaperRecommendBottomSheetFragment");
                return;
            }
            default: {
                iconPickerFragment.checkWallpaperBeforeApply();
                return;
            }
        }
    }
}
