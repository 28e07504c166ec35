/*
 * Holds a wallpaper page view; the constructor sets neither recyclerView nor pageIndicator, so
 * both stay null until a caller assigns them.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;

public final class WallpaperPageHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public PageIndicator pageIndicator;

    public WallpaperPageHolder(View view) {
        super(view);
    }

}
