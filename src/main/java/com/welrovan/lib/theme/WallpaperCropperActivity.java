package com.welrovan.lib.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sp.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CropperClickListener;
import unnamed.WallpaperItem;
import unnamed.WallpaperPaths;

/**
 * Sets a picture as the wallpaper: a picked image (the intent's data) or an online wallpaper (the
 * extra "wallpaper_data", a WallpaperItem). The picture fills the screen's height and can be
 * moved sideways; apply (CropperClickListener kind 1, done by TaskDispatcher kind 10) sets the
 * part in view, at the chosen width, and keeps a copy among the local wallpapers.
 */
public class WallpaperCropperActivity extends AppCompatActivity {
    public CropImageView cropView;
    public View loadingView;
    public RadioGroup sizeGroup;
    public WallpaperManager wallpaperManager;
    public Uri imageUri;
    public WallpaperItem themeImage;
    /** Message 1001: applying failed. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1001) {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(WallpaperCropperActivity.this, "Failed to set the wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /** An image view showing its picture at the view's height; a drag moves it sideways. */
    public static class CropImageView extends ImageView {
        private float lastX;
        private float offsetX;

        public CropImageView(Context context) {
            this(context, null);
        }

        public CropImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setScaleType(ScaleType.MATRIX);
        }

        private float scale(Drawable drawable) {
            return getHeight() / (float) Math.max(1, drawable.getIntrinsicHeight());
        }

        private void update() {
            Drawable drawable = getDrawable();
            if (drawable == null || getWidth() == 0) {
                return;
            }
            float scale = scale(drawable);
            float width = drawable.getIntrinsicWidth() * scale;
            // The picture always covers the view: the offset stays between the two edges.
            float min = Math.min(0, getWidth() - width);
            offsetX = Math.max(min, Math.min(0, offsetX));
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(width < getWidth() ? (getWidth() - width) / 2 : offsetX, 0);
            setImageMatrix(matrix);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            Drawable current = getDrawable();
            offsetX = current == null ? 0 : (getWidth() - current.getIntrinsicWidth() * scale(current)) / 2;
            update();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            update();
        }

        @Override
        public boolean onTouchEvent(android.view.MotionEvent event) {
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
            } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
                offsetX += event.getX() - lastX;
                lastX = event.getX();
                update();
            }
            return true;
        }

        /** What the view shows, at the picture's own resolution; null without a picture. */
        public Bitmap getCroppedBitmap() {
            Drawable drawable = getDrawable();
            if (drawable == null || getWidth() == 0 || getHeight() == 0) {
                return null;
            }
            float scale = scale(drawable);
            int width = Math.max(1, Math.round(getWidth() / scale));
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(getImageMatrix() == null ? 0 : valueX() / scale, 0);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        private float valueX() {
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            return values[Matrix.MTRANS_X];
        }
    }

    /** Keeps a picked picture among the local wallpapers ("name.jpg" and "thumb/name.png"); one already kept there is not kept again. */
    public static void applyImageUri(WallpaperCropperActivity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && !new File(String.valueOf(WallpaperPaths.wallpaperDir)).equals(new File(String.valueOf(uri.getPath())).getParentFile())) {
                saveLocal(bitmap, "picked_" + System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps an applied online wallpaper among the local ones, under its name. */
    public static void saveThemeWallpaper(Bitmap bitmap, WallpaperItem item) {
        String name = item != null && !TextUtils.isEmpty(item.name) ? item.name : "wallpaper_" + System.currentTimeMillis();
        saveLocal(bitmap, name.replaceAll("[^\\w.-]", "_"));
    }

    static void saveLocal(Bitmap bitmap, String name) {
        String dir = WallpaperPaths.wallpaperDir != null ? WallpaperPaths.wallpaperDir : WallpaperPaths.basePath;
        if (dir == null || bitmap == null) {
            return;
        }
        File thumbs = new File(dir, "thumb");
        thumbs.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int thumbHeight = 320;
        int thumbWidth = Math.max(1, bitmap.getWidth() * thumbHeight / Math.max(1, bitmap.getHeight()));
        try (OutputStream out = new FileOutputStream(new File(thumbs, name + ".png"))) {
            Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The set picture is scaled to the screen's height (TaskDispatcher kind 10), also when the
        // cropper is opened from the wallpaper picker rather than the store.
        unnamed.LauncherAppsCompat.initScreenMetrics(this);
        setContentView(R.layout.wallpaper_cropper_activity);
        wallpaperManager = WallpaperManager.getInstance(this);
        cropView = findViewById(R.id.wallpaper_cropper_image);
        sizeGroup = findViewById(R.id.wallpaper_cropper_size);
        loadingView = findViewById(R.id.cropper_click_listener_id_08cc);
        findViewById(R.id.wallpaper_cropper_cancel).setOnClickListener(new CropperClickListener(this, 0));
        findViewById(R.id.wallpaper_cropper_apply).setOnClickListener(new CropperClickListener(this, 1));
        imageUri = getIntent().getData();
        Object data = getIntent().getSerializableExtra("wallpaper_data");
        if (data instanceof WallpaperItem) {
            themeImage = (WallpaperItem) data;
        }
        if (imageUri != null) {
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                cropView.setImageDrawable(bitmap != null ? new BitmapDrawable(getResources(), bitmap) : null);
            } catch (Exception e) {
                cropView.setImageDrawable(null);
            }
        } else if (themeImage != null) {
            String url = !TextUtils.isEmpty(themeImage.imageUrl) ? com.lib.request.Request.localUrl(themeImage.imageUrl) : themeImage.path;
            if (!TextUtils.isEmpty(url)) {
                // The crop draws the picture, at its own resolution (not the view's), into a
                // bitmap, which a hardware bitmap can't be.
                Glide.with(this).load(url).downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.NONE)
                        .disallowHardwareConfig().into(cropView);
            }
        }
    }
}
