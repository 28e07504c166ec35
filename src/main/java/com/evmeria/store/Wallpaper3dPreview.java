/*
 * Previews one wallpaper item, passed in the intent extra "WallpaperBean", and lets the user tune
 * the X and Y parallax sensitivity that the GL preview's renderer uses. For type 1001 it copies
 * the item's picture URLs into preferences under "picPreURL" and posts a delayed task to the
 * shared handler; other types start a DownloadTask into external storage behind a cancelable
 * loading dialog. The apply button switches to its applied look when this package's wallpaper is
 * already set with the same type, or in onResume when pendingSet is true and the wallpaper turns
 * out to be set. In store mode, onDestroy puts back the "picPreURL" list saved at start unless a
 * set is pending.
 */
package com.evmeria.store;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.view.PreviewGLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.LoadingDialogHolder;
import unnamed.AppUtils;
import unnamed.ClickDispatcher;
import unnamed.MiscHelpers;
import unnamed.DownloadTask;
import unnamed.FeatureFlags2;
import unnamed.FontHandler;
import unnamed.LoadingCancelListener;
import unnamed.PreviewInsetsListener;
import unnamed.PreviewRenderer;
import unnamed.SensitivitySeekBarListener;
import unnamed.TaskDispatcher;
import unnamed.WallpaperItem;
import unnamed.WallpaperStorage;

