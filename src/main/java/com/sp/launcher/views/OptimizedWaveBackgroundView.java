/*
 * Animated background. onSizeChanged builds a cached bitmap holding a vertical linear gradient, a
 * radial glow and tiled random noise. Each onDraw paints that bitmap and then three translucent
 * sine-wave bands over it. onDraw paces itself by wall-clock time against frameDelay: phase
 * advances and the next animation frame is requested only after enough time has passed, and
 * otherwise a delayed invalidate covers the remainder. The cached bitmap is recycled on resize or
 * detach and rebuilt on attach if missing. One shared paint draws everything, so each shader and
 * alpha change is undone right after use.
 */
package com.sp.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.Objects;

import unnamed.ListUtils;
import unnamed.WaveParams;

public final class OptimizedWaveBackgroundView extends View {
    public final Paint paint;
    public final Path wavePath;
    /**
     * Integer division makes this 33 ms.
     */
    public final long frameDelay = 1000 / 30;

    public long lastDrawTime;
    public Bitmap backgroundBitmap;
    public float phase = 0;

    public OptimizedWaveBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.wavePath = new Path();
        new Matrix();
        setLayerType(LAYER_TYPE_HARDWARE, null); // 启用硬件加速
    }

    public OptimizedWaveBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bitmap.createBitmap throws for a zero or negative size, which is what arrives before
        // layout, for example from onAttachedToWindow.
        if (w <= 0 || h <= 0) return;

        // 释放旧的位图资源
        if (backgroundBitmap != null) backgroundBitmap.recycle();

        // 创建可持久化的位图缓存
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas bgCanvas = new Canvas(Objects.requireNonNull(backgroundBitmap));

        // 绘制背景渐变
        LinearGradient bgGradient = new LinearGradient(
                0, 0, 0, getHeight(),
                new int[]{0xFFE0F7FF, 0xFFB4E7FF, 0xFF87CEEB},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(bgGradient);
        bgCanvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);

        // 绘制径向光晕
        float cx = getWidth() * 0.65f;
        float cy = getHeight() * 0.45f;
        // For example, a width of 1000 puts the glow center at x 650 with radius 900, so it
        // reaches past the left edge.
        float radius = getWidth() * 0.9f;

        RadialGradient radialGradient = new RadialGradient(
                cx, cy, radius,
                new int[]{0xFFFFFFCC, 0xFFFFD700, 0xFFFFA500, 0xFFFF69B4, 0x00FF69B4},
                new float[]{0f, 0.2f, 0.4f, 0.7f, 1f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(radialGradient);
        bgCanvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);

        // 创建噪点并缓存为模式
        Bitmap noiseBmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ALPHA_8);
        Canvas noiseCanvas = new Canvas(Objects.requireNonNull(noiseBmp));
        Paint noisePaint = new Paint();

        for (int i = 0; i < 500; i++) {
            float nx = (float) (Math.random() * 100);
            float ny = (float) (Math.random() * 100);
            int alpha = (int) (20 + Math.random() * 50);
            noisePaint.setAlpha(alpha);
            noiseCanvas.drawPoint(nx, ny, noisePaint);
        }

        BitmapShader noiseShader = new BitmapShader(
                noiseBmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(noiseShader);
        paint.setAlpha(40);
        bgCanvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setAlpha(255);
        paint.setShader(null);
        // The tile can be recycled because its pixels are already drawn into backgroundBitmap.
        noiseBmp.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 限制最高帧率
        long now = System.currentTimeMillis();
        // Example: last frame at 1000 ms, now 1020 ms, so this is too soon and a redraw is posted
        // in 13 ms. The frame still draws, but phase does not move.
        boolean tooSoon = now - lastDrawTime < frameDelay;
        if (tooSoon) {
            postInvalidateDelayed(frameDelay - (now - lastDrawTime));
        } else {
            lastDrawTime = now;
        }

        if (backgroundBitmap != null) canvas.drawBitmap(backgroundBitmap, 0, 0, null);

        // 绘制流动波浪
        List<WaveParams> waves = ListUtils.listOf(
                new WaveParams(0.75f, 40, 1.5f, 0xFF32CD32, 255),
                new WaveParams(0.65f, 50, 1.2f, 0xFFFFA500, 230),
                new WaveParams(0.55f, 45, 1.0f, 0xFFFF1493, 200)
        );

        // heightFraction sets each band's baseline as a fraction of height, and amplitude is the
        // swing in pixels.
        for (WaveParams wave : waves) {
            wavePath.reset();
            float baseY = getHeight() * wave.heightFraction;
            wavePath.moveTo(0, baseY);

            // 51 points run from x 0 to the full width. A frequency of f gives f full sine cycles
            // across the width.
            int stepCount = 50;
            for (int i = 0; i <= stepCount; i++) {
                float t = i / (float) stepCount;
                float x = t * getWidth();
                double angle = t * wave.frequency * Math.PI * 2.0;
                // Each paced frame adds 0.5 to phase, which shifts the wave by 0.005 rad. Phase
                // returns to 0 after passing 1000.
                float waveY = baseY + (float) Math.sin(phase * 0.01 + angle) * wave.amplitude;
                wavePath.lineTo(x, waveY);
            }

            // Running down to both bottom corners makes the fill cover everything under the wave
            // line.
            wavePath.lineTo(getWidth(), getHeight());
            wavePath.lineTo(0, getHeight());
            wavePath.close();

            paint.setColor(wave.color);
            // setColor also sets alpha from the color, so the band alpha has to be applied after
            // it.
            paint.setAlpha(wave.alpha);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(wavePath, paint);
            paint.setAlpha(255);
        }

        if (!tooSoon) {
            phase += 0.5f;
            if (phase > 1000) phase = 0;
            // Only the paced branch schedules the next frame, so the animation keeps itself
            // running.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the bitmap is gone, so it is rebuilt from the current size. The size
        // check returns early if the view is not laid out yet.
        if (backgroundBitmap == null) onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released here and recreated on the next attach or size change.
        if (backgroundBitmap != null) backgroundBitmap.recycle();
        backgroundBitmap = null;
    }

}
