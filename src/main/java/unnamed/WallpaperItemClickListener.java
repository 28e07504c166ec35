/*
 * Handles taps on recommended-wallpaper thumbnails. The last adapter position either closes the
 * recommend bottom sheet or opens the app's store activity on its wallpaper tab, depending on a
 * boolean resource. Any other item wraps its URI in a NetworkWallpaperInfo, stores it on the
 * section and binds its thumbnail.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.wallpaper.model.NetworkWallpaperInfo;

public final class WallpaperItemClickListener implements View.OnClickListener {
    public final RecommendAdapter owner;
    public final WallpaperViewHolder viewHolder;
    public final int position;

    public WallpaperItemClickListener(
            RecommendAdapter adapter, WallpaperViewHolder holder, int position) {
        owner = adapter;
        viewHolder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The last-item test uses the holder's current adapter position, while the URI lookup
        // below uses the position captured when this listener was built.
        int position = viewHolder.getBindingAdapterPosition();
        RecommendSectionController section = owner.section;
        // The last item either closes the recommend sheet or opens the wallpaper store
        if (position == section.uris.size() - 1) {
            Resources resources = section.context.getResources();
            FragmentManager supportFragmentManager;
            // When this resource is true, the tap only removes the bottom sheet found by its tag
            // and returns; nothing happens if no such fragment is attached.
            if (resources.getBoolean(2131034155)) {
                supportFragmentManager = ((AppCompatActivity) section.activity).getSupportFragmentManager();
                Fragment wallpaperRecommend =
                    supportFragmentManager.findFragmentByTag("WallpaperRecommendBottomSheetFragment");
                if (wallpaperRecommend != null) {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.remove(wallpaperRecommend);
                    // Allowing state loss lets the removal go through even after the activity has
                    // saved its state.
                    beginTransaction.commitAllowingStateLoss();
                }
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(section.context.getPackageName(), "com.welrovan.lib.theme.KKStoreTabHostActivity"));
                // The store activity is addressed by explicit component in this app's own package
                // and opened in a new task with the "WALLPAPER" tab extra; launch failures are
                // only printed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(section.context.getPackageName());
                intent.putExtra("EXTRA_TAB_STRING", "WALLPAPER");
                section.activity.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            Uri uri = (Uri) section.uris.get(this.position);
            NetworkWallpaperInfo networkWallpaperInfo = new NetworkWallpaperInfo(uri);
            // The chosen wallpaper is stored on the section before binding, so the section keeps
            // what its thumbnail shows.
            section.wallpaperInfo = networkWallpaperInfo;
            section.bindThumbnail(networkWallpaperInfo);
        }
    }
}
