package com.sp.launcher.liquidglass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IconPrefs;
import unnamed.LiquidGlassUtils;

/**
 * A pane of "liquid glass" behind a widget, a popup or the sidebar: what lies behind it (the
 * source view, mostly the launcher's wallpaper blur view) drawn blurred inside a rounded rectangle,
 * lightened, with a bright rim at the top edge (refraction) and a stroke around it.
 *
 * The blur is a down-scale of the source to a small bitmap drawn back up with filtering; the
 * larger blurRadius, the smaller that bitmap. The sampled bitmap is kept until the view's size or
 * place changes, or until LiquidGlassUtils.refresh() bumps the generation.
 */
public class LiquidGlassView extends View {
    /** True while a source is being drawn into the sample, so a glass inside it draws nothing. */
    private static boolean sampling;

    /** Whether the source is the wallpaper (setWallpaperSource) rather than any view. */
    public boolean useWallpaperSource = true;
    /** The settings screen's live preview: resample on every frame. */
    public boolean previewMode;
    /** 0 to 1: how far the rim's colours spread. */
    public float dispersion = 0.3f;
    /** How far inside the edge the stroke sits, px. */
    public float strokeInset;

    private View sourceView;
    private float cornerRadius;
    private float blurRadius = 20f;
    private float refractionHeight;
    private float refractionOffset;
    private float strokeWidth;
    private float strokeIntensity = 0.5f;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clip = new Path();
    private final int[] location = new int[2];
    private final int[] sourceLocation = new int[2];
    private Bitmap sample;
    private int sampledGeneration = -1;
    private int sampledX = Integer.MIN_VALUE, sampledY = Integer.MIN_VALUE;

    public LiquidGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tintPaint.setColor(Color.argb(40, 255, 255, 255));
        strokePaint.setStyle(Paint.Style.STROKE);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = density;
        refractionHeight = 12f * density;
    }

    /** The user's glass settings (the blur radius, when one is set) and the default look. */
    public void setup(Context context) {
        float saved = IconPrefs.getLiquidGlassBlurRadius(context);
        if (saved > 0f) {
            blurRadius = saved;
        }
        updateParams();
    }

    /** Samples this view instead of the wallpaper (the settings screen's preview). */
    public void setSourceView(View source) {
        sourceView = source;
        invalidateSample();
    }

    /** Samples the launcher's wallpaper view. */
    public void setWallpaperSource(View wallpaper) {
        useWallpaperSource = true;
        setSourceView(wallpaper);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = Math.max(0f, radius);
        updateParams();
    }

    public void setBlurRadius(float radius) {
        blurRadius = Math.max(0f, radius);
        invalidateSample();
    }

    public void setRefractionHeight(float height) {
        refractionHeight = Math.max(0f, height);
        updateParams();
    }

    public void setRefractionOffset(float offset) {
        refractionOffset = offset;
        updateParams();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = Math.max(0f, width);
        updateParams();
    }

    public void setStrokeIntensity(float intensity) {
        strokeIntensity = Math.max(0f, Math.min(1f, intensity));
        updateParams();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    /** Rebuilds the outline, rim and stroke from the current values. */
    public void updateParams() {
        int w = getWidth(), h = getHeight();
        rect.set(strokeInset, strokeInset, w - strokeInset, h - strokeInset);
        clip.reset();
        clip.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        int rimAlpha = (int) (255 * Math.min(1f, 0.25f + dispersion * 0.5f));
        float top = Math.max(0f, refractionOffset);
        rimPaint.setShader(refractionHeight <= 0 || h <= 0 ? null : new LinearGradient(0, top, 0, top + refractionHeight,
                Color.argb(rimAlpha, 255, 255, 255), Color.TRANSPARENT, Shader.TileMode.CLAMP));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.argb((int) (255 * strokeIntensity), 255, 255, 255));
        invalidate();
    }

    private void invalidateSample() {
        sampledGeneration = -1;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateParams();
        invalidateSample();
    }

    /** Draws the part of the source behind this view, shrunk by the blur, into the sample. */
    private void resample() {
        View source = sourceView;
        int w = getWidth(), h = getHeight();
        if (source == null || w <= 0 || h <= 0 || source.getWidth() <= 0 || source.getHeight() <= 0) {
            sample = null;
            return;
        }
        float scale = 1f / Math.max(1f, blurRadius / 2f);
        int sw = Math.max(1, Math.round(w * scale)), sh = Math.max(1, Math.round(h * scale));
        if (sample == null || sample.getWidth() != sw || sample.getHeight() != sh) {
            sample = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        }
        sample.eraseColor(Color.TRANSPARENT);
        getLocationOnScreen(location);
        source.getLocationOnScreen(sourceLocation);
        Canvas canvas = new Canvas(sample);
        canvas.scale(sw / (float) w, sh / (float) h);
        canvas.translate(sourceLocation[0] - location[0], sourceLocation[1] - location[1]);
        sampling = true;
        try {
            source.draw(canvas);
        } finally {
            sampling = false;
        }
        sampledGeneration = LiquidGlassUtils.generation;
        sampledX = location[0];
        sampledY = location[1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sampling) {
            return;
        }
        getLocationOnScreen(location);
        if (previewMode || sampledGeneration != LiquidGlassUtils.generation
                || location[0] != sampledX || location[1] != sampledY) {
            resample();
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        if (sample != null) {
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(sample, null, rect, bitmapPaint);
        }
        canvas.drawPaint(tintPaint);
        if (rimPaint.getShader() != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), rimPaint);
        }
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            float half = strokeWidth / 2f + strokeInset;
            rect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        }
    }
}
