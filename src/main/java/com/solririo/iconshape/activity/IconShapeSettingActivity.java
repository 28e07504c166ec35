package com.solririo.iconshape.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import unnamed.AppEntry;
import unnamed.BitmapUtils;
import unnamed.CollectionsBase;
import unnamed.IconShapeLoadTask;
import unnamed.PrefsHelper;
import unnamed.SwitchCheckedListener;

/**
 * The icon shape setting (action com.welrovan.theme.Iconshape.ACTION): a switch for
 * "use_icon_shape" over a preview of the first launchable apps. Their icons are loaded off the
 * main thread (IconShapeLoadTask type 0), then reshaped (type 1), each drawn into its preview view
 * as it is ready. Leaving after a change answers RESULT_OK.
 */
public class IconShapeSettingActivity extends AppCompatActivity {
    /** How many apps the preview shows, four to a row. */
    public static final int PREVIEW_COUNT = 8;
    static final int COLUMNS = 4;

    /** The previewed apps (AppEntry, icon a Bitmap), shared with IconShapeLoadTask. */
    public static final ArrayList appEntries = new ArrayList();

    /** Each previewed app's icon as first loaded (Bitmap), by entry index. */
    public final ArrayList defaultIcons = new ArrayList();
    /** Each previewed app's icon from the package manager (Bitmap), filled by the load task. */
    public final ArrayList appIcons = new ArrayList();
    /** The preview's views (TextView, icon on top), by entry index. */
    public final ArrayList iconViews = new ArrayList();
    public final BitmapUtils bitmapUtils = new BitmapUtils();
    /** The preview icons' size in pixels. */
    public int iconSize;
    /** Set once a reshape pass has started. */
    public volatile boolean applying;
    /** Set when the user changed the setting here. */
    public boolean settingsChanged;
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        iconSize = res.getDimensionPixelSize(R.dimen.app_icon_size);
        int pad = Math.round(16 * res.getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        SwitchCompat useShape = new SwitchCompat(this);
        useShape.setText("Icon shape");
        useShape.setChecked(PrefsHelper.getInstance(this).getBoolean(PrefsHelper.getPrefsName(this), "use_icon_shape", false));
        useShape.setOnCheckedChangeListener(new SwitchCheckedListener(this, 3));
        root.addView(useShape, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadEntries();
        LinearLayout row = null;
        for (int i = 0; i < appEntries.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(0, pad, 0, 0);
                root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            AppEntry entry = (AppEntry) appEntries.get(i);
            TextView view = new TextView(this);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(entry.label);
            BitmapDrawable icon = new BitmapDrawable(res, entry.bitmap);
            icon.setBounds(0, 0, iconSize, iconSize);
            view.setCompoundDrawables(null, icon, null, null);
            iconViews.add(view);
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        setContentView(root);
        executor.execute(new IconShapeLoadTask(this, 0));
    }

    /** The first PREVIEW_COUNT launchable apps, each with its icon as a Bitmap of iconSize. */
    void loadEntries() {
        appEntries.clear();
        defaultIcons.clear();
        appIcons.clear();
        List items = CollectionsBase.loadItems(this);
        for (int i = 0; i < items.size() && appEntries.size() < PREVIEW_COUNT; i++) {
            AppEntry entry = (AppEntry) items.get(i);
            if (!(entry.icon instanceof Drawable)) {
                continue;
            }
            Bitmap bitmap = BitmapUtils.drawableToBitmap((Drawable) entry.icon, iconSize, iconSize);
            entry.icon = bitmap;
            entry.bitmap = bitmap;
            defaultIcons.add(bitmap);
            appEntries.add(entry);
        }
    }

    /** On the load task's thread, once every previewed app's icon is in appIcons: reshape them. */
    public void onIconsLoaded() {
        updatePreview();
    }

    /** Reshapes the previewed icons with the current setting, off the main thread. */
    public void updatePreview() {
        if (!executor.isShutdown()) {
            try {
                executor.execute(new IconShapeLoadTask(this, 1));
            } catch (RejectedExecutionException e) {
                // The activity was destroyed meanwhile; nothing left to preview.
            }
        }
    }

    @Override
    public void finish() {
        if (settingsChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
