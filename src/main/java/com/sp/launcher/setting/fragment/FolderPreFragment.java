package com.sp.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.sp.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.FolderPrefClickListener;
import unnamed.PreferenceChangeDispatcher;
import unnamed.LauncherUtils;
import unnamed.ProfileListFragment;
import unnamed.SettingsPreferenceChangeListener;

/**
 * Folder page: folder style, grid size, icon scale, text size, preview background and colours.
 * The size rows open dialogs (FolderPrefClickListener 0..2) that store the pref_* keys Folder and
 * FolderIcon read; choosing the custom preview background (5) picks an image, stored here where
 * FolderIcon looks for it.
 */
public class FolderPreFragment extends ProfileListFragment {
    public static final int DEFAULT_INT = 0;

    public Preference maxFolderGridSizePref = null;
    public Preference folderIconScalePref = null;
    public Preference folderTextSizePref = null;
    public Preference folderBackgroundColorPref = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_folder);

        maxFolderGridSizePref = findPreference("pref_max_folder_grid_size");
        if (maxFolderGridSizePref != null) {
            maxFolderGridSizePref.setSummary(mProfile.maxFolderRows + " x " + mProfile.maxFolderColumns);
            maxFolderGridSizePref.setOnPreferenceClickListener(new FolderPrefClickListener(this, 0));
        }

        folderIconScalePref = findPreference("pref_folder_icon_scale");
        if (folderIconScalePref != null) {
            folderIconScalePref.setSummary((int) (LauncherUtils.getFolderIconScale(mContext) * 100.0f) + "%");
            folderIconScalePref.setOnPreferenceClickListener(new FolderPrefClickListener(this, 1));
        }

        folderTextSizePref = findPreference("pref_folder_text_size");
        if (folderTextSizePref != null) {
            float textSize = PreferenceManager.getDefaultSharedPreferences(mContext).getFloat("pref_folder_text_size", 1.0f);
            folderTextSizePref.setSummary((int) (textSize * 100.0f) + "%");
            folderTextSizePref.setOnPreferenceClickListener(new FolderPrefClickListener(this, 2));
        }

        folderBackgroundColorPref = findPreference("pref_folder_background_color");
        Preference previewBackground = findPreference("pref_key_folder_preview_background");
        if (previewBackground != null) {
            previewBackground.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 5));
        }

        // The preview background and the background colour apply to the native folder style only.
        Preference folderStyle = findPreference("pref_folder_style");
        if (folderStyle != null && previewBackground != null && folderBackgroundColorPref != null) {
            boolean nativeStyle = TextUtils.equals(PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("pref_folder_style", "android_native_style"), "android_native_style");
            previewBackground.setEnabled(nativeStyle);
            folderBackgroundColorPref.setEnabled(nativeStyle);
            folderStyle.setOnPreferenceChangeListener(new SettingsPreferenceChangeListener(this, previewBackground));
        }
    }

    /**
     * Request 1 is the image chooser of the custom preview background: the picture is kept as
     * temp.png in the hidden wallpapers folder, which FolderIcon decodes for style 5.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = mContext.getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                showSaveError();
                return;
            }
            File dir = LauncherUtils.getHiddenWallpapersDir();
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "temp.png"))) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    showSaveError();
                }
            }
        } catch (Exception e) {
            showSaveError();
        }
    }

    private void showSaveError() {
        Toast.makeText(mContext, "Unable to save the preview background", Toast.LENGTH_SHORT).show();
    }
}
