/*
 * Loads an icon pack's configuration from a package's XML resources and uses it to build themed
 * launcher icons. setupTheme resets all per-theme state when the theme name changes, makes a
 * package context and, when the theme directory holds an adapter JSON file, loads a ColorAdapter
 * and switches the config name. It then calls loadXmlConfig, which first tries parseConfigXml on a
 * compiled XML resource and otherwise falls back to a DOM parse of appfilter.xml. Both parsers
 * fill the component map, back, upon and mask lists, named maps and scale. The pickers choose
 * decorations from those lists, and composeIcon layers back, masked icon and upon into one bitmap,
 * sharing static mask measurements across all instances.
 */
package unnamed;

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

import androidx.core.content.res.ResourcesCompat;

import com.welrovan.lib.theme.KKStoreTabHostActivity;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public final class ThemeIconPack {
    /**
     * Horizontal and vertical offset of the mask hole's centre from the mask's centre, as a
     * fraction of the mask size, written only by composeIcon when it measures a new mask. For a
     * mask 100 px wide whose hole spans left 10 and width 80, X is (40 + 10) / 100 - 0.5 = 0, so
     * the icon is not shifted.
     */
    public static float iconOffsetX = 0.0F;
    public static float iconOffsetY = 0.0F;
    public static BitmapDrawable cachedBitmapDrawable = null;
    /**
     * Context of the package named by packageName, made in setupTheme; every resource, asset and
     * PackageManager lookup in the loaders goes through it.
     */
    public Context packContext;
    public String packageName;
    /**
     * First entry of iconSets after a theme loads, or null when the theme has no sets or was just
     * reset.
     */
    public IconSet primaryIconSet;

    /**
     * Back, mask and upon groups built after parseConfigXml finishes, at most four per parse, and
     * cleared whenever setupTheme switches themes.
     */
    public final ArrayList iconSets;
    /**
     * Maps a component string to a drawable name when componentAsKey is true, or a drawable name
     * to a component otherwise; a later entry with the same key replaces the earlier one.
     */
    public HashMap componentDrawableNames;
    /**
     * Maps a calendar component to the drawable-name prefix from its calendar tag.
     */
    public HashMap calendarPrefixes;
    /**
     * Components whose item drawable is exactly "ios_theme_clock", each stored with the same
     * marker value.
     */
    public HashMap clockComponents;
    /**
     * Back drawables keyed by the resource name they were loaded under, from both iconback and
     * iconback_match tags; the set builder looks them up by name.
     */
    public final HashMap iconByName;
    /**
     * Mask drawables keyed by resource name; more than one entry is needed before parseConfigXml
     * builds any IconSet.
     */
    public final HashMap maskByName;
    /**
     * Upon drawables keyed by resource name, read by the set builder for "iconupon" through
     * "iconupon3".
     */
    public final HashMap uponByName;
    /**
     * Chooses the direction of componentDrawableNames in both parsers and whether setupTheme tries
     * loadDrawableList first; the constructor sets it to true.
     */
    public final boolean componentAsKey;
    /**
     * Last theme passed to setupTheme, compared to skip reloading the same theme and passed to
     * IconCache.loadThemeDrawable when a name is not a package drawable.
     */
    public String themeName;
    /**
     * Scale read from the scale tag; it starts at 1 and a value that fails to parse leaves it
     * unchanged.
     */
    public float iconScale;
    /**
     * Null means not loaded; both parsers fill it only while it is null, so only the first
     * iconback tag of a theme is used. setupTheme sets it back to null.
     */
    public ArrayList iconBacks;
    /**
     * Same rule as iconBacks: only the first iconupon tag fills it, and setupTheme nulls it on a
     * theme change.
     */
    public ArrayList iconUpons;
    /**
     * First mask loaded for the theme; parsers skip later mask tags once it is set.
     */
    public Drawable iconMask;
    /**
     * Back drawables from the first iconbackcolor tag, keyed by resource name.
     */
    public HashMap backColors;
    /**
     * Upon drawables from the first iconuponcolor tag, keyed by name; getUponIconByColor looks
     * entries up by fixed names such as "iconupon_red_type_var_shape".
     */
    public HashMap uponColors;
    /**
     * Random back picks keyed by the first character of an app name, so every name starting with
     * the same character gets the same back once cached.
     */
    public HashMap randomBackCache;
    /**
     * Random upon picks keyed the same way as randomBackCache.
     */
    public HashMap randomUponCache;
    /**
     * Created on first use by either random picker and then shared by both.
     */
    public Random random;
    /**
     * Set to the first back only when no back in iconBacks has a dominant color other than white;
     * cleared on theme change.
     */
    public Drawable fallbackIcon;
    public Context themeContext;

    /**
     * Stays null if the factory cannot build a parser; only the DOM fallback in loadXmlConfig uses
     * it.
     */
    public DocumentBuilder documentBuilder;

    /**
     * Filled by loadDrawableList with each item's drawable name and each category title prefixed
     * with "<>".
     */
    public ArrayList drawableNames;
    public ColorAdapter colorAdapter;
    public final SparseArray backHueDrawables;
    public final ArrayList backHueKeys;
    /**
     * Lazily filled by getUponIconByColor with six hue angles mapped to upon drawables, and
     * cleared on theme change so the next theme rebuilds it.
     */
    public final SparseArray hueDrawables;
    /**
     * The same six hue angles as keys; getUponIconByColor re-sorts it in place on every call.
     */
    public final ArrayList hueKeys;
    public final float defaultScale;

    /**
     * Set to true when setupTheme finds an icon_color_adapter.json file in the theme directory.
     */
    public boolean usesWallpaperAdapter;

    static {
        // An empty rect has width 0, which makes the first composeIcon call with a mask measure
        // that mask.
        maskRect = new Rect();
    }
    /**
     * Holds the bounds of the last mask composeIcon measured, grown by 1 px on each side. It is
     * computed again whenever a different mask is passed, and reused for later calls and
     * instances with the same mask.
     */
    public static Rect maskRect;
    /**
     * Mask bitmap that maskRect was measured from; composeIcon compares by reference, so a
     * different bitmap with identical pixels is measured again.
     */
    private static Bitmap maskRectSource;

    /**
     * Only creates empty containers and the XML parser; nothing is loaded until setupTheme is
     * called.
     */
    public ThemeIconPack(Context activity) {
        this.iconByName = new HashMap();
        this.maskByName = new HashMap();
        this.uponByName = new HashMap();
        this.iconSets = new ArrayList();
        this.iconScale = 1.0f;
        this.defaultScale = 1.0f;
        new ArrayList();
        this.backHueDrawables = new SparseArray();
        this.backHueKeys = new ArrayList();
        this.hueDrawables = new SparseArray();
        this.hueKeys = new ArrayList();
        // If the factory fails, the exception is swallowed and documentBuilder stays null.
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Keep external entities out of parsed icon-pack XML where the parser supports it
            try {
                // setFeature throws ParserConfigurationException when the parser does not
                // recognise a feature; catching it separately still lets the builder be created.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            this.documentBuilder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException ignored) {
        }
        this.componentAsKey = true;
        activity.getResources().getDisplayMetrics();
    }

    /**
     * Reads the framework's default app icon from the system Resources, catching both Exception
     * and Error from the lookup.
     */
    public static Drawable getDefaultAppIcon() {
        Resources res = Resources.getSystem();
        Drawable icon;
        try {
            icon = res.getDrawable(android.R.mipmap.sym_def_app_icon);
        } catch (Exception ignored) {
            icon = null;
        } catch (Error ignored) {
            icon = null;
        }
        if (icon == null) return getDefaultAppIcon();
        return icon;
    }

    /**
     * Returns a new bitmap the size of icon: the background stretched to fill it, the icon scaled
     * into the mask hole (or by scale) and cut by the mask, then the upon stretched on top. The
     * passed icon bitmap is recycled before returning, so the caller must not use it afterwards.
     * With no usable background, the upon argument itself is returned (possibly null); with a
     * missing or recycled icon, or a recycled upon, it returns null.
     */
    public static Bitmap composeIcon(Context context, Bitmap background, Bitmap icon,
                                     Bitmap upon, Bitmap mask, float scale, float scaleRatio, boolean useBitmapColor) {

        if (background == null || background.isRecycled()) return upon;
        if (icon == null || icon.isRecycled())
            return null;

        if (upon != null && upon.isRecycled())
            return null;

        // Output size comes from the icon, not the background; the background, mask and upon are
        // stretched to it.
        int outputWidth = icon.getWidth();
        int outputHeight = icon.getHeight();
        Bitmap origIcon = icon;

        Bitmap composedIcon = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);

        // Measures the mask hole once per mask. The mask is drawn DST_OUT over white, so the result
        // stays white only where the mask is transparent, and findBounds locates that area.
        if (mask != null && (maskRect.width() == 0 || mask != maskRectSource)) {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            Bitmap maskBmp = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBmp);
            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG));
            maskCanvas.drawColor(Color.WHITE);
            Paint p = new Paint();
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(mask, 0.0F, 0.0F, p);
            IconMetrics detector = IconMetrics.getInstance(context);
            Rect[] results = detector.findBounds(maskBmp);
            // Index 0 of the result is taken as the bounds of the white area; the cached rect and
            // the mask it came from are stored together so later calls with the same mask skip
            // this work.
            maskRect = results[0];
            maskRectSource = mask;
            maskRect.top -= 1;
            maskRect.left -= 1;
            maskRect.right += 1;
            maskRect.bottom += 1;
            // Example: mask height 192 with hole top 20 and height 140 gives (70 + 20) / 192 - 0.5
            // = -0.03125, so the icon is later moved up about 3% of its height.
            iconOffsetY = (((maskRect.height() >> 1) + maskRect.top) * 1.0F / mask.getHeight() - 0.5F);
            iconOffsetX = (((maskRect.width() >> 1) + maskRect.left) * 1.0F / mask.getWidth() - 0.5F);
        }

        float iconScaleFactor;
        boolean hasMaskRect = false;
        // Scale is the hole's share of the mask divided by the icon content's share of
        // min(detector.size, icon size). Example: hole 150 of mask 200 is 0.75; content 120 of 160
        // is 0.75; factor 1.0. The larger of the width and height factors is taken so the content
        // covers the hole in both directions.
        if (maskRect.width() != 0 && mask != null) {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            IconMetrics detector = IconMetrics.getInstance(context);
            Rect[] bounds = detector.findBounds(icon);
            int iconWidth = bounds[0].width();
            int iconHeight = bounds[0].height();
            float iconWidthScale = maskRect.width() * 1.0F / maskWidth / (iconWidth * 1.0F / Math.min(detector.size, icon.getWidth()));
            float iconHeightScale = maskRect.height() * 1.0F / maskHeight / (iconHeight * 1.0F / Math.min(detector.size, icon.getHeight()));
            iconScaleFactor = Math.max(iconWidthScale, iconHeightScale);

            float[] shapeProps = measureIconShape(icon);
            // When the icon's centre lines are not both mostly and equally filled (including the
            // all-zero result for a recycled bitmap), the icon is shrunk by 0.8 and hasMaskRect
            // makes the later steps skip the mask cut and use the plain scaled placement.
            if (shapeProps[0] != 1.0F) {
                iconScaleFactor *= 0.8F;
                hasMaskRect = true;
            }

        } else {
            // Without a mask, or when maskRect is still empty, the caller's scale is used
            // directly.
            iconScaleFactor = scale;
        }
        Canvas canvas = new Canvas(composedIcon);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint imagePaint = new Paint();
        // Size of the icon after the mask-derived scale, rounded up; used only to build
        // imageRect2.
        int iconOffsetWidth = (int) Math.ceil(icon.getWidth() * iconScaleFactor);
        int iconOffsetHeight = (int) Math.ceil(icon.getHeight() * iconScaleFactor);
        Rect backSrcRect = new Rect(0, 0, background.getWidth(), background.getHeight());
        Rect iconSrcRect = new Rect(0, 0, outputWidth, outputHeight);

        // Inset that crops the icon to scaleRatio of its width on each side. Example: width 100
        // and scaleRatio 0.8 give (0.2 × 100) / 2 = 10, so imageSrcRect is 10..90; scaleRatio 1
        // gives inset 0.
        int iconOriginalSize = (int) ((1.0F - scaleRatio) * icon.getWidth() / 2.0F);

        Rect imageSrcRect = new Rect(iconOriginalSize, iconOriginalSize, icon.getWidth() - iconOriginalSize, icon.getHeight() - iconOriginalSize);
        // Destination centred in the output and sized by scale. Example: output 100 and scale 0.8
        // give bounds 80, so imageRect is 10..90.
        int boundsWidth = (int) (icon.getWidth() * scale);
        int boundsHeight = (int) (icon.getHeight() * scale);
        Rect imageRect = new Rect(
                (outputWidth - boundsWidth) / 2,
                (outputHeight - boundsHeight) / 2,
                (outputWidth + boundsWidth) / 2,
                (outputHeight + boundsHeight) / 2
        );

        int offsetY = 0;
        int offsetX = 0;
        // The offsets come from the static values of the last measured mask and are applied only
        // when a mask is passed.
        if (mask != null) {
            offsetY = (int) Math.ceil(outputHeight * iconOffsetY);
            offsetX = (int) Math.ceil(outputWidth * iconOffsetX);
        }
        // Right and bottom put the scaled icon's far edge at half of output plus scaled size,
        // shifted by the hole offset; left and top come from CommonUtils.mapIntRange with the same
        // inputs. Example: output 100, scaled 120 and offset 0 give right 110.
        Rect imageRect2 = new Rect(
                CommonUtils.mapIntRange(outputWidth, iconOffsetWidth, 2, offsetX),
                CommonUtils.mapIntRange(outputHeight, iconOffsetHeight, 2, offsetY),
                (outputWidth + iconOffsetWidth) / 2 + offsetX,
                (outputHeight + iconOffsetHeight) / 2 + offsetY);

        // SRC_IN keeps the background's alpha but replaces its color with one taken from the icon;
        // when getEdgeColor returns -15584170 the icon's dominant color is used instead.
        if (useBitmapColor) {
            int bgColor = LauncherUtils.getEdgeColor(icon);
            if (bgColor == -15584170) {
                bgColor = LauncherUtils.findDominantColor(icon);
            }
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
            imagePaint.setColorFilter(colorFilter);
        }
        canvas.drawBitmap(background, backSrcRect, iconSrcRect, imagePaint);
        // Clearing the filter keeps the icon and upon from being drawn with the background's tint.
        imagePaint.setColorFilter(null);

        // From here icon refers to a new blank bitmap of the same size: the original is drawn into
        // imageRect2, the mask stretched to full size erases it with DST_OUT where the mask is
        // opaque, and the original is then recycled.
        if (mask != null && !mask.isRecycled()) {

            int icw = icon.getWidth(), ich = icon.getHeight();
            icon = Bitmap.createBitmap(icw, ich, Bitmap.Config.ARGB_8888);
            Canvas maskedCanvas = new Canvas(icon);
            maskedCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint maskPaint = new Paint();

            int maskW = mask.getWidth();
            int maskH = mask.getHeight();

            maskedCanvas.drawBitmap(origIcon, new Rect(0, 0, icw, ich), imageRect2, maskPaint);
            // When the icon was judged not fully filled, the mask is not applied and only the
            // scaled, shifted copy is kept.
            if (!hasMaskRect) {
                Rect targetRect = new Rect(0, 0, maskW, maskH);
                icon.setHasAlpha(true);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                maskedCanvas.drawBitmap(mask, targetRect, new Rect(0, 0, icw, ich), maskPaint);
            }
            if (!origIcon.isRecycled()) origIcon.recycle();
        }

        // With a cut mask, the whole prepared bitmap is drawn into imageSrcRect, used here as the
        // destination. Otherwise, including the no-mask and shrunk cases, the scaleRatio crop of
        // the icon is drawn into the scale-centred imageRect.
        if (mask != null && !hasMaskRect) {
            canvas.drawBitmap(icon, null, imageSrcRect, imagePaint);
        } else {
            canvas.drawBitmap(icon, imageSrcRect, imageRect, imagePaint);
        }

        // Drawn last and stretched over the full output so it sits above the background and icon.
        if (upon != null) {
            int uponW = upon.getWidth();
            int uponH = upon.getHeight();
            Rect uponBounds = new Rect(0, 0, uponW, uponH);
            canvas.drawBitmap(upon, uponBounds, iconSrcRect, imagePaint);
        }

        // Covers the paths that never entered the mask branch, so the caller's icon is recycled in
        // every case that reaches here.
        if (!origIcon.isRecycled()) {
            origIcon.recycle();
        }

        return composedIcon;
    }

    // Samples the icon's centre lines and diagonal: [0] is 1 when both centre lines are covered
    // alike and mostly opaque, [2] is 1 when the diagonal inset matches a circle, [3] holds a flat
    // corner color or -1.
    private static float[] measureIconShape(Bitmap icon) {
        // Stays all zeros when the bitmap is recycled, which composeIcon treats the same as a
        // not-fully-filled icon.
        float[] shape = new float[4];
        if (!icon.isRecycled()) {
            int height = icon.getHeight();
            int width = icon.getWidth();
            double topInset = 0.0;
            double diagonalInset = 0.0;
            int cornerColor = -1;
            int horizontalCount = 0;
            int verticalCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            // One pass samples the middle row, the middle column and the top-left diagonal up to
            // the smaller dimension, counting pixels with alpha of at least 200 and measuring how
            // far the top and the diagonal stay fully transparent within the first half.
            for (int pos = 0; pos < width && pos < height; pos++) {
                int pixel = icon.getPixel(pos, height / 2);
                if (pixel != 0 && Color.alpha(pixel) >= 200) {
                    horizontalCount++;
                }
                int halfWidth = width / 2;
                int verticalPixel = icon.getPixel(halfWidth, pos);
                if (verticalPixel != 0 && Color.alpha(verticalPixel) >= 200) {
                    verticalCount++;
                }
                if (pos < halfWidth) {
                    if (!topEdgeFound && Color.alpha(verticalPixel) == 0) {
                        topInset += 1.0;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = icon.getPixel(pos, pos);
                if (pos < halfWidth) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        // Keeps overwriting while the diagonal is still transparent, so it ends as
                        // the scaled distance to the last transparent diagonal pixel before the
                        // first visible one.
                        diagonalInset = pos / Math.cos(0.7853981633974483);
                    } else {
                        // Runs once, at the first visible diagonal pixel: samples four points
                        // placed symmetrically at all corners, 4 px further in unless that would
                        // pass the right edge, and records the top-left color as flat when every
                        // channel differs by at most 5 across the four points.
                        if (!diagonalEdgeFound) {
                            int step;
                            if (pos + 4 > width) {
                                step = 0;
                            } else {
                                step = 4;
                            }
                            int near = pos + step;
                            int topLeft = icon.getPixel(near, near);
                            int farX = width - pos - step;
                            int topRight = icon.getPixel(farX, near);
                            int farY = height - pos - step;
                            int bottomLeft = icon.getPixel(near, farY);
                            int bottomRight = icon.getPixel(farX, farY);
                            int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)),
                                    Math.max(Color.red(topRight), Color.red(bottomRight)));
                            int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)),
                                    Math.min(Color.red(topRight), Color.red(bottomRight)));
                            int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)),
                                    Math.max(Color.blue(topRight), Color.blue(bottomRight)));
                            int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)),
                                    Math.min(Color.blue(topRight), Color.blue(bottomRight)));
                            int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)),
                                    Math.max(Color.green(topRight), Color.green(bottomRight)));
                            int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)),
                                    Math.min(Color.green(topRight), Color.green(bottomRight)));
                            if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5
                                    && Math.abs(maxGreen - minGreen) <= 5) {
                                cornerColor = topLeft;
                            }
                        }
                        diagonalEdgeFound = true;
                    }
                }
            }
            double diagonal = width / Math.cos(0.7853981633974483);
            // Both sides give a distance from centre to edge: half the width minus the top inset,
            // and half the scaled diagonal minus the diagonal inset. When these agree within 4 px,
            // the outline is treated as round.
            if (Math.abs((int) (width / 2 - topInset) - (int) (diagonal / 2.0 - diagonalInset)) < 4) {
                shape[2] = 1.0F;
            } else {
                shape[2] = -1.0F;
            }
            // Example: width and height 100 with 80 opaque pixels on both centre lines give fills
            // 0.8 and 0.8, which differ by less than 0.01 and exceed 0.45, so [0] is 1; counts 80
            // and 60 would give -1.
            float horizontalFill = horizontalCount * 1.0F / width;
            float heightF = height;
            float verticalFill = verticalCount * 1.0F / heightF;
            if (Math.abs(horizontalFill - verticalFill) < 0.01F && Math.min(horizontalFill, verticalFill) > 0.45F) {
                shape[0] = 1.0F;
            } else {
                shape[0] = -1.0F;
            }
            // [1] is height divided by the smaller opaque count, for example 100 / 80 = 1.25,
            // raised by 1.3 to 1.625 for round shapes; a zero count makes it infinite.
            float fillScale = shape[1] = 1.0F / (Math.min(verticalCount, horizontalCount) * 1.0F / heightF);
            if (shape[2] == 1.0F) {
                shape[1] = fillScale * 1.3F;
            }
            shape[3] = cornerColor;
        }
        return shape;
    }

    /**
     * A null or empty name uses key 'a'. The cache is created on the first call without a lookup.
     * A single back is returned without touching Random or the cache, and a null name is never
     * cached, so each such call draws anew.
     */
    public final Drawable getRandomBackIcon(String name) {

        final char key;
        if (!TextUtils.isEmpty(name)) {
            key = name.charAt(0);
        } else {
            key = 'a';
        }
        if (randomBackCache == null) {
            randomBackCache = new HashMap();
        } else {
            // Example: once "Camera" has drawn a back, "Calendar" gets the same cached back
            // because both keys are "C".
            Drawable cachedIcon = (Drawable) randomBackCache.get(String.valueOf(key));
            if (cachedIcon != null) {
                return cachedIcon;
            }
        }

        Drawable retIcon = null;
        if (iconBacks == null) {
            return null;
        }

        int count = iconBacks.size();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return (Drawable) iconBacks.get(0);
        }
        if (random == null) {
            random = new Random();
        }

        int randomIndex = random.nextInt(count);
        retIcon = (Drawable) iconBacks.get(randomIndex);
        if (name != null) {
            randomBackCache.put(String.valueOf(key), retIcon);
        }
        return retIcon;
    }

    /**
     * Picks an upon by the icon's edge color, falling back to the dominant color when getEdgeColor
     * returns -15584170; dark colors get the black upon, saturated or mid-bright colors the
     * nearest hue, and bright pale colors the white upon.
     */
    public final Drawable getUponIconByColor(Bitmap bitmap) {
        int color = LauncherUtils.getEdgeColor(bitmap);
        if (color == -15584170) {
            color = LauncherUtils.findDominantColor(bitmap);
        }
        // Forcing full alpha keeps the HSV values independent of the sampled pixel's transparency.
        color = 0xFF000000 | color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        Drawable ret = null;
        // Example: HSV (200, 0.5, 0.6) has value above 0.25 and saturation at least 0.2, so it
        // takes the hue branch; (30, 0.1, 0.9) has low saturation and high value, so it takes the
        // white upon.
        if (hsv[2] <= 0.25d) {
            ret = (Drawable) uponColors.get("iconupon_black_type_var_shape");
        } else if (hsv[1] >= 0.2d || hsv[2] <= 0.75d) {

            // Truncated to whole degrees, so 359.7 becomes 359, whose nearest key is 0 at distance
            // 1.
            int hue = (int) hsv[0];
            SparseArray hueMap = hueDrawables;
            // Built only once per theme; setupTheme clears it, and hue angles whose drawable is
            // missing are stored as null and skipped by the loop below.
            if (hueMap.size() == 0) {
                hueMap.put(0, (Drawable) uponColors.get("iconupon_red_type_var_shape"));
                hueMap.put(60, (Drawable) uponColors.get("iconupon_yellow_type_var_shape"));
                hueMap.put(120, (Drawable) uponColors.get("iconupon_green_type_var_shape"));
                hueMap.put(180, (Drawable) uponColors.get("iconupon_cyan_type_var_shape"));
                hueMap.put(240, (Drawable) uponColors.get("iconupon_blue_type_var_shape"));
                hueMap.put(320, (Drawable) uponColors.get("iconupon_purple_type_var_shape"));
                ArrayList hueKeyList = hueKeys;
                hueKeyList.add(0);
                hueKeyList.add(60);
                hueKeyList.add(120);
                hueKeyList.add(180);
                hueKeyList.add(240);
                hueKeyList.add(320);
            }

            // This sorts the shared hueKeys list in place. Distance wraps around 360, so 200
            // picks 180 (distance 20) before 240 (distance 40).
            ArrayList keys = hueKeys;
            // Nearest hue first
            Collections.sort(keys, (first, second) -> Integer.compare(
                    hueDistance((Integer) first, hue), hueDistance((Integer) second, hue)));

            // Takes the nearest hue that has a drawable, moving to the next nearest when an entry
            // is null.
            for (int i = 0; i < keys.size(); i++) {
                ret = (Drawable) hueMap.get((Integer) keys.get(i));
                if (ret != null) break;
            }
        } else {
            ret = (Drawable) uponColors.get("iconupon_white_type_var_shape");
        }

        // Each fallback runs only if every earlier choice was null, ending with a random upon
        // under the shared 'a' key.
        if (ret == null) {
            ret = (Drawable) uponColors.get("iconback_white_type_var_shape");
        }
        if (ret == null) {
            ret = (Drawable) uponColors.get("iconback_black_type_var_shape");
        }
        if (ret == null) {
            ret = getRandomUponIcon("");
        }
        return ret;
    }

    /**
     * Angular distance on a 360-degree circle. Example: 350 and 10 give |340| % 360 = 340, and
     * min(340, 20) = 20.
     */
    private static int hueDistance(int first, int second) {
        int d = Math.abs(first - second) % 360;
        return Math.min(d, 360 - d);
    }

    /**
     * Same selection as getRandomBackIcon, except that the pick is cached even for null or empty
     * names under key 'a'.
     */
    public final Drawable getRandomUponIcon(String name) {
        int count;
        int randomIndex;
        final char key;
        if (!TextUtils.isEmpty(name)) {
            key = name.charAt(0);
        } else {
            key = 'a';
        }
        if (randomUponCache == null) {
            randomUponCache = new HashMap();
        } else {
            Drawable cachedIcon = (Drawable) randomUponCache.get(String.valueOf(key));
            if (cachedIcon != null) {
                return cachedIcon;
            }
        }
        if (iconUpons == null) {
            return null;
        }

        count = iconUpons.size();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return (Drawable) iconUpons.get(0);
        }
        if (random == null) {
            random = new Random();
        }
        randomIndex = random.nextInt(count);
        Drawable drawable = (Drawable) iconUpons.get(randomIndex);
        randomUponCache.put(String.valueOf(key), drawable);
        return drawable;
    }

    /**
     * Clears or creates the three component maps, then lets parseConfigXml read file_name as a
     * compiled XML resource. Only if that call throws does it parse appfilter.xml from the pack's
     * assets, or else from a raw resource, with the DOM parser; parse failures there reach the
     * caller as IOException or SAXException.
     */
    public final void loadXmlConfig(String file_name)
            throws IOException, SAXException {
        if (componentDrawableNames == null) {
            componentDrawableNames = new HashMap(20);
        } else {
            componentDrawableNames.clear();
        }
        if (calendarPrefixes == null) {
            calendarPrefixes = new HashMap(20);
        } else {
            calendarPrefixes.clear();
        }
        if (clockComponents == null) {
            clockComponents = new HashMap(20);
        } else {
            clockComponents.clear();
        }
        try {
            // When no XML resource has this name, getIdentifier returns 0 and getXml throws, which
            // is what sends control to the fallback below.
            parseConfigXml(file_name);
            return;
        } catch (Exception ignored) {
        }
        InputStream inputStream = null;
        try {
            inputStream = packContext.getAssets().open("appfilter.xml");
        } catch (Exception e) {
            try {
                int framesId = packContext.getResources()
                        .getIdentifier("appfilter.xml", "raw",
                                packageName);
                inputStream = packContext.getResources()
                        .openRawResource(framesId);
            } catch (Exception ignored2) {
            }
        }

        Element root = documentBuilder.parse(inputStream).getDocumentElement();

        NodeList nodes = root.getElementsByTagName("item");
        int n = nodes.getLength();
        boolean componentAsKey = this.componentAsKey;
        // getAttribute returns an empty string for a missing attribute, so items without a
        // component still add an entry under the empty key.
        for (int i = 0; i < n; ++i) {
            Element node = (Element) nodes.item(i);
            String componentName = node
                    .getAttribute("component");
            String drawableName = node
                    .getAttribute("drawable");
            if (componentAsKey) {
                componentDrawableNames.put(componentName, drawableName);
            } else {
                componentDrawableNames.put(drawableName, componentName);
            }
        }

        nodes = root.getElementsByTagName("calendar");
        n = nodes.getLength();
        for (int i = 0; i < n; ++i) {
            Element node = (Element) nodes.item(i);
            String componentName = node
                    .getAttribute("component");
            String calendarDrawablePrefix = node
                    .getAttribute("prefix");
            calendarPrefixes.put(componentName, calendarDrawablePrefix);
            // Writes day numbers 1 to 31; with componentAsKey each write replaces the last, so the
            // component ends mapped to the prefix plus 31, while the reversed direction keeps 31
            // separate entries.
            for (int d = 1; d <= 31; ++d) {
                if (componentAsKey) {
                    componentDrawableNames.put(componentName, calendarDrawablePrefix + d);
                } else {
                    componentDrawableNames.put(calendarDrawablePrefix + d, componentName);
                }
            }
        }

        // Parsing icon-backs
        nodes = root.getElementsByTagName("iconback");
        // Only the first iconback element is read, each of its attribute values is treated as a
        // drawable name, and names that fail to load are skipped.
        if (nodes != null && nodes.getLength() > 0 && iconBacks == null) {
            iconBacks = new ArrayList(4);
            PackageManager pm = packContext.getPackageManager();
            Resources resourcesForApplication;
            try {
                resourcesForApplication = pm
                        .getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e2) {
                resourcesForApplication = null;
            }
            Element node = (Element) nodes.item(0);
            NamedNodeMap attributes = node.getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                String iconBackFileName = node.getAttribute(attributes.item(j).getNodeName());
                int resId = resourcesForApplication.getIdentifier(iconBackFileName,
                        "drawable", packageName);
                Drawable icon = null;
                try {
                    icon = ResourcesCompat.getDrawable(resourcesForApplication, resId, null);
                } catch (Exception e3) {
                }
                if (icon != null) {
                    iconBacks.add(icon);
                }
            }
        }

        // Parsing iconupon
        nodes = root.getElementsByTagName("iconupon");
        if (nodes != null && nodes.getLength() > 0 && iconUpons == null) {
            iconUpons = new ArrayList(4);
            PackageManager pm = packContext.getPackageManager();
            Resources resourcesForApplication;
            try {
                resourcesForApplication = pm
                        .getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e4) {
                resourcesForApplication = null;
            }
            Element node = (Element) nodes.item(0);
            NamedNodeMap attributes = node.getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                String iconUponFileName = node.getAttribute(attributes.item(j).getNodeName());
                int resId = resourcesForApplication.getIdentifier(iconUponFileName,
                        "drawable", packageName);
                Drawable icon = null;
                try {
                    icon = ResourcesCompat.getDrawable(resourcesForApplication, resId, null);
                } catch (Exception e5) {
                }
                if (icon != null) {
                    iconUpons.add(icon);
                }
            }
        }

        nodes = root.getElementsByTagName("iconmask");
        // Only the first attribute of the first iconmask element is used, and the mask stays null
        // if it cannot be loaded.
        if (nodes != null && nodes.getLength() > 0 && iconMask == null) {
            Drawable drawable = null;
            PackageManager pm = packContext.getPackageManager();
            Resources resourcesForApplication;
            try {
                resourcesForApplication = pm
                        .getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e6) {
                resourcesForApplication = null;
            }
            Element node = (Element) nodes.item(0);
            NamedNodeMap attributes = node.getAttributes();
            String maskFileName = node.getAttribute(attributes.item(0).getNodeName());
            int resId = resourcesForApplication.getIdentifier(maskFileName,
                    "drawable", packageName);
            try {
                drawable = ResourcesCompat.getDrawable(resourcesForApplication, resId, null);
            } catch (Exception e7) {
            }
            iconMask = drawable;
        }

        // getElementsByTagName returns an empty list rather than null when there is no scale
        // element, so item(0) is null and the resulting exception is swallowed, leaving iconScale
        // unchanged.
        nodes = root.getElementsByTagName("scale");
        if (nodes != null) {
            try {
                Element node = (Element) nodes.item(0);
                NamedNodeMap attributes = node.getAttributes();
                String scaleValue = node.getAttribute(attributes.item(0).getNodeName());
                iconScale = Float.parseFloat(scaleValue);
            } catch (Exception ignored3) {
            }
        }
    }

    /**
     * Walks the compiled XML once, handling each start tag by name; a name with no drawable in the
     * pack is loaded through IconCache for the current theme, otherwise from the pack's resources.
     * Afterwards it groups numbered backs, masks and upons into IconSets.
     */
    public final void parseConfigXml(String xmlFileName) {
        HashMap masksByName = maskByName;
        HashMap uponsByName = uponByName;
        HashMap backsByName = iconByName;
        Resources resources = packContext.getResources();

        int resourceId = resources.getIdentifier(xmlFileName, "xml", packageName);
        XmlResourceParser xmlParser = null;
        xmlParser = packContext.getResources().getXml(resourceId);
        String tagName;
        String nodeDrawableName;
        try {
            // The first next() moves past the start of the document, so the loop begins at the
            // first real event.
            xmlParser.next();
            int sibling = 0;
            sibling = xmlParser.getEventType();
            while (sibling != XmlResourceParser.END_DOCUMENT) {
                try {
                    tagName = xmlParser.getName();
                    // Only start tags with a name are handled; text, end tags and other events
                    // just advance the parser.
                    if (sibling == XmlResourceParser.START_TAG && tagName != null) {
                        if (tagName.equals("item")) {
                            String componentName = xmlParser.getAttributeValue(null, "component");
                            nodeDrawableName = xmlParser.getAttributeValue(null, "drawable");
                            if (TextUtils.equals(nodeDrawableName, "ios_theme_clock")) {
                                clockComponents.put(componentName, "exist");
                            }
                            if (componentAsKey) {
                                componentDrawableNames.put(componentName, nodeDrawableName);
                            } else {
                                componentDrawableNames.put(nodeDrawableName, componentName);
                            }

                        } else if (tagName.equals("iconback")) {
                            // The first iconback tag fills both the list and the name map; later
                            // iconback tags are ignored because the list is then non-null.
                            if (iconBacks == null) {
                                int drawableCount = xmlParser.getAttributeCount();
                                iconBacks = new ArrayList(drawableCount);
                                int drawableIndex = 0;
                                while (drawableIndex < drawableCount) {
                                    nodeDrawableName = xmlParser.getAttributeValue(drawableIndex);
                                    Drawable drawable;
                                    int resId = resources.getIdentifier(nodeDrawableName,
                                            "drawable", packageName);
                                    if (resId == 0) {
                                        drawable = IconCache.loadThemeDrawable(nodeDrawableName, themeName);
                                    } else {
                                        drawable = null;
                                    }
                                    if (drawable == null && resId != 0) {
                                        try {
                                            drawable = ResourcesCompat.getDrawable(resources, resId, null);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    if (drawable != null) {
                                        backsByName.put(nodeDrawableName, drawable);
                                        iconBacks.add(drawable);
                                    }
                                    drawableIndex++;
                                }
                                if (MiscHelpers.isNotEmpty(iconBacks)) {
                                    // The first back becomes the fallback only when no back has a dominant color other than white
                                    boolean hasColoredBack = false;
                                    for (int i = 0; i < iconBacks.size(); i++) {
                                        if (LauncherUtils.findDominantColor(((BitmapDrawable) iconBacks.get(i)).getBitmap()) != -1) {
                                            hasColoredBack = true;
                                            break;
                                        }
                                    }
                                    if (!hasColoredBack) {
                                        fallbackIcon = (Drawable) iconBacks.get(0);
                                    }
                                }
                            }

                        } else if (tagName.equals("iconback_match")) {
                            // Unlike iconback there is no first-tag guard, so every iconback_match
                            // tag adds its backs to the name map, but never to iconBacks.
                            int drawableCount = xmlParser.getAttributeCount();
                            for (int drawableIndex = 0; drawableIndex < drawableCount; drawableIndex++) {
                                nodeDrawableName = xmlParser.getAttributeValue(drawableIndex);
                                Drawable drawable;
                                int resId = resources.getIdentifier(nodeDrawableName,
                                        "drawable", packageName);
                                if (resId == 0) {
                                    drawable = IconCache.loadThemeDrawable(nodeDrawableName, themeName);
                                } else {
                                    drawable = null;
                                }
                                if (drawable == null && resId != 0) {
                                    try {
                                        drawable = ResourcesCompat.getDrawable(resources, resId, null);
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (drawable != null) {
                                    backsByName.put(nodeDrawableName, drawable);
                                }
                            }
                        } else if (tagName.equals("iconbackcolor")) {
                            // Only the first iconbackcolor tag is read; names that load neither
                            // way are dropped.
                            if (backColors == null) {
                                int attrCount = xmlParser.getAttributeCount();
                                backColors = new HashMap();
                                for (int j = 0; j < attrCount; j++) {
                                    nodeDrawableName = xmlParser.getAttributeValue(j);
                                    Drawable drawable;
                                    int resId = resources.getIdentifier(nodeDrawableName,
                                            "drawable", packageName);
                                    if (resId == 0) {
                                        drawable = IconCache.loadThemeDrawable(nodeDrawableName, themeName);
                                    } else {
                                        drawable = null;
                                    }
                                    if (drawable == null && resId != 0) {
                                        try {
                                            drawable = ResourcesCompat.getDrawable(resources, resId, null);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    if (drawable != null) {
                                        backColors.put(nodeDrawableName, drawable);
                                    }
                                }
                            }
                        } else if (tagName.equals("iconupon")) {
                            if (iconUpons == null) {
                                int attrCount = xmlParser.getAttributeCount();
                                iconUpons = new ArrayList(attrCount);
                                int j = 0;
                                while (j < attrCount) {
                                    nodeDrawableName = xmlParser.getAttributeValue(j);
                                    Drawable drawable;
                                    int resId = resources.getIdentifier(nodeDrawableName,
                                            "drawable", packageName);
                                    if (resId == 0) {
                                        drawable = IconCache.loadThemeDrawable(nodeDrawableName, themeName);
                                    } else {
                                        drawable = null;
                                    }
                                    if (drawable == null && resId != 0) {
                                        try {
                                            drawable = ResourcesCompat.getDrawable(resources, resId, null);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    if (drawable != null) {
                                        iconUpons.add(drawable);
                                        uponsByName.put(nodeDrawableName, drawable);
                                    }
                                    j++;
                                }
                            }
                        } else if (tagName.equals("iconuponcolor")) {
                            if (uponColors == null) {
                                int attrCount = xmlParser.getAttributeCount();
                                uponColors = new HashMap();
                                for (int j = 0; j < attrCount; j++) {
                                    // Only names with no drawable in the pack are loaded here,
                                    // through IconCache; names found in the pack's resources are
                                    // not loaded from them.
                                    String colorValue = xmlParser.getAttributeValue(j);
                                    int resId = resources.getIdentifier(colorValue,
                                            "drawable", packageName);
                                    Drawable drawable;
                                    if (resId == 0) {
                                        drawable = IconCache.loadThemeDrawable(colorValue, themeName);
                                    } else {
                                        drawable = null;
                                    }
                                    if (drawable != null) {
                                        uponColors.put(colorValue, drawable);
                                    }
                                }
                            }
                        } else if (tagName.equals("iconmask")) {
                            if (iconMask == null) {
                                int attrCount = xmlParser.getAttributeCount();
                                int j = 0;
                                while (j < attrCount) {
                                    Drawable drawable = null;
                                    String maskName = xmlParser.getAttributeValue(j);
                                    int resId = resources.getIdentifier(maskName,
                                            "drawable", packageName);
                                    // Masks try IconCache first even when the pack has the
                                    // drawable, and use the pack resource only if that returns
                                    // null.
                                    drawable = IconCache.loadThemeDrawable(maskName, themeName);
                                    if (drawable == null && resId != 0) {
                                        try {
                                            drawable = ResourcesCompat.getDrawable(resources, resId, null);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    if (drawable != null) {
                                        // Only a mask loaded from the first attribute becomes
                                        // iconMask; if that one fails, iconMask stays null and a
                                        // later iconmask tag can still set it.
                                        if (j == 0) {
                                            iconMask = drawable;
                                        }
                                        masksByName.put(maskName, drawable);
                                    }
                                    j++;
                                }
                            }
                        } else if (tagName.equals("scale")) {
                            // Each scale tag overwrites the last, so the final parseable value
                            // wins.
                            String scaleValue = xmlParser.getAttributeValue(0);
                            try {
                                iconScale = Float.parseFloat(scaleValue);
                            } catch (Exception e) {
                            }
                        } else if (tagName.equals("calendar")) {
                            String calCompString = xmlParser.getAttributeValue(null, "component");
                            String prefix = xmlParser.getAttributeValue(null, "prefix");
                            // Same calendar handling as the DOM fallback in loadXmlConfig,
                            // including 31 writes per component.
                            calendarPrefixes.put(calCompString, prefix);
                            for (int n2 = 1; n2 <= 31; ++n2) {
                                if (componentAsKey) {
                                    componentDrawableNames.put(calCompString, prefix + n2);
                                } else {
                                    componentDrawableNames.put(prefix + n2, calCompString);
                                }
                            }
                        }
                    }
                    // Advancing in both the normal path and the catch lets one bad tag be skipped
                    // without ending the walk.
                    sibling = xmlParser.next();
                } catch (Exception ignored) {
                    sibling = xmlParser.next();
                }
            }
        } catch (XmlPullParserException e3) {
            e3.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            xmlParser.close();
        }
        // Example: masks {iconmask, iconmask1} and backs {iconback, iconback1} give two sets. The
        // first set needs a back named "iconback"; sets 1 to 3 are added when the numbered back,
        // its "match" variant or the numbered mask exists.
        if (masksByName.size() > 1 && backsByName.size() > 0) {
            IconSet icon = null;
            Drawable backDrawable = (Drawable) backsByName.get("iconback");
            if (backDrawable != null) {
                icon = new IconSet();
                icon.back = backDrawable;
                icon.mask = (Drawable) masksByName.get("iconmask");
                // The upon key is "iconupon".
                icon.upon = (Drawable) uponsByName.get("iconupon");
                iconSets.add(icon);
                icon = null;
            }

            backDrawable = (Drawable) backsByName.get("iconback1");
            if (backDrawable == null) {
                backDrawable = (Drawable) backsByName.get("iconback1match");
            }
            if (backDrawable != null || masksByName.get("iconmask1") != null) {
                icon = new IconSet();
                icon.back = backDrawable;
                icon.mask = (Drawable) masksByName.get("iconmask1");
                icon.upon = (Drawable) uponsByName.get("iconupon1");
                iconSets.add(icon);
                icon = null;
            }

            backDrawable = (Drawable) backsByName.get("iconback2");
            if (backDrawable == null) {
                backDrawable = (Drawable) backsByName.get("iconback2match");
            }
            if (backDrawable != null || masksByName.get("iconmask2") != null) {
                icon = new IconSet();
                icon.back = backDrawable;
                icon.mask = (Drawable) masksByName.get("iconmask2");
                icon.upon = (Drawable) uponsByName.get("iconupon2");
                iconSets.add(icon);
                icon = null;
            }

            backDrawable = (Drawable) backsByName.get("iconback3");
            if (backDrawable == null) {
                backDrawable = (Drawable) backsByName.get("iconback3match");
            }
            if (backDrawable != null || masksByName.get("iconmask3") != null) {
                icon = new IconSet();
                icon.back = backDrawable;
                icon.mask = (Drawable) masksByName.get("iconmask3");
                icon.upon = (Drawable) uponsByName.get("iconupon3");
                iconSets.add(icon);
            }
        }
    }

    /**
     * Reads the pack's "drawable" XML resource into drawableNames, which must already be non-null;
     * setupTheme creates or clears it first.
     */
    public final void loadDrawableList() {
        int drawablesResourceId = packContext.getResources().getIdentifier("drawable", "xml", packageName);
        XmlResourceParser xmlPull = null;
        xmlPull = packContext.getResources().getXml(drawablesResourceId);

        try {
            xmlPull.next();
            int parsing = xmlPull.getEventType();
            while (parsing != XmlResourceParser.END_DOCUMENT) {
                try {
                    String name = xmlPull.getName();
                    switch (parsing) {
                        case XmlResourceParser.START_TAG:
                            if (name == null) {
                                break;
                            } else if (name.equals("item")) {
                                String drawable = xmlPull.getAttributeValue(null, "drawable");
                                drawableNames.add(drawable);
                            } else if (name.equals("category")) {
                                String category = xmlPull.getAttributeValue(null, "title");
                                // The "<>" prefix lets category titles be told apart from drawable
                                // names in the same list.
                                drawableNames.add("<>" + category);
                            }
                            break;
                    }
                    parsing = xmlPull.next();
                } catch (Exception ignored) {
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            xmlPull.close();
        }
    }

    /**
     * Does nothing when the theme name equals the current one, with two nulls counting as equal.
     * Otherwise it resets all per-theme state, builds the package context, checks for a wallpaper
     * color adapter and loads the config; any exception is swallowed after themeName has been
     * updated, so a repeat call with the same name does not retry.
     */
    public final void setupTheme(Context context, String themeName) {
        ArrayList iconSets = this.iconSets;
        try {
            themeContext = context;
            if (!TextUtils.equals(this.themeName, themeName)) {
                String themePackageName;
                this.themeName = themeName;
                iconBacks = null;
                iconUpons = null;
                iconMask = null;
                backColors = null;
                uponColors = null;
                randomBackCache = null;
                randomUponCache = null;
                fallbackIcon = null;
                primaryIconSet = null;
                iconSets.clear();
                iconByName.clear();
                maskByName.clear();
                uponByName.clear();
                hueDrawables.clear();
                hueKeys.clear();
                // The package whose resources are read is always the given context's own package,
                // not one derived from themeName.
                themePackageName = context.getPackageName();
                String xmlName = "appfilter_android_l";
                this.packageName = themePackageName;
                this.packContext = context.createPackageContext(themePackageName,
                        Context.CONTEXT_IGNORE_SECURITY);
                if (packContext == null) {
                    packContext = context;
                }
                themePackageName = context.getPackageName();

                // The adapter file is looked up only for themes other than the package's own
                // wallpaper_adapter theme; when the file exists, the wallpaper adapter config name
                // replaces the default one.
                if (!TextUtils.equals(themeName, themePackageName + ".wallpaper_adapter")) {
                    String filePath = KKStoreTabHostActivity
                            .getThemePlayDir() + themeName + "/icon_color_adapter.json";
                    File file = null;
                    try {
                        file = new File(filePath);
                        if (!file.exists()) {
                            file = null;
                        }
                    } catch (Exception ignored) {
                        file = null;
                    }
                    Objects.toString(file);
                    if (file != null) {
                        xmlName = "appfilter_android_wallpaper_adapter";
                        ColorAdapter adapter = new ColorAdapter(context);
                        this.colorAdapter = adapter;
                        usesWallpaperAdapter = true;
                        adapter.loadFromFile(file);
                    }
                }
                // When components are not keys, the drawable list is tried first and the XML
                // config is loaded only if that list ends up empty.
                if (!componentAsKey) {
                    if (drawableNames == null) {
                        drawableNames = new ArrayList();
                    } else {
                        drawableNames.clear();
                    }
                    try {
                        loadDrawableList();
                    } catch (Exception ignored2) {
                    }
                    if (MiscHelpers.isNullOrEmpty(drawableNames)) {
                        loadXmlConfig(xmlName);
                    }
                } else {
                    loadXmlConfig(xmlName);
                }
                if (MiscHelpers.isNotEmpty(iconSets)) {
                    // The first set in iconSets becomes primary.
                    primaryIconSet = (IconSet) iconSets.get(Math.max(0, 0));
                }
            }
        } catch (Exception ignored3) {
        }
    }
}
