package com.iconlib.edit.studio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.bean.Logo;
import com.iconlib.edit.studio.bean.Shadow;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityMainBinding;
import unnamed.AppEntry;
import unnamed.EditLabel;
import unnamed.IconEditClickListener;
import unnamed.IconGridFragment;
import unnamed.LogoEditFragment;
import unnamed.MutableRef;

/**
 * The icon editor ("icon studio"): edits one IconConfig, named by the intent's "config" extra (a
 * new one when it has no folder yet), on a preview of an installed app's icon. Its page lists the
 * logo's effects (LogoEditFragment); each opens its sheet on the live config. The button saves the
 * config under external files/icon_studio/configs/NAME/config.json (asking the name of a new one).
 */
public final class MainActivity extends AppCompatActivity {
    /** The companion's fields the editor's sheets read (each reads it under its own name). */
    public static final int companionFlag = 0;
    public static final int staticState = 0;
    public static final int state = 0;
    public static final int sFlags = 0;
    public static final int sharedState = 0;
    public static final int currentLayerId = 0;
    public static final int sRequestCode = 0;
    public static final int sState = 0;
    public static final int instanceCount = 0;
    public static final int requestCode = 0;

    public static final String CONFIGS = "/icon_studio/configs";
    public static final String CONFIG_FILE = "config.json";
    /** The labels of the logo page, in order; LogoEditFragment opens a sheet for each. */
    public static final String[] LOGO_LABELS = {"Logo", "Color", "Stroke", "Shadow", "InnerShadow", "LongShadow", "Blur", "第三方前景图"};

    /** The editor's state, as its sheets and tasks reach it. */
    public static final class ConfigModel {
        public final MutableStateFlow currentConfig;

        ConfigModel(MutableStateFlow currentConfig) {
            this.currentConfig = currentConfig;
        }
    }

    public ActivityMainBinding binding;
    public boolean isNewConfig;
    public String configName = "";
    public File configDir;
    public IconConfig backupConfig;
    public IconConfig pendingIconConfig;
    public int pendingCount;
    /** The config being edited (one flow under the names its users give it). */
    public final MutableStateFlow iconConfig = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow iconConfigState = iconConfig;
    public final ConfigModel viewModel = new ConfigModel(iconConfig);
    /** The installed apps (AppEntry) the preview can show. */
    public final MutableStateFlow iconPacks = StateFlowKt.MutableStateFlow(new ArrayList());
    public final MutableStateFlow appEntries = iconPacks;
    public final MutableStateFlow subConfigs = StateFlowKt.MutableStateFlow(new ArrayList());
    public final MutableStateFlow currentSubConfig = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow selectedSubConfig = currentSubConfig;
    /** The app whose icon the preview shows. */
    public final MutableStateFlow selectedApp = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow selectedEntry = selectedApp;
    public final MutableStateFlow iconFragments = StateFlowKt.MutableStateFlow(new ArrayList());
    public final MutableStateFlow editorState = StateFlowKt.MutableStateFlow(null);

    public final ActivityMainBinding getBinding() {
        return binding;
    }

    public final MutableStateFlow getEditorState() {
        return editorState;
    }

    public final MutableStateFlow getEditorStateFlow() {
        return editorState;
    }

    /** The folder of all configs: external files/icon_studio/configs. */
    public static File configsRoot(Context context) {
        File external = context.getExternalFilesDir(null);
        return new File((external != null ? external : context.getFilesDir()).getAbsolutePath() + CONFIGS);
    }

    /** The config saved in dir, or null. */
    public static IconConfig loadConfig(File dir) {
        File file = new File(dir, CONFIG_FILE);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), IconConfig.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Writes config to dir/config.json. */
    public static void saveConfig(File dir, IconConfig config) throws IOException {
        dir.mkdirs();
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(config);
        Files.write(new File(dir, CONFIG_FILE).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Saves the edited config as name in outputDir (ImportIconPackCoroutine's step, off the main
     * thread). The files of the config it came from (extractDir, a copy; null for a new one) go
     * along; the copy is removed after.
     */
    public static void importIconPack(MainActivity activity, MainActivity host, File outputDir, String name, File extractDir) throws IOException {
        outputDir.mkdirs();
        if (extractDir != null && extractDir.isDirectory()) {
            File[] files = extractDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    File target = new File(outputDir, file.getName());
                    if (file.isFile() && !target.exists()) {
                        Files.copy(file.toPath(), target.toPath());
                    }
                }
            }
        }
        IconConfig config = (IconConfig) host.iconConfig.getValue();
        IconConfig saved = config != null ? config.deepCopy() : new IconConfig();
        saved.setTitle(name);
        saveConfig(outputDir, saved);
        if (extractDir != null) {
            File[] files = extractDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            extractDir.delete();
        }
        host.runOnUiThread(() -> {
            host.configName = name;
            host.configDir = outputDir;
            host.isNewConfig = false;
            host.iconConfig.setValue(saved);
            Toast.makeText(activity, name, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = getIntent().getStringExtra("config");
        configName = name != null && !name.isEmpty() ? name : "";
        configDir = new File(configsRoot(this), configName);
        IconConfig config = configName.isEmpty() ? null : loadConfig(configDir);
        isNewConfig = config == null;
        if (config == null) {
            config = new IconConfig();
            config.setTitle(configName);
        }
        iconConfig.setValue(config);

        List<AppEntry> apps = loadApps(this);
        iconPacks.setValue(new ArrayList(apps));
        if (!apps.isEmpty()) {
            selectedApp.setValue(apps.get(0));
        }
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        binding.appList.setAdapter(new AppListAdapter(this, apps));

        LogoEditFragment logoPage = new LogoEditFragment();
        logoPage.iconConfig = config;
        ArrayList labels = new ArrayList();
        for (String label : LOGO_LABELS) {
            labels.add(new EditLabel(label, 0));
        }
        logoPage.items.addAll(labels);
        ArrayList pages = new ArrayList();
        pages.add(logoPage);
        iconFragments.setValue(pages);
        binding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), pages));
        binding.actionButton.setOnClickListener(v -> save());
        refreshPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPreview();
    }

