/*
 * Paints the part of a shared blurred wallpaper bitmap that lies behind its view, shifted by the
 * view's screen offsets, then lays a translucent tint over it inside a rounded shape. When blur is
 * turned off for its mode, no bitmap exists, or a live wallpaper runs without a captured bitmap,
 * it paints a flat dark or light color instead. Preferences pick the blur flags and dark mode at
 * construction and on every change, and wallpaper changes reach it through the provider once
 * attach has added it to the provider's listeners. Owners remove it from those listeners when they
 * detach.
 */
package com.gardera.launcher.blur;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.sp.customwidget.OSBasicWidget;

import unnamed.FeatureFlags2;

public class BlurDrawable extends Drawable implements SharedPreferences.OnSharedPreferenceChangeListener,
        BlurWallpaperProvider.Listener {

    public final BlurWallpaperProvider provider;
    public final ScriptIntrinsicBlur blurScript;
    public final float radius;
    public final SharedPreferences prefs;
    public final int alpha;
    /**
     * Flag value 3 turns on anti-aliasing and bitmap filtering for the wallpaper bitmap.
     */
    public final Paint bitmapPaint = new Paint(3);
    /**
     * Left at the Paint default of opaque black; it only lays down the shape the bitmap is then
     * kept inside.
     */
    public final Paint backgroundPaint = new Paint(1);
    public final RectF drawBounds = new RectF();
    public final Path blurPath = new Path();
    public final Rect insets = new Rect();
    public final Paint overlayPaint = new Paint(3);
    public final Paint colorPaint = new Paint(1);
    public final Paint tintPaint = new Paint(1);
    /**
     * Selects the gating preference and tint: 1 dock, 2 folder, 3 widget, 4 search; 5 and 6 have
     * no preference.
     */
    public final int mode;
    /**
     * Picks the dark or light colors in draw, while darkMode is the value reported to
     * colorModeListener.
     */
    public boolean darkModePref;
    public boolean visible;
    /**
     * Screen offsets; draw shifts the wallpaper by minus each.
     */
    public float translationY;
    public float translationX;
    public boolean dockBlur, widgetBlur, searchBlur, folderBlur;
    public boolean darkMode;
    public int wallpaperTintColor;
    public int tintColor;
    public OnColorModeChange colorModeListener;
    public OSBasicWidget offsetWidget;

    public interface OffsetUpdate {
        void updatePosition();
    }

    public interface OnColorModeChange {
        void onDarkModeChanged(boolean isDarkMode);
    }

    public BlurDrawable(BlurWallpaperProvider provider, float radius, int mode) {
        this.visible = true;
        this.tintColor = 0x33FFFFFF;
        this.wallpaperTintColor = 0x50000000;
        Canvas canvas = new Canvas();
        this.alpha = 255;
        this.provider = provider;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(provider.context);
        try {
            // Preferences are read at once below, so flags and tint are set before the first draw;
            // registration errors are ignored.
            this.prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Exception e) {
        }
        this.mode = mode;
        applyPreferences();
        this.radius = radius;
        BlurWallpaperProvider wallpaperProvider = this.provider;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        try {
            RenderScript rs = RenderScript.create(wallpaperProvider.context);
            // The blur script is only built when the flag is set and RenderScript can be created;
            // otherwise blurScript stays null.
            if (FeatureFlags2.RENDER_SCRIPT_BLUR) {
                scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                scriptIntrinsicBlur.setRadius(this.provider.blurRadius);
            }
        } catch (Exception ignored) {
        }
        this.blurScript = scriptIntrinsicBlur;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the rounded corners and translucent tints.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        // Any alpha other than 255 hides the drawable entirely rather than fading it; getAlpha
        // still returns 255.
        this.visible = i == 255;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final void onWallpaperChanged() {
        // Keeps the script's radius in step with the provider's, then re-reads preferences, which
        // also resets the tint colors to the mode's defaults.
        if (FeatureFlags2.RENDER_SCRIPT_BLUR) {
            ScriptIntrinsicBlur scriptIntrinsicBlur = this.blurScript;
            if (scriptIntrinsicBlur != null) {
                try {
                    scriptIntrinsicBlur.setRadius(this.provider.blurRadius);
                } catch (Exception ignored) {
                }
            }
        }
        applyPreferences();
        invalidateSelf();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Exceptions from a bounds change are swallowed, so the bounds may stay as they were.
        try {
            super.setBounds(left, top, right, bottom);
        } catch (Throwable th) {
        }
    }

    /**
     * Resets the blur flags to their defaults, then reads only the preference that matches the
     * mode. Both dark-mode fields are read from the dark_mode preference on every call, including
     * after a wallpaper change.
     */
    public final void applyPreferences() {
        dockBlur = false;
        widgetBlur = true;
        searchBlur = false;
        folderBlur = false;
        Paint tint = this.tintPaint;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            darkModePref = sharedPreferences.getBoolean("dark_mode", false);
            darkMode = darkModePref;
            // Only this mode's preference is read; the other blur flags keep the defaults above,
            // which draw ignores for other modes.
            switch (mode) {
                case 1:
                    dockBlur = sharedPreferences.getBoolean("preference_blur_dock", true);
                    break;
                case 2:
                    tintColor = 0x33FFFFFF;
                    tint.setColor(tintColor);
                    folderBlur = sharedPreferences.getBoolean("preference_blur_folder", false);
                    break;
                case 3:
                    tintColor = 0x5AFFFFFF;
                    tint.setColor(tintColor);
                    widgetBlur = sharedPreferences.getBoolean("preference_blur_widget", true);
                    break;
                case 4:
                    int color = 0x55EEEEEE;
                    BlurWallpaperProvider wallpaper = provider;
                    // In dark mode, mode 4 uses a dark gray unless a live wallpaper is shown
                    // without a captured bitmap, where wallpaperTintColor is used; light mode
                    // always gets the light gray.
                    if (wallpaper.wallpaperManager == null || wallpaper.wallpaperManager.getWallpaperInfo() == null || wallpaper.wallpaperBitmap != null) {
                        tint.setColor(darkModePref ? 0xBB222222 : color);
                    } else {
                        tint.setColor(darkModePref ? wallpaperTintColor : color);
                    }
                    searchBlur = sharedPreferences.getBoolean("preference_blur_search", true);
                    break;
                case 5:
                    tintColor = 0x59FFFFFF;
                    tint.setColor(tintColor);
                    break;
                case 6:
                    // Mode 6 also changes wallpaperTintColor, which its dark draws then use.
                    wallpaperTintColor = 0x60000000;
                    tintColor = 0x2EFFFFFF;
                    tint.setColor(tintColor);
                    break;
            }
        } else {
            // Without preferences the tint is a fixed translucent white and every blur flag keeps
            // its default.
            tint.setColor(0x3EFFFFFF);
        }
        // SCREEN lightens the wallpaper under the tint; SRC_IN keeps the bitmap only where the
        // background shape was drawn first, which gives it the rounded outline.
        tint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        OnColorModeChange onColorModeChange = this.colorModeListener;
        if (onColorModeChange != null) {
            // The listener is still null during construction, so it only hears later calls.
            onColorModeChange.onDarkModeChanged(darkMode);
        }
    }

    // Rounded rectangle of the given bounds, widened or narrowed by the horizontal insets.
    public final void buildRoundRectPath(RectF rectF, float f) {
        this.blurPath.reset();
        // Example: for a rect from 0 to 100 with left inset 10 and right inset 6, width is 84 and
        // left is 0 - (84 - 100) / 2 = 8, so the shape spans 8 to 92 and stays centered however
        // the insets are split.
        float width = ((float) (rectF.width() - this.insets.left)) - ((float) this.insets.right);
        float height = (float) rectF.height();
        float left = rectF.left - ((width - rectF.width()) / 2.0f);
        float f2 = left + width;
        float top = rectF.top;
        float bottom = rectF.bottom;
        float f3 = top + f;
        float f4 = left + f;
        // Each corner is a quadratic curve with its control point at the rectangle corner, not a
        // circular arc.
        this.blurPath.moveTo(left, f3);
        this.blurPath.quadTo(left, top, f4, top);
        this.blurPath.lineTo(f2 - f, top);
        this.blurPath.quadTo(f2, top, f2, f3);
        this.blurPath.lineTo(f2, bottom - f);
        this.blurPath.quadTo(f2, bottom, f2 - f, bottom);
        this.blurPath.lineTo(f4, bottom);
        this.blurPath.quadTo(left, bottom, left, bottom - f);
        this.blurPath.close();
    }

    public final void setTranslationY(float translationY) {
        this.translationY = translationY;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        int i = this.mode;
        if (this.visible) {
            BlurWallpaperProvider wallpaperProvider = this.provider;
            Bitmap bitmap = wallpaperProvider.wallpaperBitmap;
            // Falls back to the default bitmap when no blurred wallpaper has been made.
            if (bitmap == null) {
                bitmap = wallpaperProvider.defaultBitmap;
            }
            WallpaperManager wallpaperManager = wallpaperProvider.wallpaperManager;
            Path path = this.blurPath;
            float radius = this.radius;
            Paint paint = this.colorPaint;
            RectF rectF = this.drawBounds;
            // The blur branch needs a bitmap and is skipped when a live wallpaper runs without a
            // captured wallpaper bitmap; those cases fall to the flat fill at the end.
            if ((wallpaperManager == null || wallpaperManager.getWallpaperInfo() == null || wallpaperProvider.wallpaperBitmap != null) && bitmap != null) {
                // Each mode blurs only if its own preference allows it; mode 6 always does, and
                // mode 5 never does, so it always gets the flat fill.
                if ((i == 1 && this.dockBlur) || (i == 2 && this.folderBlur) || (i == 3 && this.widgetBlur)
                        || (i == 4 && this.searchBlur) || i == 6) {
                    // Drawing at minus the screen offset puts the part of the wallpaper behind the
                    // view at the drawable's origin.
                    float translationX = -0.0f - this.translationX;
                    float translationY = -this.translationY;
                    rectF.set(0.0f, 0.0f, (float) getBounds().width(), (float) getBounds().height());
                    if (i != 4) {
                        Paint paint2 = this.backgroundPaint;
                        if (radius > 0.0f) {
                            buildRoundRectPath(rectF, radius);
                            canvas.drawPath(path, paint2);
                        } else {
                            canvas.drawRect(rectF, paint2);
                        }
                    }
                    canvas.drawBitmap(bitmap, translationX, translationY, this.bitmapPaint);
                    Paint paint3 = this.tintPaint;
                    // A fully transparent tint skips the tint pass; mode 6 swaps in colorPaint
                    // with the dark or light color instead of tintPaint.
                    if (paint3.getColor() != 0) {
                        if (i == 6) {
                            this.colorPaint.setColor(darkModePref ? wallpaperTintColor : tintColor);
                            paint3 = paint;
                        }
                        if (radius > 0.0f) {
                            buildRoundRectPath(rectF, radius);
                            canvas.drawPath(path, paint3);
                            return;
                        }
                        canvas.drawRect(rectF, paint3);
                        return;
                    }
                    return;
                }
            }
            // Flat fill for when blur is off or impossible: the dark or light tint color over the
            // rounded shape.
            rectF.set(0.0f, 0.0f, (float) getBounds().width(), (float) getBounds().height());
            paint.setColor(darkModePref ? wallpaperTintColor : tintColor);
            if (radius > 0.0f) {
                buildRoundRectPath(rectF, radius);
                canvas.drawPath(path, paint);
                return;
            }
            canvas.drawRect(rectF, paint);
        }
    }

    public final void attach() {
        // Each call adds another entry to the provider's list; owners remove it on detach.
        provider.listeners.add(this);
        if (offsetWidget != null) {
            // With an offsetWidget set, repainting is left to its updatePosition instead of
            // invalidateSelf.
            offsetWidget.updatePosition();
        } else {
            invalidateSelf();
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "dark_mode":
                // When the two dark-mode fields already disagree, only darkMode and the listener
                // are updated and nothing is repainted.
                if (darkModePref != darkMode) {
                    darkMode = sharedPreferences.getBoolean(key, false);
                    OnColorModeChange onColorModeChange = this.colorModeListener;
                    if (onColorModeChange != null) {
                        onColorModeChange.onDarkModeChanged(darkMode);
                    }
                    return;
                }
                darkMode = sharedPreferences.getBoolean(key, false);
                darkModePref = darkMode;
                OnColorModeChange onColorModeChange2 = this.colorModeListener;
                if (onColorModeChange2 != null) {
                    onColorModeChange2.onDarkModeChanged(darkModePref);
                }
                int color;
                // Mode 4 switches here to a nearly transparent black or white, unlike the grays
                // applyPreferences sets.
                if (mode == 4) {
                    color = darkModePref ? 0x0D000000 : 0x0DFFFFFF;
                } else {
                    color = darkModePref ? wallpaperTintColor : tintColor;
                }
                PorterDuffXfermode porterDuffXfermode;
                // Dark mode blends the tint with OVERLAY, light mode with SCREEN; applyPreferences
                // sets SCREEN again on the next wallpaper change.
                if (darkModePref) {
                    porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
                } else {
                    porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
                }
                Paint tint = tintPaint;
                tint.setXfermode(porterDuffXfermode);
                tint.setColor(color);
                invalidateSelf();
                return;
            case "preference_blur_folder":
                folderBlur = sharedPreferences.getBoolean(key, false);
                break;
            case "preference_blur_search":
                searchBlur = sharedPreferences.getBoolean(key, true);
                break;
            case "preference_blur_widget":
                widgetBlur = sharedPreferences.getBoolean(key, true);
                break;
            case "preference_blur_dock":
                dockBlur = sharedPreferences.getBoolean(key, true);
                break;
            // Unknown keys still fall through to a repaint.
            default:
                break;
        }
        invalidateSelf();
    }
}
