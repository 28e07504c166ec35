/*
 * Runnable whose run method branches on mode and reads target and extra as a different type in
 * each mode. The constructor's arguments must match the mode, or the casts fail. flag means draw a
 * badge in mode 0, the value handed to updateState in mode 1, and whether to strip empty screens
 * in every other mode.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;

/**
 * Mode 0 redraws theme shortcut icons in a cell layout. Mode 1 updates a LoaderTask. Any
 * other mode removes the extra empty screen from a Workspace.
 */
public final class WorkspaceUpdateTask implements Runnable {
    public final int mode;
    /**
     * Launcher in mode 0, LoaderTask in mode 1, Workspace otherwise.
     */
    public final Object target;
    /**
     * Cell layout ViewGroup in mode 0, LauncherHolder in mode 1, otherwise the CellLayout of the
     * extra empty screen.
     */
    public final Object extra;
    public final boolean flag;

    public WorkspaceUpdateTask(Object target, int mode, Object extra, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object target = this.target;
        LauncherShortcutInfo shortcutInfo;
        switch (mode) {
            case 0:
                Launcher launcher = (Launcher) target;
                ViewGroup cellLayout = (ViewGroup) extra;
                int childCount = cellLayout.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View view = cellLayout.getChildAt(i);
                    Object tag = view.getTag();
                    if (tag instanceof LauncherShortcutInfo) {
                        shortcutInfo = (LauncherShortcutInfo) tag;
                        if (TextUtils.equals("THEME", "THEME")) {
                            Intent shortcutIntent = shortcutInfo.intent;
                            BitmapDrawable defaultIcon = Launcher.defaultIconDrawable;
                            if (shortcutIntent != null) {
                                Uri shortcutUri = shortcutIntent.getData();
                                if (shortcutUri != null) {
                                    String host = shortcutUri.getHost();
                                    String scheme = shortcutUri.getScheme();
                                    // Only shortcuts whose data URI has scheme
                                    // launcher.super.p.launcher and host kk_theme, both compared
                                    // after lower-casing, get a new icon; the rest are left alone.
                                    if (host != null && scheme != null && TextUtils.equals(scheme.toLowerCase(), "launcher.super.p.launcher") && TextUtils.equals(host.toLowerCase(), "kk_theme")) {
                                        BubbleTextView textView = (BubbleTextView) view;
                                        // Items whose container is -100 use
                                        // LauncherUtils.getDesktopIconScale; any other container
                                        // keeps factor 1.
                                        float scaleFactor = shortcutInfo.container == -100L ? LauncherUtils.getDesktopIconScale(launcher) : 1.0F;
                                        // The icon at the desktop scale (the missing CoreUtils.toScaledBitmap, as Bitmap.createScaledBitmap).
                                        Bitmap icon = shortcutInfo.getIcon(launcher.iconCache);
                                        // Each side is floored at 1 pixel, so a small factor
                                        // cannot ask createScaledBitmap for a zero size, which it
                                        // rejects. A null icon leaves bitmap null and skips the
                                        // badge.
                                        Bitmap bitmap = icon == null ? null : Bitmap.createScaledBitmap(icon, Math.max(1, (int) (icon.getWidth() * scaleFactor)), Math.max(1, (int) (icon.getHeight() * scaleFactor)), true);
                                        // Sizes both the badge text and its stroke.
                                        float iconScale = LauncherUtils.getIconScale(launcher) * scaleFactor;
                                        boolean isApi34 = IconUtils.isApi34;
                                        // draws a red "N" badge in the top right corner of the icon
                                        if (flag && bitmap != null) {
                                            Bitmap badged;
                                            // The canvas needs a mutable bitmap, so an immutable
                                            // one is copied as ARGB_8888, while a mutable one is
                                            // drawn on directly.
                                            if (!bitmap.isMutable()) {
                                                badged = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                            } else {
                                                badged = bitmap;
                                            }
                                            int width = bitmap.getWidth();
                                            Canvas canvas = IconUtils.sharedCanvas;
                                            Paint paint = new Paint();
                                            canvas.setBitmap(badged);
                                            // The small config text size in sp (TypedValue unit 2)
                                            // is converted with the system display metrics, then
                                            // multiplied by iconScale.
                                            int textSize = (int) (TypedValue.applyDimension(2, launcher.getResources().getInteger(R.integer.config_text_size_small), Resources.getSystem().getDisplayMetrics()) * iconScale);
                                            int paddingScale = launcher.getResources().getInteger(R.integer.config_text_padding_scale);
                                            int unit = (int) (IconUtils.unitScale * Resources.getSystem().getDisplayMetrics().density);
                                            // -65536 is opaque red (0xFFFF0000), used for the
                                            // badge fill; the text paint below uses -1, opaque
                                            // white.
                                            paint.setColor(-65536);
                                            Paint textPaint = new Paint(257);
                                            textPaint.setColor(-1);
                                            textPaint.setTextSize((float) textSize);
                                            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                            float textWidth = IconUtils.measureTextWidth(textPaint, "N");
                                            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                                            // Ascent is negative, so this is the height of the
                                            // glyph above the baseline less the part below it; for
                                            // example, ascent -30 and descent 8 give 22.
                                            int textHeight = (int) Math.abs(fontMetrics.ascent + fontMetrics.descent);
                                            float radius = (float) textHeight * IconUtils.badgeScale;
                                            // stroke = iconScale × paddingScale × unit / 2, where
                                            // unit is IconUtils.unitScale in pixels at the system
                                            // density.
                                            float stroke = (float) (iconScale * ((double) paddingScale * (((double) unit) / 2.0d)));
                                            float right = (float) width;
                                            // The fill circle is centred radius in from the top
                                            // and right edges and drawn at radius - stroke. The
                                            // white ring of width 2 × stroke drawn later therefore
                                            // reaches exactly radius and touches both edges.
                                            canvas.drawCircle(right - radius, radius, radius - stroke, paint);
                                            double offset = (double) radius;
                                            // drawText takes the left end of the baseline, so x is
                                            // moved left by half the text width and y down by half
                                            // the text height plus 0.5, centring the N on the
                                            // circle.
                                            canvas.drawText("N", (float) (((double) right) - (((double) textWidth) / 2.0d) - offset), (float) ((((double) textHeight) / 2.0d) + offset + 0.5d), textPaint);
                                            // The same white paint is switched to stroke style
                                            // after the text, so the ring is drawn over the fill
                                            // and the N.
                                            textPaint.setStyle(Paint.Style.STROKE);
                                            textPaint.setStrokeWidth(stroke * 2.0f);
                                            canvas.drawCircle(right - radius, radius, radius - stroke, textPaint);
                                            bitmap = badged;
                                        }
                                        // The final bitmap goes through
                                        // IconUtils.drawableToIconBitmap and becomes the top
                                        // compound drawable; the left, right and bottom drawables
                                        // are set to null.
                                        BitmapIconDrawable bitmapIconDrawable = new BitmapIconDrawable(IconUtils.drawableToIconBitmap(new BitmapDrawable(bitmap), launcher), 0, false);
                                        textView.setCompoundDrawablesWithIntrinsicBounds(null, bitmapIconDrawable, null, null);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                LoaderTask ctrl = (LoaderTask) target;
                // The launcher is looked up through the LoaderTask, and a null result skips
                // updateState.
                LauncherHolder holder = ctrl.getLauncher((LauncherHolder) extra);
                if (holder != null) {
                    ((Launcher) holder).updateState(flag);
                }
                // Cleared whether or not a launcher was found.
                ctrl.pending = false;
                break;
            default:
                Workspace screen = (Workspace) target;
                // Nothing is removed unless the workspace reports an extra empty screen. Its id
                // leaves both the screen map and the order list before the view is removed, and
                // onScreensRemoved runs last.
                Long k = Workspace.EXTRA_EMPTY_SCREEN_ID;
                if (screen.hasExtraEmptyScreen()) {
                    Workspace.getWorkspaceScreens(screen).remove(k);
                    Workspace.getScreenOrder(screen).remove(k);
                    screen.removeView((CellLayout) extra);
                    // flag also calls stripEmptyScreens before onScreensRemoved is called.
                    if (flag) {
                        screen.stripEmptyScreens();
                    }
                    Workspace.onScreensRemoved(screen);
                    break;
                }
                break;
        }
    }
}
