package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import com.solririo.iconpack.util.MultiLayerConfig;
import com.solririo.iconpack.util.RenderConfig;
import com.solririo.iconpack.util.ThemeUponConfig;
import com.solririo.iconpack.util.UponLayer;
import com.solririo.iconpack.util.UponPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Draws an icon pack's upon layers (multi_layer_config / multi_layer_upon_config) over an icon:
 * the enabled layers by their order, as many as the render config asks (all, a fixed count, or a
 * random count in its range), each over the whole icon or in a corner (a quarter of it). A layer
 * whose image the pack lacks is skipped; DOMINANT layers are tinted with the icon's main colour.
 */
public final class UponLayerRenderer {
    private static final Random RANDOM = new Random();

    public final Context context;
    public final List<UponLayer> layers;
    public final RenderConfig renderConfig;
    public final Map<String, Bitmap> backLayers;
    public final Map<String, Bitmap> maskLayers;
    public final Map<String, Bitmap> uponLayers;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public UponLayerRenderer(Context context, MultiLayerConfig config, Map<String, Bitmap> backLayers,
            Map<String, Bitmap> maskLayers, Map<String, Bitmap> uponLayers) {
        this.context = context;
        this.layers = config.getUponLayers();
        this.renderConfig = config.getRenderConfig();
        this.backLayers = backLayers;
        this.maskLayers = maskLayers;
        this.uponLayers = uponLayers;
    }

    public UponLayerRenderer(Context context, ThemeUponConfig config, Map<String, Bitmap> uponLayers) {
        this.context = context;
        this.layers = config.getUponLayers();
        this.renderConfig = config.getRenderConfig();
        this.backLayers = Collections.emptyMap();
        this.maskLayers = Collections.emptyMap();
        this.uponLayers = uponLayers;
    }

    /** Draws the layers that fit the mask backId (a layer naming no masks fits every mask). */
    public void drawMasked(Canvas canvas, Bitmap icon, Rect bounds, String backId) {
        for (UponLayer layer : chosen()) {
            List<String> maskIds = layer.getMaskIds();
            if (maskIds == null || maskIds.isEmpty() || (backId != null && maskIds.contains(backId))) {
                draw(canvas, icon, bounds, layer);
            }
        }
    }

    public void drawUpon(Canvas canvas, Bitmap icon, Rect bounds) {
        for (UponLayer layer : chosen()) {
            draw(canvas, icon, bounds, layer);
        }
    }

    /** The enabled layers in order, cut to the count the render config asks for. */
    private List<UponLayer> chosen() {
        List<UponLayer> enabled = new ArrayList<>();
        for (UponLayer layer : layers) {
            if (layer.getEnabled()) {
                enabled.add(layer);
            }
        }
        Collections.sort(enabled, Comparator.comparingInt(UponLayer::getOrder));
        int count = enabled.size();
        switch (renderConfig.getStrategy()) {
            case FIXED:
                count = Math.min(count, Math.max(0, renderConfig.getFixedCount()));
                break;
            case RANDOM: {
                int max = renderConfig.getMaxCount() < 0 ? count : Math.min(count, renderConfig.getMaxCount());
                int min = Math.min(max, Math.max(0, renderConfig.getMinCount()));
                count = min + RANDOM.nextInt(max - min + 1);
                break;
            }
            default:
                break;
        }
        return enabled.subList(0, count);
    }

    private void draw(Canvas canvas, Bitmap icon, Rect bounds, UponLayer layer) {
        Bitmap bitmap = uponLayers.get(layer.getFileName());
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Rect target = place(bounds, layer.getPosition());
        if (layer.getColorMode() == ColorMode.DOMINANT && icon != null) {
            paint.setColorFilter(new PorterDuffColorFilter(LauncherUtils.findDominantColor(icon), PorterDuff.Mode.SRC_ATOP));
        } else {
            paint.setColorFilter(null);
        }
        canvas.drawBitmap(bitmap, null, target, paint);
        paint.setColorFilter(null);
    }

    /** Where a layer goes: the whole bounds, or the quarter at its (fixed or randomly allowed) corner. */
    private static Rect place(Rect bounds, UponPosition position) {
        if (position == null || position.getMode() == PositionMode.FULL) {
            return bounds;
        }
        Corner corner = position.getFixedCorner();
        if (position.getMode() == PositionMode.RANDOM_CORNER) {
            List<Corner> allowed = position.getAllowedCorners();
            Corner[] all = Corner.values();
            corner = allowed != null && !allowed.isEmpty() ? allowed.get(RANDOM.nextInt(allowed.size()))
                    : all[RANDOM.nextInt(all.length)];
        }
        if (corner == null) {
            return bounds;
        }
        int w = bounds.width() / 2;
        int h = bounds.height() / 2;
        int left = corner == Corner.TOP_LEFT || corner == Corner.BOTTOM_LEFT ? bounds.left : bounds.right - w;
        int top = corner == Corner.TOP_LEFT || corner == Corner.TOP_RIGHT ? bounds.top : bounds.bottom - h;
        return new Rect(left, top, left + w, top + h);
    }
}
