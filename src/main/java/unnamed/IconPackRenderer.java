/*
 * Turns an app icon bitmap into a themed icon using the back, mask and upon images that an
 * IconPackLoader holds for an icon-pack file. renderIcon is the entry point. With no back of any
 * kind it shapes the icon by the mask in place. Otherwise it picks a back bitmap (color matched,
 * default tinted, or random) and hands off to renderWithConfig when layered upons exist, or to
 * renderFallback otherwise; both size the icon through applyMask. analyzeIconShape supplies the
 * shape, zoom and corner-color hints used for scaling. maskBounds is emptied at the start of every
 * masked render path and, when a mask exists, rebuilt together with offsetX and offsetY, while
 * scratchCanvas is shared by normalizeDrawable and drawIconPreview under a lock on itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;
import com.solririo.iconpack.util.IconBackLayer;
import com.solririo.iconpack.util.IconMaskLayer;
import com.solririo.iconpack.util.MultiLayerConfig;
import com.solririo.iconpack.util.ThemeUponConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.Collections;

/**
 * Only static members are declared here; being abstract, the class cannot be instantiated with
 * new.
 */
public abstract class IconPackRenderer {
    /**
     * Loaders keyed by the absolute path of the pack file; renderIcon reads it and builds a fresh
     * IconPackLoader when a path has no entry.
     */
    public static final HashMap<String, IconPackLoader> configCache;
    /**
     * Bounds of the visible area of the current mask, grown by one pixel on each side; an empty
     * rect means not yet measured, which makes the render paths rebuild it from the mask.
     */
    public static Rect maskBounds;
    /**
     * Horizontal shift of the mask's visible area from the mask centre, as a fraction of the mask
     * size; render code multiplies it by the output width and rounds up to get pixels.
     */
    public static float offsetX;
    /**
     * Vertical counterpart of offsetX, multiplied by the output height.
     */
    public static float offsetY;
    /**
     * Inverted copy of the theme mask
     */
    public static BitmapDrawable tintedDrawable;
    /**
     * Reusable component helper objects
     */
    public static final Rect tempRect = new Rect();
    /**
     * Shared canvas for normalizeDrawable and drawIconPreview; both lock on this object, so only
     * one caller at a time attaches a bitmap to it.
     */
    public static final Canvas scratchCanvas = new Canvas();
    /**
     * Side length of normalized icons: -1 until normalizeDrawable first runs, then 48dp at system
     * density.
     */
    public static int iconWidth;
    public static int iconHeight;

