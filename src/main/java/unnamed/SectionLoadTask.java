/*
 * Runs one of two jobs, chosen by the constructor used, and stores both jobs' arguments in the
 * same five Object slots. Mode 0 builds a customization section view and places it in the picker
 * fragment's layout. Mode 1 parses a downloaded response into a file and calls the callback's
 * onError only if that step fails. Each slot must be cast back to the type its constructor stored
 * there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;
import com.sp.launcher.R;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

public final class SectionLoadTask implements Runnable {
    /**
     * Slot meaning depends on mode. In mode 1, owner is the file, anchor the response, factory the
     * cover file name, panel the file list and container the callback.
     */
    public final Object owner;
    public final Object anchor;
    public final Object factory;
    public final Object panel;
    public final Object container;
    public final int mode;


    public SectionLoadTask(IconPickerFragment owner, View anchor, CustomizationSectionController factory, View panel, ViewGroup container) {
        this.mode = 0;this.owner = owner;
        this.anchor = anchor;
        this.factory = factory;
        this.panel = panel;
        this.container = container;
    }

    public SectionLoadTask(File file, Response response, ArrayList files, String coverFileName, Request.DownloadCallback callback) {
        this.mode = 1;this.owner = file;
        this.anchor = response;
        this.factory = coverFileName;
        this.panel = files;
        this.container = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                IconPickerFragment owner = (IconPickerFragment) this.owner;
                View anchor = (View) this.anchor;
                CustomizationSectionController factory = (CustomizationSectionController) this.factory;
                View panel = (View) this.panel;
                ViewGroup container = (ViewGroup) this.container;

                // The anchor is shown even when the fragment has no context and nothing else is
                // added.
                if (anchor != null) anchor.setVisibility(View.VISIBLE);
                final Context ctx = owner.getContext();
                if (ctx != null) {
                    SectionView section;
                    section = factory.createSectionView(ctx);
                    // A wallpaper section goes into the collapsing toolbar at child index 0. A
                    // recommend section may be swapped for its simple form. Any other section is
                    // appended to container.
                    if (section instanceof WallpaperSectionView) {
                        owner.wallpaperView = (WallpaperSectionView) section;
                        CollapsingToolbarLayout bar = (CollapsingToolbarLayout) panel.findViewById(R.id.collapsing_toolbar);
                        // With the crop-mode config on, the top padding is zeroed and the other
                        // three sides are kept.
                        if (owner.getContext().getResources().getBoolean(R.bool.config_enableCropModePicker)) {
                            owner.wallpaperView.setPadding(owner.wallpaperView.getPaddingLeft(), 0, owner.wallpaperView.getPaddingRight(), owner.wallpaperView.getPaddingBottom());
                        }
                        bar.addView(owner.wallpaperView, 0);
                    } else {
                        if (section instanceof WallpaperRecommendSectionView) {
                            // Links the wallpaper section's thumbnail holder to the recommend
                            // section's preview controller, but only when both exist.
                            RecommendSectionController rsctr = owner.wallpaperSection;
                            if (rsctr != null && owner.recommendSection != null) {
                                rsctr.thumbnailHolder = owner.recommendSection.previewController;
                            }

                            final Activity act = owner.getActivity();
                            // With the simple-view config on, the full section is kept only as
                            // recommendView. The inflated simple view is what goes into container,
                            // and the early return keeps the full section from being added too.
                            if (act.getResources().getBoolean(R.bool.config_useSimpleRecommendedView)) {
                                final WallpaperRecommendSectionView secview = (WallpaperRecommendSectionView) section;
                                owner.recommendView = secview;

                                owner.simpleRecommendView = (WallpaperRecommendSimpleSectionView) LayoutInflater.from(ctx).inflate(R.layout.wallpaper_picker_item_recommend_simple, null);
                                owner.simpleRecommendView.setOnClickListener(new RecommendSectionClickListener(owner, 0));

                                container.addView(owner.simpleRecommendView);
                                return;
                            }
                        }
                        container.addView(section);
                    }
                }
                break;
            default:
                File file = (File) this.owner;
                Response apiResponse = (Response) this.anchor;
                ArrayList cfgFiles = (ArrayList) this.panel;
                String coverFileName = (String) this.factory;
                Request.DownloadCallback callback = (Request.DownloadCallback) this.container;

                // On success, result is the list removed from pendingDownloads under the cover
                // file name. On any throwable, it is a DownloadFailure wrapping that throwable.
                Object result;
                try {
                    DownloadParser.parse(file, (okhttp3.ResponseBody) apiResponse.body(), cfgFiles);
                    result = (ArrayList) Request.pendingDownloads.remove(coverFileName);
                } catch (Throwable th) {
                    result = new DownloadFailure(th);
                }
                // Only a failure reaches the callback. A successful parse makes no callback call
                // here.
                Throwable exception = ResultUtils.exceptionOrNull(result);
                if (exception != null) {
                    callback.onError();
                }
                break;
        }
    }
}
