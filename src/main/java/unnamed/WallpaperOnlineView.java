/*
 * Shows online wallpapers in a grid tab. The constructor inflates the layout into this view and
 * listens for grid clicks, loadData starts collecting data in the view's lifecycle scope, and a
 * click opens WallpaperCropperActivity for the tapped wallpaper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.welrovan.lib.theme.TabView;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.sp.launcher.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class WallpaperOnlineView extends TabView implements AdapterView.OnItemClickListener {

    public static boolean sFirstRun;
    public final String TAG = "WallpaperOnLineView";

    public WallpaperOnlineAdapter adapter;
    public final PlayWallpaperOnlineViewBinding binding;
    public final ArrayList items;

    public boolean firstLoad = true;

    public final Context context;

    public WallpaperOnlineView(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // A null activity throws NullPointerException before the layout is inflated.
        if (fragmentActivity == null) {
            throw null;
        }
        Context context = fragmentActivity;
        this.context = context;
        this.items = new ArrayList();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the layout's views become children of this view.
        PlayWallpaperOnlineViewBinding inflatedBinding =
                (PlayWallpaperOnlineViewBinding) DataBindingUtil.inflate(inflater, R.layout.play_wallpaper_online_view, this, true);
        this.binding = inflatedBinding;
        inflatedBinding.getClass();
        inflatedBinding.gridView.setOnItemClickListener(this);
    }

    public final void loadData() {
        GridRedrawCallback task = new GridRedrawCallback(this, 8);
        // Finds the lifecycle owner through the view tree; when none is found, loading silently
        // does nothing.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner == null) {
            return;
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        if (lifecycleScope == null) {
            return;
        }
        // The work runs in the owner's lifecycle scope through a StateCollector that holds this
        // view and the redraw callback.
        CollectionUtil.launch(lifecycleScope, null, new StateCollector(this, task, null, 4), 3);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (view == null) {
            throw null;
        }
        Intent intent = new Intent(getContext(), WallpaperCropperActivity.class);
        // The clicked cell's tag becomes the wallpaper_data extra, so each grid item view must
        // carry a Serializable tag, or the cast throws ClassCastException.
        Object tag = view.getTag();
        intent.putExtra("wallpaper_data", (Serializable) tag);
        // The view's context must be an Activity, because the crop screen is started for a result
        // with request code 1.
        Context context = getContext();
        if (context == null) {
            throw null;
        }
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