    static {
        configCache = new HashMap<>();

        maskBounds = new Rect();
        offsetX = offsetY = 0f;

        tintedDrawable = null;

        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");

        // Clears DITHER_FLAG and sets FILTER_BITMAP_FLAG on every draw through the shared canvas,
        // so scaled bitmaps are filtered.
        scratchCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));

        // -1 is the sentinel that normalizeDrawable checks to compute the size lazily, once a
        // Context is available.
        iconWidth = -1;
        iconHeight = -1;
    }

    /**
     * Returns a themed bitmap, or original itself when no theme asset applies, the copy fails, or
     * rendering throws or yields null. The file selects the loader whose assets drive every choice
     * below.
     */
    public static Bitmap renderIcon(Context context, Bitmap original, File file) {

        //Working copy of the icon.
        Bitmap baseIcon;

        // Look up the loader for this pack; when none is cached, one is built from the file for
        // this call.
        IconPackLoader cache = configCache.get(file.getAbsolutePath());

        if (cache == null) {
            cache = new IconPackLoader(file);
        }

        // Local aliases of the loader's assets, shared by both branches below.
        ArrayList<BitmapDrawable> iconBacks = cache.backDrawables;
        ThemeUponConfig uponConfig = cache.uponConfig;
        MultiLayerConfig layerConfig = cache.layerConfig;
        HashMap<String, Bitmap> uponLayers = cache.uponLayers;
        HashMap<String, Bitmap> maskLayers = cache.maskLayers;
        HashMap<String, BitmapDrawable> backShapes = cache.backShapes;

        //Icon back to be drawn.
        BitmapDrawable back = iconBacks.isEmpty() ? null : (BitmapDrawable) CollectionUtils.random(iconBacks);

        //Default icon background
        BitmapDrawable defaultBack = cache.defaultBackground;

        //The upon to be drawn over the icon
        ArrayList<BitmapDrawable> iconUppons = cache.uponDrawables;
        // One upon is chosen at random up front; it is used only when there are no upon shapes and
        // the icon is not hard.
        BitmapDrawable upon = iconUppons.isEmpty() ? null : (BitmapDrawable) CollectionUtils.random(iconUppons);

        //Theme helpers
        BitmapDrawable mask = cache.maskDrawable;
        // This mask bitmap may be replaced below by a mask layer from layerConfig.
        Bitmap maskBitmap = (mask != null) ? mask.getBitmap() : null;
        HashMap<String, BitmapDrawable> uponsDrawables = cache.uponShapes;

        // No random back, no default back and no back shapes: the icon can only be shaped by a
        // mask.
        if (back == null && defaultBack == null && !MiscHelpers.isNotEmptyMap(backShapes)) {
            // Needs a mask drawable or mask layers; with neither, control falls through and
            // original is returned unchanged.
            if (mask != null || !maskLayers.isEmpty()) {

                // Same as: (layerConfig or uponConfig present) and upon layers not empty. Layered
                // upons are drawn by UponLayerRenderer, so no single upon bitmap is picked for
                // them.
                boolean hardIcon = (layerConfig != null && !uponLayers.isEmpty()) || (uponConfig != null && !uponLayers.isEmpty());

                //If hard then the upon wont be picked here, its only done in the easy case
                Bitmap uponBitmap = null;

                // Easy case: upon shapes take priority and are chosen by the loader from the
                // original icon; otherwise the random upon is used.
                if (!hardIcon) {
                    if (uponsDrawables != null && uponsDrawables.size() > 0) {

                        // The pickDrawable result is cast to BitmapDrawable, so the loader's upon
                        // shapes must be bitmap drawables.
                        uponBitmap = ((BitmapDrawable) cache.pickDrawable(original)).getBitmap();

                    } else if (upon != null) {
                        uponBitmap = upon.getBitmap();
                    }
                }

                try {
                    // Drawing works on a mutable ARGB_8888 copy; if copying throws, the unthemed
                    // original is returned.
                    baseIcon = original.copy(Bitmap.Config.ARGB_8888, true);
                } catch (Exception e) {
                    return original;
                }

                //Use the converted bitmap when there is one
                Bitmap converted = BitmapUtils.processIconBitmap(baseIcon);
                // A null result from processIconBitmap means the plain copy is kept.
                if (converted != null) {
                    baseIcon = converted;
                }

                //Render using different process
                if (hardIcon) {
                    // Emptying maskBounds forces the block below to measure the mask afresh, since
                    // a mask layer may replace the pack mask.
                    maskBounds.setEmpty();
                    String backId = null;
                    // Picks one mask layer at random. Its id goes to drawMasked as backId, and its
                    // bitmap replaces the pack mask only when the loader has that bitmap.
                    if (layerConfig != null && !layerConfig.getIconMasks().isEmpty()) {
                        IconMaskLayer iconBack = layerConfig.getIconMasks().get
                                (new Random().nextInt(layerConfig.getIconMasks().size()));
                        backId = iconBack.getId();
                        Bitmap thisback = maskLayers.get(iconBack.getResource());
                        if (thisback != null)
                            maskBitmap = thisback;
                    }

                    // Without a usable mask, the converted copy is returned unshaped.
                    if (maskBitmap != null && !maskBitmap.isRecycled()) {

                        float[] rotationDetails = analyzeIconShape(baseIcon);

                        // Always true here because maskBounds was emptied above. The mask is
                        // inverted: white is filled, then DST_OUT erases wherever the mask is
                        // opaque, leaving white only where the icon may show.
                        if (maskBounds.width() == 0) {
                            //Create a bitmap from the theme mask
                            Bitmap maskBm = Bitmap.createBitmap(maskBitmap.getWidth(),
                                    maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas maskC = new Canvas(maskBm);
                            maskC.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                            maskC.drawColor(Color.WHITE);
                            Paint pr = new Paint();
                            pr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            maskC.drawBitmap(maskBitmap, 0, 0, pr);

                            IconMetrics mets = IconMetrics.of(context);
                            // Index 0 of findBounds is taken as the visible-area rectangle.
                            Rect mr = mets.findBounds(maskBm)[0];
                            final int iconSize = mets.size;

                            // mr and maskBounds become the same object, so the widths and heights
                            // read below already include the two added pixels.
                            maskBounds = mr;
                            maskBounds.top--;
                            maskBounds.left--;
                            maskBounds.right++;
                            maskBounds.bottom++;

                            // Example: a 192px mask whose grown bounds span top 19 to bottom 181
                            // gives (81 + 19) / 192 - 0.5 ≈ 0.021, a slight downward shift; the
                            // divisor is capped at the IconMetrics size.
                            offsetY = (float) ((mr.height() >> 1) + maskBounds.top) / Math.min(iconSize, maskBitmap.getHeight()) - 0.5f;
                            offsetX = (float) ((mr.width() >> 1) + maskBounds.left) / Math.min(iconSize, maskBitmap.getWidth()) - 0.5f;
                        }

                        IconMetrics iconMetrics = IconMetrics.of(context);
                        // Both sizes are capped at the metrics size, so the ratios below compare
                        // like with like.
                        int maskSize = Math.min(maskBitmap.getWidth(), iconMetrics.size);
                        int iconSize = Math.min(baseIcon.getWidth(), iconMetrics.size);
                        float scaleX = 1f, scaleY = 1f;

                        if (maskBounds.width() != 0) {
                            //Find ratio of icon to mask
                            Rect[] rects = iconMetrics.findBounds(baseIcon);

                            // rx compares the share of the mask that is visible with the share of
                            // the icon that its content fills. Example: mask bounds 162 of 192
                            // (0.84) against icon content 144 of 192 (0.75) gives rx = 1.125, so
                            // the icon is enlarged by 12.5%.
                            float rx = (maskBounds.width() * 1f / maskSize) / (rects[0].width() * 1f / iconSize);
                            float ry = (maskBounds.height() * 1f / maskSize) / (rects[0].height() * 1f / iconSize);

                            // scaleX, the larger ratio, is used for squircles so the icon covers
                            // the mask on both axes; scaleY, the smaller, is used for other shapes
                            // so they fit inside it.
                            scaleX = Math.max(rx, ry);
                            scaleY = Math.min(rx, ry);
                        }

                        Canvas canvas = new Canvas();
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                        // The output keeps the size of the working copy.
                        Rect newBounds = new Rect(0, 0, baseIcon.getWidth(), baseIcon.getHeight());

                        // [0] > 0 means analyzeIconShape found a squircle, and [2] != 1 means its
                        // diagonal test failed. The all-zero result from a null or recycled icon
                        // never takes this branch.
                        if (rotationDetails[0] > 0 && rotationDetails[2] != 1) {
                            //Icon is a squircle that is not diagonal.

                            BitmapDrawable originalDrawable = new BitmapDrawable(baseIcon);
                            originalDrawable.setBounds(newBounds);

                            // Draws into a fresh bitmap, because baseIcon is still read by the
                            // upon renderer below.
                            Bitmap scaled = Bitmap.createBitmap(newBounds.width(), newBounds.height(),
                                    Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(scaled);

                            Matrix m = new Matrix();
                            // Scales about the centre, then shifts by offsetX/offsetY times the
                            // size, so the icon centre follows the mask's visible area. Example:
                            // offsetY 0.03 on 192px moves it ceil(5.76) = 6px down.
                            m.setScale(scaleX, scaleX, newBounds.width() / 2, newBounds.height() / 2);
                            m.postTranslate((int) Math.ceil(newBounds.width() * offsetX),
                                    (int) Math.ceil(newBounds.height() * offsetY));
                            canvas.setMatrix(m);

                            originalDrawable.draw(canvas);

                            //Remove the scale
                            m.reset();
                            canvas.setMatrix(m);

                            //Apply the mask
                            BitmapDrawable maskDrawable = new BitmapDrawable(maskBitmap);
                            maskDrawable.setBounds(newBounds);
                            Paint maskpr = maskDrawable.getPaint();
                            // DST_OUT erases icon pixels wherever the mask is opaque.
                            maskpr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            maskDrawable.draw(canvas);

                            // For layered upons, this squircle branch passes empty back and mask
                            // maps to drawMasked, while the inset branch below passes the loader's
                            // maps.
                            if (layerConfig != null) {

                                if (!uponLayers.isEmpty()) {
                                    HashMap<String, Bitmap> iconUponLayers = uponLayers;
                                    new UponLayerRenderer(context, layerConfig, new HashMap<>(), new HashMap<>(),
                                            iconUponLayers).drawMasked(canvas, baseIcon, newBounds, backId);
                                }

                            } else if (uponConfig != null && uponLayers != null && !uponLayers.isEmpty()) {

                                // Without layerConfig, a ThemeUponConfig draws the upon layers on
                                // top of the shaped icon.
                                new UponLayerRenderer(context, uponConfig, uponLayers).drawUpon(canvas, baseIcon, newBounds);

                            }

                            // The working copy is replaced by the shaped result, which is returned
                            // below.
                            baseIcon = scaled;
                        } else {
                            //Other shapes are scaled down and inset on the mask

                            BitmapDrawable originalDrawable = new BitmapDrawable(baseIcon);
                            originalDrawable.setBounds(newBounds);

                            Bitmap scaled = Bitmap.createBitmap(newBounds.width(), newBounds.height(),
                                    Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(scaled);

                            //Draw the icon scaled down
                            canvas.save();

                            // Takes the smaller ratio, reduced to 80%. Example: scaleY 1.125 gives
                            // 0.9, so a 192px icon is drawn about 173px wide, centred.
                            float s = scaleY * 0.8f;
                            canvas.scale(s, s, newBounds.width() / 2, newBounds.height() / 2);
                            originalDrawable.draw(canvas);
                            canvas.restore();

                            if (layerConfig != null) {
                                HashMap<String, Bitmap> iconBackLayers = cache.backLayers;
                                HashMap<String, Bitmap> iconMaskLayers = maskLayers;
                                HashMap<String, Bitmap> iconUponLayers = uponLayers;

                                if (!uponLayers.isEmpty()) {

                                    new UponLayerRenderer(context, layerConfig, iconBackLayers, iconMaskLayers,
                                            iconUponLayers).drawMasked(canvas, baseIcon, newBounds, backId);

                                }

                            } else if (uponConfig != null && uponLayers != null && !uponLayers.isEmpty()) {

                                new UponLayerRenderer(context, uponConfig, uponLayers).drawUpon(canvas, baseIcon, newBounds);

                            }
                            baseIcon = scaled;
                        }
                    }
                } else {
                    // Clearing tintedDrawable keeps a tint from an earlier icon from being drawn
                    // when this one has no mask.
                    maskBounds.setEmpty();
                    tintedDrawable = null;

                    if (maskBitmap != null && !maskBitmap.isRecycled()) {

                        float[] rotationDetails = analyzeIconShape(baseIcon);

                        if (maskBounds.width() == 0) {
                            //Create a bitmap from the theme mask
                            Bitmap maskBm = Bitmap.createBitmap(maskBitmap.getWidth(),
                                    maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas maskC = new Canvas(maskBm);
                            maskC.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                            maskC.drawColor(Color.WHITE);
                            Paint pr = new Paint();
                            pr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            maskC.drawBitmap(maskBitmap, 0, 0, pr);

                            //Keep the inverted mask to tint behind the icon
                            tintedDrawable = new BitmapDrawable(context.getResources(), maskBm);

                            IconMetrics mets = IconMetrics.of(context);
                            Rect mr = mets.findBounds(maskBm)[0];
                            final int iconSize = mets.size;

                            maskBounds = mr;
                            maskBounds.top--;
                            maskBounds.left--;
                            maskBounds.right++;
                            maskBounds.bottom++;

                            offsetY = (float) ((mr.height() >> 1) + maskBounds.top) / Math.min(iconSize, maskBitmap.getHeight()) - 0.5f;
                            offsetX = (float) ((mr.width() >> 1) + maskBounds.left) / Math.min(iconSize, maskBitmap.getWidth()) - 0.5f;
                        }

                        IconMetrics iconMetrics = IconMetrics.of(context);
                        int maskSize = Math.min(maskBitmap.getWidth(), iconMetrics.size);
                        int iconSize = Math.min(baseIcon.getWidth(), iconMetrics.size);
                        float scaleX = 1f, scaleY = 1f;

                        if (maskBounds.width() != 0) {
                            //Find ratio of icon to mask
                            Rect[] rects = iconMetrics.findBounds(baseIcon);

                            float rx = (maskBounds.width() * 1f / maskSize) / (rects[0].width() * 1f / iconSize);
                            float ry = (maskBounds.height() * 1f / maskSize) / (rects[0].height() * 1f / iconSize);

                            scaleX = Math.max(rx, ry);
                            scaleY = Math.min(rx, ry);
                        }

                        Canvas canvas = new Canvas();
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                        Rect newBounds = new Rect(0, 0, baseIcon.getWidth(), baseIcon.getHeight());

                        if (rotationDetails[0] > 0 && rotationDetails[2] != 1) {
                            //Icon is a squircle that is not diagonal.

                            BitmapDrawable originalDrawable = new BitmapDrawable(baseIcon);
                            originalDrawable.setBounds(newBounds);

                            // baseIcon is swapped for a blank bitmap; originalDrawable still holds
                            // the prepared copy and draws it in.
                            baseIcon = Bitmap.createBitmap(newBounds.width(), newBounds.height(),
                                    Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(baseIcon);

                            Matrix m = new Matrix();
                            m.setScale(scaleX, scaleX, newBounds.width() / 2, newBounds.height() / 2);
                            m.postTranslate((int) Math.ceil(newBounds.width() * offsetX),
                                    (int) Math.ceil(newBounds.height() * offsetY));
                            canvas.setMatrix(m);

                            originalDrawable.draw(canvas);

                            //Remove the scale
                            m.reset();
                            canvas.setMatrix(m);

                            //Apply the mask
                            BitmapDrawable maskDrawable = new BitmapDrawable(maskBitmap);
                            maskDrawable.setBounds(newBounds);
                            Paint maskpr = maskDrawable.getPaint();
                            maskpr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            maskDrawable.draw(canvas);

                            //Draw the upon over the icon
                            if (uponBitmap != null) {
                                int wupon = uponBitmap.getWidth(), hupon = uponBitmap.getHeight();
                                canvas.drawBitmap(uponBitmap, new Rect(0, 0, wupon, hupon), newBounds, null);
                            }
                        } else {
                            //Other shapes are scaled down and inset on the mask

                            BitmapDrawable originalDrawable = new BitmapDrawable(baseIcon);
                            originalDrawable.setBounds(newBounds);

                            baseIcon = Bitmap.createBitmap(newBounds.width(), newBounds.height(),
                                    Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(baseIcon);

                            canvas.save();

                            //Fill the mask area behind the icon with its corner color
                            if (tintedDrawable != null) {
                                tintedDrawable.setBounds(newBounds);
                                tintedDrawable.setColorFilter((int) rotationDetails[3], PorterDuff.Mode.SRC_ATOP);
                                tintedDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                tintedDrawable.draw(canvas);
                            }

                            //Draw the icon scaled down
                            float s = scaleY * 0.8f;
                            canvas.scale(s, s, newBounds.width() / 2, newBounds.height() / 2);
                            originalDrawable.draw(canvas);
                            canvas.restore();

                            //Draw the upon over the icon
                            if (uponBitmap != null) {
                                int wupon = uponBitmap.getWidth(), hupon = uponBitmap.getHeight();
                                canvas.drawBitmap(uponBitmap, new Rect(0, 0, wupon, hupon), newBounds, null);
                            }
                        }
                    }
                }
                // baseIcon is non-null on every path here, since the copy succeeded, so the
                // mask-only case returns from this point.
                if (baseIcon != null)
                    return baseIcon;
            }
        } else {

            // At least one of the back shapes, the default back or the random back exists here.
            // sparseDrawable tells the renderers to tint the back with the icon's color.
            boolean sparseDrawable;
            Bitmap backBitmap = null;
            if (MiscHelpers.isNotEmptyMap(backShapes)) {
                sparseDrawable = false;
                Drawable backDrawable = null;

                SparseArray<Drawable> sparseBackDrawables = cache.sparseCache;
                ArrayList<Integer> listBackDrawables = cache.listCache;

                // The icon's edge color selects a back; when getEdgeColor returns 0xFF123456, the
                // dominant color is used instead.
                int iconColor = LauncherUtils.getEdgeColor(original);

                if (iconColor == 0xFF123456)
                    iconColor = LauncherUtils.findDominantColor(original);

                int finalColor = iconColor | 0xFF000000;
                float[] hsv = new float[3];
                Color.colorToHSV(finalColor, hsv);

                // Built once per loader, this maps each color name to the backShapes key that
                // matches it under StringUtils.matchesIgnoreCase. A key matching no name is left
                // out; if two keys match the same name, the one iterated last wins.
                if (cache.tintCache == null) {
                    cache.tintCache = new HashMap<>();

                    Set<String> keys = backShapes.keySet();
                    if (keys.size() > 0) {
                        for (String ck : keys) {
                            if (ck != null) {
                                if (StringUtils.matchesIgnoreCase("white", ck)) {
                                    cache.tintCache.put("white", ck);
                                } else if (StringUtils.matchesIgnoreCase("black", ck)) {
                                    cache.tintCache.put("black", ck);
                                } else if (StringUtils.matchesIgnoreCase("red", ck)) {
                                    cache.tintCache.put("red", ck);
                                } else if (StringUtils.matchesIgnoreCase("yellow", ck)) {
                                    cache.tintCache.put("yellow", ck);
                                } else if (StringUtils.matchesIgnoreCase("cyan", ck)) {
                                    cache.tintCache.put("cyan", ck);
                                } else if (StringUtils.matchesIgnoreCase("blue", ck)) {
                                    cache.tintCache.put("blue", ck);
                                } else if (StringUtils.matchesIgnoreCase("purple", ck)) {
                                    cache.tintCache.put("purple", ck);
                                } else if (StringUtils.matchesIgnoreCase("green", ck)) {
                                    cache.tintCache.put("green", ck);
                                }
                            }
                        }
                    }
                }

                // Dark icons (value ≤ 0.25) get the black back, pale ones (saturation < 0.2 and
                // value > 0.75) get white, and the rest go by hue. Example: pure red has value 1
                // and saturation 1, so it goes to the hue lookup with hue 0.
                if (hsv[2] <= 0.25) {
                    backDrawable = backShapes.get(cache.tintCache.get("black"));
                } else if (hsv[1] < 0.2 && hsv[2] > 0.75) {
                    backDrawable = backShapes.get(cache.tintCache.get("white"));
                } else {

                    int hue = (int) hsv[0];

                    // The hue anchors are filled once per loader; an anchor whose color has no
                    // back is stored as null. Purple sits at 320.
                    if (sparseBackDrawables.size() == 0) {
                        sparseBackDrawables.put(0, backShapes.get(cache.tintCache.get("red")));
                        sparseBackDrawables.put(60, backShapes.get(cache.tintCache.get("yellow")));
                        sparseBackDrawables.put(120, backShapes.get(cache.tintCache.get("green")));
                        sparseBackDrawables.put(180, backShapes.get(cache.tintCache.get("cyan")));
                        sparseBackDrawables.put(240, backShapes.get(cache.tintCache.get("blue")));
                        sparseBackDrawables.put(320, backShapes.get(cache.tintCache.get("purple")));
                        listBackDrawables.add(0);
                        listBackDrawables.add(60);
                        listBackDrawables.add(120);
                        listBackDrawables.add(180);
                        listBackDrawables.add(240);
                        listBackDrawables.add(320);
                    }

                    // The cached key list is re-sorted with HueComparator for this icon's hue on
                    // every call, and the first anchor in that order that has a back is used.
                    Collections.sort(listBackDrawables, new HueComparator(hue, 0));

                    int lsize = listBackDrawables.size();
                    for (int i = 0; i < lsize; i++) {
                        int key = listBackDrawables.get(i);
                        backDrawable = sparseBackDrawables.get(key);
                        if (backDrawable != null) {
                            break;
                        }
                    }
                }

                // Fallback order: white back, black back, a random plain back, then any shaped
                // back at random.
                if (backDrawable == null) {
                    backDrawable = backShapes.get(cache.tintCache.get("white"));
                }

                if (backDrawable == null) {
                    backDrawable = backShapes.get(cache.tintCache.get("black"));
                }

                if (backDrawable == null) {
                    backDrawable = iconBacks.isEmpty() ? null : (BitmapDrawable) CollectionUtils.random(iconBacks);
                }

                if (backDrawable == null) {
                    // backShapes is non-empty in this branch, so this step picks one of its
                    // values.
                    if (backShapes.size() > 0) {
                        Collection<BitmapDrawable> backs = backShapes.values();
                        backDrawable = (Drawable) CollectionUtils.random(backs);
                    }
                }

                // Every chosen back must be a BitmapDrawable for this cast.
                backBitmap = ((BitmapDrawable) backDrawable).getBitmap();
            } else if (defaultBack != null) {
                // The default back is a shape that both renderers fill with the icon's edge color.
                sparseDrawable = true;
                backBitmap = defaultBack.getBitmap();
            } else {
                sparseDrawable = false;
                // back is non-null here, since the outer condition needed at least one of the
                // three sources.
                backBitmap = back.getBitmap();
            }
            // Same test as in the mask-only path; here it chooses renderWithConfig over
            // renderFallback.
            boolean hardIcon = (layerConfig != null && !uponLayers.isEmpty()) || (uponConfig != null && !uponLayers.isEmpty());

            Bitmap uponBitmap = null;
            if (!hardIcon) {
                if (uponsDrawables != null && uponsDrawables.size() > 0) {
                    uponBitmap = ((BitmapDrawable) cache.pickDrawable(original)).getBitmap();
                } else if (upon != null) {
                    uponBitmap = upon.getBitmap();
                }
            }

            try {
                // The renderers draw from this copy, and renderFallback recycles it, so the
                // caller's bitmap is not the one recycled.
                baseIcon = original.copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e) {
                return original;
            }

            Bitmap bitmap = null;
            try {
                // Any exception from either renderer leaves bitmap null, and a null result makes
                // the method return original.
                if (hardIcon) {
                    bitmap = renderWithConfig(context, backBitmap, baseIcon, maskBitmap, sparseDrawable, cache);
                } else {
                    bitmap = renderFallback(context, backBitmap, baseIcon, uponBitmap, maskBitmap, sparseDrawable);
                }
            } catch (Exception ignore) {
                // failed
            }
            if (bitmap != null)
                return bitmap;
        }
        return original;
    }

    /**
     * Draws icon into a square bitmap of iconWidth by iconHeight, keeping its aspect ratio,
     * centring it and scaling it by the IconMetrics scale. Returns null when the bitmap cannot be
     * allocated.
     */
    public static Bitmap normalizeDrawable(BitmapDrawable icon, Context context) {
        Bitmap normalizedBitmap = null;

        // All work on scratchCanvas, tempRect and the size fields happens under this lock.
        synchronized (scratchCanvas) {
            if (iconWidth == -1) {
                // now we should initialize all default values for icon
                float mDensity = context.getResources().getDisplayMetrics().density;
                // The size comes from system density, not the context's. Example: density 2.75
                // gives (int) 132 px.
                int mDefaultSize = (int) (48 * Resources.getSystem().getDisplayMetrics().density);

                iconWidth = iconHeight = (int) mDefaultSize;
            }

            float scale = IconMetrics.of(context).getScale(icon);

            // setting bounds
            int width = iconWidth;
            int height = iconHeight;
            int sourceDensity = icon.getBitmap().getDensity();
            // Only bitmaps without a density get the display's target density; others keep theirs.
            if (sourceDensity == Bitmap.DENSITY_NONE) {
                icon.setTargetDensity(context.getResources().getDisplayMetrics());
            }
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            // The longer side fills the square and the other side shrinks by the ratio. Example: a
            // 200×100 drawable in a 132px square is drawn 132×66 at y = 33.
            if (w > 0 && h > 0) {
                // Keep the drawable's aspect ratio
                final float ratio = (float) w / h;
                if (w > h) {
                    height = (int) ((width / ratio));
                } else if (h > w) {
                    width = (int) (height * ratio);
                }
            }
            int x = (iconWidth - width) / 2;
            int y = (iconHeight - height) / 2;

            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(iconWidth, iconHeight,
                        Bitmap.Config.ARGB_8888);
            } catch (Error e) {
                // leave the bitmap null
            }

            scratchCanvas.setBitmap(bitmap);
            normalizedBitmap = bitmap;

            try {
                Rect temp = tempRect;
                // The drawable's own bounds are saved and restored, so drawing here leaves the
                // caller's bounds as they were.
                temp.set(icon.getBounds());
                icon.setBounds(x, y, x + width, y + height);

                scratchCanvas.save();
                // Scales about the centre of the square by the metrics scale.
                scratchCanvas.scale(scale, scale, iconWidth / 2, iconHeight / 2);
                icon.draw(scratchCanvas);
                scratchCanvas.restore();

                icon.setBounds(temp);

                // Remove the bitmap reference from the canvas object
                scratchCanvas.setBitmap(null);
            } catch (Exception e) {

            }
        }

        return normalizedBitmap;
    }


    /**
     * Draws icon into a fresh 48dp square bitmap on the shared canvas; icon's bounds are left set
     * to that square.
     */
    public static Bitmap drawIconPreview(Drawable icon, IconPackConfigPreviewActivity context) {
        Bitmap bitmap = null;
        float dpNum = 48.0F;
        int sz = FeatureFlags2.dpToPx(dpNum, context.getResources().getDisplayMetrics());

        synchronized (scratchCanvas) {
            bitmap = Bitmap.createBitmap(sz, sz, Bitmap.Config.ARGB_8888);
            scratchCanvas.setBitmap(bitmap);
            icon.setBounds(0, 0, sz, sz);
            icon.draw(scratchCanvas);
        }
        return bitmap;
    }

    /**
     * Takes an icon bitmap an checks the following
     * 1. Whether the shape is a squircle and whether it is diagonal
     * 2. The zoom amount say for things that are narrower than they are taller
     * 3. The color shared by the four corners of the bitmap
     *
     * @param icon The icon bitmap
     */
    public static float[] analyzeIconShape(Bitmap icon) {
        // A null or recycled icon returns all zeros, which passes neither the squircle test (> 0
        // or == 1) nor the diagonal test (== 1) in the callers.
        float[] rotationDetails = new float[4];
        //rotationDetails[0] equals 1 if the shape is a squircle, -1 otherwise
        //rotationDetails[1] equals the zoom amount
        //rotationDetails[2] equals 1 if diagonal, -1 otherwise
        //rotationDetails[3] equals the corner color of the icon bitmap, white if the corners differ
        if (icon == null || icon.isRecycled()) return rotationDetails;

        /**
         * The shape of the icon and the amount of zoom to be applied
         */
        int rowCenterCount = 0, colCenterCount = 0;
        // diagStepsCount holds the distance along the diagonal from the corner to the last
        // transparent pixel; linearStepsCount counts transparent pixels down from the top of the
        // centre column.
        double diagStepsCount = 0, linearStepsCount = 0;
        double diagSize;
        // Each stop flag ends its scan at the first pixel that is not fully transparent.
        boolean dsStop = false, vlStop = false;
        // Stays white unless the four corner samples agree.
        int trueColor = Color.WHITE;
        int height = icon.getHeight();
        int width = icon.getWidth();

        // Runs over the shorter side only, so on non-square icons part of the longer centre line
        // is never sampled.
        for (int ir = 0; ir < width && ir < height; ir++) {

            //Check for opaque pixels in the center row
            int colorRow = icon.getPixel(ir, height / 2);
            // A pixel counts toward the opaque span only with alpha of at least 200, so soft edges
            // are left out.
            if (colorRow != Color.TRANSPARENT && Color.alpha(colorRow) >= 200) {
                rowCenterCount++;
            }

            //Check for opaque pixels in the center column
            int colorCol = icon.getPixel(width / 2, ir);
            if (colorCol != Color.TRANSPARENT && Color.alpha(colorCol) >= 200) {
                colCenterCount++;
            }

            // The edge scans cover only the first half, from the top and the top-left corner
            // toward the centre.
            if (ir < width / 2) {
                //Count the transparent pixels at the top of the center column

                if (!vlStop && Color.alpha(colorCol) == 0) {
                    linearStepsCount++;
                } else {
                    vlStop = true;
                }

                //Analyse Diagonal Pixels
                //Check for transparent pixels in the diagonal

                int colorDiagPointer = icon.getPixel(ir, ir);

                // diagStepsCount is overwritten, not added to, so it ends as ir × √2 for the last
                // transparent diagonal pixel. Example: last transparent at ir = 28 gives about
                // 39.6.
                if (!dsStop && Color.alpha(colorDiagPointer) == 0) {
                    // Diagonal steps are at 45 degrees
                    diagStepsCount = ir / Math.cos(Math.PI / 4);
                } else {
                    //Sample the four corners once the diagonal reaches the shape
                    if (!dsStop) {
                        // Samples sit four pixels further in from where the diagonal met the
                        // shape, mirrored into all four corners; near the far edge the inset drops
                        // to zero.
                        int ofset = (ir + 4) >= width ? 0 : 4;
                        int ipx = ir + ofset;
                        int iratioPX = width - ipx;
                        int jpx = height - ipx;

                        //Calculate Maxes And Mins
                        try {
                            int iratio1 = icon.getPixel(ipx, ipx);
                            int iratio2 = icon.getPixel(iratioPX, ipx);
                            int jratio1 = icon.getPixel(ipx, jpx);
                            int jratio2 = icon.getPixel(iratioPX, jpx);

                            // Each channel's spread across the four samples must be 5 or less for
                            // them to count as matching; the top-left sample then becomes the
                            // color.
                            int maxred = Math.max(Math.max(Color.red(iratio1), Color.red(jratio1)), Math.max(Color.red(iratio2), Color.red(jratio2)));
                            int minred = Math.min(Math.min(Color.red(iratio1), Color.red(jratio1)), Math.min(Color.red(iratio2), Color.red(jratio2)));

                            int maxblue = Math.max(Math.max(Color.blue(iratio1), Color.blue(jratio1)), Math.max(Color.blue(iratio2), Color.blue(jratio2)));
                            int minblue = Math.min(Math.min(Color.blue(iratio1), Color.blue(jratio1)), Math.min(Color.blue(iratio2), Color.blue(jratio2)));

                            int maxgreen = Math.max(Math.max(Color.green(iratio1), Color.green(jratio1)), Math.max(Color.green(iratio2), Color.green(jratio2)));
                            int mingreen = Math.min(Math.min(Color.green(iratio1), Color.green(jratio1)), Math.min(Color.green(iratio2), Color.green(jratio2)));

                            //Keep the corner color when the four corners match
                            if (maxred - minred <= 5 && maxblue - minblue <= 5 && maxgreen - mingreen <= 5) {
                                trueColor = iratio1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Corner sampling happens once, at the first non-transparent diagonal
                        // pixel.
                        dsStop = true;
                    }
                }
            }

        }

        // Compares how far the shape reaches from the centre straight up with how far it reaches
        // along the diagonal; a gap under 4 px sets the diagonal flag. Example: a full 192px
        // circle has linear 0 and diagonal about 39.6, so the reaches are (int) 96 and (int)
        // (135.8 − 39.6) = 96, giving 1.
        diagSize = width / Math.cos(Math.PI / 4);
        if (Math.abs((int) (width / 2 - linearStepsCount) - (int) (diagSize / 2 - diagStepsCount)) < 4) {
            rotationDetails[2] = 1f;
        } else {
            rotationDetails[2] = -1f;
        }

        //Calculate if the rotation is a squircle or not
        float analyseRowCenterCount = rowCenterCount * 1f / width;
        // Opaque fractions of the centre row and column must be nearly equal and both above 0.45.
        // A full 192px circle gives 1.0 and 1.0, so it counts as a squircle.
        float analyseColCenterCount = colCenterCount * 1f / height;
        if (Math.abs(analyseRowCenterCount - analyseColCenterCount) < 0.01f &&
                Math.min(analyseRowCenterCount, analyseColCenterCount) > 0.45f) {
            //Found a squircle
            rotationDetails[0] = 1f;

        } else {
            //Other shape than a squircle.
            rotationDetails[0] = -1f;
        }

        //Calculate the resulting zoom
        rotationDetails[1] = 1.05f / (Math.min(colCenterCount, rowCenterCount) * 1f / height);
        // Example: with 160 of 192 opaque the zoom is 1.05 / 0.833 = 1.26, and a diagonal shape
        // raises it to about 1.64.
        if (rotationDetails[2] == 1f) {
            //1.3f an extra 0.3
            rotationDetails[1] *= 1.3f;
        }
        // The color int is stored in the float array and cast back to int by renderIcon.
        rotationDetails[3] = trueColor;

        return rotationDetails;
    }

    /**
     * Composes back, masked icon and upon into a new bitmap the size of icon. Returns upon when
     * back is missing or recycled, and null when icon is unusable or upon is recycled. icon is
     * recycled before a normal return, so callers must pass a bitmap they own. sparse tints the
     * back with the icon's edge color.
     */
    public static Bitmap renderFallback(Context context, Bitmap back, Bitmap icon, Bitmap upon, Bitmap mask, boolean sparse) {
        // Emptying maskBounds makes the mask be measured again below whenever a mask is given.
        maskBounds.setEmpty();

        //Draws the back, then the icon cut by the mask, then the upon on top of all of them

        if (back == null || back.isRecycled()) return upon;

        if (icon == null || icon.isRecycled() || (upon != null && upon.isRecycled())) return null;

        int iconWidth = icon.getWidth(), iconHeight = icon.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);

        // back, mask and upon are set to the output's density; these are the caller's bitmaps and
        // keep that density after return.
        back.setDensity(bitmap.getDensity());

        if (mask != null) {
            mask.setDensity(bitmap.getDensity());
        }

        if (upon != null) {
            upon.setDensity(bitmap.getDensity());
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        IconMetrics mets = IconMetrics.of(context);
        final int iconSize = mets.size;

        // Both sizes are capped at the metrics size; with no mask, maskSize falls back to that
        // size.
        int maskSize = mask != null ? Math.min(mask.getWidth(), iconSize)
                : iconSize, iconSz = Math.min(icon.getWidth(), iconSize);

        // 0.8 is the zoom used when there is no mask.
        float finalZoom = 0.8f;
        boolean canCut = false;
        // Same inversion and measurement as in renderIcon: white where the mask is transparent,
        // then the grown bounds and the centre offsets.
        if (maskBounds.width() == 0 && mask != null) {
            //Create a bitmap from the theme mask
            Bitmap maskBm = Bitmap.createBitmap(mask.getWidth(),
                    mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskC = new Canvas(maskBm);
            maskC.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            maskC.drawColor(Color.WHITE);
            Paint pr = new Paint();
            pr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskC.drawBitmap(mask, 0, 0, pr);

            Rect mr = mets.findBounds(maskBm)[0];

            maskBounds = mr;
            maskBounds.top--;
            maskBounds.left--;
            maskBounds.right++;
            maskBounds.bottom++;

            offsetY = (float) ((mr.height() >> 1) + maskBounds.top) / Math.min(iconSize, mask.getHeight()) - 0.5f;
            offsetX = (float) ((mr.width() >> 1) + maskBounds.left) / Math.min(iconSize, mask.getWidth()) - 0.5f;
        }

        if (maskBounds.width() != 0 && mask != null) {

            //Find ratio of icon to mask
            Rect[] rects = mets.findBounds(icon);

            float[] rotationDetails = analyzeIconShape(icon);

            float rx = (maskBounds.width() * 1f / maskSize) / (rects[0].width() * 1f / iconSz);
            float ry = (maskBounds.height() * 1f / maskSize) / (rects[0].height() * 1f / iconSz);
            finalZoom = Math.max(rx, ry);

            // Anything not found to be a squircle, a zero result included, is not cut: canCut
            // makes applyMask skip the mask, and the zoom drops to 80% of the fit. Squircles that
            // are diagonal and need more than 1.1 zoom are enlarged by that zoom.
            if (rotationDetails[0] != 1) {
                canCut = true;
                finalZoom = finalZoom * 0.8f;
            } else if (rotationDetails[1] > 1.1f && rotationDetails[2] == 1f) {//Icon is diagonal
                finalZoom *= rotationDetails[1];
            }
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint pr = new Paint();

        //Draw the bottom most layer(BACK) which is the icon back

        int wback = back.getWidth();
        int hback = back.getHeight();

        //Start with the base(back)
        int wicon = (int) Math.ceil(icon.getWidth() * finalZoom);
        int hicon = (int) Math.ceil(icon.getHeight() * finalZoom);

        Rect dbst = new Rect(0, 0, wback, hback);
        Rect dien = new Rect(0, 0, width, height);
        Rect uist = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        // icut is a centred rect at 80% of the icon size, the target for uncut or unmasked icons.
        // Example: 192px gives 153px, spanning 19 to 172.
        int iicw = (int) (icon.getWidth() * 0.8f);
        int iich = (int) (icon.getHeight() * 0.8f);
        Rect icut = new Rect((width - iicw) / 2, (height - iich) / 2, (width + iicw) / 2, (height + iich) / 2);

        int iconoffsetY = 0, iconoffsetX = 0;
        // Offsets apply only with a mask, since they describe the mask's visible area.
        if (mask != null) {
            iconoffsetY = (int) Math.ceil(height * offsetY);
            iconoffsetX = (int) Math.ceil(width * offsetX);
        }

        // Right and bottom centre the zoomed icon and add the offset; left and top come from
        // CommonUtils.mapIntRange over the same values. Example: width 192 and zoom 0.9 give wicon
        // 173 and a right edge of 182 plus the offsetX pixels.
        Rect calculatedSize = new Rect(CommonUtils.mapIntRange(width, wicon, 2, iconoffsetX),
                CommonUtils.mapIntRange(height, hicon, 2, iconoffsetY),
                (width + wicon) / 2 + iconoffsetX,
                (height + hicon) / 2 + iconoffsetY);

        //Render back...
        if (sparse) {
            // SRC_IN keeps the back's alpha shape and fills it with the icon's edge color, or with
            // the dominant color when 0xFF123456 comes back.
            int color = LauncherUtils.getEdgeColor(icon);

            if (color == 0xFF123456)
                color = LauncherUtils.findDominantColor(icon);

            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            pr.setColorFilter(filter);
        }
        canvas.drawBitmap(back, dbst, dien, pr);
        // Cleared so the icon and upon are drawn untinted.
        pr.setColorFilter(null);

        //Render the icon on top...
        Bitmap cut = applyMask(icon, mask, calculatedSize, canCut);

        // A cut icon already sits at calculatedSize inside a full-size bitmap, so it is drawn 1:1;
        // otherwise the whole bitmap is squeezed into icut. Example: with canCut, zoom 0.9 and
        // then icut leave a 192px icon's content about 138px wide.
        if (mask != null && !canCut) {
            canvas.drawBitmap(cut, uist, uist, pr);
        } else {
            canvas.drawBitmap(cut, uist, icut, pr);
        }

        //Render the upon on top if it exists...
        if (upon != null) {
            int wupon = upon.getWidth(), hupon = upon.getHeight();

            Rect uwst = new Rect(0, 0, wupon, hupon);
            // The upon is stretched over the entire output.
            canvas.drawBitmap(upon, uwst, dien, pr);
        }

        // The input icon is recycled here; cut has already been drawn, so this holds even when
        // applyMask returned icon itself.
        if (!icon.isRecycled())
            icon.recycle();

        return bitmap;
    }

    /**
     * Works like renderFallback but for packs with layered upons. It may swap in a random back
     * layer and a matching mask layer, can fit near-square masks differently, and draws upons
     * through UponLayerRenderer. Returns null when back or icon is missing or recycled; icon is
     * not recycled here.
     */
    public static Bitmap renderWithConfig(Context context, Bitmap back, Bitmap icon, Bitmap mask, boolean sparse, IconPackLoader cache) {
        maskBounds.setEmpty();

        MultiLayerConfig layerConfig = cache.layerConfig;
        HashMap<String, Bitmap> uponLayers = cache.uponLayers;
        String backId = null;

        if (layerConfig != null) {
            //Pick a random back layer and a mask layer that allows it
            //Otherwise keep the given back and mask
            HashMap<String, Bitmap> iconBackLayers = cache.backLayers;
            HashMap<String, Bitmap> iconMaskLayers = cache.maskLayers;
            // Both back and mask layers must exist for a swap; a mask layer qualifies when its
            // back-id list is empty or contains the chosen back's id.
            if (!layerConfig.getIconBacks().isEmpty() && !layerConfig.getIconMasks().isEmpty()) {

                IconBackLayer iconBack = layerConfig.getIconBacks().get(new Random()
                        .nextInt(layerConfig.getIconBacks().size()));

                Bitmap layerBack = iconBackLayers.get(iconBack.getResource());

                //Collect the masks that allow this back
                ArrayList<IconMaskLayer> possibleMasks = new ArrayList<>();

                for (IconMaskLayer maskLayer : layerConfig.getIconMasks()) {
                    if (maskLayer.getBackIds().isEmpty() || maskLayer.getBackIds().contains(iconBack.getId())) {
                        possibleMasks.add(maskLayer);
                    }
                }

                if (!possibleMasks.isEmpty() && layerBack != null) {
                    //Pick a random mask
                    IconMaskLayer iconMask = possibleMasks.get(new Random()
                            .nextInt(possibleMasks.size()));
                    Bitmap thismask = iconMaskLayers.get(iconMask.getResource());
                    // The swap happens only when both layer bitmaps are loaded; otherwise the
                    // given back and mask stay and backId stays null.
                    if (thismask != null) {
                        back = layerBack;
                        mask = thismask;
                        backId = iconMask.getId();
                        maskBounds.setEmpty();
                    }
                }
            }
        }

        // Checked after any swap, so a missing given back is fine when a layer back was chosen.
        if (back == null || back.isRecycled() || icon == null || icon.isRecycled())
            return null;

        int iconWidth = icon.getWidth(), iconHeight = icon.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);

        back.setDensity(bitmap.getDensity());

        if (mask != null) {
            mask.setDensity(bitmap.getDensity());
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        IconMetrics mets = IconMetrics.of(context);
        final int iconSize = mets.size;

        int maskSize = mask != null ? Math.min(mask.getWidth(), iconSize)
                : iconSize, iconSz = Math.min(icon.getWidth(), iconSize);

        float finalZoom = 0.8f;

        boolean elevatedMask = false;
        if (maskBounds.width() == 0 && mask != null) {
            //Create a bitmap from the theme mask
            Bitmap maskBm = Bitmap.createBitmap(mask.getWidth(),
                    mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskC = new Canvas(maskBm);
            maskC.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            maskC.drawColor(Color.WHITE);
            Paint pr = new Paint();
            pr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskC.drawBitmap(mask, 0, 0, pr);

            Rect[] mr = mets.findBounds(maskBm);

            // Index 1 of findBounds is read as well. When the raw outer rect is square and its
            // width is within 3% of maskSize of the second rect's width, the mask is marked
            // elevated. Example: 162 against 158 on 192 gives 0.021, which qualifies.
            if (mr[0].width() == mr[0].height()) {
                float mind = (mr[0].width() - mr[1].width()) * 1f / maskSize;

                if (mind < 0.03) {
                    //Squircle
                    elevatedMask = true;
                }
            }

            maskBounds = mr[0];
            maskBounds.top--;
            maskBounds.left--;
            maskBounds.right++;
            maskBounds.bottom++;

            offsetY = (float) ((mr[0].height() >> 1) + maskBounds.top) / Math.min(iconSize, mask.getHeight()) - 0.5f;
            offsetX = (float) ((mr[0].width() >> 1) + maskBounds.left) / Math.min(iconSize, mask.getWidth()) - 0.5f;
        }

        boolean canCut = false;
        if (maskBounds.width() != 0 && mask != null) {

            //Find ratio of icon to mask
            Rect[] rects = mets.findBounds(icon);

            float[] rotationDetails = analyzeIconShape(icon);

            // For an elevated mask and an icon that was analysed and is not diagonal, the fit uses
            // the icon's second bounds rect; elevatedMask is then cleared so the zoom boost below
            // does not apply.
            if (elevatedMask && rotationDetails[2] != 1 && rotationDetails[0] != 0) {
                float rx = (maskBounds.width() * 1f / maskSize) / (rects[1].width() * 1f / iconSz);
                float ry = (maskBounds.height() * 1f / maskSize) / (rects[1].height() * 1f / iconSz);
                finalZoom = Math.max(rx, ry);
                elevatedMask = false;
            } else {
                float rx = (maskBounds.width() * 1f / maskSize) / (rects[0].width() * 1f / iconSz);
                float ry = (maskBounds.height() * 1f / maskSize) / (rects[0].height() * 1f / iconSz);
                finalZoom = Math.max(rx, ry);

            }

            if (rotationDetails[0] != 1) {
                canCut = true;
                finalZoom = finalZoom * 0.8f;
            } else if (rotationDetails[1] > 1.1f && rotationDetails[2] == 1f || elevatedMask) {//Icon is diagonal
                finalZoom *= rotationDetails[1];
            }


        }

        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint pr = new Paint();

        //Draw the bottom most layer(BACK) which is the icon back

        int wback = back.getWidth();
        int hback = back.getHeight();

        //Start with the base(back)
        int wicon = (int) Math.ceil(icon.getWidth() * finalZoom);
        int hicon = (int) Math.ceil(icon.getHeight() * finalZoom);

        Rect dbst = new Rect(0, 0, wback, hback);
        Rect dien = new Rect(0, 0, width, height);
        Rect uist = new Rect(0, 0, icon.getWidth(), icon.getHeight());

        int iconoffsetY = 0, iconoffsetX = 0;
        if (mask != null) {
            iconoffsetY = (int) Math.ceil(height * offsetY);
            iconoffsetX = (int) Math.ceil(width * offsetX);
        }

        Rect calculatedSize = new Rect(CommonUtils.mapIntRange(width, wicon, 2, iconoffsetX),
                CommonUtils.mapIntRange(height, hicon, 2, iconoffsetY),
                (width + wicon) / 2 + iconoffsetX,
                (height + hicon) / 2 + iconoffsetY);

        //Render back...
        if (sparse) {
            int color = LauncherUtils.getEdgeColor(icon);

            if (color == 0xFF123456)
                color = LauncherUtils.findDominantColor(icon);

            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            pr.setColorFilter(filter);
        }
        canvas.drawBitmap(back, dbst, dien, pr);
        pr.setColorFilter(null);

        //Render the icon on top...
        Bitmap cut = applyMask(icon, mask, calculatedSize, canCut);

        int iicw = (int) (icon.getWidth() * 0.8f);
        int iich = (int) (icon.getHeight() * 0.8f);
        // Same centred 80% target as in renderFallback, used when the icon is not cut or there is
        // no mask.
        Rect icut = new Rect((width - iicw) / 2, (height - iich) / 2, (width + iicw) / 2, (height + iich) / 2);


        if (mask != null && !canCut) {
            canvas.drawBitmap(cut, uist, uist, pr);
        } else {
            canvas.drawBitmap(cut, uist, icut, pr);
        }

        //Render the upon on top if it exists...
        if (layerConfig != null) {
            new UponLayerRenderer(context, layerConfig, new HashMap<>(), new HashMap<>(),
                    uponLayers).drawMasked(canvas, icon, dien, backId);
        } else {
            ThemeUponConfig uponConfig = cache.uponConfig;
            if (uponConfig != null && uponLayers != null && !uponLayers.isEmpty()) {
                new UponLayerRenderer(context, uponConfig, uponLayers).drawUpon(canvas, icon, dien);
            }
        }

        return bitmap;
    }

    /**
     * Draws bitmap scaled into iconSizeRect on a new bitmap of the same size, then, unless canCut,
     * erases it wherever the mask is opaque. With a null or recycled mask, bitmap itself is
     * returned unchanged.
     */
    public static Bitmap applyMask(Bitmap bitmap, Bitmap mask, Rect iconSizeRect, boolean canCut) {
        if (bitmap == null || mask == null || mask.isRecycled()) return bitmap;

        Bitmap result = null;

        int ibwidth = bitmap.getWidth();
        int ibheight = bitmap.getHeight();

        //Create a bitmap to be used with the mask
        result = Bitmap.createBitmap(ibwidth, ibheight, Bitmap.Config.ARGB_8888);

        Canvas rcanvas = new Canvas(result);
        rcanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint mpr = new Paint();

        //Draw the icon and cut it using the mask
        int mwidth = mask.getWidth(), mheight = mask.getHeight();

        // This draw alone applies the zoom and offset carried by iconSizeRect.
        rcanvas.drawBitmap(bitmap, new Rect(0, 0, ibwidth, ibheight), iconSizeRect, mpr);

        if (!canCut) {
            Rect msst = new Rect(0, 0, mwidth, mheight);
            result.setHasAlpha(true);
            //Finally use the mask to cut the icon
            mpr.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // The mask is stretched over the whole result regardless of its own size.
            rcanvas.drawBitmap(mask, msst, new Rect(0, 0, ibwidth, ibheight), mpr);
        }

        return result;
    }
}
