/*
 * Multi-purpose callback: the interface method that is called, and for execute() the kind, decides
 * what it does with first and second. Three methods carry logic here. applyWallpaperColors
 * refreshes wallpaper color state from a thumbnail image. test requires two long predicates to
 * both pass. onWallpaperUrl picks a wallpaper URL from a JSON array and starts its download, or
 * broadcasts a failure.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.bumptech.glide.Glide;
import com.gardera.launcher.widget.WidgetsListHeader;

import java.util.HashMap;
import java.util.function.LongPredicate;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class DispatchTask implements CallbackToFutureAdapter.Resolver, Consumer, WallpaperCallback, SynchronizationGuard.CriticalSection, LongPredicate, WidgetsListHeader.OnExpansionChangeListener {

    /**
     * Untyped inputs that each method casts to the types it expects, so the constructor arguments
     * must match the method that will be called.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The wallpaper info argument is not stored, and kind is fixed at 6.
     */
    public DispatchTask(RecommendSectionController controller, WallpaperInfo wallpaperInfo, ImageView imageView) {
        this.kind = 6;
        this.first = controller;
        this.second = imageView;
    }

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // privacysandbox CoroutineAdapterKt.asListenableFuture's lambda (library-internal); returns its tag
        return this.second;
    }

    @Override
    public void accept(Object obj) {
        // androidx.window EmbeddingCompat.setEmbeddingCallback's lambda (library-internal)
    }

    /**
     * Reads first as the section controller and second as the thumbnail image.
     */
    public void applyWallpaperColors() {
        RecommendSectionController recommendSectionController = (RecommendSectionController) this.first;
        ImageView imageView = (ImageView) this.second;
        PreviewController thumbnailHolder = recommendSectionController.thumbnailHolder;
        // Below API 30 the thumbnail view is put back into the preview's parent under a fixed id
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View anchorView = thumbnailHolder.surfaceView;
            if (anchorView != null && thumbnailHolder.previewImage != null) {
                ViewGroup parent = (ViewGroup) anchorView.getParent();
                // Removing any earlier view with this id keeps a single preview copy in the parent
                // when this runs again.
                View previous = parent.findViewById(2131363842);
                if (previous != null) {
                    parent.removeView(previous);
                }
                thumbnailHolder.previewImage.setId(2131363842);
                // The preview keeps its current size; a view that has not been laid out yet
                // reports 0 for both.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(thumbnailHolder.previewImage.getWidth(), thumbnailHolder.previewImage.getHeight());
                parent.addView(thumbnailHolder.previewImage, params);
            }
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            WallpaperColorWrap colorWrap = WallpaperColorWrap.fromDrawable(drawable);
            WallpaperModel wallpaperModel = recommendSectionController.repository;
            // Only a changed color set is published, so repeated calls with the same drawable
            // leave observers untouched.
            if (!colorWrap.equals(((MutableLiveData) wallpaperModel.colors.getValue()).getValue())) {
                ((MutableLiveData) wallpaperModel.colors.getValue()).setValue(colorWrap);
                WallpaperColors wallpaperColors;
                // When the device supports them and they are present, the platform WallpaperColors
                // are converted for the shared systemColors; otherwise the wrap itself is shared.
                if (DeviceUtils.supportsWallpaperColors() && (wallpaperColors = colorWrap.wallpaperColors) != null) {
                    WallpaperColorWrap.systemColors = WallpaperColorWrap.fromWallpaperColors(wallpaperColors);
                } else {
                    WallpaperColorWrap.systemColors = colorWrap;
                }
                recommendSectionController.viewModel.getLiveData().setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public boolean test(long value) {
        // Both predicates must accept; the second is not evaluated when the first rejects.
        return ((LongPredicate) this.first).test(value) && ((LongPredicate) this.second).test(value);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 3:
                // datatransport Uploader.logAndUpdateState's private lambda (library-internal)
                return null;
            default:
                // datatransport Uploader.logAndUpdateState's private lambda (library-internal)
                return null;
        }
    }

    @Override
    public void onWallpaperUrl(String json) {
        WallpaperChanger changer = (WallpaperChanger) this.first;
        Context context = (Context) this.second;
        String url = null;
        // Picks the first URL that differs from the last used one, else the last in the list
        while (true) {
            String candidate;
            try {
                // Only the first pass does work: a found URL ends the loop at this check on the
                // next pass, and a null one ends it at once.
                if (url != null || TextUtils.isEmpty(json)) {
                    break;
                }
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                candidate = null;
                for (int i = 0; i < length; i++) {
                    candidate = (String) jsonArray.opt(i);
                    if (!candidate.equals(WallpaperChanger.lastWallpaperUrl)) {
                        WallpaperChanger.lastWallpaperUrl = candidate;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
            url = candidate;
            if (url == null) {
                break;
            }
        }
        if (url != null) {
            // The failure flag is cleared before the new load starts, and WallpaperLoadListener
            // receives the load's outcome.
            changer.loadFailed = false;
            Glide.with(changer.context).asBitmap().load(url).listener(new WallpaperLoadListener(changer)).submit();
            return;
        }
        // setPackage limits the failure broadcast to this app's own package.
        context.sendBroadcast(new Intent("CHANGE_WALLPAPER_FAILED_ACTION").setPackage(context.getPackageName()));
    }
}
