/*
 * Builds an offscreen launcher preview. This context wrapper inflates the preview layout with
 * itself as the inflater factory, sizes the layout to the screen from the device profile, and sets
 * up a one-row hotseat and the workspace cell layout. On R and newer the insets come from the
 * current window metrics; older releases use the status-bar height and a navigation-bar height
 * worked out from system resources. As a LayoutInflater.Factory2 it swaps TextClock and fragment
 * tags for preview versions. Most launcher callbacks are stubs that return null or do nothing, and
 * getDragLayer throws.
 */
package unnamed;

import android.app.Fragment;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sp.launcher.CellLayout;
import com.sp.launcher.DragLayer;
import com.sp.launcher.Hotseat;
import com.sp.launcher.LauncherContext;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.gardera.launcher.DeviceProfileSub;
import com.gardera.launcher.IconCacheSub;
import com.gardera.launcher.InsettableFrameLayout;
import com.gardera.launcher.LauncherAppWidgetHost;
import com.gardera.launcher.blur.BlurWallpaperProvider;
import com.gardera.launcher.dot.DotInfo;
import com.gardera.launcher.model.ModelWriterLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.popup.PopupDataProvider;

import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class PreviewContext extends ContextWrapper implements LauncherCallbacks, LauncherContext, LayoutInflater.Factory2 {

    public final InsettableFrameLayout rootLayout;
    public final Hotseat hotseat;
    public final Context context;
    /**
     * Null until getDeviceProfile first builds it from settings.
     */
    public DeviceProfileSub deviceProfile;
    public final Handler handler;
    /**
     * Taken from LauncherAppState's profile; supplies the screen size, hotseat offset and
     * workspace padding used below.
     */
    public final DeviceProfile settings;
    public final Rect insets;

    public final LayoutInflater inflater;
    /**
     * Key 1 maps to the workspace cell layout, stored in the constructor.
     */
    public final HashMap viewsById;

    public PreviewContext(Context base, WallpaperColors wallpaperColors) {
        super(base);
        this.viewsById = new HashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
        Context appContext;

        appContext = base;
        this.context = appContext;
        // The cast requires the app state's profile target to be a DeviceProfile.
        this.settings = (DeviceProfile) LauncherAppState.getInstance(appContext).profile.target;
        Rect r;
        // On R and newer the insets are read from the live window metrics; older releases work
        // them out below.
        if (FeatureFlags2.ATLEAST_R) {
            WindowManager window = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            WindowInsets windowInsets = window.getCurrentWindowMetrics().getWindowInsets();
            r = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        } else {
            int statusBarSize = FeatureFlags2.getStatusBarHeight(appContext);
            Resources resources = appContext.getResources();
            int navResId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int navBarPlaceholderSize;
            if (navResId > 0) {
                Class cls;
                String OVERRIDE_PROP;
                boolean smallestWidth;
                int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                // Starts from the framework's config_showNavigationBar flag, or false when that
                // resource is missing.
                smallestWidth = resourceId > 0 ? resources.getBoolean(resourceId) : false;
                try {
                    // The hidden SystemProperties class is read by reflection: qemu.hw.mainkeys of
                    // 1 means hardware keys and no nav bar, 0 forces one, and any failure keeps
                    // the resource value.
                    cls = Class.forName("android.os.SystemProperties");
                    OVERRIDE_PROP = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
                    if ("1".equals(OVERRIDE_PROP)) {
                        smallestWidth = false;
                    } else if ("0".equals(OVERRIDE_PROP)) {
                        smallestWidth = true;
                    }
                } catch (Throwable th) {
                }
                // Example: with the flag true and a navigation_bar_height of 48px the bottom inset
                // is 48; with the flag false it is 0.
                navBarPlaceholderSize = smallestWidth ? resources.getDimensionPixelSize(navResId) : 0;
            } else {
                navBarPlaceholderSize = 0;
            }
            // On older releases the insets have no left or right part, only the status bar at the
            // top and the nav bar at the bottom.
            r = new Rect(0, statusBarSize, 0, navBarPlaceholderSize);
        }
        this.insets = r;
        LauncherAppState appState = LauncherAppState.getInstance(appContext);
        UserHandles.myUserHandle();
        Bitmap bitmap = BitmapInfo.LOW_RES_ICON;
        Pattern pattern = FeatureFlags2.TEXT_PATTERN;
        appState.iconCache.updateUser(UserHandles.myUserHandle());
        new Intent();
        appContext.getString(R.string.app_name);
        // The inflater uses a themed wrapper of this context, and setFactory2 must run before any
        // inflate so TextClock and fragment tags reach onCreateView.
        this.inflater = LayoutInflater.from(new ContextThemeWrapper(this, R.style.Launcher_Wallpaper));
        this.inflater.setFactory2(this);

        this.rootLayout = (InsettableFrameLayout) this.inflater.inflate(R.layout.launcher_preview_layout, null, false);
        rootLayout.setInsets(insets);
        // Measured and laid out at full screen size first, so the child views have sizes before
        // the hotseat and workspace are set up.
        measureAndLayout(this.rootLayout, this.settings.screenWidth, this.settings.screenHeight);
        this.hotseat = (Hotseat) this.rootLayout.findViewById(R.id.hotseat);
        int num = 1;
        ((CellLayout) this.hotseat.getChildAt(0)).removeAllViewsInLayout();
        this.hotseat.setupSearchBar(this);
        this.hotseat.populateCells(num);
        this.hotseat.getCurrentCellLayout().setGridSize(4, num);
        this.hotseat.setCurrentPage(0);

        FrameLayout.LayoutParams userParams = (FrameLayout.LayoutParams) this.hotseat.getLayoutParams();
        if (userParams != null) {
            userParams.gravity = Gravity.BOTTOM;
            // Example: an icon bottom offset of 200 and a bottom inset of 48 give a hotseat height
            // of 248 px.
            userParams.height = this.settings.iconBottomOffset + insets.bottom;
            // bottom inset plus 12dp
            userParams.bottomMargin = insets.bottom + (int) (12.0F * Resources.getSystem().getDisplayMetrics().density);
        }

        CellLayout workspace = (CellLayout) this.rootLayout.findViewById(R.id.workspace);
        DeviceProfile idp = this.settings;
        // The second Rect is empty, so only the profile's padding reaches the workspace.
        Rect paddings = idp.computePadding(1);
        Rect padding = new Rect();
        workspace.setPadding(paddings.left + padding.left, paddings.top + padding.top, paddings.right + padding.right, paddings.bottom + padding.bottom);
        this.viewsById.put(1, workspace);

        // With no wallpaper colours supplied, on O_MR1 and newer the system wallpaper's colours
        // are asked for (flag 1 is FLAG_SYSTEM).
        if (FeatureFlags2.ATLEAST_O_MR1 && wallpaperColors == null) {
            WallpaperManager.getInstance(appContext).getWallpaperColors(1);
        }
        // Created last, once the layout, hotseat and workspace are ready.
        new PreviewInitializer(this, appContext);
    }

    /**
     * Walks the view tree, passing down aggregated visibility: a child counts as
     * aggregated-visible only when the value passed in is true and the view itself is VISIBLE.
     */
    public static void dispatchVisibility(View view, boolean aggregated) {
        boolean isVisibleToUser;
        if (view.getVisibility() == View.VISIBLE) {
            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
        // onVisibilityAggregated exists from API 24 (N); a view that is not VISIBLE is told only
        // when the aggregate is false, so it is never told it is visible.
        if ((isVisibleToUser || !aggregated) && FeatureFlags2.ATLEAST_N) {
            view.onVisibilityAggregated(aggregated);
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            boolean isVisibleAgg = isVisibleToUser && aggregated;
            for (int i = 0; i < vg.getChildCount(); i++) {
                dispatchVisibility(vg.getChildAt(i), isVisibleAgg);
            }
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attributes) {
        View view;
        // TextClock tags get a preview clock tied to this context; any other tag returns null, so
        // the inflater creates it the usual way.
        if ("TextClock".equals(name)) {
            view = new PreviewTextClock(this, context, attributes);
        } else if ("fragment".equals(name)) {
            // Fragment tags are built by hand: the class comes from android:name and must extend
            // PreviewFragment or the cast fails; the view comes from onCreateView with no saved
            // state, and its id from android:id or -1.
            TypedArray array = context.obtainStyledAttributes(attributes, R.styleable.PreviewFragment);
            String className = array.getString(R.styleable.PreviewFragment_android_name);
            PreviewFragment fragment = (PreviewFragment) Fragment.instantiate(context, className);
            fragment.previewContext = context;

            view = fragment.onCreateView(LayoutInflater.from(context), (ViewGroup) parent, null);
            view.setId(array.getResourceId(R.styleable.PreviewFragment_android_id, -1));
            // Recycled only after both attributes have been read.
            array.recycle();
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attributes) {
        // The older factory entry point delegates with a null parent.
        return onCreateView(null, name, context, attributes);
    }

    @Override
    public final DeviceProfileSub getDeviceProfile() {
        // Built on first use and reused after that.
        if (this.deviceProfile == null) {
            this.deviceProfile = new DeviceProfileSub();
            this.settings.applyTo(this.deviceProfile);
        }
        return this.deviceProfile;
    }

    public static void measureAndLayout(InsettableFrameLayout child, int w, int h) {
        // Both specs are EXACTLY, so the root takes exactly w by h before it is placed at the
        // origin.
        child.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        child.layout(0, 0, w, h);
    }

    @Override
    public final DragLayer getDragLayer() {
        // The preview has no drag layer, so callers must not ask for one.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onItemsLoaded(ArrayList arrayList) {
    }

    @Override
    public final boolean isWidgetsEnabled() {
        return false;
    }

    @Override
    public final DeviceState getDeviceState() {
        return null;
    }

    @Override
    public final LauncherAppWidgetHost getAppWidgetHost() {
        return null;
    }

    @Override
    public final DeviceProfile getLauncherParams() {
        return this.settings;
    }

    @Override
    public final PopupDataProvider getPopupDataProvider() {
        return null;
    }

    @Override
    public final DotInfo getDotInfo(ItemInfoWithIcon info) {
        return null;
    }

    @Override
    public final BlurWallpaperProvider getBlurProvider() {
        return null;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        // Items in a preview take no clicks.
        return view -> {
        };
    }

    @Override
    public final IconCacheSub getIconCache() {
        return null;
    }

    @Override
    public final Rect getViewBounds(View view) {
        return null;
    }

    @Override
    public final void onViewAttached(View view) {
    }

    @Override
    public final void bindItem(View view, ItemInfo info) {
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    @Override
    public final ModelWriterLib getModelWriter() {
        return null;
    }

    @Override
    public final Rect getInsets() {
        return null;
    }

    @Override
    public final Stream getItemStream() {
        return null;
    }
}
