package com.evmeria.store;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityDelegate;
import unnamed.LoadingDialogHolder;
import unnamed.FontHandler;
import unnamed.WallpaperLoadTask;
import unnamed.WallpaperStoreAdapter;

/**
 * The 3D wallpaper store: a two-column grid of the wallpapers the store config lists; a tap opens
 * Wallpaper3dPreview. The config is fetched by WallpaperLoadTask behind a loading dialog, given up
 * after 10 s.
 */
public class wallpaper3dStoreMain extends AppCompatActivity {
    /** Whether the store is offered (set by the application). */
    public static boolean enabled;
    /** True while the store is open: the preview then applies wallpapers as the store's. */
    public static boolean isStoreMode;
    /** Premium users may apply the prime wallpapers. */
    public static boolean isPrimeUser;
    public static final String PREFS_NAME = "wallpaper3d_store";
    public static final String KEY_CONFIG_CACHE = "config_cache";

    public ArrayList wallpapers = new ArrayList();
    public AsyncTask loadTask;
    /** Handed to the download-folder task (ClickDispatcher's default kind); nothing sets it. */
    public Object downloadCallback;
    public LoadingDialogHolder dialogHolder;
    public RecyclerView recyclerView;
    public WallpaperStoreAdapter adapter;
    /** The config's answers (FontHandler kind 6), and the 10 s timeout. */
    public final Handler handler = new FontHandler(this, 6);

    /** Keeps the last good store config for the next start. */
    public static void saveConfigCache(Context context, String json) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CONFIG_CACHE, json).apply();
    }

    public static void dismissDialog(wallpaper3dStoreMain store) {
        if (store.dialogHolder != null) {
            store.dialogHolder.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStoreMode = true;
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        setContentView(recyclerView);
        adapter = new WallpaperStoreAdapter();
        adapter.context = this;
        adapter.items = wallpapers;
        adapter.gridWidth = getResources().getDisplayMetrics().widthPixels;
        adapter.listener = new ActivityDelegate((Object) this);
        recyclerView.setAdapter(adapter);
        dialogHolder = new LoadingDialogHolder(this);
        dialogHolder.titleView.setText("Loading");
        try {
            dialogHolder.dialog.show();
        } catch (Exception ignored) {
        }
        // The config is fetched in the background; after 10 s a load still running is cancelled
        // and the dialog closes.
        WallpaperLoadTask task = new WallpaperLoadTask();
        task.target = new WeakReference<Context>(this);
        task.arg = handler;
        loadTask = task;
        handler.postDelayed(() -> {
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
                dismissDialog(this);
                Toast.makeText(this, "Loading failed, please try again", Toast.LENGTH_LONG).show();
            }
        }, 10000);
        task.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStoreMode = false;
        handler.removeCallbacksAndMessages(null);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        dismissDialog(this);
    }
}