    @Override
    public void onBackPressed() {
        // From the editor pages back to the app list, then out.
        if (binding.editPanel.getVisibility() == View.VISIBLE) {
            binding.editPanel.setVisibility(View.GONE);
            binding.listPanel.setVisibility(View.VISIBLE);
            refreshPreview();
            return;
        }
        super.onBackPressed();
    }

    /** Shows app on the preview and opens the editor pages. */
    public void selectApp(AppEntry app) {
        selectedApp.setValue(app);
        binding.editPanel.setVisibility(View.VISIBLE);
        binding.listPanel.setVisibility(View.GONE);
        refreshPreview();
    }

    /** Saves the config: under its name, or under a name asked first when it is new. */
    public void save() {
        if (isNewConfig) {
            EditText nameField = new EditText(this);
            nameField.setSingleLine(true);
            MutableRef nameRef = new MutableRef();
            String parentPath = configsRoot(this).getAbsolutePath();
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Name")
                    .setView(nameField)
                    .setPositiveButton(android.R.string.ok, new IconEditClickListener(nameRef, nameField, this, parentPath, this, 1))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        try {
            saveConfig(configDir, (IconConfig) iconConfig.getValue());
            Toast.makeText(this, configName, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    public void refresh() {
        refreshPreview();
    }

    /** Draws the selected app's icon with the config on the preview. */
    public void refreshPreview() {
        if (binding == null) {
            return;
        }
        AppEntry app = (AppEntry) selectedApp.getValue();
        IconConfig config = (IconConfig) iconConfig.getValue();
        if (app == null || app.bitmap == null || config == null) {
            binding.previewImage.setImageDrawable(null);
            return;
        }
        binding.previewImage.setImageBitmap(renderIcon(app.bitmap, config, app.bitmap.getWidth()));
    }

    /**
     * The icon as the config draws it: the logo scaled by its size, turned by its rotation and
     * moved by its offset (fractions of the icon), with its shadow when that is on.
     */
    public static Bitmap renderIcon(Bitmap source, IconConfig config, int size) {
        size = Math.max(1, size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Logo logo = config.getLogo();
        float scale = logo.getSize() > 0f ? logo.getSize() : 1f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Shadow shadow = logo.getShadow();
        if (shadow != null && shadow.getEnabled()) {
            int alpha = Math.round(Math.max(0f, Math.min(100f, shadow.getOpacity())) * 2.55f);
            paint.setShadowLayer(Math.max(1f, shadow.getRadius()), shadow.getOffsetX() * size, shadow.getOffsetY() * size,
                    Color.argb(alpha, 0, 0, 0));
        }
        canvas.save();
        canvas.translate(size / 2f + logo.getOffset().getDx() * size, size / 2f + logo.getOffset().getDy() * size);
        canvas.rotate(logo.getRotation());
        canvas.scale(scale * size / source.getWidth(), scale * size / source.getHeight());
        canvas.drawBitmap(source, -source.getWidth() / 2f, -source.getHeight() / 2f, paint);
        canvas.restore();
        return out;
    }

    /** The launchable apps with their icons. */
    public static List<AppEntry> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            AppEntry entry = new AppEntry();
            entry.label = String.valueOf(info.loadLabel(pm));
            entry.packageName = info.activityInfo.packageName;
            entry.componentName = new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            entry.component = entry.componentName;
            Drawable icon = info.loadIcon(pm);
            entry.icon = icon;
            entry.bitmap = toBitmap(icon);
            apps.add(entry);
        }
        return apps;
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable != null ? drawable.getIntrinsicWidth() : 1);
        int h = Math.max(1, drawable != null ? drawable.getIntrinsicHeight() : 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** The editor pages. */
    static final class PageAdapter extends FragmentPagerAdapter {
        private final List pages;

        PageAdapter(FragmentManager fm, List pages) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return (IconGridFragment) pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    /** The app list: a tap shows that app on the preview and opens the editor. */
    static final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final MainActivity activity;
        private final List<AppEntry> apps;

        AppListAdapter(MainActivity activity, List<AppEntry> apps) {
            this.activity = activity;
            this.apps = apps;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            android.widget.TextView row = new android.widget.TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppEntry app = apps.get(position);
            android.widget.TextView row = (android.widget.TextView) holder.itemView;
            row.setText(app.label);
            int size = (int) (40 * row.getResources().getDisplayMetrics().density);
            BitmapDrawable icon = new BitmapDrawable(row.getResources(), app.bitmap);
            icon.setBounds(0, 0, size, size);
            row.setCompoundDrawables(icon, null, null, null);
            row.setOnClickListener(v -> activity.selectApp(app));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
