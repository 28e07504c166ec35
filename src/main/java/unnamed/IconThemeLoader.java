/*
 * Loads an icon theme's resources and composes themed launcher icons from bitmaps. switchPackage
 * picks the resource package and filter for a theme. loadAppFilter then fills the
 * component-to-drawable map, calendar prefixes, icon backs, upons, back colors, mask and scale,
 * either through parseFilterXml or through a DOM fallback. loadIconPackCfg and loadCalendarCfg
 * read further settings, and getDrawableName, findCalendarDrawable, isCalendarComponent and
 * randomIconBack answer lookups from that state. The static composeFramedIcon and
 * composeScaledIcon draw a back bitmap, an app bitmap cut by an overlay and an optional top layer
 * into one new bitmap, sharing the overlay bounds cached in sharedRects[0] and the offsets in
 * offsetX and offsetY.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.welrovan.theme.CalendarCfg;
import com.sp.launcher.LauncherApplication;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds one theme's parsed state per instance, filled by switchPackage and read by the lookup
 * methods; the compose helpers are static and use only the static fields.
 */
public final class IconThemeLoader {
    /**
     * Slot 0 caches the padded overlay bounds measured by the first compose call that has an
     * overlay. A width of zero means not yet measured, and nothing in this class resets it, so
     * later calls in either method reuse that first measurement.
     */
    public static final Rect[] sharedRects = new Rect[2];
    /**
     * offsetX and offsetY are the centre of the cached overlay region as a fraction of a reference
     * width, less one half; they are set together with sharedRects[0] in composeScaledIcon and
     * turned into pixel shifts there.
     */
    public static float offsetX;
    public static float offsetY;
    public static BitmapDrawable defaultIcon;
    public HashMap spareMap;
    /**
     * Context for the theme's resource package, created in switchPackage; it falls back to the
     * caller's context only if createPackageContext returns null.
     */
    public Context resContext;
    /**
     * Package whose resources are searched by name; for the built-in theme names and for legacy
     * themes it is the launcher's own package.
     */
    public String packageName;
    /**
     * Maps component string to drawable name when useComponentKeys is true, and drawable name to
     * component otherwise; loadAppFilter clears and refills it.
     */
    public HashMap drawableByComponent;
    /**
     * Component string to calendar drawable prefix; findCalendarDrawable appends the day of month
     * to the prefix.
     */
    public HashMap calendarPrefixes;
    /**
     * Back drawables from the iconback tag, in attribute order; randomIconBack picks among them.
     */
    public ArrayList iconBacks;
    /**
     * Copy of iconBacks, made for legacy themes only when the dominant color of every back is
     * white.
     */
    public ArrayList validIconBacks;
    public ArrayList iconUpons;
    /**
     * Drawables from the iconbackcolor tag, keyed by the resource name written in the attribute.
     */
    public HashMap iconBackColors;
    /**
     * Mask drawable; only the first iconmask that resolves is kept, until switchPackage clears it.
     */
    public Drawable iconMask;
    /**
     * Scale from the filter's scale tag; it starts at 1 and keeps its earlier value when parsing
     * fails.
     */
    public float iconScale;
    public Random random;
    public ArrayList drawableNames;
    /**
     * Package of the last switchPackage call; a repeat call with the same name returns without
     * reloading.
     */
    public String currentPackage;
    /**
     * True when the theme is read from the launcher's own package; drawables are then looked up in
     * the theme files through IconCache.loadThemeDrawable before the package resources.
     */
    public boolean isLegacyTheme;
    /**
     * Set at the end of switchPackage, after the filter and pack config have been read.
     */
    public boolean loaded;
    public boolean hasColorAdapter;
    public ColorAdapter colorAdapter;
    public Context appContext;
    public String themeName;
    public final Object lock;
    /**
     * Maps the first character of a name to the back chosen for it, so names sharing an initial
     * get the same back; switchPackage drops it.
     */
    public HashMap drawableCache;
    public HashMap extraMap;
    public CalendarCfg calendarCfg;
    public BitmapDrawable cachedBitmapDrawable;
    public String pendingLabel;
    public final SparseArray sparseIcons;
    public final ArrayList pendingItems;
    /**
     * Used only by the DOM fallback in loadAppFilter; it is null if the factory could not be
     * configured.
     */
    public final DocumentBuilder documentBuilder;
    /**
     * Set to true in the constructor, which selects the component-keyed layout of
     * drawableByComponent and sends switchPackage straight to loadAppFilter.
     */
    public final boolean useComponentKeys;

    static {
        // Both shared rects start empty; the zero width of sharedRects[0] is what tells the
        // compose methods to measure the overlay.
        final Canvas canvas = new Canvas();
        sharedRects[0] = new Rect();
        sharedRects[1] = new Rect();//empty rect
        offsetX = 0;
        offsetY = 0;
        defaultIcon = null;
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setFilterBitmap(true);
        drawPaint.setDither(true);
    }

    /**
     * Sets the initial scale and the final fields; a ParserConfigurationException is swallowed,
     * which leaves documentBuilder null.
     */
    public IconThemeLoader() {
        iconScale = 1.0f;
        new ArrayList();
        lock = new Object();
        pendingLabel = "";
        sparseIcons = new SparseArray();
        pendingItems = new ArrayList();
        new SparseArray();
        new ArrayList();

        DocumentBuilder builder = null;
        try {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException ex) {
        }
        documentBuilder = builder;
        this.useComponentKeys = true;
    }