public class Wallpaper3dPreview extends AppCompatActivity {
    public boolean isStoreMode;
    public SeekBar sensitivityXSeekBar;
    public float sensitivityX;
    public SeekBar sensitivityYSeekBar;
    public float sensitivityY;
    public DownloadTask downloadTask;
    public TextView applyButton;
    public WallpaperManager wallpaperManager;
    public WallpaperItem wallpaperBean = null;
    public LoadingDialogHolder loadingDialog;
    public SharedPreferences prefs;
    public ArrayList picUrls;
    public final ArrayList storedUrls;
    public PreviewGLSurfaceView glSurfaceView;
    public ImageView previewImage;
    public boolean pendingSet;
    public final FontHandler handler;
    public int wallpaperType;
    public Context appContext;
    /** The download's progress cover, when the layout has one. */
    public View progressView;
    /** Set once the live-wallpaper chooser was asked to apply this wallpaper. */
    public boolean applyRequested;
    /**
     * Reports whether the active wallpaper belongs to this app. With the feature flag on it relies
     * on the service's static flag; otherwise it compares the live wallpaper's package with this
     * context's package. A static wallpaper has no WallpaperInfo, so the null check makes that
     * case return false.
     */
    public static boolean isOwnWallpaperSet(Context context, WallpaperManager wallpaperManager) {
        if (FeatureFlags2.useServiceWallpaperState) {
            return LiveWallpaperService.isWallpaperSet;
        }
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        return wallpaperInfo != null && wallpaperInfo.getPackageName().equals(context.getPackageName());
    }
    /**
     * Puts the screen in its applied state. On API 24 and later it first clears the lock-screen
     * wallpaper, where an IOException is only logged and the button still changes. Removing the
     * click listener stops the wallpaper from being applied again. The null check matters because
     * applyButton is assigned only when an item was loaded.
     */
    public final void showAppliedState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                this.wallpaperManager.clear(2); // 2 = WallpaperManager.FLAG_LOCK
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        View view = this.applyButton;
        if (view != null) {
            view.setBackground(this.getResources().getDrawable(2131230893));
            this.applyButton.setText("Applied");
            this.applyButton.setOnClickListener(null);
        }
    }
    /**
     * The handler and the stored URL list are created here so that every later callback can rely
     * on them being non-null.
     */
    public Wallpaper3dPreview() {
        this.picUrls = new ArrayList();
        this.pendingSet = false;
        this.wallpaperBean = null;
        this.handler = new FontHandler(this, 5);
        this.storedUrls = new ArrayList();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        this.setContentView(2131559111);
        this.prefs = PreferenceManager.getDefaultSharedPreferences((Context)this);
        // The application context is captured here and reused for the toast, Glide and resource
        // lookups.
        this.wallpaperManager = WallpaperManager.getInstance(this.appContext = this.getApplicationContext());
        this.glSurfaceView = (PreviewGLSurfaceView)this.findViewById(2131362573);
        // The item is taken only if the extra really is a WallpaperItem; any other value leaves
        // wallpaperBean unchanged.
        final Object value = this.getIntent().getExtras().get("WallpaperBean");
        if (value instanceof WallpaperItem) {
            this.wallpaperBean = (WallpaperItem)value;
        }
        this.wallpaperType = this.wallpaperBean.type;
        // commit() writes synchronously, so the stored type is in place before the rest of setup
        // runs.
        this.prefs.edit().putInt("WALLPAPER_TYPE", this.wallpaperType).commit();
        this.sensitivityX = PreferenceManager.getDefaultSharedPreferences((Context)this).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
        this.sensitivityY = PreferenceManager.getDefaultSharedPreferences((Context)this).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
        this.sensitivityXSeekBar = (SeekBar)this.findViewById(2131363472);
        this.sensitivityYSeekBar = (SeekBar)this.findViewById(2131363473);
        this.sensitivityXSeekBar.setMax(20);
        // Each seek bar has 21 steps (0 to 20), so a sensitivity maps to progress by multiplying
        // by 20 and truncating: 0.5 gives 10, and 0.33 gives (int) 6.6 = 6.
        this.sensitivityXSeekBar.setProgress((int)(this.sensitivityX * 20.0f));
        // The renderer may not exist yet, so the saved sensitivity is pushed to it only when it is
        // present.
        PreviewRenderer renderer = this.glSurfaceView.renderer;
        if (renderer != null) {
            renderer.sensitivityX = this.sensitivityX;
        }
        this.sensitivityXSeekBar.setOnSeekBarChangeListener(new SensitivitySeekBarListener(this, 0));
        this.sensitivityYSeekBar.setMax(20);
        this.sensitivityYSeekBar.setProgress((int)(this.sensitivityY * 20.0f));
        renderer = this.glSurfaceView.renderer;
        if (renderer != null) {
            renderer.sensitivityY = this.sensitivityY;
        }
        this.sensitivityYSeekBar.setOnSeekBarChangeListener(new SensitivitySeekBarListener(this, 1));
        final TextView textView = (TextView)this.findViewById(2131363350);
        this.isStoreMode = wallpaper3dStoreMain.isStoreMode;
        // Running under either of these two package names forces store mode, whatever
        // wallpaper3dStoreMain says.
        if (TextUtils.equals((CharSequence)this.getPackageName(), (CharSequence)"launcher.d3d.launcher") || TextUtils.equals((CharSequence)this.getPackageName(), (CharSequence)"launcher.d3d.effect.launcher")) {
            this.isStoreMode = true;
        }
        if (this.isStoreMode) {
            // Snapshot of the current "picPreURL" list, which onDestroy writes back because type
            // 1001 overwrites it below.
            AppUtils.loadList(this.storedUrls, this.prefs, "picPreURL");
        }
        if (this.wallpaperBean != null) {
            final int type = this.wallpaperBean.type;
            final FontHandler handler = this.handler;
            // A type 1001 item needs no download: its URLs replace the stored list, the GL view is
            // shown, and dispatcher task 8 runs after 500 ms.
            if (type == 1001) {
                this.picUrls.clear();
                this.picUrls.addAll(this.wallpaperBean.picUrls);
                AppUtils.saveList(this.picUrls, this.prefs, "picPreURL");
                this.glSurfaceView.setVisibility(View.VISIBLE);
                handler.postDelayed((Runnable)new TaskDispatcher(this, 8), 500L);
            }
            else {
                // getExternalFilesDir returns null when shared storage is unavailable, and that
                // case only shows a toast.
                final File externalFilesDir = this.getExternalFilesDir((String)null);
                if (externalFilesDir != null) {
                    this.loadingDialog = new LoadingDialogHolder(this);
                    final TextView titleView = (TextView) this.loadingDialog.titleView;
                    if (titleView != null) {
                        titleView.setText((CharSequence)"Loading");
                    }
                    final LoadingDialogHolder loadingDialog = this.loadingDialog;
                    // If showing the dialog throws, the download still starts.
                    try {
                        ((AlertDialog) loadingDialog.dialog).show();
                    } catch (Exception e) {
                        // failures to show the dialog are ignored
                    }
                    final Dialog dialog = (AlertDialog) this.loadingDialog.dialog;
                    if (dialog != null) {
                        dialog.setOnCancelListener(new LoadingCancelListener(this, 0));
                    }
                    final String downloadUrl = this.wallpaperBean.downloadUrl;
                    // The download folder is the app's external files directory plus
                    // WallpaperStorage.folderName, joined with the platform separator.
                    final StringBuilder sb = new StringBuilder();
                    sb.append(externalFilesDir.getPath());
                    sb.append(File.separator);
                    sb.append(WallpaperStorage.folderName);
                    final String string = sb.toString();
                    final String name = this.wallpaperBean.name;
                    final LoadingDialogHolder loadingDialog2 = this.loadingDialog;
                    // Every field is filled before execute(). The task is kept in downloadTask so
                    // that onDestroy can cancel it.
                    final DownloadTask downloadTask = new DownloadTask();
                    downloadTask.results = new ArrayList<>();
                    downloadTask.url = downloadUrl;
                    downloadTask.dir = string;
                    downloadTask.name = name;
                    downloadTask.handler = handler;
                    downloadTask.loadingDialog = loadingDialog2;
                    (this.downloadTask = downloadTask).execute();
                }
                else {
                    MiscHelpers.makeToastPatchedText(this.appContext,0,"SD Card not ready").show();
                }
            }
            this.previewImage = (ImageView)this.findViewById(2131362009);
            // An empty preview URL on a type 1001 item falls back to a bundled drawable.
            // getIdentifier returns 0 when nothing matches, so no image is set in that case but
            // the view is still made visible. Every other case loads previewUrl with Glide.
            if (TextUtils.isEmpty((CharSequence)this.wallpaperBean.previewUrl) && this.wallpaperBean.type == 1001) {
                // The item names no bundled drawable, so none is looked up (a null name throws).
                final String name = null;
                final int identifier = name == null ? 0 : this.appContext.getResources().getIdentifier(name, "drawable", this.appContext.getPackageName());
                if (identifier != 0) {
                    this.previewImage.setImageResource(identifier);
                }
                this.previewImage.setVisibility(View.VISIBLE);
            }
            else {
                Glide.with(this.appContext).load(this.wallpaperBean.previewUrl).into(this.previewImage);
            }
            this.applyButton = (TextView)this.findViewById(2131363479);
            this.applyButton.setText("Apply");
            this.applyButton.setOnClickListener((View.OnClickListener)new ClickDispatcher(this, 21));
            // Showing the applied state needs both this app's wallpaper to be active and the
            // recorded set type to match. The default of -1 means no type has been recorded yet.
            if (isOwnWallpaperSet(this.appContext, this.wallpaperManager) && this.wallpaperType == this.prefs.getInt("WALLPAPER_SET_TYPE", -1)) {
                this.showAppliedState();
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(this.getWindow().getDecorView(), new PreviewInsetsListener(this));
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The GL surface is released, and a download that is still running is cancelled with
        // interruption.
        this.glSurfaceView.release();
        if (this.downloadTask != null && !this.downloadTask.isCancelled()) {
            this.downloadTask.cancel(true);
        }
        // When no set is pending in store mode, the snapshot taken in onCreate is restored. If the
        // snapshot was empty, the preview URLs are cleared instead, so a type 1001 preview leaves
        // no list behind.
        if (this.isStoreMode && !this.pendingSet) {
            if (this.storedUrls.size() > 0) {
                AppUtils.saveList(this.storedUrls, this.prefs, "picPreURL");
            }
            else {
                AppUtils.clearPreviewUrls((Context)this);
            }
        }
    }
    
    @Override
    public final void onPause() {
        // The GL surface is paused before the activity itself.
        this.glSurfaceView.onPause();
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        this.glSurfaceView.onResume();
        super.onResume();
        // The flag is cleared before checking, so the result is handled only once per pending set.
        // The wallpaper type is recorded only when the check confirms the set, and that record is
        // what onCreate later compares against.
        if (!this.isStoreMode && this.pendingSet) {
            this.pendingSet = false;
            if (isOwnWallpaperSet((Context)this, this.wallpaperManager)) {
                MiscHelpers.makeToastPatchedText(this,0,"set wallpaper successfully").show();
                this.prefs.edit().putInt("WALLPAPER_SET_TYPE", this.wallpaperBean.type).commit();
                this.showAppliedState();
            }
        }
    }
}
