package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sp.launcher.R;

/**
 * The wallpaper picker's "more recommendations" sheet (tag WallpaperRecommendBottomSheetFragment):
 * the section's recommended wallpapers in a three-column grid, through the section's own adapter,
 * so a tap applies or opens the store just as in the section's row.
 */
public final class RecommendBottomSheet extends BottomSheetDialogFragment {
    public WallpaperRecommendSectionView section;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        // Without a section (the sheet restored after a process death) the grid stays empty.
        if (section != null) {
            RecyclerView row = (RecyclerView) section.findViewById(R.id.recommend_section_controller_recycler_view);
            if (row != null) {
                grid.setAdapter(row.getAdapter());
            }
        }
        return grid;
    }
}