    /**
     * Draws icon stretched over a bitmap the size of frame, then frame cut by overlay on top, and
     * returns the new bitmap. icon must be non-null, since only isRecycled is checked on it. A
     * null or recycled frame gives null. frame is recycled before returning, so the caller must
     * not draw it again.
     */
    public static Bitmap composeFramedIcon(Bitmap icon, Bitmap frame, Bitmap overlay) {

        if (icon.isRecycled()) return null;
        if (frame == null || frame.isRecycled()) return null;

        float frameScaleRatio = 1.0f;
        int maxBounds1 = frame.getWidth();
        int maxBounds2 = frame.getHeight();
        Bitmap composeBitmap = Bitmap.createBitmap(maxBounds1, maxBounds2, Bitmap.Config.ARGB_8888);
        Rect theme_bounds = sharedRects[0];

        // Measure the transparent area of the overlay once and cache it in sharedRects[0].
        if (theme_bounds.width() == 0 && overlay != null) {
            Bitmap mappingMask = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas mappingCanvas = new Canvas(mappingMask);
            mappingCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            // The canvas is filled white, and the overlay is then drawn with DST_OUT, which erases
            // the white wherever the overlay is opaque; the resulting image is what findBounds is
            // given.
            mappingCanvas.drawColor(0xFFFFFFFF);
            mappingCanvas.setDensity(overlay.getDensity());

            Paint redColorPaint = new Paint();
            redColorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mappingCanvas.drawBitmap(overlay, 0.0f, 0.0f, redColorPaint);

            IconMetrics iconMetrics = IconMetrics.getInstance(LauncherApplication.instance);
            Rect[] bounds = iconMetrics.findBounds(mappingMask);
            theme_bounds = bounds[0];
            sharedRects[0] = theme_bounds;
            // The found rect is widened by one pixel on each side, and this padded rect is what
            // every later call reads from sharedRects[0].
            theme_bounds.top--;
            theme_bounds.left--;
            theme_bounds.right++;
            theme_bounds.bottom++;
        }
        // The cached rect is used even when it came from an earlier overlay; without an overlay
        // the ratio stays 1.
        if (theme_bounds.width() != 0 && overlay != null) {
            IconMetrics iconMetrics2 = IconMetrics.getInstance(LauncherApplication.instance);
            Rect[] metricsBounds = iconMetrics2.findBounds(frame);
            int maskWidth = iconMetrics2.iconSize;
            // The mask width is capped at the frame width, so the divisor never uses more than the
            // real bitmap size.
            if (maskWidth >= frame.getWidth()) {
                maskWidth = frame.getWidth();
            }
            // Ratio of the region's share of the overlay to the frame's measured share of its
            // capped width. Example: a region height of 100 on a 200-wide overlay gives 0.5, and a
            // measured width of 80 against 96 gives about 0.833. The ratio is then 0.6, so a
            // 192-pixel frame is scaled to 115.
            frameScaleRatio = theme_bounds.height() * 1.0f / overlay.getWidth()
                    / (metricsBounds[0].width() * 1.0f / maskWidth);
        }

        Canvas canvas = new Canvas(composeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        int foreW = icon.getWidth();
        int foreH = icon.getHeight();
        int maskW = (int) (frame.getWidth() * frameScaleRatio);
        int maskH = (int) (frame.getHeight() * frameScaleRatio);
        Rect iconRect = new Rect(0, 0, foreW, foreH);
        Rect canvasRect = new Rect(0, 0, maxBounds1, maxBounds2);

        Rect frameRect = new Rect(0, 0, frame.getWidth(), frame.getHeight());
        int screenWidth = (int) (frame.getWidth() * 1.0f);
        int screenHeight = (int) (frame.getHeight() * 1.0f);
        // screenWidth equals the frame width and the canvas has the frame's size, so screenRect
        // always covers the whole canvas.
        Rect screenRect = new Rect((maxBounds1 - screenWidth) / 2, (maxBounds2 - screenHeight) / 2,
                (maxBounds1 + screenWidth) / 2, (maxBounds2 + screenHeight) / 2);

        int maskDeltaX = 0;
        int maskDeltaY = 0;
        if (overlay != null) {
            // Shift that moves the scaled frame's centre onto the region's centre. maskDeltaX uses
            // vertical data and maskDeltaY horizontal data, and they are applied that way round
            // below. Example: top 40 and height 100 on a 200-high overlay give (50+40)/200 - 0.5 =
            // -0.05; times a 192 output this is -9.6, truncated to -9.
            maskDeltaX = (int) (((theme_bounds.height() / 2 + theme_bounds.top) * 1.0f / overlay.getHeight() - 0.5f) * maxBounds2);
            maskDeltaY = (int) (((theme_bounds.width() / 2 + theme_bounds.left) * 1.0f / overlay.getWidth() - 0.5f) * maxBounds1);
        }

        int clipLeft = CommonUtils.mapIntRange(maxBounds1, maskW, 2, maskDeltaY);
        int clipTop = CommonUtils.mapIntRange(maxBounds2, maskH, 2, maskDeltaX);
        // Right and bottom are the centred extent plus the shift; left and top come from
        // CommonUtils.mapIntRange with the same inputs.
        Rect maskRect = new Rect(clipLeft, clipTop, (maxBounds1 + maskW) / 2 + maskDeltaY, (maxBounds2 + maskH) / 2 + maskDeltaX);
        // The back fills the canvas first, so the cut frame is drawn over it.
        canvas.drawBitmap(icon, iconRect, canvasRect, paint);
        Bitmap decodedMask;
        // Without an overlay the frame is drawn unchanged at its own size.
        if (overlay != null)
            decodedMask = maskBitmap(frame, overlay, maskRect);
        else
            decodedMask = frame;

        if (overlay != null) {
            canvas.drawBitmap(decodedMask, frameRect, screenRect, paint);
        } else {
            canvas.drawBitmap(decodedMask, frameRect, frameRect, paint);
        }
        // The frame is recycled even when it was drawn unchanged; its pixels are already drawn
        // into composeBitmap.
        if (!frame.isRecycled()) frame.recycle();

        return composeBitmap;
    }

    /**
     * Returns a new bitmap the size of orgIcon. It holds orgIcon scaled into haloBounds, with
     * halo, stretched over the whole bitmap, erased out of it. A null orgIcon gives null; a null
     * or recycled halo returns orgIcon itself, not a new bitmap.
     */
    public static Bitmap maskBitmap(Bitmap orgIcon, final Bitmap halo, final Rect haloBounds) {
        if (orgIcon == null) return null;
        if (halo == null || halo.isRecycled()) return orgIcon;

        int maxBounds1 = orgIcon.getWidth();
        int maxBounds2 = orgIcon.getHeight();
        Bitmap decodeBitmap = Bitmap.createBitmap(maxBounds1, maxBounds2, Bitmap.Config.ARGB_8888);
        Canvas rabbitCanvas = new Canvas(decodeBitmap);
        rabbitCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        int maskW = halo.getWidth();
        int maskH = halo.getHeight();
        Rect canvasRect = new Rect(0, 0, maxBounds1, maxBounds2);
        // The source rect is orgIcon's full size and the destination is haloBounds, so orgIcon is
        // scaled and shifted into that rect, and pixels outside it stay transparent.
        rabbitCanvas.drawBitmap(orgIcon, canvasRect, haloBounds, paint);
        // Cut the halo's opaque pixels out of the drawn icon.
        Rect maskRect = new Rect(0, 0, maskW, maskH);
        decodeBitmap.setHasAlpha(true);
        // DST_OUT keeps each destination pixel scaled by one minus the halo's alpha there, so
        // fully opaque halo pixels clear it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        rabbitCanvas.drawBitmap(halo, maskRect, new Rect(0, 0, maxBounds1, maxBounds2), paint);
        return decodeBitmap;
    }

    /**
     * Composes icon as the back, mask as the app bitmap scaled and cut by decodedOverlay, and
     * overlay as a top layer, over a bitmap the size of mask. A null or recycled icon returns
     * overlay as it is. A null or recycled mask, or a recycled overlay, gives null. scaleRatio
     * sizes the centred rect used when there is no decodedOverlay or the shape test fails.
     */
    public static Bitmap composeScaledIcon(Bitmap icon, Bitmap mask, Bitmap overlay, Bitmap decodedOverlay, float scaleRatio, boolean isForeground) {
        if (icon == null || icon.isRecycled()) return overlay;
        if (mask == null || mask.isRecycled()) return null;
        if (overlay != null && overlay.isRecycled()) return null;

        float frameScaleRatio = 1.0f;
        int maxBounds1 = mask.getWidth();
        int maxBounds2 = mask.getHeight();
        Bitmap composeBitmap = Bitmap.createBitmap(maxBounds1, maxBounds2, Bitmap.Config.ARGB_8888);
        Rect theme_redBounds = sharedRects[0];

        // Measure the transparent area of the overlay once and cache it with its center offsets.
        if (theme_redBounds.width() == 0 && decodedOverlay != null) {
            Bitmap rabbit = Bitmap.createBitmap(decodedOverlay.getWidth(), decodedOverlay.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas rabbitCanvas = new Canvas(rabbit);
            rabbitCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            rabbitCanvas.setDensity(decodedOverlay.getDensity());
            rabbitCanvas.drawColor(0xFFFFFFFF);

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            rabbitCanvas.drawBitmap(decodedOverlay, 0.0f, 0.0f, paint);
            IconMetrics iconMetrics = IconMetrics.getInstance(LauncherApplication.instance);
            Rect[] redBounds = iconMetrics.findBounds(rabbit);
            // w caps the reference width at the metrics icon size, the same cap the scale below
            // applies to the mask.
            int w = Math.min(decodedOverlay.getWidth(), iconMetrics.iconSize);
            theme_redBounds = redBounds[0];
            sharedRects[0] = theme_redBounds;
            theme_redBounds.top--;
            theme_redBounds.left--;
            theme_redBounds.right++;
            theme_redBounds.bottom++;
            // Example: top 30 and height 120 give 60 + 30 = 90, and with w = 144 the offset is
            // 90/144 - 0.5 = 0.125; a region centred in a w-wide overlay gives 0.
            offsetY = (theme_redBounds.height() >> 1) + theme_redBounds.top;
            offsetY = offsetY * 1.0f / w - 0.5f;
            offsetX = (theme_redBounds.width() >> 1) + theme_redBounds.left;
            offsetX = offsetX * 1.0f / w - 0.5f;
        }

        boolean scaledDown;
        Bitmap decodedMaskIcon;
        if (theme_redBounds.width() != 0 && decodedOverlay != null) {
            IconMetrics metrics = IconMetrics.getInstance(LauncherApplication.instance);
            Rect[] ibounds = metrics.findBounds(mask);
            int size = metrics.iconSize;
            // Per-axis ratio of the region's share of the overlay to the mask's measured share of
            // its capped size; the larger of the two is kept.
            float xscale = theme_redBounds.width() * 1.0f / decodedOverlay.getWidth()
                    / (ibounds[0].width() * 1.0f / Math.min(size, mask.getWidth()));
            float yscale = theme_redBounds.height() * 1.0f / decodedOverlay.getHeight()
                    / (ibounds[0].height() * 1.0f / Math.min(size, mask.getHeight()));
            frameScaleRatio = Math.max(xscale, yscale);

            // Probe the opaque extent along the middle row, middle column and diagonal to classify the icon shape.
            float[] f = new float[4];
            // This block runs only while mask is not recycled. Otherwise f stays all zero, f[0] is
            // not 1, and the shrink branch is taken.
            if (!mask.isRecycled()) {
                int h = mask.getHeight();
                int w = mask.getWidth();
                int count_width = 0;
                int count_height = 0;
                double count_diagonal_blank = 0;
                double count_vertical_blank = 0;
                boolean s_v = false;
                boolean s_d = false;
                int bg = Color.WHITE;
                // A single pass up to the smaller side samples three lines. count_height counts
                // pixels with alpha 200 or more on the middle row, and count_width counts them on
                // the middle column. In the first half, the leading transparent run of the middle
                // column and of the main diagonal is also measured.
                for (int i = 0; i < w && i < h; i++) {
                    int colorX = mask.getPixel(i, h / 2);
                    if (colorX != Color.TRANSPARENT && Color.alpha(colorX) >= 200) {
                        count_height++;
                    }
                    int colorY = mask.getPixel(w / 2, i);
                    if (colorY != Color.TRANSPARENT && Color.alpha(colorY) >= 200) {
                        count_width++;
                    }
                    if (i < w / 2) {
                        // s_v turns true at the first pixel with nonzero alpha, so
                        // count_vertical_blank ends as the top margin of the middle column.
                        if (!s_v && Color.alpha(colorY) == 0) {
                            count_vertical_blank++;
                        } else s_v = true;
                    }
                    int colorPixel = mask.getPixel(i, i);
                    if (colorPixel != Color.TRANSPARENT) {
                        Color.alpha(colorPixel);
                    }
                    if (i < w / 2) {
                        if (!s_d && Color.alpha(colorPixel) == 0) {
                            // Holds the last transparent diagonal index times about 1.414, so it
                            // ends as the corner margin measured along the diagonal.
                            count_diagonal_blank = i / Math.cos(Math.PI / 4.0d);
                        } else {
                            // This runs once, at the first diagonal pixel that is not fully
                            // transparent.
                            if (!s_d) {
                                // Take the background color when all four corners just inside the edge match.
                                int allColor1 = mask.getPixel(i + 4, i + 4);
                                int allColor2 = mask.getPixel(w - i - 4, i + 4);
                                int allColor3 = mask.getPixel(i + 4, h - i - 4);
                                int allColor4 = mask.getPixel(w - i - 4, h - i - 4);
                                int max_r = Math.max(Math.max(Color.red(allColor1), Color.red(allColor3)),
                                        Math.max(Color.red(allColor2), Color.red(allColor4)));
                                int min_r = Math.min(Math.min(Color.red(allColor1), Color.red(allColor3)),
                                        Math.min(Color.red(allColor2), Color.red(allColor4)));
                                int max_b = Math.max(Math.max(Color.blue(allColor1), Color.blue(allColor3)),
                                        Math.max(Color.blue(allColor2), Color.blue(allColor4)));
                                int min_b = Math.min(Math.min(Color.blue(allColor1), Color.blue(allColor3)),
                                        Math.min(Color.blue(allColor2), Color.blue(allColor4)));
                                int max_g = Math.max(Math.max(Color.green(allColor1), Color.green(allColor3)),
                                        Math.max(Color.green(allColor2), Color.green(allColor4)));
                                int min_g = Math.min(Math.min(Color.green(allColor1), Color.green(allColor3)),
                                        Math.min(Color.green(allColor2), Color.green(allColor4)));
                                if (Math.abs(max_r - min_r) <= 5 && Math.abs(max_b - min_b) <= 5
                                        && Math.abs(max_g - min_g) <= 5) {
                                    bg = allColor1;
                                }
                            }
                            s_d = true;
                        }
                    }
                }
                // d is the diagonal length, so countDiagVert is the opaque length from the corner
                // margin to the centre, measured the same way as countHor on the vertical axis.
                double d = w / Math.cos(Math.PI / 4.0d);
                double countHor = (w / 2) - count_vertical_blank;
                double countDiagVert = (d / 2.0d) - count_diagonal_blank;
                // f[2] is 1 when the vertical and diagonal half-extents differ by less than 4
                // pixels. Example: with w = 100 and a filled circle of diameter 100, the diagonal
                // stays transparent up to i = 14. count_diagonal_blank is then about 19.8,
                // countDiagVert about 50.9 and countHor 50, so f[2] = 1.
                if (Math.abs((int) countHor - (int) countDiagVert) < 4) {
                    f[2] = 1.0f;
                } else {
                    f[2] = -1.0f;
                }
                float f3 = count_height * 1.0f / w;
                float f4 = count_width * 1.0f / h;
                // f[0] is 1 when row and column coverage match within 0.01, both exceed 0.45, and
                // the diagonal extent is over 1.1 times the vertical one. A full square of side
                // 100 gives about 70.7 against 50, a ratio of 1.41, and passes; the circle above
                // gives about 1.02 and fails.
                if (Math.abs(f3 - f4) < 0.01f && Math.min(f3, f4) > 0.45f
                        && countDiagVert / countHor > 1.1f) {
                    f[0] = 1.0f;
                } else {
                    f[0] = -1.0f;
                }
                // f[1] is 1.05 over the smaller coverage fraction, raised by 1.3 when f[2] is 1;
                // with no opaque pixel on both lines the division is by zero and the float becomes
                // infinite. f[3] stores the corner color, or white when the corners did not match.
                float shapeScale = f[1] = 1.05f / (Math.min(count_width, count_height) * 1.0f / h);
                if (f[2] == 1.0f) {
                    f[1] = shapeScale * 1.3f;
                }
                f[3] = bg;
            }
            // A mask failing the test keeps its bitmap and shrinks the placement scale by 0.8; it
            // is later drawn into the centred scaledRect instead of at its own size.
            if (f[0] != 1.0f) {
                frameScaleRatio *= 0.8f;
                decodedMaskIcon = mask;
                scaledDown = true;
            } else {
                // A mask passing the test is passed to BitmapUtils.processIconBitmap. A non-null
                // result is drawn at scale 1, while a null result or an exception keeps mask with
                // the computed ratio.
                try {
                    decodedMaskIcon = BitmapUtils.processIconBitmap(mask);
                    if (decodedMaskIcon != null)
                        frameScaleRatio = 1.0f;
                    else
                        decodedMaskIcon = mask;
                } catch (Exception ex) {
                    decodedMaskIcon = mask;
                }
                scaledDown = false;
            }
        } else {
            // Without a measured region the caller's scaleRatio is used as it is.
            decodedMaskIcon = mask;
            frameScaleRatio = scaleRatio;
            scaledDown = false;
        }

        Canvas canvas = new Canvas(composeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        int foreW = icon.getWidth();
        int foreH = icon.getHeight();
        // Scaled size is rounded up, so any fraction of a pixel still counts.
        int maxW = (int) Math.ceil(decodedMaskIcon.getWidth() * frameScaleRatio);
        int maxH = (int) Math.ceil(decodedMaskIcon.getHeight() * frameScaleRatio);

        Rect iconRect = new Rect(0, 0, foreW, foreH);

        Rect composeRect = new Rect(0, 0, maxBounds1, maxBounds2);

        Rect maskRect = new Rect(0, 0, decodedMaskIcon.getWidth(), decodedMaskIcon.getHeight());

        // Centred rect of scaleRatio times the mask size, used when the mask is drawn scaled
        // rather than at its own size.
        int scaledW = (int) (decodedMaskIcon.getWidth() * scaleRatio);
        int scaledH = (int) (decodedMaskIcon.getHeight() * scaleRatio);
        Rect scaledRect = new Rect((maxBounds1 - scaledW) / 2, (maxBounds2 - scaledH) / 2,
                (maxBounds1 + scaledW) / 2, (maxBounds2 + scaledH) / 2);

        int maskRectDVert = 0;
        int maskRectDHor = 0;
        if (decodedOverlay != null) {
            // Offsets become pixel shifts; for example, offsetY 0.125 on a 192-high output gives
            // 24.
            maskRectDVert = (int) Math.ceil(maxBounds2 * offsetY);
            maskRectDHor = (int) Math.ceil(maxBounds1 * offsetX);
        }
        // Left and top come from CommonUtils.mapIntRange; right and bottom are the centred extent
        // plus the shift, as in composeFramedIcon.
        int maskDeltaX = CommonUtils.mapIntRange(maxBounds1, maxW, 2, maskRectDHor);
        int maskDeltaY = CommonUtils.mapIntRange(maxBounds2, maxH, 2, maskRectDVert);
        Rect maskBounds = new Rect(maskDeltaX, maskDeltaY,
                (maxBounds1 + maxW) / 2 + maskRectDHor,
                (maxBounds2 + maxH) / 2 + maskRectDVert);

        // A foreground back is tinted. SRC_IN keeps the alpha of icon and replaces its color with
        // one taken from the mask, falling back to LauncherUtils.findDominantColor when
        // getEdgeColor returns one particular value.
        if (isForeground) {
            int color = LauncherUtils.getEdgeColor(decodedMaskIcon);
            if (color == -15584170) {
                color = LauncherUtils.findDominantColor(decodedMaskIcon);
            }
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(icon, iconRect, composeRect, paint);
        // The tint is cleared so the mask and the overlay draw with their own colors.
        paint.setColorFilter(null);

        // maskBounds places the mask scaled by frameScaleRatio and shifted by the offsets before
        // decodedOverlay is cut out of it; with no decodedOverlay the mask comes back unchanged.
        Bitmap decodedMaskBitmap = maskBitmap(decodedMaskIcon, decodedOverlay, maskBounds);
        // An unshrunk result with an overlay is drawn 1:1, since maskBitmap already sized and
        // placed it; every other case goes into scaledRect.
        if (decodedOverlay != null && !scaledDown) {
            canvas.drawBitmap(decodedMaskBitmap, maskRect, maskRect, paint);
        } else {
            canvas.drawBitmap(decodedMaskBitmap, maskRect, scaledRect, paint);
        }

        // The top layer is stretched over the whole canvas last.
        if (overlay != null) {
            int i = overlay.getWidth();
            int j = overlay.getHeight();
            Rect rect1 = new Rect(0, 0, i, j);
            canvas.drawBitmap(overlay, rect1, composeRect, paint);
        }
        // This recycles mask, or the bitmap processIconBitmap returned in its place; in the first
        // case the caller's mask must not be used afterwards.
        if (!decodedMaskIcon.isRecycled()) decodedMaskIcon.recycle();
        return composeBitmap;
    }

    /**
     * Points the loader at a theme package and reloads all theme state. When the name is the same
     * as last time, only appContext is updated. Throws NameNotFoundException when
     * createPackageContext cannot find packageName, before any filter is parsed.
     */
    public final void switchPackage(Context context, String _packageName) throws PackageManager.NameNotFoundException, IOException, SAXException {

        // loadCalendarCfg and ColorAdapter read appContext, so it is refreshed on every call.
        appContext = context;
        if (TextUtils.equals(currentPackage, _packageName))
            return;

        currentPackage = _packageName;
        themeName = LauncherUtils.getThemeFileName(context);
        isLegacyTheme = false;
        // These are reset because the parsers fill them only when null; without the reset a new
        // theme would keep the old backs, upons and mask.
        iconBacks = null;
        validIconBacks = null;
        iconUpons = null;
        iconBackColors = null;
        iconMask = null;
        drawableCache = null;
        boolean aniFlag = _packageName.equalsIgnoreCase("com.sp.launcher.androidL");
        String appfilterID = "appfilter_android_wallpaper_adapter";
        String defaultFilterID;
        // Installed packages and the listed built-in names use their own filters. Anything else,
        // and the name tested by aniFlag even when installed, goes to the legacy branch, which
        // reads the launcher's own appfilter_android_l with isLegacyTheme set.
        if (!aniFlag && (LauncherUtils2.isPackageInstalled(context, _packageName)
                || _packageName.equals("native") || _packageName.equals("com.sp.launcher.android.S")
                || _packageName.equals("com.sp.launcher.android.S.unity")
                || _packageName.equals("launcher.super.p.launcher.wallpaper_adapter")
                || _packageName.equals("com.sp.launcher.androidN_1"))) {

            // Built-in names read a fixed filter resource from the launcher's own package, while
            // any other installed package supplies its own appfilter.
            if (_packageName.equalsIgnoreCase("com.sp.launcher.androidN_1")) {
                packageName = context.getPackageName();
                defaultFilterID = "appfilter_android_n_1";
            } else if (_packageName.equalsIgnoreCase("com.sp.launcher.android.S")
                    || _packageName.equalsIgnoreCase("com.sp.launcher.android.S.unity")) {
                packageName = context.getPackageName();
                defaultFilterID = "appfilter_android_s8";
            } else {
                if (_packageName.equals("launcher.super.p.launcher.wallpaper_adapter")) {
                    packageName = context.getPackageName();
                    defaultFilterID = "appfilter_android_wallpaper_adapter";
                } else {
                    packageName = _packageName;
                    defaultFilterID = "appfilter";
                }
            }
        } else {
            packageName = context.getPackageName();
            isLegacyTheme = true;
            defaultFilterID = "appfilter_android_l";
        }
        // All later resource lookups go through this context and packageName.
        resContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        if (resContext == null) {
            resContext = context;
        }

        // A theme with an icon color adapter uses the wallpaper adapter filter.
        if (!TextUtils.equals(_packageName, "launcher.super.p.launcher.wallpaper_adapter")) {

            // An exception while building the File is treated like a missing file. When the file
            // exists, ColorAdapter.loadConfig reads it and hasColorAdapter is set.
            final String str = com.welrovan.lib.theme.KKStoreTabHostActivity.getThemePlayDir() + themeName + "/icon_color_adapter.json";
            File file;
            try {
                File file2 = new File(str);
                if (file2.exists()) {
                    file = file2;
                } else {
                    file = null;
                }
            } catch (Exception ex) {
                file = null;
            }
            if (file != null) {
                this.colorAdapter = new ColorAdapter(this.appContext);
                this.hasColorAdapter = true;
                this.colorAdapter.loadConfig(file);
            } else {
                appfilterID = defaultFilterID;
            }
        } else {
            appfilterID = defaultFilterID;
        }

        // useComponentKeys is always true for instances built by this constructor, so
        // loadAppFilter runs directly. The other branch tries the drawable list first and parses
        // the filter only when the list comes out empty.
        if (!useComponentKeys) {
            if (drawableNames == null) {
                drawableNames = new ArrayList();
            } else {
                drawableNames.clear();
            }
            try {
                loadDrawableNames();
            } catch (Exception ignored) {}

            if (MiscHelpers.isNullOrEmpty(drawableNames)) {
                loadAppFilter(appfilterID);
            }
        } else {
            loadAppFilter(appfilterID);
        }
        try {
            // Failures in the pack config are printed and ignored, so loaded is still set.
            loadIconPackCfg();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loaded = true;
    }

    /**
     * Picks a back for a name, keyed on its first character, or 'a' when the name is null or
     * empty, and remembers the choice. Example: Mail and Maps both use key M and get the same
     * back. Returns null when there are no backs; with one back it returns that back without
     * caching it.
     */
    public final Drawable randomIconBack(String assetName) {
        char c = 'a';
        if (!TextUtils.isEmpty(assetName)) {
            c = assetName.charAt(0);
        }
        if (drawableCache == null) {
            drawableCache = new HashMap();
        }
        Drawable d = (Drawable) drawableCache.get(String.valueOf(c));
        if (d != null) {
            return d;
        }
        if (iconBacks == null) {
            return null;
        }
        int length = iconBacks.size();
        if (length == 0) {
            return null;
        }
        if (length == 1) {
            return (Drawable) iconBacks.get(0);
        }
        if (random == null) {
            random = new Random();
        }
        // nextInt(length) gives 0 to length-1, so any back can be picked.
        int nextInt = random.nextInt(length);
        d = (Drawable) iconBacks.get(nextInt);
        drawableCache.put(String.valueOf(c), d);
        return d;
    }

    /**
     * Clears the lookup maps and parses the named xml filter resource. If that throws, it falls
     * back to a DOM parse of appfilter.xml from assets or an appfilter raw resource. It then tries
     * loadCalendarCfg. The fallback runs when an exception escapes parseFilterXml, such as
     * Resources.NotFoundException from getXml when getIdentifier returns 0.
     */
    public final void loadAppFilter(String appfilterID) throws IOException, SAXException {
        if (drawableByComponent == null) {
            drawableByComponent = new HashMap(20);
        } else {
            drawableByComponent.clear();
        }
        if (calendarPrefixes == null) {
            calendarPrefixes = new HashMap(20);
        } else {
            calendarPrefixes.clear();
        }
        try {
            parseFilterXml(appfilterID);
        } catch (Exception parseError) {

            // Fall back to an appfilter.xml shipped in the assets or raw resources.
            InputStream inputStream = null;
            try {
                // Assets are tried first, and the raw resource only if opening the asset throws.
                inputStream = resContext.getAssets().open("appfilter.xml");
            } catch (Exception ignored2) {
                try {
                    int aID = resContext.getResources().getIdentifier("appfilter", "raw", packageName);
                    inputStream = resContext.getResources().openRawResource(aID);
                } catch (Exception ignored1) {}
            }
            // IOException and SAXException from this parse leave the method before loadCalendarCfg
            // is reached.
            Element docE = documentBuilder.parse(inputStream).getDocumentElement();
            NodeList itemNodes = docE.getElementsByTagName("item");
            for (int i = 0; i < itemNodes.getLength(); ++i) {
                Element itemE = (Element) itemNodes.item(i);
                String component = itemE.getAttribute("component");
                String drawable = itemE.getAttribute("drawable");
                if (useComponentKeys) {
                    drawableByComponent.put(component, drawable);
                } else {
                    drawableByComponent.put(drawable, component);
                }
            }
            // Only the first calendar element is read, and only day 1 is mapped here, while
            // parseFilterXml writes days 1 to 31.
            NodeList more_itemNodes = docE.getElementsByTagName("calendar");
            if (more_itemNodes.getLength() > 0) {
                Element itemE = (Element) more_itemNodes.item(0);
                String component = itemE.getAttribute("component");
                String prefix = itemE.getAttribute("prefix");
                calendarPrefixes.put(component, prefix);
                if (useComponentKeys) {
                    drawableByComponent.put(component, prefix + "1");
                } else {
                    drawableByComponent.put(prefix + "1", component);
                }
            }
            more_itemNodes = docE.getElementsByTagName("iconback");
            // Every attribute of the first iconback element is taken as a drawable name in
            // packageName, and names that fail to resolve are skipped. Nothing is read if
            // iconBacks is already filled.
            if (more_itemNodes != null && more_itemNodes.getLength() > 0 && iconBacks == null) {
                iconBacks = new ArrayList(4);
                PackageManager pm = resContext.getPackageManager();
                Resources pkgRes = null;
                try {
                    pkgRes = pm.getResourcesForApplication(packageName);
                } catch (PackageManager.NameNotFoundException ignored2) {}
                Element itemE = (Element) more_itemNodes.item(0);
                NamedNodeMap nodeMap = itemE.getAttributes();
                for (int i = 0; i < nodeMap.getLength(); ++i) {
                    String attr = itemE.getAttribute(nodeMap.item(i).getNodeName());
                    int resId = pkgRes.getIdentifier(attr, "drawable", packageName);
                    Drawable drawable = null;
                    try {
                        drawable = pkgRes.getDrawable(resId);
                    } catch (Resources.NotFoundException ignored) {
                    }
                    if (drawable != null) {
                        iconBacks.add(drawable);
                    }
                }
            }
            more_itemNodes = docE.getElementsByTagName("iconupon");
            if (more_itemNodes != null && more_itemNodes.getLength() > 0 && iconUpons == null) {
                iconUpons = new ArrayList(4);
                PackageManager pm = resContext.getPackageManager();
                Resources pkgRes = null;
                try {
                    pkgRes = pm.getResourcesForApplication(packageName);
                } catch (PackageManager.NameNotFoundException ignored2) {}
                Element itemE = (Element) more_itemNodes.item(0);
                NamedNodeMap nodeMap = itemE.getAttributes();
                for (int i = 0; i < nodeMap.getLength(); ++i) {
                    String attr = itemE.getAttribute(nodeMap.item(i).getNodeName());
                    int resId = pkgRes.getIdentifier(attr, "drawable", packageName);
                    Drawable drawable = null;
                    try {
                        drawable = pkgRes.getDrawable(resId);
                    } catch (Resources.NotFoundException ignored) {
                    }
                    if (drawable != null) {
                        iconUpons.add(drawable);
                    }
                }
            }
            // Only the first attribute of the first iconmask element names the mask.
            NodeList iconMaskes = docE.getElementsByTagName("iconmask");
            if (iconMaskes != null && iconMaskes.getLength() > 0 && iconMask == null) {
                PackageManager pm = resContext.getPackageManager();
                Resources pkgRes = null;
                try {
                    pkgRes = pm.getResourcesForApplication(packageName);
                } catch (PackageManager.NameNotFoundException ignored2) {}
                Element itemE = (Element) iconMaskes.item(0);
                NamedNodeMap nodeMap = itemE.getAttributes();
                String attr = itemE.getAttribute(nodeMap.item(0).getNodeName());
                int resId = pkgRes.getIdentifier(attr, "drawable", packageName);
                try {
                    iconMask = pkgRes.getDrawable(resId);
                } catch (Resources.NotFoundException ex) {}
            }
            NodeList scaleNodes = docE.getElementsByTagName("scale");
            // getElementsByTagName never returns null. With no scale element, item(0) is null, the
            // dereference throws, and iconScale is left unchanged.
            if (scaleNodes != null) {
                try {
                    Element itemE = (Element) scaleNodes.item(0);
                    iconScale = Float.parseFloat(itemE.getAttribute(itemE.getAttributes().item(0).getNodeName()));
                } catch (Exception ex) {}
            }
        }
        try {
            // This runs after either parse path, and its own failures are ignored.
            loadCalendarCfg();
        } catch (Exception ex) {}
    }

    /**
     * A match needs a key in the ComponentInfo{package/class} form that ComponentName.toString()
     * produces, so only filter component attributes written that way count.
     */
    public final boolean isCalendarComponent(ComponentName componentName) {
        return calendarPrefixes != null
                && calendarPrefixes.get(componentName.toString()) != null;
    }

    /**
     * Streams the filter xml resource through a pull parser and dispatches on each start tag. item
     * and calendar entries go into the maps, and scale sets iconScale. iconmask, iconback,
     * iconbackcolor and iconupon resolve drawables only while their field is still null. An
     * exception while handling one event is ignored; one from next() ends the loop. The parser is
     * closed on every return path.
     */
    public final void parseFilterXml(String filterId) {
        String componentName = "";
        String icon = "";
        Resources pkg_res = resContext.getResources();

        // A missing resource gives id 0, and getXml then throws Resources.NotFoundException, which
        // reaches loadAppFilter and triggers its fallback.
        int id = pkg_res.getIdentifier(filterId, "xml", packageName);
        XmlResourceParser xmlPullParser = resContext.getResources().getXml(id);
        int eventType;
        try {
            xmlPullParser.next();
            eventType = xmlPullParser.getEventType();
        } catch (XmlPullParserException ex) {
            ex.printStackTrace();
            xmlPullParser.close();
            return;
        } catch (IOException ex) {
            ex.printStackTrace();
            xmlPullParser.close();
            return;
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                String tag = xmlPullParser.getName();
                if (eventType == XmlPullParser.START_TAG && tag != null) {
                    if (tag.equals("item")) {
                        // Missing attributes give null keys or values, which HashMap accepts.
                        componentName = xmlPullParser.getAttributeValue((String) null, "component");
                        icon = xmlPullParser.getAttributeValue((String) null, "drawable");
                        if (useComponentKeys) {
                            drawableByComponent.put(componentName, icon);
                        } else {
                            drawableByComponent.put(icon, componentName);
                        }
                    } else if (tag.equals("scale")) {
                        // The first attribute's value is the scale, whatever the attribute is
                        // named.
                        icon = xmlPullParser.getAttributeValue(0);
                        try {
                            iconScale = Float.parseFloat(icon);
                        } catch (Exception ignored) {}
                    } else if (tag.equals("iconmask")) {
                        if (iconMask == null) {
                            Drawable drawable = null;
                            icon = xmlPullParser.getAttributeValue(0);
                            // Legacy themes try the theme's own files first, then a resource of
                            // that name in packageName.
                            if (isLegacyTheme) {
                                drawable = IconCache.loadThemeDrawable(icon, themeName);
                            }

                            if (drawable == null) {
                                int subId = pkg_res.getIdentifier(icon, "drawable", packageName);
                                // getIdentifier returns 0 when no such drawable exists, so
                                // getDrawable is not called in that case.
                                if (subId > 0) {
                                    try {
                                        drawable = pkg_res.getDrawable(subId);
                                    } catch (Resources.NotFoundException ex) {
                                    }
                                }
                            }
                            // A null result leaves iconMask null, so a later iconmask tag can
                            // still set it.
                            iconMask = drawable;
                        }
                    } else if (tag.equals("calendar")) {
                        componentName = xmlPullParser.getAttributeValue((String) null, "component");
                        icon = xmlPullParser.getAttributeValue((String) null, "prefix");
                        calendarPrefixes.put(componentName, icon);
                        // With component keys each put replaces the one before, so the entry ends
                        // as the prefix followed by 31, for example cal_31. With drawable keys all
                        // 31 day names map back to the component.
                        for (int nIndex = 1; nIndex <= 31; nIndex++) {
                            if (useComponentKeys) {
                                drawableByComponent.put(componentName, icon + nIndex);
                            } else {
                                drawableByComponent.put(icon + nIndex, componentName);
                            }
                        }
                    } else if (tag.equals("iconback")) {
                        if (iconBacks == null) {
                            int nCount = xmlPullParser.getAttributeCount();
                            iconBacks = new ArrayList(nCount);
                            for (int i = 0; i < nCount; ++i) {
                                icon = xmlPullParser.getAttributeValue(i);
                                Drawable drawable = null;
                                if (isLegacyTheme) {
                                    drawable = IconCache.loadThemeDrawable(icon, themeName);
                                }
                                if (drawable == null) {
                                    int subId = pkg_res.getIdentifier(icon, "drawable", packageName);
                                    if (subId > 0) {
                                        try {
                                            drawable = pkg_res.getDrawable(subId);
                                        } catch (Resources.NotFoundException ex) {
                                        }
                                    }
                                }
                                if (drawable != null)
                                    iconBacks.add(drawable);
                            }
                            if (isLegacyTheme) {
                                // Keep a copy only when every icon back is white.
                                int j = 0;
                                for (; j < iconBacks.size(); ++j) {
                                    int nc = LauncherUtils.findDominantColor(((BitmapDrawable) iconBacks.get(j)).getBitmap());
                                    if (nc != Color.WHITE) {
                                        break;
                                    }
                                }
                                if (j >= iconBacks.size()) {
                                    validIconBacks = new ArrayList(iconBacks);
                                }
                            }
                        }
                    } else if (tag.equals("iconbackcolor")) {
                        if (iconBackColors == null) {
                            int nCount = xmlPullParser.getAttributeCount();
                            iconBackColors = new HashMap();
                            for (int i = 0; i < nCount; ++i) {
                                icon = xmlPullParser.getAttributeValue(i);
                                Drawable drawable = null;
                                int subId = pkg_res.getIdentifier(icon, "drawable", packageName);
                                // The order differs from the other tags: the package resource is
                                // used when it exists, and the theme files only when it does not
                                // and the theme is legacy. A missing resource in a non-legacy
                                // theme makes getDrawable(0) throw, and that entry is skipped.
                                if (subId == 0 && isLegacyTheme) {
                                    drawable = IconCache.loadThemeDrawable(icon, themeName);
                                } else {
                                    try {
                                        drawable = pkg_res.getDrawable(subId);
                                    } catch (Resources.NotFoundException ignored) {}
                                }
                                if (drawable != null)
                                    iconBackColors.put(icon, drawable);
                            }
                        }
                    } else if (tag.equals("iconupon")) {
                        if (iconUpons == null) {
                            int nCount = xmlPullParser.getAttributeCount();
                            iconUpons = new ArrayList(nCount);
                            for (int i = 0; i < nCount; ++i) {
                                icon = xmlPullParser.getAttributeValue(i);
                                Drawable drawable = null;
                                if (isLegacyTheme) {
                                    drawable = IconCache.loadThemeDrawable(icon, themeName);
                                }
                                if (drawable == null) {
                                    int subId = pkg_res.getIdentifier(icon, "drawable", packageName);
                                    if (subId > 0) {
                                        try {
                                            drawable = pkg_res.getDrawable(subId);
                                        } catch (Resources.NotFoundException ignored) {}
                                    }
                                }
                                if (drawable != null) {
                                    iconUpons.add(drawable);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {}
            try {
                // Advances to the next event; a failure here ends the loop and falls through to
                // close.
                eventType = xmlPullParser.next();
            } catch (Exception ex) {
                break;
            }
        }
        xmlPullParser.close();
    }

    /**
     * Reads the package's drawable xml into drawableNames in document order, adding each item's
     * drawable attribute and each category title with a <> prefix. drawableNames must already be a
     * list; switchPackage creates or clears it before the call, and ignores any exception thrown
     * here.
     */
    public final void loadDrawableNames() {
        String componentName;
        int id = resContext.getResources().getIdentifier("drawable", "xml", packageName);
        XmlResourceParser xmlPullParser = resContext.getResources().getXml(id);
        int eventType;
        try {
            xmlPullParser.next();
            eventType = xmlPullParser.getEventType();
        } catch (XmlPullParserException ex) {
            ex.printStackTrace();
            return;
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                String tag = xmlPullParser.getName();
                if (eventType == XmlPullParser.START_TAG && tag != null) {
                    if (tag.equals("item")) {
                        componentName = xmlPullParser.getAttributeValue((String) null, "drawable");
                        drawableNames.add(componentName);
                    } else if (tag.equals("category")) {
                        // A missing title gives null, and the concatenation below then yields the
                        // text <>null.
                        componentName = xmlPullParser.getAttributeValue((String) null, "title");
                        // categories are marked with a "<>" prefix
                        componentName = "<>" + componentName;
                        drawableNames.add(componentName);
                    }
                }
            } catch (Exception ignored) {}
            try {
                eventType = xmlPullParser.next();
            } catch (Exception ex) {
                break;
            }
        }
    }

    public final void loadIconPackCfg() {
        // getIdentifier gives 0 when the package has no icon_pack_cfg, and then no parser is
        // opened.
        int id = resContext.getResources().getIdentifier("icon_pack_cfg", "xml", packageName);
        if (id != 0) {
            String factor;
            XmlResourceParser xmlPullParser = resContext.getResources().getXml(id);
            int eventType;
            try {
                xmlPullParser.next();
                eventType = xmlPullParser.getEventType();
            } catch (XmlPullParserException ex) {
                ex.printStackTrace();
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            while (eventType != XmlPullParser.END_DOCUMENT) {
                try {
                    String tag = xmlPullParser.getName();
                    if (eventType == XmlPullParser.START_TAG && tag != null) {
                        // Each start tag's factor attribute is parsed as a float; a malformed
                        // value throws for that event only, and the loop moves on.
                        if ("cut_as_base_icon_f".equals(tag)) {
                            factor = xmlPullParser.getAttributeValue((String) null, "factor");
                            // The cut_as_base_icon_f factor is parsed whole, while every other
                            // tag's factor loses its last character first.
                            if (!TextUtils.isEmpty(factor)) {
                                Float.parseFloat(factor);
                            }
                        } else {
                            factor = xmlPullParser.getAttributeValue((String) null, "factor");
                            // The emptiness check keeps substring from being called with an end of
                            // -1; a value of 90% is parsed as 90.
                            if (!TextUtils.isEmpty(factor)) {
                                // the factor ends with a unit character, e.g. a percent sign
                                Float.parseFloat(factor.substring(0, factor.length() - 1));
                                if (!"add_base_icon_and_app_icon_zoom_down".equals(tag)
                                        && !"add_mask_icon_and_special_app_icon_zoom".equals(tag)
                                        && !"add_mask_icon_and_square_app_icon_zoom".equals(tag)
                                        && !"add_mask_icon_and_circle_app_icon_zoom".equals(tag)) {
                                    "cut_as_base_icon_and_circle_app_icon_need_zoom_up".equals(tag);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}
                try {
                    eventType = xmlPullParser.next();
                } catch (Exception ex) {
                    break;
                }
            }
        }
    }

    /**
     * Loads day and week text settings for calendar icons from calendar_cfg.json in the theme's
     * directory. The directory comes from themeName or, when that is empty, from
     * LauncherUtils.getThemeFileName. A missing name or file leaves calendarCfg as it was; any
     * read or JSON error is printed, and the reader is closed in finally.
     */
    public final void loadCalendarCfg() {
        String themeDir = themeName;
        if (TextUtils.isEmpty(themeDir)) {
            themeDir = LauncherUtils.getThemeFileName(appContext);
        }
        if (!TextUtils.isEmpty(themeDir)) {
            String str = CommonUtils.appendPair(new StringBuilder("/.ThemePlay/").append(themeDir), File.separator, "calendar_cfg.json");
            if (LauncherFiles.fileExists(str)) {
                Reader reader = null;
                try {
                    File file = new File(str);
                    reader = new FileReader(file);
                    char[] chars = new char[1024];
                    StringBuilder sb = new StringBuilder();
                    int count;
                    // Reads in 1024-char chunks until read returns -1.
                    while ((count = reader.read(chars, 0, 1024)) > 0) {
                        sb.append(chars, 0, count);
                    }
                    str = sb.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    // The new CalendarCfg is created before the sections are read, so a failure in
                    // the week section still leaves the day settings in place.
                    calendarCfg = new CalendarCfg();
                    JSONObject dayJsonObject = jsonObject.optJSONObject("day");
                    if (dayJsonObject != null) {
                        int textSize = dayJsonObject.optInt("text_size", 18);
                        int textColor = Color.WHITE;
                        try {
                            // Color.parseColor expects a leading #. The default used when
                            // text_color is absent has none, so it throws, and the catch leaves
                            // textColor white.
                            textColor = Color.parseColor(dayJsonObject.optString("text_color", "0xFFFFFFFF"));
                        } catch (Exception ignored) {
                        }
                        // optDouble gives NaN for a missing key, and the float cast keeps NaN.
                        double x = dayJsonObject.optDouble("x");
                        double y = dayJsonObject.optDouble("y");
                        boolean centerX = dayJsonObject.optBoolean("center_x", false);
                        boolean centerY = dayJsonObject.optBoolean("center_y", false);
                        String typeface = dayJsonObject.optString("text_font");
                        CalendarCfg calendarCfg2 = calendarCfg;
                        CalendarCfg.Cfg cfg;
                        cfg = new CalendarCfg.Cfg(textSize, textColor, typeface, centerX, centerY, (float) x, (float) y);
                        calendarCfg2.setDay(cfg);
                    }
                    JSONObject weekJsonObject = jsonObject.optJSONObject("week");
                    if (weekJsonObject != null) {
                        int textColor;
                        int textSize = weekJsonObject.optInt("text_size", 18);
                        // Unlike the day section, this parse is not guarded: an invalid color
                        // jumps to the outer catch, and no week settings are set.
                        textColor = Color.parseColor(weekJsonObject.optString("text_color", "#FFFFFFFF"));
                        String typeface = weekJsonObject.optString("text_font");
                        double x = weekJsonObject.optDouble("x");
                        double y = weekJsonObject.optDouble("y");
                        boolean centerX = weekJsonObject.optBoolean("center_x", false);
                        boolean centerY = weekJsonObject.optBoolean("center_y", false);
                        calendarCfg.setWeek(new CalendarCfg.Cfg(textSize, textColor, typeface, centerX, centerY, (float) x, (float) y));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the value stored for the key, which with component keys is the drawable name for a
     * component string. Returns null when nothing is loaded, when the key is absent, or when the
     * stored value is null.
     */
    public final String getDrawableName(String component) {
        if (drawableByComponent == null)
            return null;
        if (drawableByComponent.containsKey(component)) {
            return (String) drawableByComponent.get(component);
        }
        return null;
    }

    /**
     * Builds the prefix plus the day of month and returns it only if packageName has a drawable of
     * that name. Example: prefix cal_ on the 7th gives cal_7. Day 31 is used if Calendar throws.
     * Returns null for an unknown component or a missing drawable.
     */
    public final String findCalendarDrawable(String component) {
        if (calendarPrefixes == null)
            return null;
        String prefix = (String) calendarPrefixes.get(component);
        if (prefix != null) {
            int Day = 31;
            try {
                Day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            } catch (Exception ex) {}

            String calendarName = prefix + Day;
            // The name is looked up in packageName through resContext, the same package the filter
            // was read from.
            int calendarID = resContext.getResources().getIdentifier(calendarName, "drawable", packageName);
            if (calendarID > 0) {
                return calendarName;
            }
        }
        return null;
    }
}
