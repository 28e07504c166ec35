package com.welrovan.editlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;

import unnamed.EditInfoCheckListener;
import unnamed.LauncherShortcutInfo;

/**
 * Edits a home-screen item's label and icon (the long-press "edit"): the new label, and the icon
 * drawn round (on a white disc) when that switch is on, are written to the item when saved.
 * The application sets storagePath (where the editor keeps its files, under subDirName) and
 * appContext at start.
 */
public class EditInfoActivity extends AppCompatActivity {
    public static final String EXTRA_ITEM_ID = "item_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_ORIGIN = "origin";
    public static final String EXTRA_COMPONENT = "component_name";
    public static final String EXTRA_IS_APP = "is_app";
    public static final String EXTRA_NO_COMPONENT = "no_component";

    /** The folder the editor keeps its files in; the application sets it at start. */
    public static String storagePath;
    public static Context appContext;
    public static String subDirName = "";

    public long itemId;
    public ComponentName componentName;
    public EditText titleView;
    public ImageView previewView;
    /** The icon as shown, the icon the item had, and the round icon last drawn. */
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public Bitmap roundedBitmap;
    public boolean checkedFlag;
    /** Whether the icon is saved round. */
    public boolean roundedMode;
    public boolean keepOriginalColors;
    public int[] shapeColors = new int[0];

    /** Opens the editor for the item id with its label, its icon (source) and the app's own icon (origin). */
    public static void start(Context context, long itemId, String title, Bitmap source, Bitmap origin,
            ComponentName componentName, boolean isApp, boolean noComponent) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_ORIGIN, origin);
        intent.putExtra(EXTRA_COMPONENT, componentName);
        intent.putExtra(EXTRA_IS_APP, isApp);
        intent.putExtra(EXTRA_NO_COMPONENT, noComponent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startEditActivity(Context context, long itemId, String title, Bitmap originalIcon, Bitmap icon,
            ComponentName componentName, boolean isApp, boolean noComponent) {
        start(context, itemId, title, originalIcon, icon, componentName, isApp, noComponent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_info_activity);
        Intent intent = getIntent();
        itemId = intent.getLongExtra(EXTRA_ITEM_ID, -1);
        componentName = intent.getParcelableExtra(EXTRA_COMPONENT);
        sourceBitmap = intent.getParcelableExtra(EXTRA_SOURCE);
        originalBitmap = sourceBitmap;
        titleView = findViewById(R.id.edit_info_title);
        previewView = findViewById(R.id.edit_info_preview);
        titleView.setText(intent.getStringExtra(EXTRA_TITLE));
        if (sourceBitmap != null) {
            previewView.setImageBitmap(sourceBitmap);
        }
        CheckBox rounded = findViewById(R.id.edit_info_rounded);
        rounded.setEnabled(sourceBitmap != null);
        rounded.setOnCheckedChangeListener(new EditInfoCheckListener(this, 1));
        Button save = findViewById(R.id.edit_info_save);
        save.setOnClickListener(v -> {
            save();
            finish();
        });
    }

    /** Writes the label, and the round icon when chosen, to the item. An unknown item is left alone. */
    public void save() {
        ItemInfo item = LauncherModel.sItemsById.get(itemId);
        if (item == null) {
            return;
        }
        String title = titleView.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            item.title = title;
        }
        if (roundedMode && roundedBitmap != null && item instanceof LauncherShortcutInfo) {
            ((LauncherShortcutInfo) item).bitmap = roundedBitmap;
        }
        LauncherModel.updateItemInDatabase(this, item);
        // The home's view of the item takes the new label and icon.
        LauncherModel model = com.sp.launcher.Launcher.getModel(this);
        Object home = model.callbacks == null ? null : model.callbacks.get();
        if (home instanceof com.sp.launcher.Launcher) {
            ((com.sp.launcher.Launcher) home).bindItemsUpdated(new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
        }
    }
}
