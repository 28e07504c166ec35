/*
 * Builds a horizontally scrolling section of recommended wallpapers for the customization picker,
 * and loads a chosen network wallpaper into a preview image. createSectionView must run before
 * anything uses recyclerView or adapter: it inflates the section, attaches a RecommendAdapter
 * given this controller, and fills the uris and items lists from the static URL and drawable
 * tables. bindThumbnail depends on thumbnailHolder and the host's cardView, both assigned from
 * outside this class, and passes completion handling to a DispatchTask.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.sp.launcher.R;

import java.util.ArrayList;

public final class RecommendSectionController implements CustomizationSectionController {
    /**
     * imageUrls and imageResIds are filled in the same order by the static block below, three
     * entries each.
     */
    public static final ArrayList imageUrls = new ArrayList();
    public static final ArrayList imageResIds = new ArrayList();
    public static final ArrayList unusedImageList = new ArrayList();
    public final WallpaperViewModel viewModel;
    public final WallpaperModel repository;
    public final LifecycleOwner lifecycleOwner;
    public final FragmentActivity activity;
    public PreviewController thumbnailHolder;
    public final Context context;
    public RecommendAdapter adapter;
    /**
     * items receives drawable resource ids and uris the parsed URLs plus a trailing null;
     * createSectionView appends to both lists instead of replacing them.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList uris = new ArrayList();
    public RecyclerView recyclerView;
    public NetworkWallpaperInfo wallpaperInfo;
    public WallpaperRecommendSectionView sectionView;
    public final WallpaperPreviewPresenter host;

    static {
        imageUrls.add("https://wallpapers.example/built-in-wp/super13/1.jpg");
        imageUrls.add("https://wallpapers.example/built-in-wp/super13/2.jpg");
        imageUrls.add("https://wallpapers.example/built-in-wp/super13/3.jpg");
        imageResIds.add(R.drawable.recommend_section_controller_drawable_0946);
        imageResIds.add(R.drawable.recommend_section_controller_drawable_0947);
        imageResIds.add(R.drawable.recommend_section_controller_drawable_0948);
    }

    public RecommendSectionController(
            FragmentActivity activity, LifecycleOwner lifecycleOwner,
            WallpaperModel repository, WallpaperViewModel wallpaperViewModel,
            WallpaperPreviewPresenter host
    ) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.repository = repository;
        this.viewModel = wallpaperViewModel;
        this.context = activity.getApplicationContext();
        this.host = host;
    }

    @Override
    public final SectionView createSectionView(Context context) {
        this.sectionView = (WallpaperRecommendSectionView) LayoutInflater.from(context).inflate(R.layout.recommend_section_controller, null);
        this.recyclerView = sectionView.findViewById(R.id.recommend_section_controller_recycler_view);
        this.adapter = new RecommendAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        // URLs are parsed and drawable ids copied only when the URL list is non-empty; with the
        // three static URLs, uris gains three Uri entries and items three ids.
        if (MiscHelpers.isNotEmpty(RecommendSectionController.imageUrls)) {
            int i;
            for (i = 0; i < RecommendSectionController.imageUrls.size(); ++i) {
                this.uris.add(Uri.parse(((String) RecommendSectionController.imageUrls.get(i))));
            }
            this.items.addAll(RecommendSectionController.imageResIds);
        }

        // This null is added unconditionally after the parsed URIs, so uris holds one more entry
        // than imageUrls, four for the three static URLs.
        this.uris.add(null);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and items are laid out in normal, not
        // reversed, order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.recyclerView.addItemDecoration(new RecommendItemDecoration(this));
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        return this.sectionView;
    }

    /**
     * These lifecycle callbacks are empty; the section's views and lists stay as they are across
     * them.
     */
    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void release() {
    }

    /**
     * Does nothing until thumbnailHolder is set and has a preview image; the progress bar is shown
     * only when the host card view and the bar inside it both exist.
     */
    public final void bindThumbnail(NetworkWallpaperInfo wallpaperInfo) {
        PreviewController thumbnailHolder = this.thumbnailHolder;
        if (thumbnailHolder != null) {
            ImageView imageView = thumbnailHolder.previewImage;
            // getAsset's result is cast to ContentUriImageFetcher, so a wallpaper info that
            // returns any other asset type throws ClassCastException here.
            ContentUriImageFetcher fetcher = (ContentUriImageFetcher) wallpaperInfo.getAsset(this.context);
            if (imageView != null) {
                View cardView = this.host.cardView;
                if (cardView != null) {
                    ContentLoadingProgressBar progressBar = cardView.findViewById(R.id.recommend_section_controller_progress_bar);
                    if (progressBar != null) {
                        progressBar.show();
                    }
                }

                // The theme's colorSecondary is passed to the loader, and DispatchTask receives
                // this controller, the wallpaper and the image view to handle the finished load.
                fetcher.loadInto(this.activity, imageView, MiscUtils.getThemeColor(this.activity, android.R.attr.colorSecondary), new DispatchTask(this, wallpaperInfo, imageView));
            }
        }
    }

}
