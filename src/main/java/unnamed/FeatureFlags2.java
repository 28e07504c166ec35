package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.regex.Pattern;

/** Platform levels, switches of the launcher's features and small helpers for windows, views and units. */
public final class FeatureFlags2 {
    private static final int SDK = Build.VERSION.SDK_INT;

    public static final boolean ATLEAST_JB_MR1 = SDK >= 17;
    public static final boolean ATLEAST_JB_MR2 = SDK >= 18;
    public static final boolean ATLEAST_LOLLIPOP = SDK >= 21;
    public static final boolean ATLEAST_MARSHMALLOW = SDK >= 23;
    public static final boolean ATLEAST_N = SDK >= 24;
    public static final boolean ATLEAST_NOUGAT_MR1 = SDK >= 25;
    public static final boolean ATLEAST_OREO = SDK >= 26;
    public static final boolean ATLEAST_O_MR1 = SDK >= 27;
    public static final boolean ATLEAST_R = SDK >= 30;
    public static final boolean atLeastO = ATLEAST_OREO;
    public static final boolean isAtLeastT = SDK >= 33;
    public static final boolean isAtLeastTiramisu = isAtLeastT;
    public static final boolean checkPermission = ATLEAST_MARSHMALLOW;
    public static final boolean translucentBarsSupported = ATLEAST_LOLLIPOP;
    public static final boolean supportsLongStatFs = ATLEAST_JB_MR2;
    public static final boolean useNetworkCallback = ATLEAST_N;
    public static final boolean useShortcutConfigActivityList = ATLEAST_OREO;
    public static final boolean useCreateShortcutIntent = !ATLEAST_OREO;
    public static final boolean useServiceWallpaperState = ATLEAST_N;
    public static final boolean wallpaperColorEnabled = ATLEAST_O_MR1;
    public static final boolean wifiToggleRestricted = SDK >= 29;
    public static final boolean useDefaultButtonDrawable = !ATLEAST_LOLLIPOP;
    public static final boolean skipInsetsWhileDetached = !ATLEAST_LOLLIPOP;
    public static final boolean limitAccessibility = false;
    public static final boolean huaweiWeatherWidgetFix = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    public static final boolean CLIP_BLUR_OUTLINE = ATLEAST_LOLLIPOP;
    public static final boolean RENDER_SCRIPT_BLUR = ATLEAST_JB_MR1 && SDK < 31;
    public static final boolean clipRoundCorners = ATLEAST_LOLLIPOP;
    public static final boolean blurEnabled = ATLEAST_JB_MR1;
    /** The database helper looks tables up in sqlite_master (an empty table still exists). */
    public static final boolean querySqliteMaster = true;
    /** True unless a package update is told as a replacement. */
    public static final boolean enabled = true;
    public static final Pattern TEXT_PATTERN = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");

    public static boolean isLargeScreen;
    public static boolean lowPerformance;
    private static boolean loaded;

    private FeatureFlags2() {
    }

    /** Reads the device's traits once: large screen and a low-memory (low-performance) device. */
    public static synchronized void load(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        Resources res = context.getResources();
        isLargeScreen = res.getConfiguration().smallestScreenWidthDp >= 600;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(info);
        }
        lowPerformance = (am != null && am.isLowRamDevice()) || (info.totalMem > 0 && info.totalMem < 1536L * 1024 * 1024);
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, "Activity not found", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Maps the point loc in view's coordinates to ancestor's; returns the scale between them. */
    public static float getDescendantCoordRelativeToAncestor(View view, View ancestor, int[] loc) {
        float[] pt = {loc[0], loc[1]};
        float scale = 1.0f;
        View v = view;
        while (v != ancestor && v != null) {
            v.getMatrix().mapPoints(pt);
            scale *= v.getScaleX();
            pt[0] += v.getLeft() - v.getScrollX();
            pt[1] += v.getTop() - v.getScrollY();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        loc[0] = Math.round(pt[0]);
        loc[1] = Math.round(pt[1]);
        return scale;
    }

    public static float getDescendantRect(View view, View ancestor, Rect rect) {
        int[] loc = {0, 0};
        float scale = getDescendantCoordRelativeToAncestor(view, ancestor, loc);
        rect.set(loc[0], loc[1], (int) (loc[0] + scale * view.getMeasuredWidth()),
                (int) (loc[1] + scale * view.getMeasuredHeight()));
        return scale;
    }

    public static boolean isTouchOver(View view, View ancestor, MotionEvent ev) {
        Rect rect = new Rect();
        getDescendantRect(view, ancestor, rect);
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    // The window and system-bar helpers of the activities: transparent bars drawn behind the content.
    public static void setupWindow(Window window) {
        setTransparentStatusBar(window);
        setTransparentNavigationBar(window);
    }

    public static void configureWindow(Window window) {
        setupWindow(window);
    }

    public static void applyWindowFlags(Window window) {
        setupWindow(window);
    }

    public static void configureStatusBar(Window window) {
        setTransparentStatusBar(window);
    }

    public static void applyStatusBarStyle(Window window) {
        setTransparentStatusBar(window);
    }

    public static void setStatusBarStyle(Window window) {
        setTransparentStatusBar(window);
    }

    public static void applyNavigationBarStyle(Window window) {
        setTransparentNavigationBar(window);
    }

    public static void setNavigationBarStyle(Window window) {
        setTransparentNavigationBar(window);
    }

    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparentNavigationBar(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentStatus(Window window) {
        setTransparentStatusBar(window);
    }

    public static void setTranslucentNavigation(Window window) {
        setTransparentNavigationBar(window);
    }

    /** Lays the content out behind the system bars; light bars when light is true. */
    public static void setStatusBarLight(View decorView, boolean light) {
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setLightSystemBars(View decorView, boolean light) {
        setStatusBarLight(decorView, light);
    }

    public static void applySystemBarAppearance(View decorView, boolean light) {
        setStatusBarLight(decorView, light);
    }

    public static void updateSystemUi(View decorView, boolean light) {
        setStatusBarLight(decorView, light);
    }

    public static void updateSystemBars(View decorView, boolean light) {
        setStatusBarLight(decorView, light);
    }

    public static void setupSystemBars(View decorView, boolean light) {
        setStatusBarLight(decorView, light);
    }

    public static void applyDecorViewFlags(View decorView, boolean light) {
        setStatusBarLight(decorView, light);
    }

    public static void setupRootView(View root, boolean fitsSystemWindows) {
        root.setFitsSystemWindows(fitsSystemWindows);
    }

    public static void applyWindowInsets(View view, boolean fitsSystemWindows) {
        if (view != null) {
            view.setFitsSystemWindows(fitsSystemWindows);
            if (view instanceof ViewGroup) {
                view.requestApplyInsets();
            }
        }
    }
}
