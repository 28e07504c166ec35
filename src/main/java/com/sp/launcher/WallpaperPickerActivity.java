package com.sp.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ActivityDelegate;
import unnamed.LongClickHandler;
import unnamed.RecommendSectionController;
import unnamed.SearchBarDrawable;
import unnamed.WallpaperActionModeCallback;
import unnamed.WallpaperContext;
import unnamed.WallpaperPaths;
import unnamed.WallpaperPickerItem;

/**
 * The wallpaper picker: the current pick shown full screen and a strip of tiles below it, one per
 * saved wallpaper image (WallpaperContext), then one per built-in wallpaper (the drawables
 * RecommendSectionController lists). A tapped tile becomes the selected one and is shown; the set
 * control sets a selected built-in one as the wallpaper. The pick tile beside the strip asks the
 * system for a picture, which the cropper sets as the wallpaper; the picture is then kept as a
 * saved image.
 */
public class WallpaperPickerActivity extends Activity {
    private static final String TAG = "WallpaperPickerActivity";

    public WallpaperContext savedImages;
    /** The strip of tiles; wallpapersView and wallpaperGrid are the same list. */
    public ViewGroup wallpapersView;
    public ViewGroup wallpaperGrid;
    public HorizontalScrollView scrollContainer;
    public ImageView previewView;
    /** Shown over the preview while a pick is being applied. */
    public View overlayView;
    public View selectedTile;
    public ActionMode actionMode;
    public ActionMode.Callback actionModeCallback;
    private static final int REQUEST_PICK = 5;
    private static final int REQUEST_CROP = 6;
    /** The picture the system's picker answered with, until the cropper has set it. */
    private Uri pickedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pickedImage = savedInstanceState.getParcelable("picked_image");
        }
        setContentView(R.layout.wallpaper_picker);
        previewView = findViewById(R.id.wallpaper_preview);
        overlayView = findViewById(R.id.wallpaper_overlay);
        scrollContainer = findViewById(R.id.wallpaper_scroll_container);
        wallpapersView = findViewById(R.id.master_wallpaper_list);
        wallpaperGrid = wallpapersView;
        savedImages = new WallpaperContext(this);
        actionModeCallback = new WallpaperActionModeCallback(this);
        findViewById(R.id.wallpaper_pick_tile).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        findViewById(R.id.wallpaper_set_button).setOnClickListener(v -> setSelectedWallpaper());
        loadSavedTiles();
        refreshTiles();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picked_image", pickedImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            pickedImage = data.getData();
            startActivityForResult(new Intent(this, com.welrovan.lib.theme.WallpaperCropperActivity.class)
                    .setData(pickedImage), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && pickedImage != null) {
            try (InputStream in = getContentResolver().openInputStream(pickedImage)) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                new ActivityDelegate((Object) this).saveWallpaper(bytes.toByteArray());
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Could not read " + pickedImage, e);
            }
            pickedImage = null;
            refresh(0, 0);
        }
    }

    /**
     * Adds a tile for each saved image whose thumbnail file is still there (a long press checks it
     * for the delete mode, WallpaperActionModeCallback), then one per built-in wallpaper.
     */
    private void loadSavedTiles() {
        Point size = new Point(getResources().getDimensionPixelSize(R.dimen.wallpaperThumbnailWidth),
                getResources().getDimensionPixelSize(R.dimen.wallpaperThumbnailHeight));
        try (Cursor cursor = savedImages.dbHelper.getReadableDatabase().query("saved_wallpaper_images",
                new String[]{"image_thumbnail", "image", "id"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                File thumb = new File(getFilesDir(), cursor.getString(0));
                File image = new File(getFilesDir(), cursor.getString(1));
                String id = cursor.getString(2);
                Bitmap bitmap = BitmapFactory.decodeFile(thumb.getPath());
                if (bitmap != null) {
                    addTile(bitmap, new WallpaperPickerItem() {
                        @Override
                        public void bindToActivity(WallpaperPickerActivity activity) {
                            activity.previewView.setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
                        }

                        /** Deletes the saved image: its row and its two files. */
                        @Override
                        public void onActivityResumed(WallpaperPickerActivity activity) {
                            activity.savedImages.dbHelper.getWritableDatabase().delete("saved_wallpaper_images", "id = ?", new String[]{id});
                            image.delete();
                            thumb.delete();
                        }
                    }, size).setOnLongClickListener(new LongClickHandler(this, 3));
                }
            }
        }
        for (Object resId : RecommendSectionController.imageResIds) {
            addTile(null, resId, size);
        }
    }

    /** A tile for image, a saved image's item (its thumbnail given) or a built-in drawable's id. */
    private View addTile(Bitmap thumbnail, Object image, Point size) {
        CheckableFrameLayout tile = new CheckableFrameLayout(this, null);
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (thumbnail != null) {
            thumb.setImageBitmap(thumbnail);
        } else {
            thumb.setImageResource((Integer) image);
        }
        tile.addView(thumb, new ViewGroup.LayoutParams(size.x, size.y));
        tile.setForeground(getDrawable(R.drawable.wallpaper_tile_fg));
        tile.setTag(image);
        tile.setOnClickListener(this::selectTile);
        wallpapersView.addView(tile);
        return tile;
    }

    /** Marks the tile selected (the previous one no longer is) and shows its image. */
    public void selectTile(View tile) {
        if (selectedTile != null) {
            selectedTile.setSelected(false);
        }
        selectedTile = tile;
        tile.setSelected(true);
        Object image = tile.getTag();
        if (image instanceof WallpaperPickerItem) {
            ((WallpaperPickerItem) image).bindToActivity(this);
        } else if (image instanceof Integer) {
            previewView.setImageResource((Integer) image);
        }
    }

    /** Sets the selected built-in wallpaper at the screen's size, as an applied theme's is set, and closes. */
    private void setSelectedWallpaper() {
        Object image = selectedTile == null ? null : selectedTile.getTag();
        if (image instanceof Integer) {
            PointF size = WallpaperPaths.getDisplaySize(getWindowManager());
            WallpaperPaths.applyWallpaper(this, WallpaperPaths.scaleBitmap(SearchBarDrawable.toBitmap(getDrawable((Integer) image)), size), size);
            WallpaperPaths.storeWallpaperSize(this, size);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * After tiles were added or removed: keeps a selected tile that is still in the strip, else
     * selects the first one (none when the strip is empty).
     */
    public void refreshTiles() {
        if (selectedTile != null && selectedTile.getParent() == wallpapersView) {
            return;
        }
        selectedTile = null;
        if (wallpapersView.getChildCount() > 0) {
            selectTile(wallpapersView.getChildAt(0));
        }
    }

    /** Scrolls the strip to this position. */
    public void applyPosition(int x, int y) {
        scrollContainer.scrollTo(x, y);
    }

    /** Rebuilds the tiles from the saved images and scrolls the strip to this position. */
    public void refresh(int x, int y) {
        wallpapersView.removeAllViews();
        selectedTile = null;
        loadSavedTiles();
        refreshTiles();
        applyPosition(x, y);
    }

    /**
     * A thumbnail of this size from the image given as bytes, a content uri or a resource (the
     * first one set), turned by rotation degrees and cropped to the size's aspect ratio around its
     * center, or its left edge when leftAligned. Null when the image can't be read.
     */
    public static Bitmap createThumbnail(Point size, Context context, Uri uri, byte[] imageBytes,
                                         Resources res, int resId, int rotation, boolean leftAligned) {
        Bitmap source = null;
        if (imageBytes != null) {
            source = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } else if (uri != null && context != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Could not read " + uri, e);
            }
        } else if (res != null && resId != 0) {
            source = BitmapFactory.decodeResource(res, resId);
        }
        if (source == null) {
            return null;
        }
        if (rotation != 0) {
            Matrix rotate = new Matrix();
            rotate.setRotate(rotation);
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        }
        float scale = Math.max((float) size.x / source.getWidth(), (float) size.y / source.getHeight());
        float cropWidth = size.x / scale;
        float cropHeight = size.y / scale;
        float left = leftAligned ? 0 : (source.getWidth() - cropWidth) / 2;
        float top = (source.getHeight() - cropHeight) / 2;
        RectF crop = new RectF(left, top, left + cropWidth, top + cropHeight);
        Bitmap cropped = Bitmap.createBitmap(source, Math.round(crop.left), Math.round(crop.top),
                Math.max(1, Math.round(crop.width())), Math.max(1, Math.round(crop.height())));
        return Bitmap.createScaledBitmap(cropped, size.x, size.y, true);
    }
}
