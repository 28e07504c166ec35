/*
 * Turns app icon bitmaps and drawables into fixed-size, shaped, framed or badged bitmaps, and also
 * maps view coordinates and reads screen size, navigation bar and preference values. All icon
 * routines draw through the one sharedCanvas and lock on it while they point it at a new target
 * bitmap. The icon size fields stay at -1 until initIconSizes fills them from resources, which
 * drawableToIconBitmap and normalizeIconSize do on first use. analyzeIconShape samples a bitmap's
 * middle row, middle column and two diagonals to judge how far the icon fills its square and
 * whether it looks round. createColoredIconBase and composeIconWithMaskAndBadge use that result to
 * choose between shrinking the icon onto a backing shape and enlarging it and clipping it, and the
 * latter caches per-Path shape data in pathCache.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lib.request.Request;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Holds only static state and helpers; being abstract it cannot be instantiated itself, so every
 * member is reached through the class name.
 */
abstract public class IconUtils {

    public static BitmapDrawable placeholderDrawable;

    /**
     * Counts calls to finishIfUnauthorized; the check there fires once this passes 2, and the
     * counter is then reset to 0.
     */
    public static int activityCheckCount = 0;
    /**
     * Together with isLargeScreen, caches the answer of checkLargeScreen for the process; volatile
     * so a value written on one thread is seen by others.
     */
    public static volatile boolean realSizeChecked = false;
    public static volatile boolean isLargeScreen = false;
    /**
     * Each API flag compares SDK_INT once at class load, so a flag is true on that API level and
     * on every later one.
     */
    public static final boolean isApi34 = Build.VERSION.SDK_INT >= 34;
    public static final boolean isApi33 = Build.VERSION.SDK_INT >= 33;
    public static final boolean isApi31 = Build.VERSION.SDK_INT >= 31;
    public static final boolean isApi30 = Build.VERSION.SDK_INT >= 30;
    public static final boolean isApi29 = Build.VERSION.SDK_INT >= 29;
    public static final boolean isApi28 = Build.VERSION.SDK_INT >= 28;
    public static final boolean isApi26 = Build.VERSION.SDK_INT >= 26;
    public static final boolean isApi25 = Build.VERSION.SDK_INT >= 25;
    public static final boolean isApi24 = Build.VERSION.SDK_INT >= 24;
    public static final boolean isApi23 = Build.VERSION.SDK_INT >= 23;
    public static final boolean isApi22 = Build.VERSION.SDK_INT >= 22;
    /**
     * These feature switches are compile-time true; useGlobalAnimatorScale makes
     * isAnimationEnabled read Settings.Global rather than Settings.System.
     */
    public static final boolean iconFeatureEnabled = true;
    public static final boolean blurFeatureEnabled = true;
    public static final boolean maskFeatureEnabled = true;
    public static final boolean useGlobalAnimatorScale = true;
    public static final boolean badgeFeatureEnabled = true;

    /**
     * Each flag compares two fixed string literals, so its value is settled at class load;
     * isSelfLauncher is the only pair whose strings are equal, so it alone is true.
     */
    public static final boolean isS9Launcher = TextUtils.equals("launcher.super.p.launcher", "com.s9launcher.galaxy.launcher");
    public static final boolean isSelfLauncher = TextUtils.equals("launcher.super.p.launcher", "launcher.super.p.launcher");
    public static final boolean isNote8Launcher = TextUtils.equals("launcher.super.p.launcher", "com.note8launcher.galaxy.launcher");
    public static final boolean isS10Launcher = TextUtils.equals("launcher.super.p.launcher", "com.s10launcher.galaxy.launcher");
    public static final boolean isS22Launcher = TextUtils.equals("launcher.super.p.launcher", "com.s22launcher.galaxy.launcher");
    public static final boolean isSuper13Launcher = TextUtils.equals("launcher.super.p.launcher", "com.super13.launcher");
    public static final boolean isFoldLauncher = TextUtils.equals("launcher.super.p.launcher", "com.foldlauncher.launcher");
    public static final boolean isOneUiLauncher = TextUtils.equals("launcher.super.p.launcher", "com.super.launcher.galaxy.s.oneui");
    /**
     * The four size fields hold -1 until initIconSizes gives all of them the same app_icon_size
     * value; drawableToIconBitmap and normalizeIconSize test iconWidth against -1 to trigger that.
     */
    public static int iconWidth = -1;
    public static int iconHeight = -1;
    public static int iconBaseWidth = -1;
    public static int iconBaseHeight = -1;
    /**
     * unitScale multiplies the system density when drawBadgeCount derives its padding unit;
     * badgeScale sets the circular badge's radius as a multiple of the text height.
     */
    public static final float unitScale = 1f;
    public static final float badgeScale = 1.2f;
    /**
     * These four paints get their mask filter, colours and colour filter only in initIconSizes;
     * before that they are plain default paints.
     */
    public static final Paint blurPaint = new Paint();
    public static final Paint badgeBackgroundPaint = new Paint();
    public static final Paint badgeBorderPaint = new Paint();
    public static final Paint grayscalePaint = new Paint();
    /**
     * Scratch rectangle where drawableToIconBitmap saves a drawable's bounds; it is shared, so it
     * is only touched while sharedCanvas is locked.
     */
    public static final Rect tempRect = new Rect();
    /**
     * One canvas reused by every icon routine here; each retargets it with setBitmap, so a caller
     * must hold its monitor for the whole draw or another thread could redirect it mid-draw.
     */
    public static final Canvas sharedCanvas = new Canvas();
    /**
     * Group 1 lazily takes everything between a leading and a trailing run of whitespace, so
     * replaceAll with $1 keeps only the middle; for example "  ab c  " becomes "ab c".
     */
    public static final Pattern whitespaceTrimPattern = Pattern.compile(
            // Make sure applying replaceAll to "" return "".
            "^[\\s|\\p{javaSpaceChar}]*(.*?)[\\s|\\p{javaSpaceChar}]*$");
    /**
     * Scratch arrays that getCenterOffset overwrites on each call with the window locations of its
     * two views.
     */
    public static final int[] firstLocation = new int[2];
    public static final int[] secondLocation = new int[2];

    /**
     * Stays true until finishIfUnauthorized has run its check once; after that the check is
     * skipped for the rest of the process.
     */
    public static boolean checkPending = true;
    /** This flavour's dock background defaults to the rounded shape (5) rather than the rectangle (2). */
    public static final boolean preferRoundedDock = true;

    /**
     * Raw map from the clip Path given to composeIconWithMaskAndBadge to its IconCacheEntry;
     * lookups and inserts happen while holding this map's own monitor.
     */
    public static final HashMap pathCache = new HashMap();


