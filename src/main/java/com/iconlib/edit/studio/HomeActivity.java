package com.iconlib.edit.studio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iconlib.edit.studio.bean.IconConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HomeActivityBinding;
import unnamed.IconConfigAdapter;

/**
 * The icon editor's home: the configs saved under external files/icon_studio/configs (each
 * folder's config.json), sorted by title. A tap edits one in MainActivity, a long press deletes it
 * (not the built-in ones), and the button starts a new one.
 */
public final class HomeActivity extends AppCompatActivity {
    /** The configs the editor ships; they are never offered for deletion. */
    public static final String[] builtInTitles = {"Default"};
    public static final String[] names = builtInTitles;

    public HomeActivityBinding binding;
    public IconConfigAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new IconConfigAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.newConfigButton.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    /** Reads the saved configs again and shows them. */
    public void reload() {
        List<IconConfig> configs = loadConfigs(MainActivity.configsRoot(this));
        adapter.items = new ArrayList(configs);
        adapter.notifyDataSetChanged();
        // An empty list sits in the middle of the screen; a list starts at the top.
        View content = binding.contentLayout;
        ((ConstraintLayout.LayoutParams) content.getLayoutParams()).verticalBias = configs.isEmpty() ? 0.5f : 0.0f;
        content.requestLayout();
    }

    /** The configs saved in root's folders, by title. */
    public static List<IconConfig> loadConfigs(File root) {
        List<IconConfig> configs = new ArrayList<>();
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                IconConfig config = MainActivity.loadConfig(dir);
                if (config != null) {
                    config.setTitle(dir.getName());
                    configs.add(config);
                }
            }
        }
        return configs;
    }
}
