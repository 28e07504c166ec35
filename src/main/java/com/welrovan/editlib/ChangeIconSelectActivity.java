package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.BackgroundTask;
import unnamed.IconSelectAdapter;
import unnamed.IconThemeLoader;

/**
 * Picks one icon of an icon pack for an app: the pack ("package_name", its label "app_name") is
 * read off the main thread (BackgroundTask kind 4) into rows of up to five drawables
 * (IconSelectAdapter), with the pack's own icon for the app ("component_name") first. A tap
 * returns the icon as the "icon" bitmap extra (with "package_name" and "component_name").
 */
public class ChangeIconSelectActivity extends AppCompatActivity implements View.OnClickListener {
    /** How the icons are offered (0: rows of the whole pack). */
    public static int selectMode = 0;

    /** The icon pack's package, as the loader and the adapter name it. */
    public String iconPackName;
    public String iconPackageName;
    public String appName;
    /** The app whose icon is being changed (null when not given). */
    public ComponentName component;
    public ComponentName componentName;
    public Resources iconResources;
    public final IconThemeLoader iconLoader = new IconThemeLoader();
    /** The pack's drawable names (or, without a drawable list, its component keys). */
    public ArrayList<String> iconKeys = new ArrayList<>();
    public IconSelectAdapter adapter;
    public ListView listView;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        iconPackName = intent.getStringExtra("package_name");
        iconPackageName = iconPackName;
        appName = intent.getStringExtra("app_name");
        component = intent.getParcelableExtra("component_name");
        componentName = component;
        if (appName != null) {
            setTitle(appName);
        }
        try {
            iconResources = getPackageManager().getResourcesForApplication(iconPackName);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        listView = new ListView(this);
        listView.setDivider(null);
        progress = new ProgressBar(this);
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        adapter = new IconSelectAdapter(this, this);
        listView.setAdapter(adapter);
        new Thread(new BackgroundTask(4, this, new ArrayList()), "icon-select").start();
    }

    /** An icon was tapped: it is the result. */
    @Override
    public void onClick(View v) {
        if (!(v instanceof ImageView)) {
            return;
        }
        Bitmap icon = toBitmap(((ImageView) v).getDrawable());
        if (icon == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("icon", icon);
        result.putExtra("package_name", iconPackName);
        result.putExtra("component_name", component);
        setResult(RESULT_OK, result);
        finish();
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