    static {
        // PaintFlagsDrawFilter clears DITHER_FLAG and sets FILTER_BITMAP_FLAG on each paint drawn
        // through this canvas, so scaled icon bitmaps are filtered rather than showing blocky
        // pixels.
        sharedCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Moves the centre to the origin, scales each edge with +0.5 and an int cast, then moves back,
     * so the centre stays put. Example: (0,0,100,50) at 0.5 has centre (50,25); the edges become
     * -24,-12,25,13 (the cast truncates toward zero), giving (26,13,75,38).
     */
    public static void scaleRectAroundCenter(Rect rect, float scale) {
        int centerX = rect.centerX();
        int centerY = rect.centerY();

        rect.offset(-centerX, -centerY);
        // A scale of exactly 1 skips the arithmetic, so the rect comes back unchanged.
        if (scale != 1.0f) {
            rect.left = (int) (rect.left * scale + 0.5f);
            rect.top = (int) (rect.top * scale + 0.5f);
            rect.right = (int) (rect.right * scale + 0.5f);
            rect.bottom = (int) (rect.bottom * scale + 0.5f);
        }
        rect.offset(centerX, centerY);
    }

    /**
     * Starts the intent for a result; a missing target or a SecurityException is caught and
     * reported with a short toast instead of crashing, and the security case is also logged with
     * the intent.
     */
    public static void startActivitySafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("Launcher.Utilities", "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity.", e);
        }
    }

    /**
     * Null input returns null; otherwise replaceAll keeps only group 1, so an all-whitespace
     * string becomes empty.
     */
    public static String trimWhitespace(CharSequence s) {
        if (s == null) {
            return null;
        }
        return whitespaceTrimPattern.matcher(s).replaceAll("$1");
    }

    /**
     * Counts calls and runs its check only on the call that pushes the count past 2 while
     * checkPending is still true. It strips dots from the package name, reverses it and finishes
     * the activity unless the reversed text starts with one of the fixed prefixes; either way the
     * counter is reset and checkPending cleared, so the check runs at most once per process.
     */
    public static void finishIfUnauthorized(Activity activity) {
        activityCheckCount = activityCheckCount + 1;
        if (activityCheckCount > 2 && checkPending) {
            String packageName = activity.getPackageName().replace(".", "");
            StringBuffer sb = new StringBuffer(packageName);
            packageName = sb.reverse().toString();
            if (!packageName.startsWith("rehcnualecin") && !packageName.startsWith("rehcnualyxalagrehc") &&
                    !packageName.startsWith("rehcnualpre") && !packageName.startsWith("rehcnual31re") &&
                    !packageName.startsWith("iuenosyxala") && !packageName.startsWith("rehcnualre") &&
                    !packageName.startsWith("rehcnualkk")) {
                activity.finish();
            }
            activityCheckCount = 0;
            checkPending = false;
        }
    }


    /**
     * Samples the same four lines as analyzeIconShape and counts pixels with alpha 200 or more.
     * Column and diagonal reads use the width as a y coordinate, so the bitmap must be at least as
     * tall as it is wide. This method locks sharedCanvas while drawing.
     */
    public static Bitmap roundMaskBitmap(Context context, Bitmap originBitmap) {
        Rect rect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());

        // Going by the loop, count1 counts the middle row, count2 the middle column, count3 the
        // diagonal from the top-left corner to the centre and count4 the diagonal from the
        // bottom-left corner to the centre.
        int count1leftBottom = 0;
        int count2rightBottom = 0;
        int count3leftTop = 0;
        int count4rightTop = 0;

        int bitmapHeight = originBitmap.getHeight();
        int bitmapWidth = originBitmap.getWidth();
        for (int i1 = 0; i1 < bitmapWidth; i1++) {
            int pixel1leftBottom = originBitmap.getPixel(i1, bitmapHeight / 2);
            if (pixel1leftBottom != 0 && Color.alpha(pixel1leftBottom) >= 200) {
                count1leftBottom++;
            }

            int pixel2rightBottom = originBitmap.getPixel(bitmapWidth / 2, i1);
            if (pixel2rightBottom != 0 && Color.alpha(pixel2rightBottom) >= 200) {
                count2rightBottom++;
            }

            // Diagonals are walked only over the first half of the width, so each covers from a
            // corner to the centre.
            if (i1 < bitmapWidth / 2) {
                int pixel3leftTop = originBitmap.getPixel(i1, i1);
                if (pixel3leftTop != 0 && Color.alpha(pixel3leftTop) >= 200) {
                    count3leftTop++;
                }

                int pixel4rightTop = originBitmap.getPixel(i1, bitmapWidth - 1 - i1);
                if (pixel4rightTop != 0 && Color.alpha(pixel4rightTop) >= 200) {
                    count4rightTop++;
                }
            }
        }

        // Doubling the half-diagonal counts puts them on the same scale as the full row and column
        // counts, so a filled 100x100 square gives 100 for all four.
        count3leftTop = count3leftTop * 2;
        count4rightTop = count4rightTop * 2;

        // Ratio of the shorter to the longer line, at most 1. The value 0.819 is used below as a
        // marker for an icon that does not fill its square; a blank bitmap gives 0/0 = NaN here,
        // but the next test then sets the marker.
        float scalePad = Math.min(count1leftBottom, count2rightBottom) * 1.0f / Math.max(count1leftBottom, count2rightBottom);
        // If either centre line is under 78.2% opaque the icon does not reach the edges; a row of
        // 60 opaque pixels in 100 gives 0.6, so the marker is set.
        if (Math.min(count1leftBottom * 1.0f / bitmapWidth, count2rightBottom * 1.0f / bitmapHeight) < 0.782d) {
            scalePad = 0.819f;
        }
        // Diagonals that differ by more than 20 pixels mean a lopsided shape, which also gets the
        // marker.
        if (scalePad != 0.819f && Math.abs(count3leftTop - count4rightTop) > 20) {
            scalePad = 0.819f;
        }
        float shapeScale = 0.819f;
        // When the lines are nearly equal or the diagonals are, scalePad is kept unless the
        // shorter line exceeds 1.414 times the shorter diagonal by more than 10, which happens
        // when corners are cut away; then 0.819 stays. A filled 100x100 square gives 100 - 141.4 <
        // 10, so shapeScale is 1.
        if (scalePad != 0.819f && (Math.abs(count1leftBottom - count2rightBottom) <= 10 || Math.abs(count3leftTop - count4rightTop) <= 12)) {
            int minDiagonal = Math.min(count3leftTop, count4rightTop);
            if (!(Math.min(count1leftBottom, count2rightBottom) - minDiagonal * 1.414 > 10.0)) {
                shapeScale = scalePad;
            }
        } else {
            shapeScale = scalePad;
        }
        // Index 1 is the enlargement that makes the shorter opaque line fill the width; a row of
        // 90 and a column of 95 in a 100-wide bitmap give about 1.11. With no opaque pixels it is
        // infinite, but then index 0 is 0.819 and index 1 is never read.
        float[] fArr = {shapeScale, bitmapWidth * 1.0f / Math.min(count1leftBottom, count2rightBottom)};
        synchronized (sharedCanvas) {
        Canvas canvas = sharedCanvas;
        // Small or irregular icons are drawn at 75% about the centre and the round mask is drawn
        // with DST_OVER, so it shows only behind the icon as a backing plate.
        if (fArr[0] < 0.9f) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(originBitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap bitmapNewBitmap2 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmapNewBitmap2);
            canvas.save();
            canvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            // The mask is loaded once into Launcher's static field and reused; its paint's
            // xfermode is set on every use because the two branches leave different modes on the
            // same shared drawable.
            if (Launcher.roundMaskDrawable == null) {
                Launcher.roundMaskDrawable = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.theme_round_mask));
            }
            Drawable drawable = Launcher.roundMaskDrawable;
            if (drawable != null) {
                drawable.setBounds(rect);
                Launcher.roundMaskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                Launcher.roundMaskDrawable.draw(canvas);
            }
            return bitmapNewBitmap2;
        }
        // Icons that already fill their square are enlarged by index 1 and then cut with DST_IN,
        // which keeps only the icon pixels lying inside the opaque part of the round mask.
        float scale = fArr[1];
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(originBitmap);
        bitmapDrawable2.setBounds(rect);
        Bitmap bitmapNewBitmap3 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmapNewBitmap3);
        canvas.save();
        canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
        bitmapDrawable2.draw(canvas);
        canvas.restore();
        if (Launcher.roundMaskDrawable == null) {
            Launcher.roundMaskDrawable = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.theme_round_mask));
        }
        Drawable drawable2 = Launcher.roundMaskDrawable;
        if (drawable2 != null) {
            drawable2.setBounds(rect);
            Launcher.roundMaskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Launcher.roundMaskDrawable.draw(canvas);
        }
        return bitmapNewBitmap3;
        }
    }

    /**
     * An icon whose shape analyzeIconShape does not recognise (index 0 negative) is shrunk to 85%
     * with the icon_base drawable drawn behind it; a recognised one is enlarged by index 1 and
     * clipped to the base with DST_IN.
     */
    public static Bitmap createColoredIconBase(Context context, Bitmap originBitmap, int color) {
        float scale;
        PorterDuff.Mode mode;
        float[] fArr = analyzeIconShape(originBitmap);
        Rect rect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        synchronized (sharedCanvas) {
            if (fArr[0] < 0.0f) {
                scale = 0.85f;
                mode = PorterDuff.Mode.DST_OVER;
            } else {
                scale = fArr[1];
                mode = PorterDuff.Mode.DST_IN;
            }

            BitmapDrawable bitmapDrawable = new BitmapDrawable(originBitmap);
            bitmapDrawable.setBounds(rect);

            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), config);
            sharedCanvas.setBitmap(createBitmap);
            sharedCanvas.save();
            sharedCanvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(sharedCanvas);
            sharedCanvas.restore();

            // mutate() gives this drawable its own state, so the colour filter and xfermode set
            // here do not leak into other drawables loaded from icon_base; the cast requires that
            // resource to be a bitmap.
            BitmapDrawable bitmapDrawable2 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.icon_base).mutate();
            // -1 is opaque white as an ARGB int and means no tint; any other colour replaces the
            // base's colour through SRC_IN while keeping its alpha.
            if (color != -1) {
                bitmapDrawable2.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            bitmapDrawable2.setBounds(rect);
            bitmapDrawable2.getPaint().setXfermode(new PorterDuffXfermode(mode));
            bitmapDrawable2.draw(sharedCanvas);
            return createBitmap;
        }
    }

    /**
     * Animations count as enabled when the animator duration scale is above zero, with 1 as the
     * default when unset; because useGlobalAnimatorScale is true, only the Settings.Global branch
     * runs.
     */
    public static boolean isAnimationEnabled(Context context) {
        return useGlobalAnimatorScale ? Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) > 0.0f : Settings.System.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) > 0.0f;
    }

    /**
     * Returns the same bitmap when it already has the target size; otherwise it is wrapped and
     * redrawn. While iconWidth is still -1 no bitmap matches, so the redraw path runs and
     * initialises the sizes.
     */
    public static Bitmap ensureIconSize(Context context, Bitmap icon) {
        int i = IconUtils.iconWidth;
        int h = IconUtils.iconHeight;
        int width = icon.getWidth();
        int bh = icon.getHeight();
        if (width == i && bh == h) {
            return icon;
        }
        Resources res = context.getResources();
        BitmapDrawable d = new BitmapDrawable(res, icon);
        return drawableToIconBitmap(d, context);
    }

    /**
     * Renders any drawable into a new iconWidth x iconHeight bitmap, fitted to its aspect ratio,
     * centred and scaled about the centre by the factor IconMetrics returns for it. Returns null
     * when the bitmap cannot be allocated.
     */
    public static Bitmap drawableToIconBitmap(Drawable icon, Context context) {
        Bitmap bitmap;
        synchronized (sharedCanvas) {
            if (iconWidth == -1) {
                initIconSizes(context);
            }
            IconMetrics iconMetrics = IconMetrics.getInstance(context);
            float paddingScale = iconMetrics.getScale(icon);
            int width = iconWidth;
            int drawableHeight = iconHeight;
            // A PaintDrawable is given the target size as its intrinsic size, so it is drawn
            // filling the square.
            if (icon instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) icon;
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(drawableHeight);
            } else if (icon instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                // Density 0 is Bitmap.DENSITY_NONE; giving the drawable the display density makes
                // its intrinsic size scale with the screen like a resource bitmap.
                if (bitmapDrawable.getBitmap().getDensity() == 0) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int sourceWidth = icon.getIntrinsicWidth();
            int sourceHeight = icon.getIntrinsicHeight();
            // Fits the drawable inside the square: a 200x100 source into 96x96 gives ratio 2, so
            // its height becomes 48 and it is later placed at top 24. A drawable without a
            // positive intrinsic size fills the whole square.
            if (sourceWidth > 0 && sourceHeight > 0) {
                float ratio = ((float) sourceWidth) / ((float) sourceHeight);
                if (sourceWidth > sourceHeight) {
                    drawableHeight = (int) (((float) width) / ratio);
                } else if (sourceHeight > sourceWidth) {
                    width = (int) (((float) drawableHeight) * ratio);
                }
            }
            // The output is always the full target size; only the drawn bounds shrink for
            // drawables that are not square.
            int textureWidth = iconWidth;
            int textureHeight = iconHeight;

            bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {
                // allocation failure leaves the result null
            }
            sharedCanvas.setBitmap(bitmap);

            int left = (textureWidth - width) / 2;
            int top = (textureHeight - drawableHeight) / 2;
            try {
                // The drawable's own bounds are saved and restored around the draw so callers that
                // share the drawable see no change.
                Rect dstRc = tempRect;
                dstRc.set(icon.getBounds());
                icon.setBounds(left, top, left + width, top + drawableHeight);
                sharedCanvas.save();
                sharedCanvas.scale(paddingScale, paddingScale, textureWidth / 2, textureHeight / 2);
                icon.draw(sharedCanvas);
                sharedCanvas.restore();
                icon.setBounds(dstRc);
                // Detaching the bitmap keeps the shared canvas from holding on to the result.
                sharedCanvas.setBitmap(null);
            } catch (Exception e4) {
            }
        }
        return bitmap;
    }

    /**
     * Draws an unread count in the icon's top-right corner: up to 99 as a red circle, above that
     * as a red rectangle with smaller text, capped at "999+". A count of 0 or less or a null icon
     * returns the input unchanged; an immutable icon is copied first, so the result may be a
     * different bitmap.
     */
    public static Bitmap drawBadgeCount(Context context, Bitmap icon, int count, float density) {
        if (count <= 0 || icon == null) {
            return icon;
        }
        Bitmap icon2 = icon.isMutable() ? icon : icon.copy(Bitmap.Config.ARGB_8888, true);
        int iconSize = icon2.getWidth();
        Paint paint = new Paint();
        synchronized (sharedCanvas) {
        sharedCanvas.setBitmap(icon2);
        // Text sizes come from integer resources read as sp with the system metrics, then
        // multiplied by the caller's density factor.
        int paddedTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) context.getResources().getInteger(R.integer.config_text_size_large), Resources.getSystem().getDisplayMetrics()) * density);
        int paddedPartTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) context.getResources().getInteger(R.integer.config_text_size_small), Resources.getSystem().getDisplayMetrics()) * density);
        int textPaddingScale = context.getResources().getInteger(R.integer.config_text_padding_scale);
        // Padding unit: system density times unitScale, cut to an int, halved, then multiplied by
        // the padding resource and the density factor. System density 3, padding scale 2 and
        // factor 1 give 1.5 x 2 = 3 pixels; a density of 2.75 would be cut to 2 first.
        float shadowPadding = (float) ((int) (unitScale * Resources.getSystem().getDisplayMetrics().density) / 2.0 * textPaddingScale * density);
        // -65536 is opaque red as an ARGB int, the badge fill.
        paint.setColor(-65536);
        // 用于AntiAlias的paint
        Paint textFillPaint;
        textFillPaint = new Paint(Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textFillPaint.setColor(Color.WHITE);
        textFillPaint.setTextSize(paddedTextSize);
        textFillPaint.setTypeface(Typeface.DEFAULT_BOLD);
        String prefix = "";
        boolean showBadge = false;
        if (count > 99) {
            showBadge = true;
        }
        // Counts above 999 are shown as 999 followed by "+"; since this only happens above 99, the
        // prefix is always empty in the circular branch.
        if (count > 999) {
            prefix = "+";
            count = 999;
        }
        // Rectangle badge: the text ends 4 padding units before the icon's right edge, and the
        // rectangle runs from 7 units left of the text to 1 unit in from the right edge, and from
        // 1 unit below the top to the text height plus 7 units.
        if (showBadge) {
            textFillPaint.setTextSize(paddedPartTextSize);
            float textWidth = (float) measureTextWidth(textFillPaint, count + prefix);
            Paint.FontMetrics ff = textFillPaint.getFontMetrics();
            int textHeight = (int) Math.abs(ff.ascent + ff.descent);
            Rect rectBadge = new Rect();
            float textLeft = ((float) iconSize) - textWidth;
            rectBadge.left = (int) (textLeft - (7.0f * shadowPadding));
            rectBadge.top = (int) shadowPadding;
            rectBadge.right = (int) (((float) iconSize) - shadowPadding);
            rectBadge.bottom = (int) ((7.0f * shadowPadding) + ((float) textHeight));
            sharedCanvas.drawRect(rectBadge, paint);
            sharedCanvas.drawText(String.valueOf(count) + prefix, textLeft - (4.0f * shadowPadding), (5.0f * shadowPadding) + ((float) textHeight), textFillPaint);
            // The same paint is switched to stroke only after the text is drawn, so the white
            // outline goes around the badge while the text stays filled.
            textFillPaint.setStyle(Paint.Style.STROKE);
            textFillPaint.setStrokeWidth(2.0f * shadowPadding);
            sharedCanvas.drawRect(rectBadge, textFillPaint);
        } else {
            float textWidth2 = (float) measureTextWidth(textFillPaint, count + prefix);
            Paint.FontMetrics ff2 = textFillPaint.getFontMetrics();
            int textHeight2 = (int) Math.abs(ff2.ascent + ff2.descent);
            // Circle badge: 1.2 times the text height sets both the centre's distance from the top
            // and right edges and the radius basis. Text height 20 gives a centre at (iconSize -
            // 24, 24) and a radius of 24 minus the padding unit; the text is centred horizontally
            // on it with its baseline half a text height below the centre.
            float badgeWidth = ((float) textHeight2) * badgeScale;
            float center = ((float) iconSize) - badgeWidth;
            float radius = badgeWidth - shadowPadding;
            sharedCanvas.drawCircle(center, badgeWidth, radius, paint);
            sharedCanvas.drawText(prefix + count, (float) (iconSize - ((double) textWidth2) / 2.0d - (double) badgeWidth), (float) (((double) textHeight2) / 2.0d + (double) badgeWidth), textFillPaint);
            textFillPaint.setStyle(Paint.Style.STROKE);
            textFillPaint.setStrokeWidth(2.0f * shadowPadding);
            sharedCanvas.drawCircle(center, badgeWidth, radius, textFillPaint);
        }
        return icon2;
        }
    }

    /**
     * Wraps the badged bitmap with bitmap filtering on and sizes it for the given size type
     * through setBadgeBounds.
     */
    public static BitmapIconDrawable createBadgeDrawable(Context context, Bitmap badgedBitmap, int sizeType) {
        BitmapIconDrawable drawable = new BitmapIconDrawable(badgedBitmap, 0, false);
        drawable.setFilterBitmap(true);
        setBadgeBounds(context, sizeType, drawable);
        return drawable;
    }

    /**
     * Without back images the icon is fitted into the clip Path's shape filled with
     * backgroundColor; with them it is framed by a randomly chosen back image and a mask through
     * IconThemeLoader.composeFramedIcon. In both cases an optional decoration is drawn on top, and
     * if a back or mask image fails to load the original bitmap is returned unchanged.
     */
    public static Bitmap composeIconWithMaskAndBadge(Bitmap originBitmap, Context context, int backgroundColor, int borderColor, Path clipPath, IconDecOption decOption, IconMaskOption maskOption, IconBackOption backOption) {
        Bitmap sourceBitmap = originBitmap;

        IconMetrics iconMetrics = IconMetrics.getInstance(context);
        Drawable decDrawable = null;
        if (decOption != null) {
            // One decoration entry is picked at random on each call, so repeated calls can
            // decorate the same icon differently; the array must not be empty because
            // Random.nextInt(0) throws.
            Bitmap bitmap1 = Request.Companion.loadBitmap(context, decOption.iconMarkBean.data[new Random().nextInt(decOption.iconMarkBean.data.length)], decOption.iconMarkBean.previewUrl);
            if (bitmap1 != null) {
                decDrawable = new BitmapDrawable(context.getResources(), bitmap1);
            }
        }
        Drawable drawableMask = null;
        if (maskOption != null) {
            // Only the back-image branch reads this, where it replaces the back option's mask and
            // is cast to BitmapDrawable.
            drawableMask = context.getResources().getDrawable(maskOption.drawableId);
        }
        IconCacheEntry iconCacheEntry;
        // The cache entry is found or created under the map's monitor; a new entry has shapeScale
        // -1, meaning the path has not been measured yet.
        synchronized (pathCache) {
        iconCacheEntry = (IconCacheEntry) pathCache.get(clipPath);
        if (iconCacheEntry == null) {
            iconCacheEntry = new IconCacheEntry();
            iconCacheEntry.innerShapeDrawable = null;
            iconCacheEntry.shapeScale = -1.0f;
            pathCache.put(clipPath, iconCacheEntry);
        }
        }
        // Measures the path once: it is drawn filled into a 100x100 bitmap, the space its
        // coordinates are read in, and the IconMetrics scale for that picture is kept for all
        // later icons with this path.
        if (iconCacheEntry.shapeScale < 0) {
            synchronized (sharedCanvas) {
                Bitmap createBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                sharedCanvas.setBitmap(createBitmap);
                sharedCanvas.drawPath(clipPath, new Paint(Paint.ANTI_ALIAS_FLAG));
                iconCacheEntry.shapeScale = iconMetrics.getScale(new BitmapDrawable(createBitmap));
            }
        }
        // With no back option, or one whose data is empty, the icon is placed in the path shape;
        // otherwise the framed branch runs.
        if (backOption == null || backOption.iconMarkBean.data.length <= 0) {
            Rect rect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());

            float[] fArr = analyzeIconShape(originBitmap);

            // When BitmapUtils.processIconBitmap returns a bitmap it replaces the source and index
            // 0 is forced to 1, sending it to the scale-and-clip branch; index 1 still comes from
            // the unprocessed icon.
            if (IconUtils.isApi22) {
                Bitmap decodeBitmap = BitmapUtils.processIconBitmap(originBitmap);
                if (decodeBitmap != null) {
                    fArr[0] = 1.0f;
                    sourceBitmap = decodeBitmap;
                }
            }

            synchronized (sharedCanvas) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(sourceBitmap);
                bitmapDrawable.setBounds(rect);

                Matrix matrix;
                // The shape bitmaps are built only on the first call for a path: the 100-unit path
                // is stretched to the icon size, shrunk by shapeScale about the centre and filled
                // with backgroundColor, then a copy shrunk a further 5% is filled for clipping.
                // The colour and size of that first call stay cached for later calls.
                if (iconCacheEntry.shapeDrawable == null) {
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    Bitmap createBitmap2 = Bitmap.createBitmap(rect.width(), rect.height(), config);
                    sharedCanvas.setBitmap(createBitmap2);
                    matrix = new Matrix();
                    matrix.setScale(((float) rect.width()) / 100.0f, ((float) rect.height()) / 100.0f);
                    matrix.postScale(iconCacheEntry.shapeScale, iconCacheEntry.shapeScale, rect.width() / 2, rect.height() / 2);
                    Path path2 = new Path();
                    clipPath.transform(matrix, path2);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(backgroundColor);
                    sharedCanvas.drawPath(path2, paint);
                    iconCacheEntry.shapeDrawable = new BitmapDrawable(createBitmap2);
                    Bitmap createBitmap22 = Bitmap.createBitmap(rect.width(), rect.height(), config);
                    sharedCanvas.setBitmap(createBitmap22);
                    matrix.postScale(0.95f, 0.95f, rect.width() / 2, rect.height() / 2);
                    clipPath.transform(matrix, path2);
                    sharedCanvas.drawPath(path2, paint);
                    iconCacheEntry.innerShapeDrawable = new BitmapDrawable(createBitmap22);
                }

                // A shape that was not recognised (below 0.83, so -1 or 0) is shrunk to 75% with
                // the full shape drawn behind it via DST_OVER.
                if (fArr[0] < 0.83f) {
                    Bitmap createBitmap3 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    sharedCanvas.setBitmap(createBitmap3);

                    sharedCanvas.save();
                    sharedCanvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);

                    bitmapDrawable.draw(sharedCanvas);
                    sharedCanvas.restore();

                    Drawable shapeDrawable = iconCacheEntry.shapeDrawable;
                    if (shapeDrawable != null) {
                        shapeDrawable.setBounds(rect);
                        iconCacheEntry.shapeDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                        iconCacheEntry.shapeDrawable.draw(sharedCanvas);
                    }

                    // The decoration is drawn with the canvas scaled by decScale about the origin
                    // and then shifted by its offsets in half-widths of the scaled space. With
                    // decScale 0.5, offsetX 1 and a 100-pixel icon the shift is 50 scaled units,
                    // or 25 pixels, so the decoration covers x 25 to 75.
                    if (decDrawable != null) {
                        matrix = new Matrix();
                        matrix.setScale(decOption.decScale, decOption.decScale);
                        int halfReqWidth = rect.width() / 2;
                        decDrawable.setBounds(rect);
                        sharedCanvas.save();
                        sharedCanvas.scale(decOption.decScale, decOption.decScale);
                        sharedCanvas.translate(decOption.offsetX * ((float) halfReqWidth), ((float) halfReqWidth) * decOption.offsetY);
                        decDrawable.draw(sharedCanvas);
                        sharedCanvas.restore();
                    }
                    return createBitmap3;
                } else {
                    float scale3 = fArr[1];
                    Bitmap createBitmap4 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    sharedCanvas.setBitmap(createBitmap4);
                    sharedCanvas.save();
                    // The icon is enlarged by its fill factor times the path's shapeScale; a fill
                    // factor of exactly 1 skips scaling entirely, shapeScale included. Factor 1.25
                    // with shapeScale 0.9 gives 1.125.
                    if (scale3 != 1.0f) {
                        float shapeScale = scale3 * iconCacheEntry.shapeScale;
                        sharedCanvas.scale(shapeScale, shapeScale, rect.width() / 2, rect.height() / 2);
                    }
                    bitmapDrawable.draw(sharedCanvas);
                    sharedCanvas.restore();
                    // DST_IN with the 95% shape trims the icon to the inner outline; the full
                    // shape is then added behind at half alpha, leaving a semi-transparent rim of
                    // backgroundColor between 95% and 100%. Alpha goes back to 255 because the
                    // paint belongs to the cached drawable.
                    iconCacheEntry.innerShapeDrawable.setBounds(rect);
                    iconCacheEntry.innerShapeDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    iconCacheEntry.innerShapeDrawable.draw(sharedCanvas);
                    iconCacheEntry.shapeDrawable.setBounds(rect);
                    iconCacheEntry.shapeDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    iconCacheEntry.shapeDrawable.getPaint().setAlpha(128);
                    iconCacheEntry.shapeDrawable.draw(sharedCanvas);
                    iconCacheEntry.shapeDrawable.getPaint().setAlpha(255);

                    if (decDrawable != null) {
                        matrix = new Matrix();
                        matrix.setScale(decOption.decScale, decOption.decScale);
                        int halfReqWidth2 = rect.width() / 2;
                        decDrawable.setBounds(rect);
                        sharedCanvas.save();
                        sharedCanvas.scale(decOption.decScale, decOption.decScale);
                        sharedCanvas.translate(decOption.offsetX * ((float) halfReqWidth2), ((float) halfReqWidth2) * decOption.offsetY);
                        decDrawable.draw(sharedCanvas);
                        sharedCanvas.restore();
                    }
                    return createBitmap4;
                }
            }

        } else {
            // A back image is chosen at random from data; if it cannot be loaded the original icon
            // is returned unchanged.
            String[] data = backOption.iconMarkBean.data;
            Bitmap bitmap2 = Request.Companion.loadBitmap(context, data[new Random().nextInt(backOption.iconMarkBean.data.length)], backOption.iconMarkBean.previewUrl);
            if (bitmap2 == null) {
                return originBitmap;
            }

            IconMarkBean iconMarkBean2 = backOption.iconMarkBean;
            // The mask image and scale come from the back option unless a mask option was given,
            // whose bitmap, scale and offsets then take over.
            Bitmap iconBack = Request.Companion.loadBitmap(context, iconMarkBean2.mask, iconMarkBean2.previewUrl);
            float scale = backOption.maskScale;
            float offsetX = 0.0f;
            float offsetY = 0.0f;
            if (drawableMask != null) {
                iconBack = ((BitmapDrawable) drawableMask).getBitmap();
                scale = maskOption.scale;
                offsetX = maskOption.offsetX;
                offsetY = maskOption.offsetY;
            }
            if (iconBack == null) {
                return originBitmap;
            }

            Bitmap createBitmap5 = Bitmap.createBitmap(iconBack.getWidth(), iconBack.getHeight(), Bitmap.Config.ARGB_8888);
            synchronized (sharedCanvas) {
                sharedCanvas.setBitmap(createBitmap5);
                sharedCanvas.save();
                // For a scale below 1 the mask bitmap is first filled black and an inner rectangle
                // cleared, leaving a black border; at width 192 and scale 0.8 the inset is
                // (int)(0.2 x 192) + 1 = 39 pixels per side.
                if (scale < 1.0f) {
                    sharedCanvas.drawColor(Color.BLACK);
                    Paint paint4 = new Paint();
                    paint4.setColor(Color.BLACK);
                    paint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    Rect rect2 = new Rect(0, 0, createBitmap5.getWidth(), createBitmap5.getHeight());
                    int inset = ((int) ((1.0f - scale) * ((float) createBitmap5.getWidth()))) + 1;
                    rect2.inset(inset, inset);
                    sharedCanvas.drawRect(rect2, paint4);
                }
                // The mask is then drawn scaled about its centre and shifted by its offsets in
                // half-widths; offsetX 0.1 at width 192 moves it 9.6 pixels right.
                Matrix matrix2 = new Matrix();
                int halfReqWidth3 = iconBack.getWidth() / 2;
                matrix2.setScale(scale, scale, iconBack.getWidth() / 2, iconBack.getHeight() / 2);
                matrix2.postTranslate(offsetX * ((float) halfReqWidth3), offsetY * ((float) halfReqWidth3));
                sharedCanvas.drawBitmap(iconBack, matrix2, null);
                sharedCanvas.restore();
            }
            Bitmap composeBitmap = IconThemeLoader.composeFramedIcon(bitmap2, originBitmap, createBitmap5);


            // The decoration goes onto the composed bitmap with the same scale and offset rule as
            // in the shape branch.
            if (decDrawable != null) {
                synchronized (sharedCanvas) {
                    sharedCanvas.setBitmap(composeBitmap);
                    Matrix matrix3 = new Matrix();
                    matrix3.setScale(decOption.decScale, decOption.decScale);
                    int halfReqWidth4 = composeBitmap.getWidth() / 2;
                    decDrawable.setBounds(new Rect(0, 0, composeBitmap.getWidth(), composeBitmap.getHeight()));
                    sharedCanvas.save();
                    sharedCanvas.scale(decOption.decScale, decOption.decScale);
                    sharedCanvas.translate(decOption.offsetX * ((float) halfReqWidth4), ((float) halfReqWidth4) * decOption.offsetY);
                    decDrawable.draw(sharedCanvas);
                    sharedCanvas.restore();
                }
                return composeBitmap;

            }
            return composeBitmap;
        }
    }

    /**
     * Encodes as PNG into a stream presized to the raw ARGB size (width x height x 4 bytes), so
     * the buffer rarely needs to grow; PNG is lossless, so quality 100 has no effect. An
     * IOException yields null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        int size = bitmap.getWidth() * bitmap.getHeight() * 4;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(size);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return outputStream.toByteArray();
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * When the activity theme resolves materialAlertDialogTheme the builder uses it; otherwise the
     * rounded light dialog style is passed explicitly.
     */
    public static MaterialAlertDialogBuilder createDialogBuilder(Activity activity) {
        TypedValue typedValue = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, typedValue, true)) {
            return new MaterialAlertDialogBuilder(activity);
        }
        return new MaterialAlertDialogBuilder(activity, R.style.LibTheme_MD_Dialog_Light_Round);
    }

    /**
     * Returns how far v2's centre lies from v1's in window pixels, using measured size times
     * scale. v1 at (10,20), 100x50, scale 1 has centre (60,45); v2 at (200,20), 40x40, scale 2 has
     * centre (240,60); the result is (180,15).
     */
    public static int[] getCenterOffset(View v1, View v2) {
        v1.getLocationInWindow(firstLocation);
        firstLocation[0] = (int) (firstLocation[0] + ((((float) v1.getMeasuredWidth()) * v1.getScaleX()) / 2.0f));
        firstLocation[1] = (int) (firstLocation[1] + ((((float) v1.getMeasuredHeight()) * v1.getScaleY()) / 2.0f));
        v2.getLocationInWindow(secondLocation);
        secondLocation[0] = (int) (secondLocation[0] + ((((float) v2.getMeasuredWidth()) * v2.getScaleX()) / 2.0f));
        secondLocation[1] = (int) (secondLocation[1] + ((((float) v2.getMeasuredHeight()) * v2.getScaleY()) / 2.0f));
        return new int[]{secondLocation[0] - firstLocation[0], secondLocation[1] - firstLocation[1]};
    }

    /**
     * Converts poi, given in child's coordinates, in place by walking upwards: each view's scroll
     * is removed (for child only when targetIsInScroll is true), its matrix applied and its left
     * and top added. Ancestor is included in the walk, so the result is in the coordinates of
     * ancestor's parent. Returns the product of scaleX along the walk.
     */
    public static float mapPointToAncestor(View child, View ancestor, int[] poi, boolean targetIsInScroll) {
        ArrayList<View> ancestorChain = new ArrayList<>();
        float[] pt = {poi[0], poi[1]};

        View v = child;
        // A parent that is not a View makes the cast throw, which ends the walk; ancestor is
        // appended afterwards whether or not it was reached.
        while (v != ancestor && v != null) {
            ancestorChain.add(v);
            try {
                v = (View) v.getParent();
            } catch (Exception e) {
                v = null;
            }
        }
        ancestorChain.add(ancestor);

        float scale = 1.0f;
        int j = ancestorChain.size();
        for (int i = 0; i < j; i++) {
            View v0 = ancestorChain.get(i);
            if (!(v0 == child) || targetIsInScroll) {
                pt[0] -= v0.getScrollX();
                pt[1] -= v0.getScrollY();
            }

            Matrix matrix = v0.getMatrix();
            matrix.mapPoints(pt);
            pt[0] += v0.getLeft();
            pt[1] += v0.getTop();

            scale *= v0.getScaleX();
        }

        poi[0] = Math.round(pt[0]);
        poi[1] = Math.round(pt[1]);
        return scale;
    }

    /**
     * Reverses the walk from ancestorView down to poi: at each step the parent's scroll is added,
     * then the child's left and top removed and its inverted matrix applied. The point is read in
     * ancestorView's own coordinates and the returned scale multiplies scaleX of every view below
     * ancestorView. If the walk meets a null parent first, the top-most view found takes
     * ancestorView's place.
     */
    public static float mapPointFromAncestor(View poi, View ancestorView, int[] ptParam) {
        float[] pt = {ptParam[0], ptParam[1]};
        ArrayList<View> ancestorChain = new ArrayList<>();
        View v = poi;
        do {
            if ((v) == ancestorView) {
                ancestorChain.add(ancestorView);
                break;
            } else if (v == null) {
                break;
            } else {
                ancestorChain.add(v);
                v = (View) v.getParent();
            }
        } while (true);

        Matrix tmpMatrix = new Matrix();
        float s = 1.0f;
        for (int i = ancestorChain.size() - 1; i >= 0; i--) {
            View v0 = ancestorChain.get(i);
            View v1 = i > 0 ? ancestorChain.get(i - 1) : null;
            pt[0] += v0.getScrollX();
            pt[1] += v0.getScrollY();
            if ((v1) != null) {
                pt[0] -= v1.getLeft();
                pt[1] -= v1.getTop();
                v1.getMatrix().invert(tmpMatrix);
                tmpMatrix.mapPoints(pt);
                s = v1.getScaleX() * s;
            }
        }

        ptParam[0] = Math.round(pt[0]);
        ptParam[1] = Math.round(pt[1]);
        return s;
    }

    /**
     * Rounds the dp conversion to the nearest pixel; 8 dp at density 2.75 gives 22.
     */
    public static int dpToPx(float dp, DisplayMetrics dm) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm));
    }


    /**
     * Zero for one fixed brand, when the platform has no navigation_bar_height dimen, or when
     * hasNavigationBar reports no bar; any throwable is printed and also gives zero.
     */
    public static int getNavigationBarHeight(Resources res) {
        try {
            if (Build.BRAND != null && (Build.BRAND.equals("Meizu"))) {
                return 0;
            } else {
                int identifier = res.getIdentifier("navigation_bar_height", "dimen", "android");
                if (identifier > 0 && hasNavigationBar(res)) {
                    return res.getDimensionPixelSize(identifier);
                }
                return 0;
            }
        } catch (Throwable unused) {
            unused.printStackTrace();
            return 0;
        }

    }
    /**
     * Starts from the platform's config_showNavigationBar flag, then lets a system property
     * override it: "1" means no bar and "0" means a bar. The same fixed brand always gets false,
     * and a failed reflective call falls back to the platform flag.
     */
    public static boolean hasNavigationBar(Resources res) {
        int identifier = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean showNavigationBar = false;
        if (identifier > 0) {
            showNavigationBar = res.getBoolean(identifier);
        }
        try {
            if (Build.BRAND != null && (Build.BRAND.equals("Meizu"))) {
                return false;
            } else {
                // SystemProperties is hidden from the public SDK, so it is reached by reflection;
                // get is static, so the receiver passed to invoke is ignored.
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    return false;
                } else {
                    return "0".equals(navBarOverride) || showNavigationBar;
                }
            }
        } catch (Throwable unused) {
            return showNavigationBar;
        }
    }

    /**
     * Private preferences file named after the package plus ".prefs".
     */
    public static SharedPreferences getLauncherPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".prefs", Context.MODE_PRIVATE);
    }

    /**
     * Starts from the resource display metrics and replaces width and height with the current
     * window bounds when WindowMetricsCalculator succeeds. The two values are then ordered by
     * orientation: a 1080x2400 window reads as (1080,2400) in portrait and (2400,1080) otherwise.
     * A null context leaves outSize untouched.
     */
    public static void getRealScreenSize(Context context, Point outSize) {
        if (context != null) {
            Resources res = context.getResources();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setTo(res.getDisplayMetrics());
            try {
                WindowMetrics windowMetrics = WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(context);
                displayMetrics.widthPixels = windowMetrics.getBounds().width();
                displayMetrics.heightPixels = windowMetrics.getBounds().height();
            } catch (Exception ignored) {
            }
            if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                outSize.x = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                outSize.y = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            } else {
                outSize.x = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                outSize.y = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
        }
    }

    /**
     * Sums the per-character widths, each rounded up, so the total can exceed the paint's
     * measureText: widths 5.2 and 6.1 give 6 + 7 = 13. An empty string gives 0.
     */
    public static int measureTextWidth(Paint paint, String string) {
        int textWidth;
        if (string.length() > 0) {
            textWidth = 0;
            float[] measuredWidth = new float[string.length()];
            paint.getTextWidths(string, measuredWidth);
            int j = measuredWidth.length;
            for (int i = 0; i < j; i++) {
                textWidth += (int) Math.ceil(measuredWidth[i]);
            }
        } else {
            textWidth = 0;
        }
        return textWidth;
    }

    /**
     * Sets all four icon size fields to app_icon_size truncated to an int and configures the
     * shared paints: a 5 dp normal blur, the badge fill and border colours, and a dimmed paint at
     * 20% saturation with alpha 0x88.
     */
    public static void initIconSizes(Context context) {
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;

        float iconSize = res.getDimension(R.dimen.app_icon_size);
        iconHeight = (int) iconSize;
        iconWidth = iconHeight;
        iconBaseHeight = iconWidth;
        iconBaseWidth = iconHeight;

        // Initialize default paints
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(5f * density,
                BlurMaskFilter.Blur.NORMAL);
        blurPaint.setMaskFilter(blurMaskFilter);
        badgeBackgroundPaint.setColor(0xffffc300);
        badgeBorderPaint.setColor(0xffff8e00);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.2f);
        ColorMatrixColorFilter dim = new ColorMatrixColorFilter(colorMatrix);
        grayscalePaint.setColorFilter(dim);
        grayscalePaint.setAlpha(0x88);
    }

    /**
     * Computed once per process and cached in realSizeChecked and isLargeScreen. The test is the
     * display's aspect ratio, long edge over short edge: 1080x2340 gives 2.17 and is flagged,
     * while 1080x1920 gives 1.78 and is not. With no window manager the cached answer is false.
     */
    public static boolean checkLargeScreen(Context context) {
        if (realSizeChecked) return isLargeScreen;

        realSizeChecked = true;
        isLargeScreen = false;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            float shortEdge;
            float longEdge;
            if (realSize.x < realSize.y) {
                shortEdge = realSize.x;
                longEdge = realSize.y;
            } else {
                shortEdge = realSize.y;
                longEdge = realSize.x;
            }

            float radio = longEdge / shortEdge;
            if (radio >= 1.97f) {
                isLargeScreen = true;
            }

        }
        return isLargeScreen;
    }


    /**
     * Samples the middle row, the middle column (x = width/2, y running over the width) and two
     * half diagonals from the left corners to the centre. Index 0 is 1 for a recognised shape or
     * -1, index 1 the scale that makes the opaque extent fill the height, index 2 is 1 for round
     * or -1; a null or recycled bitmap yields all zeros.
     */
    public static float[] analyzeIconShape(Bitmap bitmap) {
        float[] newShape = new float[3];// 0: shape match, 1: scale, 2: circle
        if (bitmap == null || bitmap.isRecycled()) {
            return newShape;
        }
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        double columnTopGap = 0;
        double diagonalGap = 0;
        double antiDiagonalGap = 0;
        int columnOpaqueCount = 0;
        int rowOpaqueCount = 0;
        boolean columnEdgeFound = false;
        boolean diagonalEdgeFound = false;
        boolean antiDiagonalEdgeFound = false;
        for (int i = 0; i < bitmapWidth; i++) {
            int pixel = bitmap.getPixel(i, bitmapHeight / 2);
            if (pixel != 0 && Color.alpha(pixel) >= 200) {
                rowOpaqueCount++;
            }
            int half = bitmapWidth / 2;
            int pixel2 = bitmap.getPixel(half, i);
            if (pixel2 != 0 && Color.alpha(pixel2) >= 200) {
                columnOpaqueCount++;
            }
            if (i < half) {
                // Counts fully transparent pixels down the column from the top until the first
                // pixel that is not, giving the shape's top margin.
                if (!columnEdgeFound && Color.alpha(pixel2) == 0) {
                    columnTopGap += 1.0;
                } else {
                    columnEdgeFound = true;
                }
            }
            int pixel3 = bitmap.getPixel(i, i);
            if (i < half) {
                // Records the corner-to-edge distance along each diagonal: the last transparent
                // index i before the first non-transparent pixel becomes i x 1.414.
                if (!diagonalEdgeFound && Color.alpha(pixel3) == 0) {
                    diagonalGap = i / Math.cos(Math.PI / 4);
                } else {
                    diagonalEdgeFound = true;
                }
                int pixel4 = bitmap.getPixel(i, bitmapHeight - i - 1);
                if (!antiDiagonalEdgeFound && Color.alpha(pixel4) == 0) {
                    antiDiagonalGap = i / Math.cos(Math.PI / 4);
                } else {
                    antiDiagonalEdgeFound = true;
                }
            }
        }
        double max = bitmapWidth / Math.cos(Math.PI / 4);
        int width = (int) (bitmapWidth / 2 - columnTopGap);
        double halfDiagonal = max / 2.0d;
        double diagonalInset = halfDiagonal - diagonalGap;
        // width is the vertical radius (half width minus the top margin) and diagonalInset the
        // centre-to-edge distance along the diagonal; agreement within 5 pixels on both diagonals
        // means round. A radius-50 circle in 100x100 has margin 0 and diagonal gap 14 x 1.414 =
        // 19.8, so 70.7 - 19.8 = 50.9 against 50.
        if (Math.abs(width - (int) diagonalInset) < 5 && Math.abs(width - (int) (halfDiagonal - antiDiagonalGap)) < 5) {
            newShape[2] = 1.0f;
        } else {
            newShape[2] = -1.0f;
        }
        float rowRatio = rowOpaqueCount * 1.0f / bitmapWidth;
        float fHeight = bitmapHeight;
        float columnRatio = columnOpaqueCount * 1.0f / fHeight;
        float ratioDiff = rowRatio - columnRatio;
        // Recognised as square-like when row and column coverage agree within 1%, the diagonal
        // reaches more than 4 pixels past the vertical radius (filled corners) and both cover over
        // 66%; a filled 100x100 square gives 100%, 100% and a difference of 20. A round shape
        // needs only matching coverage above 45%.
        if (Math.abs(ratioDiff) < 0.01f && (int) (diagonalInset - width) > 4 && Math.min(rowRatio, columnRatio) > 0.66f) {
            newShape[0] = 1.0f;
        } else if (newShape[2] > 0 && Math.abs(ratioDiff) < 0.01f && Math.min(rowRatio, columnRatio) > 0.45F) {
            newShape[0] = 1.0f;
        } else {
            newShape[0] = -1.0f;
        }
        // Reciprocal of the shorter coverage over the height, plus 0.2 for round shapes: a full
        // square gives 1.0, a full circle 1.2, and 80 of 100 opaque gives 1.25. With no opaque
        // pixels this is infinite.
        newShape[1] = 1.0f / (Math.min(columnOpaqueCount, rowOpaqueCount) * 1.0f / fHeight);
        if (newShape[2] == 1.0f) {
            newShape[1] += 0.2F;
        }
        return newShape;
    }

    /**
     * Returns its argument unchanged; no unit conversion is applied.
     */
    public static float mapPointToDp(float value) {
        return value;
    }

    /**
     * Like ensureIconSize but initialises the sizes first under the canvas lock; the nested lock
     * taken by drawableToIconBitmap is allowed because Java monitors are reentrant.
     */
    public static Bitmap normalizeIconSize(Context context, Bitmap bitmap) {
        synchronized (sharedCanvas) {
            if (iconWidth == -1) {
                initIconSizes(context);
            }
            if (bitmap.getWidth() != iconWidth || bitmap.getHeight() != iconHeight) {
                Resources resources = context.getResources();
                return drawableToIconBitmap(new BitmapDrawable(resources, bitmap), context);
            }
        }
        return bitmap;
    }

    /**
     * Bounds start at the origin and scale the base icon size: base 96 with scale 0.9 gives 86 x
     * 86 after truncation.
     */
    public static void setBadgeBounds(Context context, int sizeType, Drawable drawable) {
        float scale = getScaleForSize(sizeType, context);
        drawable.setBounds(0, 0, (int) ((float) iconBaseWidth * scale), (int) ((float) iconBaseHeight * scale));
    }

    /**
     * Types 1, 2 and 4 take the scale LauncherUtils returns for desktop, drawer and folder; 5 is
     * fixed at 0.9, and any other value, 3 included, gives 1.
     */
    public static float getScaleForSize(int sizeType, Context context) {
        switch (sizeType) {
            case 1:
                return LauncherUtils.getDesktopIconScale(context);
            case 2:
                return LauncherUtils.getDrawerIconScale(context) * 1.0f;
            case 4:
                return LauncherUtils.getFolderIconScale(context);
            case 5:
                return 0.9f;
            default:
                return 1.0f;
        }
    }

    /**
     * Called by the start sequence (UiTaskRunnable kind 0, which nothing
     * constructs) after LauncherUtils2.prepare; what it loaded can't be read from the code.
     */
    public static void loadSettings(Launcher launcher) {
    }
}
