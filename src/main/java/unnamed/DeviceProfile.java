/*
 * Works out a launcher's layout sizes and then applies them to views. The sizes cover grid counts,
 * icon and text sizes, dock (hotseat) height, search bar and paddings, and they come from
 * resources, shared preferences, window metrics and the hinge state in
 * DeviceFormFactor.foldingFeature. The long constructor fills the fields in a fixed order and
 * calls applyDrawerDefaults partway through. The short constructor builds reference profiles whose
 * target point and text scale feed the long one's weighting. layoutViews later sizes the search
 * bar, workspace, dock, indicators and overview panel through computePadding and
 * computeWorkspaceRect. Both of those read fields that computeWorkspaceRect itself can change.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.sp.launcher.Hotseat;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.DeviceProfileSub;

import java.util.ArrayList;
import java.util.Collections;

public final class DeviceProfile {

    public final PointF defaultScale = new PointF(1f, 1f);
    public int screenWidth;
    public int screenHeight;
    public int availableWidth;
    public int availableHeight;
    /**
     * Default app-widget padding for this package, or an empty Rect where the platform method is
     * missing; its left and right sides are subtracted from doubleEdgeMargin in the non-tablet
     * paddings.
     */
    public Rect widgetPadding;
    /**
     * Zero unless the notification bar is hidden and the transparent-status-bar preference is on;
     * it is then the status bar height minus edgeMargin, and it is added to the search bar and
     * workspace top paddings.
     */
    public int statusBarOffset;
    public int edgeMargin;
    public int doubleEdgeMargin;
    public int pageIndicatorHeight;
    public int hotseatPageIndicatorHeight;
    public float iconSizeDp;
    public int iconPx;
    /**
     * The result of getDensityBucket for iconPx when the long constructor first sizes the icon; it
     * is not recomputed when the icon is later shrunk to fit.
     */
    public int iconDensityBucket;
    /**
     * Resource flag; together with landscape and no open hinge it moves the dock to the right edge
     * and the search bar to a strip on the left.
     */
    public boolean isHotseatTransposed;
    public boolean isLandscape;
    public boolean isTablet;
    public boolean isLargeTablet;
    /**
     * The profile's point in (width dp, height dp) space; the long constructor measures distances
     * from its own target to the targets of the closest profiles.
     */
    public final float targetX;
    public final float targetY;
    /**
     * Dock side-padding multiplier taken from the dock width-margin preference: 0, 0.5, 1 or 1.5.
     */
    public float hotseatScale;
    public float numRows;
    public float numColumns;
    /**
     * Truncated copies of numRows and numColumns; only the short constructor assigns them.
     */
    public int numRowsInt, numColumnsInt;
    /**
     * Number of dock slots; the short constructor refuses an even count.
     */
    public float hotseatCount;
    public float hotseatIconSizeDp;
    public int hotseatIconPx;
    /**
     * Amount taken off the top padding of the search bar and workspace: two edge margins in
     * layoutViews when the notification bar is hidden, replaced by the status bar height in
     * computeWorkspaceRect when search is not persistent.
     */
    public int topInset;
    /**
     * Dock height in px, set by applyDrawerDefaults and then by the long constructor;
     * computeWorkspaceRect sets it to 0 when the dock is disabled, and it stays 0 for later
     * layouts.
     */
    public int hotseatHeight;
    /** Read by Hotseat.populateCells: the dock's bar size, cell padding, top padding and padding scale. */
    public int hotseatBarSize, hotseatCellPadding, hotseatTopPadding;
    public float paddingScale = 1f;
    /**
     * Always iconPx where assigned; the tablet branch of layoutViews also reads it as the width of
     * one dock cell.
     */
    public int iconTopOffset;
    /**
     * iconPx, plus one text line (font-metrics bottom minus top) when dock labels are enabled.
     */
    public int iconBottomOffset;
    public boolean isHotseatSearchEnabled;
    public int iconWidth;
    /**
     * Icon height plus one label line at textSizePx; used for rows fitting, folder cells and
     * widget spacing.
     */
    public int cellHeight;
    /** An open folder's cell: an icon and its label line, with edge margins of room (five across, as widgetSpacingX, one down). */
    public int folderCellWidth, folderCellHeight;
    /**
     * Always -edgeMargin, so pageSpacing = iconPx - 2 * negativeEdgeMargin works out to iconPx + 2
     * * edgeMargin.
     */
    public int negativeEdgeMargin;
    /**
     * numColumns halved and truncated: 5 columns give 2.
     */
    public int halfColumnCount;
    public int pageSpacing;
    public int widgetSpacingY;
    public int widgetSpacingX;
    /**
     * For a reference profile, the raw weight passed in; for a computed profile, the text-size
     * preference times (weighted scale - 1), in sp units.
     */
    public final float textScale;
    /**
     * textScale converted from sp to px with the current display metrics and rounded.
     */
    public int textSizePx;
    public int searchBarHeight;
    public int searchBarMaxWidth;
    public int searchBarWidth;
    /**
     * Search bar height with one edge margin above and one below; it also serves as the width of
     * the left search strip in transposed landscape.
     */
    public int searchBarTotalHeight;
    public int flingToDeleteMinVelocity;
    /**
     * Desktop, drawer and folder text sizes are each a per-area preference factor times textScale;
     * smallTextSize is 0.9 of the drawer size.
     */
    public float desktopTextSize;
    public float smallTextSize;
    public float drawerLabelSize;
    public float drawerTextSize;
    public float folderTextSize;
    public Typeface typeface;
    public int defaultFontStyle;
    /**
     * Rows and columns of the apps-customize grid, derived from available size in
     * applyDrawerDefaults.
     */
    public int appsCustomizeRows;
    public int appsCustomizeColumns;
    /**
     * Drawer grid defaults in portrait and landscape; they are computed and stored only when
     * applyDrawerDefaults runs with doIt set and a stored default reads 0.
     */
    public int drawerRows;
    public int drawerColumns;
    public int drawerLandscapeRows;
    public int drawerLandscapeColumns;
    /**
     * Folder-preview clip padding from resources, enlarged by 20% for most themes.
     */
    public int folderPreviewPadding;
    public int maxFolderRows;
    public int maxFolderColumns;

    /**
     * Any non-tablet gives true. A tablet or large tablet gives true only when a folding feature
     * exists and its state is FLAT or HALF_OPENED.
     */
    public final boolean isNotFolded() {
        if (isTablet || isLargeTablet) {
            final FoldingFeature feat = DeviceFormFactor.foldingFeature;
            if (feat == null || !(MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.HALF_OPENED))) {
                return false;
            }
        }
        return true;
    }
    /**
     * True for a tablet that has no folding feature, or whose hinge is neither flat nor half-open;
     * so a tablet without a hinge counts as unfolded here.
     */
    public final boolean isTabletUnfolded() {
        if (isTablet) {
            final FoldingFeature feat = DeviceFormFactor.foldingFeature;
            if (feat == null || !(MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.HALF_OPENED))) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same test as isTabletUnfolded, applied to the large-tablet flag.
     */
    public final boolean isLargeTabletUnfolded() {
        if (isLargeTablet) {
            final FoldingFeature feat = DeviceFormFactor.foldingFeature;
            if (feat == null || !(MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.HALF_OPENED))) {
                return true;
            }
        }
        return false;
    }
    /**
     * True in landscape with the transpose flag set, unless a hinge is reported flat or half-open;
     * when true, layouts put the dock on the right and the search bar on the left.
     */
    public final boolean isLandscapeTransposed() {
        if (isLandscape && isHotseatTransposed) {
            final FoldingFeature feat = DeviceFormFactor.foldingFeature;
            if (feat == null || !(MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.HALF_OPENED))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Euclidean distance between the two points: (0,0) and (3,4) give 5.
     */
    public static float distance(PointF col1, PointF col2) {
        final float col3 = col2.x - col1.x;
        float col4 = col2.y - col1.y;
        return (float) Math.sqrt(col4 * col4 + col3 * col3);
    }

    /**
     * Picks an icon density for a pixel size, compared with MIN_ICON_SIZE_DP (48dp). The callers
     * pass an icon size in px, not a display density.
     */
    public static int getDensityBucket(int densityDpi) {
        int[] allowedDensities = {
                DisplayMetrics.DENSITY_LOW,
                DisplayMetrics.DENSITY_MEDIUM,
                DisplayMetrics.DENSITY_TV,
                DisplayMetrics.DENSITY_HIGH,
                DisplayMetrics.DENSITY_XHIGH,
                DisplayMetrics.DENSITY_XXHIGH,
                DisplayMetrics.DENSITY_XXXHIGH};
        // Fallback when no listed density qualifies: the largest one, which applies once the size
        // reaches 192 px (640 * 48 / 160).
        int densityBucket = allowedDensities[allowedDensities.length - 1];
        // Smallest listed density at which a 48dp icon is larger than the given size.
        for (int i = allowedDensities.length - 1; i >= 0; i--) {
            int d = allowedDensities[i];
            // 144 px: 640 gives 192 > 144 and 480 gives exactly 144, which fails, so 640 is kept.
            // 100 px: 480 gives 144 > 100 and 320 gives 96, so the result is 480.
            if (d * MIN_ICON_SIZE_DP / DisplayMetrics.DENSITY_DEFAULT > densityDpi) {
                densityBucket = d;
            }
        }
        return densityBucket;
    }

    /**
     * Reference profile. Note the mapping: widthPx and heightPx become numRows and numColumns,
     * minCol becomes iconSizeDp, minRow becomes textScale, col becomes hotseatCount and row
     * becomes hotseatIconSizeDp.
     */
    public DeviceProfile(final float xOffset, final float yOffset, final float widthPx, final float heightPx,
                  final float minCol, final float minRow, final float col, final float row) {
        // Float remainder: 5 gives 1, 4 gives 0, so an even count is reported through
        // BindingErrors.fail and construction does not complete; 3.5 gives 1.5 and passes.
        if (col % 2 == 0) {
            BindingErrors.fail("All Device Profiles must have an odd number of hotseat spaces");
            throw null;
        }

        this.targetX = xOffset;
        this.targetY = yOffset;
        this.numRows = widthPx;
        this.numColumns = heightPx;
        numRowsInt = (int)widthPx;
        numColumnsInt = (int)heightPx;
        this.iconSizeDp = minCol;
        this.textScale = minRow;
        this.hotseatCount = col;
        this.hotseatIconSizeDp = row;
    }
    /**
     * closestProfiles supply the text-scale weighting around (minWidthDps, minHeightDps). widthPx
     * and heightPx become the screen size, and widthPxD and heightPxD the available size, through
     * applyDrawerDefaults.
     */
    public DeviceProfile(final Context context, final ArrayList<DeviceProfile> closestProfiles,
                         final float minWidthDps, final float minHeightDps,
                         final int widthPx, final int heightPx, final int widthPxD, final int heightPxD, final Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Window bounds replace the width and height in dm; if computing them throws, dm keeps the
        // values it already had.
        try {
            // Use the current window bounds instead of the full display size.
            final WindowMetrics wm = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context);
            dm.widthPixels = wm.getBounds().width();
            dm.heightPixels = wm.getBounds().height();
        } catch (Exception e) {

        }
        // A window wider than 1500 px with a flat or half-open hinge has its width halved, so
        // later sizes use one pane: 2208 becomes 1104.
        if (dm.widthPixels > 1500) {
            final FoldingFeature feat = DeviceFormFactor.foldingFeature;
            if (feat != null && (MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.HALF_OPENED))) {
                dm.widthPixels /= 2;
            }
        }
        final ArrayList<WeightedPoint> points = new ArrayList<WeightedPoint>();

        isHotseatTransposed = resources.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        targetX = minWidthDps;
        targetY = minHeightDps;
        final String pkg = context.getPackageName();
        final String cls = DeviceProfile.class.getName();
        final ComponentName cn = new ComponentName(pkg, cls);
        try {
            widgetPadding = AppWidgetHostView.getDefaultPaddingForWidget(context, cn, null);
        } catch (final NoSuchMethodError e) {
            widgetPadding = new Rect(0, 0, 0, 0);
        }
        edgeMargin = resources.getDimensionPixelSize(R.dimen.dynamic_grid_edge_margin);
        doubleEdgeMargin = 2 * edgeMargin;
        // Page-indicator heights from resources; computeWorkspaceRect zeroes them when the desktop
        // indicator is hidden.
        pageIndicatorHeight =
                resources.getDimensionPixelSize(R.dimen.dynamic_grid_page_indicator_height);
        hotseatPageIndicatorHeight =
                resources.getDimensionPixelSize(R.dimen.dynamic_hotseat_page_indicator_height);

        // Row count comes from the user preference, else from a stored default preference, else
        // from the resource integer. The column count below uses the same chain.
        numRows = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_row_size",
                PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_row_size_default",
                context.getResources().getInteger(R.integer.config_desktop_grid_row)));
        DebugLog.instance.log("numRows");
        DebugLog.instance.debug(numRows);
        numColumns = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_cloumn_size",
                PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_cloumn_size_default",
                        context.getResources().getInteger(R.integer.config_desktop_grid_column)));

        // Base icon size in dp from resources, forced to 48 on compact or tablet-like devices,
        // then multiplied by the user's icon scale.
        float IconminWidthDps = resources.getInteger(R.integer.config_icon_size);
        if (DeviceFormFactor.isCompactDevice(context) ||
                DeviceFormFactor.isTabletLike()) IconminWidthDps = 48;
        final float scaledIconSizeDp = LauncherUtils.getIconScale(context) * IconminWidthDps;

        iconSizeDp = scaledIconSizeDp;
        // isTablet is assigned only in applyDrawerDefaults, which runs further down, so during
        // construction this test sees false and the size boost is always considered.
        if (!isTabletUnfolded()) {
            // Diagonal in inches, computed as pixel diagonal over xdpi: 1080x2340 at xdpi 400
            // gives about 6.44, which is over 5.5, so the icon grows.
            float diagonalSize = (float) (Math.sqrt((dm.widthPixels * dm.widthPixels) + (dm.heightPixels * dm.heightPixels)) / dm.xdpi);
            if (diagonalSize > 5.5) {
                final String launcherPkg = LauncherUtils.getThemePackageName(context);
                // Large screens get a factor of 1.22 unless the theme package is one of the listed
                // ones; all other screens over 5.5 inches get 1.12.
                if (IconUtils.checkLargeScreen(context) &&
                        !TextUtils.equals(launcherPkg, "launcher.super.p.launcher.wallpaper_adapter") &&
                        !TextUtils.equals(launcherPkg, "launcher.super.p.launcher.wallpaper_adapter") &&
                        !TextUtils.equals(launcherPkg, "com.sp.launcher.android.S.unity"))
                    iconSizeDp = (float)(scaledIconSizeDp*1.22);
                else iconSizeDp = (float)(scaledIconSizeDp*1.12);
            }
            else if (Build.MODEL != null && ((Build.MODEL.startsWith("Nexus") ||
                    Build.MODEL.startsWith("Pixel")) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                iconSizeDp = (float)(scaledIconSizeDp*1.12);
            }
        }
        // iconPx is the boosted dp size in pixels, and it also feeds the density bucket.
        iconDensityBucket = getDensityBucket(iconPx = FeatureFlags2.dpToPx(iconSizeDp, dm));

        points.clear();
        // Each closest profile becomes a point at its target, weighted by its textScale.
        for (DeviceProfile profile : closestProfiles) {
            WeightedPoint point = new WeightedPoint();
            point.weight = profile.textScale;
            point.point = new PointF(profile.targetX, profile.targetY);
            points.add(point);
        }
        // Inverse-distance weighting of the text scale of the closest profiles.
        final PointF target = new PointF(minWidthDps, minHeightDps);
        // ArgumentSortComparator, given this profile and the target, sets the order, and that
        // order decides which three points take part below.
        Collections.sort(points, new ArgumentSortComparator(this, target));
        float weightedSum = 0f;
        float weightedScale = 0f;
        boolean exactMatch = false;
        // First pass: sums the weights 1/d^5 over the first TOP_DETERMINANT_POINT_COUNT points. A
        // point at distance 0 wins outright, and its weight becomes the scale.
        for (int i = 0; i < points.size(); i++) {
            WeightedPoint point = points.get(i);
            if (i < TOP_DETERMINANT_POINT_COUNT) {
                float distance = distance(target, point.point);
                float weightedF = distance == 0 ? Float.POSITIVE_INFINITY : (float) (1 / Math.pow(distance, 5));
                if (weightedF == Float.POSITIVE_INFINITY) {
                    weightedScale = point.weight;
                    exactMatch = true;
                    break;
                }
                weightedSum += weightedF;
            }
        }
        // Second pass: a normalized average. With distances 1 and 2 the weights are 1 and 1/32, so
        // the scale is (s1 + s2/32) / (1 + 1/32). With no profiles, weightedScale stays 0.
        if (!exactMatch) {
            weightedScale = 0f;
            for (int i = 0; i < points.size(); i++) {
                WeightedPoint point = points.get(i);
                if (i < TOP_DETERMINANT_POINT_COUNT) {
                    float distance = distance(target, point.point);
                    float weightedF = distance == 0 ? Float.POSITIVE_INFINITY : (float) (1 / Math.pow(distance, 5));
                    weightedScale += (weightedF * point.weight) / weightedSum;
                }
            }
        }
        // Example: a weighted scale of 14 and a preference of 1.0 give 13 sp; at a scaled density
        // of 2.75 that is 35.75, rounded to 36 px.
        textScale = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_theme_all_text_size", 1.0f) * (weightedScale - 1);
        textSizePx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textScale, dm));

        hotseatCount = LauncherUtils.getDockIconCount(context);
        // Runs while the stored default reads -1: it writes a default dock width margin of "0" for
        // 7 or more dock icons, otherwise "2", into both the default and the live key; later runs
        // see a value and skip this.
        if (CommonHelpers.getPrefIntOr(context,"pref_dock_width_margin_default", "-1") == -1) {
            if (hotseatCount>=7f) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", "0").commit();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin", "0").commit();
            }
            else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", "2").commit();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin", "2").commit();
            }

        }
        // Dock icon size is the dock-size factor times the same base dp, boosted by the same
        // diagonal rules, with a different list of excluded theme packages.
        hotseatIconSizeDp = LauncherUtils.getDockIconSize(context) * IconminWidthDps;
        if (!isTabletUnfolded()) {
            float diagonalSize = (float) (Math.sqrt((dm.widthPixels * dm.widthPixels) + (dm.heightPixels * dm.heightPixels)) / dm.xdpi);
            if (diagonalSize > 5.5) {
                final String launcherPkg = LauncherUtils.getThemePackageName(context);
                if (IconUtils.checkLargeScreen(context) &&
                        !TextUtils.equals(launcherPkg, "com.sp.launcher.androidN_1") &&
                        !TextUtils.equals(launcherPkg, "com.sp.launcher.android.S.unity"))
                    hotseatIconSizeDp = (float)(hotseatIconSizeDp*1.22);
                else hotseatIconSizeDp = (float)(hotseatIconSizeDp*1.12);
            }
            else if (Build.MODEL != null && ((Build.MODEL.startsWith("Nexus") ||
                    Build.MODEL.startsWith("Pixel")) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                hotseatIconSizeDp = (float)(hotseatIconSizeDp*1.12);
            }
        }
        hotseatIconPx = FeatureFlags2.dpToPx(hotseatIconSizeDp, dm);
        halfColumnCount = (int)(numColumns/2);
        // doIt is false, so this sets orientation, tablet flags, screen sizes, apps-customize
        // counts and spacings but stores no drawer defaults. It runs before cellHeight,
        // hotseatHeight and isHotseatSearchEnabled are set here, so those read their earlier
        // values.
        applyDrawerDefaults(resources, widthPx, heightPx, widthPxD, heightPxD, context, false);



        searchBarMaxWidth = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
        searchBarHeight = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
        // Bar width is capped by the resource maximum, so on narrow screens it matches
        // screenWidth.
        searchBarWidth = Math.min(searchBarMaxWidth, screenWidth);
        searchBarTotalHeight = edgeMargin + searchBarHeight + edgeMargin;

        Paint p = new Paint();
        p.setTextSize(textSizePx);
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        iconWidth = iconPx;
        // The label line is measured with a default Paint at textSizePx, so the cell height
        // follows the text size rather than the chosen typeface.
        cellHeight = iconWidth + (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        Rect padding = computePadding(!isLandscape ? 1 : 0);

        // If the rows plus paddings overflow, each icon loses an equal share of the overflow.
        // Example: cellHeight 200, 5 rows and 300 of padding use 1300 against 1200 available, so
        // iconPx drops by ceil(100 / 5) = 20.
        int usedHeight = (int) (cellHeight * numRows) + padding.top + padding.bottom;
        if (usedHeight > availableHeight) {
            int i = (int) Math.ceil((usedHeight - availableHeight) / numRows);
            iconPx -= i;
            // The dp size is recomputed from the shrunk px with densityDpi/160.
            iconSizeDp=iconPx / (dm.densityDpi / 160.0F);
            iconWidth =    iconPx;
            cellHeight = iconPx + (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }
        folderCellWidth = iconWidth + 5 * edgeMargin;
        folderCellHeight = cellHeight + edgeMargin;

        float scale;
        // Dock-height preference: 2 maps to 2, 3 to 3, and any other value to 1; the default is 2.
        switch (CommonHelpers.getPrefIntOr(context, "pref_dock_height", "2")) {
            case 2:
                scale = 2f;
                break;
            case 3:
                scale = 3f;
                break;
            default:
                scale = 1f;
                break;
        }


        // With labels: 4 * edge * scale + text + icon; edge 8, scale 2, text 36 and icon 144 give
        // 244. Without labels: 2 * 8 * 2 + 144 = 176.
        if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_enable_icon_label", false)) {

            hotseatHeight = (int) (edgeMargin*4*scale + (textSizePx + iconPx));
            iconTopOffset = iconPx;
            iconBottomOffset = iconPx + (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }
        else{
            hotseatHeight = (int) (edgeMargin*2*scale + iconPx);
            iconTopOffset = iconPx;
            iconBottomOffset = iconPx;
        }
        // The hotseat search bar adds its resource height to the dock.
        isHotseatSearchEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_hotseat_search", context.getResources().getBoolean(R.bool.show_hotseat_search));
        if (isHotseatSearchEnabled) {
            hotseatHeight += resources.getDimensionPixelSize(R.dimen.dynamic_grid_hotseat_search_bar_height);
        }

        int sidebarWidth;
        // Dock plus both page indicators plus two edge margins; the result is stored per user as
        // the sidebar hotseat height.
        int hotseatHeightPx = hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight;
        sidebarWidth = hotseatHeightPx + 2 * edgeMargin;

        PrefsHelper.getPrefs(context).setInt(sidebarWidth, PrefsHelper.getUserKey(context), "pref_sidebar_hotseat_height");
        widgetSpacingX = iconWidth + 5 * edgeMargin;
        widgetSpacingY = cellHeight + (int) (edgeMargin * 1.5f);
        negativeEdgeMargin = -edgeMargin;
        // Equals iconPx + 2 * edgeMargin, because negativeEdgeMargin is -edgeMargin.
        pageSpacing = iconPx-2*negativeEdgeMargin;

        desktopTextSize = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_text_size", 1.0f) * textScale;
        drawerTextSize = drawerLabelSize = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_text_size", 1.0f) * textScale;
        smallTextSize = 0.9f * drawerTextSize;
        folderTextSize = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_folder_text_size", 1.0f) * textScale;
        maxFolderRows = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_row_size", LauncherUtils.defaultSpan[0]);
        maxFolderColumns = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_column_size", LauncherUtils.defaultSpan[1]);
        // Only folder scales above 1 widen the spacing; the compound multiply truncates back to
        // int.
        final float folderScale = LauncherUtils.getFolderIconScale(context);
        if (folderScale > 1) {
            widgetSpacingX *= folderScale;
            widgetSpacingY *= folderScale;
        }
        // A non-zero font preference writes a matching font spec into pref_theme_select_font and
        // resets itself to "0", so later constructions take case 0 and keep the chosen font.
        switch (CommonHelpers.getPrefIntOr(context,"pref_theme_all_icon_font", "0")) {
            case 0:
                break;
            case 1:
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_select_font", "SANS_SERIF;Light;system;null;null;");
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_all_icon_font", "0");
                break;
            case 2:
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_select_font", "SANS_SERIF;Condensed;system;null;null;");
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_all_icon_font", "0");
                break;
            case 3:
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_select_font", "SANS_SERIF;Thin;system;null;null;");
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_all_icon_font", "0");
                break;
            default:
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
                PrefsHelper.getPrefs(context).putString(PrefsHelper.getUserKey(context),"pref_theme_all_icon_font", "0");
                break;
        }
        // Loaded after the switch, so a font spec written just above is already in place.
        typeface = ItemSelection.loadThemeFont(context);
        defaultFontStyle = ItemSelection.getThemeFontStyle(context);

        statusBarOffset = 0;
        // Both conditions must hold; otherwise statusBarOffset stays 0.
        if (LauncherUtils.isNotificationBarHidden(context) && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_transparent_status_bar_clone", false)) {
            statusBarOffset = FeatureFlags2.getStatusBarHeight(context)-edgeMargin;
        }

        flingToDeleteMinVelocity = context.getResources().getDimensionPixelSize(R.dimen.drag_flingToDeleteMinVelocity);
    }

    /**
     * Copies grid and size fields into the given DeviceProfileSub. iconPx also goes to a static
     * field, so every DeviceProfileSub sees the latest value. The workspace padding is always
     * computed in portrait mode (1), whatever the orientation.
     */
    public final void applyTo(final DeviceProfileSub deviceProfile) {
        deviceProfile.numRows = (int)numRows;
        deviceProfile.numColumns = (int)numColumns;
        deviceProfile.workspacePadding = computePadding(1);
        deviceProfile.cellHeight = cellHeight;
        deviceProfile.iconWidth = iconWidth;
        DeviceProfileSub.sIconPx = iconPx;
        deviceProfile.screenHeight = screenHeight;
        deviceProfile.screenWidth = screenWidth;
        deviceProfile.availableWidth = availableWidth;
        deviceProfile.availableHeight = availableHeight;
        deviceProfile.edgeMargin = edgeMargin;
        deviceProfile.textSizePx = textSizePx;
        deviceProfile.folderPreviewPadding = folderPreviewPadding;
        deviceProfile.iconPx = iconPx;
        isNotFolded();
        final Path dot = MiscUtils.buildStateDrawablePath();
        final Context appContext = LauncherAppState.appContext;
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Blur radius is about 22.8% of the icon, at least 1: iconPx 144 gives 33.
        final int blurRadius = Math.round(iconPx * 0.228f);
        final int blurSize = blurRadius > 0 ? blurRadius : 1;
        ShadowParams shadowParams = new ShadowParams();
        shadowParams.ambientShadowAlpha = 0x58;
        shadowParams.shadowBlur = blurSize * 1.0f / 24.0f;
        shadowParams.keyShadowDistance = blurSize * 1.0f / 16.0f;
        shadowParams.radius = (float) blurSize / 2.0f;
        // The second term adds keyShadowDistance to the first and is never smaller. With blurSize
        // 33: blur 1.375, key 2.0625, radius 16.5 give max(18, 20) = 20, a 40x40 bitmap, and
        // bounds offset to 3.5.
        int highresPadding = Math.max(Math.round(shadowParams.shadowBlur + shadowParams.radius), Math.round(shadowParams.radius + shadowParams.shadowBlur + shadowParams.keyShadowDistance));
        shadowParams.bounds.set(0.0f, 0.0f, (float) blurSize, (float) blurSize);
        shadowParams.bounds.offsetTo(highresPadding - blurSize / 2.0f, highresPadding - blurSize / 2.0f);
        final int blurredSize = highresPadding * 2;
        ValueHolder highRes = new ValueHolder(shadowParams);
        Bitmap blurred = Bitmap.createBitmap(blurredSize, blurredSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blurred);
        final ShadowParams mShadowParams = (ShadowParams) highRes.value;
        final Paint mHighResShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mHighResShadowPaint.setColor(Color.TRANSPARENT);
        mHighResShadowPaint.setShadowLayer(mShadowParams.shadowBlur, 0.0f, mShadowParams.keyShadowDistance, MiscUtils.withAlpha(Color.BLACK, mShadowParams.keyShadowAlpha));
        canvas.drawRoundRect(mShadowParams.bounds, mShadowParams.radius, mShadowParams.radius, mHighResShadowPaint);
        mHighResShadowPaint.setShadowLayer(mShadowParams.shadowBlur, 0.0f, 0.0f, MiscUtils.withAlpha(Color.BLACK, mShadowParams.ambientShadowAlpha));
        canvas.drawRoundRect(mShadowParams.bounds, mShadowParams.radius, mShadowParams.radius, mHighResShadowPaint);
        // Color.alpha(0) is 0, so this branch always runs: the CLEAR pass erases the rounded
        // rect's interior, leaving only its shadow, then a transparent pass redraws the shape.
        if (Color.alpha(0) < 255) {
            mHighResShadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mHighResShadowPaint.clearShadowLayer();
            mHighResShadowPaint.setColor(Color.BLACK);
            canvas.drawRoundRect(mShadowParams.bounds, mShadowParams.radius, mShadowParams.radius, mHighResShadowPaint);
            mHighResShadowPaint.setXfermode(null);
            mHighResShadowPaint.setColor(Color.TRANSPARENT);
            canvas.drawRoundRect(mShadowParams.bounds, mShadowParams.radius, mShadowParams.radius, mHighResShadowPaint);
        }
        blurred.getHeight();
        ItemSelection.addRoundedCorner(dot,100,-1);

        ItemSelection.addRoundedCorner(dot,100,1);

        ItemSelection.addRoundedCornerBottom(dot,100,-1);

        ItemSelection.addRoundedCornerBottom(dot,100,1);
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, appContext.getResources().getDisplayMetrics()));
        mLabelPaint.setColor(Color.WHITE);

    }

    /**
     * Pass 1 for portrait and 0 for landscape; each call returns a new Rect. The bottom side is
     * the dock plus both page indicators, except in transposed landscape.
     */
    public final Rect computePadding(final int workspacePadding) {
        Rect padding = new Rect();
        final int gap = edgeMargin;
        // In transposed landscape the search strip is on the left, the dock on the right, and an
        // edge margin sits above and below.
        if (workspacePadding == 0 && isHotseatTransposed) {
            padding.set(searchBarTotalHeight, gap, hotseatHeight, gap);
        }
        else {
            if (isTabletUnfolded()) {
                // Unfolded tablet: the longer side in landscape or the shorter in portrait, less
                // two gaps. Width 1600 and gap 16 leave 1568; six icons of 120 take 720, so (1568
                // - 720) / 14 = 60 is added to each side's gap, giving 76.
                float widthUsed = ((float) (workspacePadding == 0 ? Math.max(screenWidth, screenHeight)
                        : Math.min(screenWidth, screenHeight)) - 2 * gap);
                final int paddingHorizontal = (int) ((widthUsed - iconWidth * numColumns)
                        / ((numColumns + 1) * 2));
                padding.set(
                        gap + paddingHorizontal,
                        searchBarTotalHeight,
                        gap + paddingHorizontal,
                        hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight);
            }
            else {
                // Other devices: two edge margins per side, less the widget padding of that side.
                padding.set(doubleEdgeMargin - widgetPadding.left, searchBarTotalHeight,
                        doubleEdgeMargin - widgetPadding.right,
                        hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight);
            }
        }
        return padding;
    }

    /**
     * Must run after construction, because it reads the computed sizes. computeWorkspaceRect runs
     * before the dock is sized, so a disabled dock has already set hotseatHeight to 0 when the
     * dock's height and the indicator margin are assigned below.
     */
    public final void layoutViews(final Launcher launcher) {
        final boolean landscapeTransposed = isLandscapeTransposed();
        topInset = 0;
        final boolean notificationBarHidden = LauncherUtils.isNotificationBarHidden(launcher);
        final int gap = edgeMargin;
        if (notificationBarHidden) {
            // Two gaps when the notification bar is hidden; subtracting them from the top padding
            // leaves statusBarOffset alone on top.
            topInset = gap * 2;
        }
        // Search-bar background styles 3 and 4 count as compact; compact in portrait removes the
        // workspace side padding below.
        final boolean compactSearchStyle = LauncherUtils.getSearchBarBackground(launcher) == 3
                || LauncherUtils.getSearchBarBackground(launcher) == 4;
        final boolean persisSearch = LauncherUtils.isPersistentSearchBar(launcher);
        final View searchBar = launcher.searchBar;
        final FrameLayout.LayoutParams searchBarLp = (FrameLayout.LayoutParams) searchBar.getLayoutParams();
        final int tStatusBarOffset = statusBarOffset;
        // Transposed: the search bar becomes a full-height strip on the left, as wide as
        // searchBarTotalHeight.
        if (landscapeTransposed) {
            searchBarLp.gravity = Gravity.TOP | Gravity.LEFT;
            searchBarLp.width = searchBarTotalHeight;
            searchBarLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            final int doubleGap = gap * 2;
            searchBar.setPadding(0, doubleGap - topInset + tStatusBarOffset, 0, doubleGap);
        } else {
            searchBarLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            searchBarLp.width = searchBarWidth;
            searchBarLp.height = searchBarTotalHeight + tStatusBarOffset;
            final Rect padding = computePadding(!isLandscape ? 1 : 0);
            // Compact, persistent search in portrait keeps only the right padding.
            if (compactSearchStyle && persisSearch && !isLandscape) {
                searchBar.setPadding(0, 0, padding.right, 0);
            } else {
                searchBar.setPadding(padding.left, gap * 2 - topInset + tStatusBarOffset, padding.right, topInset);
            }
        }
        searchBar.setLayoutParams(searchBarLp);

        final View content = launcher.getContentLayout();
        final ViewGroup.LayoutParams contentLp = content.getLayoutParams();
        contentLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        contentLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        content.setLayoutParams(contentLp);

        final View voiceButtonProxy = launcher.findViewById(R.id.voice_button_proxy);
        final int iconSize = iconPx;
        if (voiceButtonProxy != null && !landscapeTransposed) {
            final FrameLayout.LayoutParams voiceLp = (FrameLayout.LayoutParams) voiceButtonProxy.getLayoutParams();
            voiceLp.gravity = Gravity.TOP | Gravity.END;
            // Two icons plus half of the width beside the search bar: screen 1080, bar 900 and
            // icon 144 give 288 + 90 = 378.
            voiceLp.width = iconSize * 2 + (screenWidth - searchBarWidth) / 2;
            voiceLp.height = searchBarTotalHeight;
        }

        final View workspace = launcher.findViewById(R.id.workspace);
        final FrameLayout.LayoutParams workspaceLp = (FrameLayout.LayoutParams) workspace.getLayoutParams();
        workspaceLp.gravity = Gravity.CENTER;
        // computeWorkspaceRect resets every side of this Rect on each of its paths, so the
        // computePadding values serve only as a starting object.
        final Rect workspacePadding = computePadding(!isLandscape ? 1 : 0);
        computeWorkspaceRect(!isLandscape ? 1 : 0, workspacePadding, launcher, workspaceLp);
        workspace.setPadding(workspacePadding.left, workspacePadding.top, workspacePadding.right, workspacePadding.bottom);
        if (!isLandscape && compactSearchStyle) {
            workspace.setPadding(0, workspacePadding.top, 0, workspacePadding.bottom);
        }
        workspace.setLayoutParams(workspaceLp);

        final Hotseat hotseat = (Hotseat) launcher.findViewById(R.id.hotseat);
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)) {
            hotseat.setVisibility(View.GONE);
        }
        final FrameLayout.LayoutParams hotseatLp = (FrameLayout.LayoutParams) hotseat.getLayoutParams();
        // The same width-margin mapping as applyDrawerDefaults, redone from the current
        // preference.
        switch (LauncherUtils.getDockWidthMargin(launcher)) {
            case 0:
                hotseatScale = 0;
                break;
            case 1:
                hotseatScale = 0.5f;
                break;
            case 3:
                hotseatScale = 1.5f;
                break;
            default:
                hotseatScale = 1;
                break;
        }
        ViewConfiguration.get(launcher).hasPermanentMenuKey();
        if (landscapeTransposed) {
            hotseatLp.width = hotseatHeight;
            hotseatLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            hotseatLp.gravity = Gravity.RIGHT;
        } else if (isTabletUnfolded()) {
            final int doubleGap = gap * 2;
            final float columns = numColumns;
            final float iconsWidth = iconWidth * columns;
            final int cellGap = (int) ((screenWidth - doubleGap - iconsWidth) / ((columns + 1.0F) * 2.0F));
            final float hotseatCellWidth = iconTopOffset;
            final int extraPadding = (int) Math.max(0.0F,
                    ((int) ((columns - 1.0F) * cellGap + iconsWidth) - hotseatCellWidth * hotseatCount) / (hotseatCount - 1.0F));
            hotseatLp.gravity = Gravity.BOTTOM;
            hotseatLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            hotseatLp.height = hotseatHeight;
            final int sidePadding = (int) ((cellGap + doubleGap + extraPadding) * hotseatScale);
            hotseat.setPadding(sidePadding, 0, sidePadding, doubleGap);
        } else {
            hotseatLp.gravity = Gravity.BOTTOM;
            hotseatLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            hotseatLp.height = hotseatHeight;
            // Adds the search bar height on top of whatever bottom padding the dock already has.
            if (isHotseatSearchEnabled) {
                final int paddingLeft = hotseat.getPaddingLeft();
                final int paddingTop = hotseat.getPaddingTop();
                final int paddingRight = hotseat.getPaddingRight();
                final float paddingBottom = hotseat.getPaddingBottom();
                hotseat.setPadding(paddingLeft, paddingTop, paddingRight,
                        (int) (launcher.getResources().getDimension(R.dimen.dynamic_grid_search_bar_height) + paddingBottom));
            }
        }
        hotseat.setLayoutParams(hotseatLp);

        final View pageIndicator = launcher.findViewById(R.id.page_indicator);
        if (pageIndicator != null) {
            final FrameLayout.LayoutParams indicatorLp = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
            // A hidden desktop indicator is collapsed to zero size rather than set to GONE.
            if (PreferenceManager.getDefaultSharedPreferences(launcher)
                    .getBoolean("pref_desktop_hide_desktop_indicator", false)) {
                indicatorLp.width = 0;
                indicatorLp.height = 0;
            } else {
                indicatorLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                indicatorLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                indicatorLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (!landscapeTransposed) {
                    // Lifts the indicator above the dock; in transposed landscape the dock is at
                    // the side, so no margin is set.
                    indicatorLp.bottomMargin = hotseatHeight;
                }
            }
            pageIndicator.setLayoutParams(indicatorLp);
        }

        final View hotseatIndicator = launcher.findViewById(R.id.hotseat_page_indicator);
        if (hotseatIndicator != null) {
            if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)) {
                hotseatIndicator.setVisibility(View.GONE);
            }
            // Transposed landscape always hides the dock indicator, whatever the dock preference
            // says.
            if (landscapeTransposed) {
                hotseatIndicator.setVisibility(View.GONE);
            } else {
                final FrameLayout.LayoutParams indicatorLp = (FrameLayout.LayoutParams) hotseatIndicator.getLayoutParams();
                indicatorLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                indicatorLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                indicatorLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                indicatorLp.bottomMargin = 3;
                hotseatIndicator.setLayoutParams(indicatorLp);
            }
        }

        // Portrait only. Overview-panel padding comes from screen height minus dock, status bar,
        // navigation bar and page indicator; a platform dimension that cannot be found counts as
        // 0.
        if (!isLandscape) {
            final View overviewPanel = launcher.findViewById(R.id.overview_panel);
            final int hotseatH = hotseatHeight;
            final Resources res = launcher.getResources();
            final int statusBarId = res.getIdentifier("status_bar_height", "dimen", "android");
            final int statusBarHeight;
            if (statusBarId > 0) {
                statusBarHeight = res.getDimensionPixelSize(statusBarId);
            } else {
                statusBarHeight = 0;
            }
            final int heightWithoutBars = this.screenHeight - hotseatH - statusBarHeight;
            final int navBarId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            final int navBarHeight;
            if (navBarId > 0) {
                // config_showNavigationBar decides first; qemu.hw.mainkeys, read by reflection,
                // overrides it with "1" (no bar) or "0" (bar), and a failed lookup keeps the
                // resource value.
                final int showNavBarId = res.getIdentifier("config_showNavigationBar", "bool", "android");
                boolean hasNavBar = showNavBarId > 0 ? res.getBoolean(showNavBarId) : false;
                try {
                    Class systemProperties = Class.forName("android.os.SystemProperties");
                    String mainKeys = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "qemu.hw.mainkeys");
                    if ("1".equals(mainKeys)) {
                        hasNavBar = false;
                    } else if ("0".equals(mainKeys)) {
                        hasNavBar = true;
                    }
                } catch (Exception e) {
                }
                if (hasNavBar) {
                    navBarHeight = res.getDimensionPixelSize(navBarId);
                } else {
                    navBarHeight = 0;
                }
            } else {
                navBarHeight = 0;
            }
            final int availableH = heightWithoutBars - navBarHeight - pageIndicatorHeight;
            // The shrink-percentage resource applied to the free height; half of what remains, or
            // the panel resource if larger, is the panel height.
            final int shrunkHeight = (int) (res.getInteger(R.integer.config_workspaceOverviewShrinkPercentage) / 100.0F * availableH);
            final int freeHalf = (availableH - shrunkHeight) / 2;
            final int panelHeight = Math.max(res.getDimensionPixelSize(R.dimen.overview_dele_panel_height), freeHalf);
            final int pageOffset = res.getDimensionPixelSize(R.dimen.overview_mode_page_offset) - (this.screenHeight - shrunkHeight) / 2
                    + statusBarHeight;
            // pageOffset is halved before subtracting; with the dock disabled it is first grown by
            // half. An offset of 40 takes off 20 with the dock, or (40 + 20) / 2 = 30 without.
            final int panelSpace = panelHeight + hotseatH - iconSize - (!PreferenceManager.getDefaultSharedPreferences(launcher)
                    .getBoolean("pref_dock_enable_dock", true) ? pageOffset + pageOffset / 2 : pageOffset) / 2;
            int verticalPadding = panelSpace / 2;
            final FoldingFeature feat = DeviceFormFactor.foldingFeature;
            // With a flat or half-open hinge the panel gets a quarter of panelSpace top and bottom
            // instead of a half.
            if (feat != null && (MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(feat.getState(), FoldingFeature.State.HALF_OPENED))) {
                verticalPadding = panelSpace / 4;
            }
            overviewPanel.setPadding(0, verticalPadding, 0, verticalPadding);
        }
    }

    /**
     * Overwrites all four sides of padding in place and may move lp's side margins. It also zeroes
     * the indicator heights or hotseatHeight, and resets topInset, and these field changes last
     * for later calls. The horizontal and vertical margins scale by the square of the preference
     * value: 0, 1 or 4 edge margins.
     */
    public final void computeWorkspaceRect(final int portrait, final Rect padding, final Launcher launcher, final FrameLayout.LayoutParams lp) {
        int navBarHeight = 0;
        final boolean landscapeTransposed = portrait == 0 && isHotseatTransposed;
        final boolean persisSearch = LauncherUtils.isPersistentSearchBar(launcher);
        float horizModifier;
        // Preference strings "0" and "2" select 0 and 2; "1" and any other integer select 1; a
        // non-numeric string makes Integer.parseInt throw.
        switch (Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_desktop_horizontal_margin", "1"))) {
            case 0:
                horizModifier = 0.0f;
                break;

            case 2:
                horizModifier = 2.0f;
                break;
            case 1:
            default:
                horizModifier = 1.0f;
                break;
        }
        float vertModifier;
        switch (Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_desktop_vertical_margin", "1"))) {
            case 0:
                vertModifier = 0.0f;
                break;

            case 2:
                vertModifier = 2.0f;
                break;
            case 1:
            default:
                vertModifier = 1.0f;
                break;
        }
        // -1 cancels one vertical margin at the bottom. It stays 0 only when both the dock and the
        // desktop indicator are disabled.
        float vModifier2 = 0.0F;
        if (PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_desktop_hide_desktop_indicator", false)) {
            pageIndicatorHeight = 0;
            hotseatPageIndicatorHeight = 0;
        }
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)) {
            if (landscapeTransposed) {
                // Transposed with the dock off: shifts the workspace by a third of the dock
                // height, read before it is zeroed; the margins are adjusted from their current
                // values.
                lp.rightMargin -= this.hotseatHeight / 3;
                lp.leftMargin += this.hotseatHeight / 3;
            }
            hotseatHeight = 0;
            if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_desktop_hide_desktop_indicator", false)) {
                vModifier2 = -1;
            }
        }
        else {
            vModifier2 = -1;
        }

        // Hidden notification bar without persistent search: topInset becomes the full status bar
        // height, replacing the two gaps set by layoutViews.
        if (LauncherUtils.isNotificationBarHidden(launcher) && !LauncherUtils.isPersistentSearchBar(launcher)) {
            topInset = FeatureFlags2.getStatusBarHeight(launcher);
        }
        final int gap = edgeMargin;
        final int tStatusBarOffset = statusBarOffset;

        if (landscapeTransposed) {
            try {
                // The navigation bar sits beside the dock in transposed landscape, so its height
                // goes on the right; unfolded tablets add 0, and a missing resource leaves 0.
                navBarHeight = launcher.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
                if (isTabletUnfolded() || isLargeTabletUnfolded()) navBarHeight = 0;
            } catch (Exception e) {
            }
            if (persisSearch) {
                final float margin = gap;
                // Persistent search: left = search strip + (h^2 - 1) margins, so a preference of 2
                // adds 3 margins and 0 removes 1; top = v^2 margins, minus topInset, plus
                // statusBarOffset.
                final float top = margin * vertModifier * vertModifier;
                padding.set(this.searchBarTotalHeight + (int) ((horizModifier * horizModifier - 1f) * margin),
                        (int) (top - topInset + tStatusBarOffset),
                        (int) (margin * horizModifier * horizModifier + hotseatHeight) + navBarHeight,
                        (int) top + pageIndicatorHeight);
            } else {
                // Without persistent search the workspace shifts by a third of the search-strip
                // width, and the left padding becomes plain margins.
                final int searchShift = this.searchBarTotalHeight / 3;
                lp.rightMargin += searchShift;
                lp.leftMargin -= searchShift;
                final float margin = gap;
                final float left = margin * horizModifier * horizModifier;
                final float top = margin * vertModifier * vertModifier;
                padding.set((int) left, (int) (top - topInset + tStatusBarOffset),
                        (int) (left + hotseatHeight) + navBarHeight, (int) top + pageIndicatorHeight);
            }
            return;
        }
        if (isTabletUnfolded()) {
            final float widthUsed = portrait == 0 ? Math.max(screenWidth, screenHeight)
                    : Math.min(screenWidth, screenHeight);
            // Unfolded tablet: plain edge margins scaled by the squared preferences; the bottom
            // keeps the dock and both indicators, with no vertical-margin term.
            final float margin = gap;
            final int paddingLeft = (int) (margin * horizModifier * horizModifier);
            if (persisSearch) {
                padding.set(paddingLeft, this.searchBarTotalHeight + (int) ((vertModifier * vertModifier - 1f) * margin) - topInset + tStatusBarOffset,
                        paddingLeft, hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight);
                return;
            }
            padding.set(paddingLeft, (int) (margin * vertModifier * vertModifier) - topInset + tStatusBarOffset,
                    paddingLeft, hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight);
            return;
        }
        // Phone: the margin is two edge margins minus the widget's left padding, used for both
        // sides. With the default vertical setting (1) and vModifier2 at -1, the bottom adds 0
        // margins; a setting of 2 adds 1.
        final float margin = doubleEdgeMargin - widgetPadding.left;
        final int paddingLeft = (int) (margin * horizModifier * horizModifier);
        final int bottom = hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight
                + (int) ((vertModifier + vModifier2) * margin);
        if (persisSearch) {
            padding.set(paddingLeft, this.searchBarTotalHeight + (int) ((vertModifier * vertModifier - 1f) * margin) - topInset + tStatusBarOffset,
                    paddingLeft, bottom);
            return;
        }
        padding.set(paddingLeft, (int) (margin * vertModifier * vertModifier) - topInset + tStatusBarOffset,
                paddingLeft, bottom);
    }

    /**
     * Sets the orientation and tablet flags first, because isTabletUnfolded, isNotFolded and
     * computePadding read them. doIt decides whether drawer defaults are computed and stored at
     * the end.
     */
    public final void applyDrawerDefaults(Resources res, int widthPx, int heightPx, int widthPxD, int heightPxD, Context context, boolean doIt) {
        isLandscape = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        isTablet = res.getBoolean(R.bool.is_tablet);
        isLargeTablet = res.getBoolean(R.bool.is_large_tablet);

        screenWidth = widthPx;
        screenHeight = heightPx;
        availableWidth = widthPxD;
        availableHeight = heightPxD;

        final Paint p = new Paint();
        p.setTextSize(textSizePx);
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        float dockScale;
        switch (CommonHelpers.getPrefIntOr(context, "pref_dock_height", "2")) {
            case 2:
                dockScale = 2f;
                break;
            case 3:
                dockScale = 3f;
                break;
            default:
                dockScale = 1f;
                break;
        }
        // Portrait with labels: icon, text and four scaled margins. Otherwise two margins scaled
        // by dockScale (times 1.4 on large screens): edge 8, scale 2 and icon 144 give 44.8 + 144,
        // or 188.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_enable_icon_label", false) && !isLandscape) {
            hotseatHeight = (int) (edgeMargin*4*dockScale + (iconPx + textSizePx));
            iconTopOffset = iconPx;
            iconBottomOffset = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top) + iconPx;
        }
        else{
            hotseatHeight = (int) (edgeMargin*2*(IconUtils.checkLargeScreen(context) ? dockScale * 1.4f : dockScale) + iconPx);
            iconTopOffset = iconPx;
            iconBottomOffset = iconPx;
        }
        // During construction isHotseatSearchEnabled is still false here, so the search height is
        // added only by the constructor's own step or by later calls.
        if (isHotseatSearchEnabled && !isLandscape) {
            hotseatHeight += res.getDimensionPixelSize(R.dimen.dynamic_grid_hotseat_search_bar_height);
        }

        // "2" and any value not listed map to 1.
        switch (LauncherUtils.getDockWidthMargin(context)) {
            case 0:
                hotseatScale = 0;
                break;
            case 1:
                hotseatScale = 0.5f;
                break;
            default:
            case 2:
                hotseatScale = 1;
                break;
            case 3:
                hotseatScale = 1.5f;
                break;
        }



        final Rect padding = computePadding(!isLandscape ? 1 : 0);


        final int titleH = res.getDimensionPixelSize(R.dimen.apps_customize_page_indicator_offset);
        final int tabBarHeight = res.getDimensionPixelSize(R.dimen.apps_customize_tab_bar_height) +
                res.getDimensionPixelSize(R.dimen.apps_customize_tab_bar_margin_top);
        // Landscape rows: (available height - tab bar - title - 4 edges) / (2 edges + icon +
        // text). 1000 - 100 - 40 - 32 = 828 over 16 + 144 + 36 = 196 gives 4.
        if (isLandscape) {
            appsCustomizeRows = (availableHeight - tabBarHeight - titleH
                                    - (edgeMargin * 4))
                                    / ((edgeMargin *2) + (iconPx+textSizePx));

        } else {
            // Portrait: one more row than the desktop, and the search bar sizes are refreshed
            // here; landscape keeps their earlier values.
            appsCustomizeRows = (int)numRows + 1;

            searchBarMaxWidth = res.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
            searchBarHeight = res.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
            searchBarWidth = Math.min(searchBarMaxWidth, screenWidth);
            searchBarTotalHeight = edgeMargin + searchBarHeight + edgeMargin;
        }
        int maxWidth;
        // Columns: 1080 minus 16 each side is 1048; less 16 gives 1032, and 1032 / (144 + 16) = 6.
        maxWidth = availableWidth - padding.left - padding.right;
        appsCustomizeColumns = (maxWidth - 2 * edgeMargin)
                / (iconPx + 2 * edgeMargin);

        int widthSpacing = (int) (availableWidth * 0.85 / 4.0);
        pageSpacing = iconPx-2*negativeEdgeMargin;

        // Horizontal widget spacing is capped at 85% of the available width over 4.
        widgetSpacingX = Math.min(widthSpacing, iconWidth + 5 * edgeMargin);
        widgetSpacingY = cellHeight + (int) (edgeMargin * 1.5f);

        // Landscape on devices other than unfolded tablets shrinks page and widget spacing to 90%.
        if (isLandscape && !isTabletUnfolded()) {
            pageSpacing = (int)(pageSpacing*0.90f);
            widgetSpacingX = (int)(widgetSpacingX*0.90f);
            widgetSpacingY = (int)(widgetSpacingY*0.9f);
        }

        // Initialize remaining dimens from xml
        folderPreviewPadding =
                (int) (res.getDimension(R.dimen.folder_clip_preview_padding));

        // Every theme except the two listed gets the preview padding enlarged by 20%, rounded up.
        final String themePackage = LauncherUtils.getThemePackageName(context);
        if (!"com.sp.launcher.androidN_1".equals(themePackage) && !"com.sp.launcher.android.S.unity".equals(themePackage)) {
            folderPreviewPadding = (int) Math.ceil((float)folderPreviewPadding * 1.20f);
        }

        if (!doIt) return;
        // Runs when any of the four stored drawer defaults reads 0.
        if (LauncherUtils.getPrefInt(context, "pref_drawer_grid_row_sizepref_default_size") ==0 || LauncherUtils.getPrefInt(context, "pref_drawer_grid_cloumn_sizepref_default_size") == 0 || LauncherUtils.getPrefInt(context, "pref_drawer_landscape_grid_row_sizepref_default_size") == 0 || LauncherUtils.getPrefInt(context, "pref_drawer_landscape_grid_cloumn_sizepref_default_size") == 0) {
            // Non-tablets, and tablets with an open hinge, get 5x4 in portrait, with landscape
            // rows from the available width and landscape columns from the height left after
            // paddings.
            if (isNotFolded()) {
                drawerRows = 5;
                drawerColumns = 4;
                drawerLandscapeRows = (availableWidth - tabBarHeight - titleH - edgeMargin * 4)
                        / (iconPx + textSizePx + edgeMargin * 2);
                drawerLandscapeColumns = (availableHeight - padding.top - padding.bottom - edgeMargin * 2)
                        / (edgeMargin * 2 + iconPx);
            } else if (isLargeTabletUnfolded()) {
                drawerRows = 6;
                drawerColumns = 5;
                drawerLandscapeRows = 5;
                drawerLandscapeColumns = 6;
            } else {
                drawerRows = (int) numRows;
                drawerColumns = (int) numColumns - 1;
                drawerLandscapeRows = (int) numColumns - 2;
                drawerLandscapeColumns = drawerRows + 1;
            }
            // A zero result is not stored, so its default stays 0 and this block runs again next
            // time; stored rows are raised to at least 5.
            if (drawerRows != 0) {
                drawerRows = drawerRows < 5 ? 5 : drawerRows;
                LauncherUtils.putPrefInt(context, "pref_drawer_grid_row_sizepref_default_size", drawerRows);
            }
            if (drawerColumns != 0) {
                LauncherUtils.putPrefInt(context, "pref_drawer_grid_cloumn_sizepref_default_size", drawerColumns);
            }
            if (drawerLandscapeRows != 0) {
                LauncherUtils.putPrefInt(context, "pref_drawer_landscape_grid_row_sizepref_default_size", drawerLandscapeRows);
            }
            if (drawerLandscapeColumns != 0) {
                LauncherUtils.putPrefInt(context, "pref_drawer_landscape_grid_cloumn_sizepref_default_size", drawerLandscapeColumns);
            }
        }
    }

    /**
     * Icon size in dp that each density is scaled by in getDensityBucket.
     */
    private static final float MIN_ICON_SIZE_DP = 48.0F;

    /**
     * Only this many of the sorted closest profiles take part in the text-scale weighting.
     */
    private static final float TOP_DETERMINANT_POINT_COUNT = 3;
}
