package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;

import java.io.File;

/**
 * A click on the row at position of a list; mode picks the list (target's type). 0: the drawer
 * style list (DrawerStyleAdapter) checks the clicked row. 5: the store's own wallpapers
 * (WallpaperAdapter): the first cell picks a picture (its result reaches
 * WallpaperTabFragment.onActivityResult, which opens the cropper), another opens its picture in
 * the cropper.
 */
public final class ListRowClickListener implements View.OnClickListener {
    public final int position;
    public final int mode;
    public final Object target;

    public ListRowClickListener(int position, int mode, Object target) {
        this.position = position;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DrawerStyleAdapter adapter = (DrawerStyleAdapter) target;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                WallpaperLocalView page = ((WallpaperAdapter) target).view;
                if (position == 0) {
                    page.activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                } else {
                    page.activity.startActivityForResult(new Intent(page.activity, WallpaperCropperActivity.class)
                            .setData(Uri.fromFile(new File(WallpaperPaths.wallpaperDir, new File((String) page.wallpaperPaths.get(position - 1)).getName().replace(".png", ".jpg")))), 1);
                }
                break;
            }
            default:
                break;
        }
    }
}
