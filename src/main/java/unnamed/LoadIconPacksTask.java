package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Finds the icon packs installed on the device (the intents launchers' icon packs answer) off the
 * main thread, then shows them in the IconPackView, followed by an entry that searches the store for
 * more. kind 1 is the first load of a new view, 0 a reload; both do the same.
 */
public final class LoadIconPacksTask implements Runnable {
    public final IconPackView view;
    public final int kind;

    public LoadIconPacksTask(IconPackView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        PackageManager pm = view.context.getPackageManager();
        LinkedHashMap<String, ThemeDataBeans> packs = new LinkedHashMap<>();
        try {
            add(pm, packs, pm.queryIntentActivities(new Intent("com.novalauncher.THEME"), 0));
            add(pm, packs, pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
            add(pm, packs, pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
            Intent fede = new Intent(Intent.ACTION_MAIN);
            fede.addCategory("com.fede.launcher.THEME_ICONPACK");
            add(pm, packs, pm.queryIntentActivities(fede, 0));
            Intent anddoes = new Intent(Intent.ACTION_MAIN);
            anddoes.addCategory("com.anddoes.launcher.THEME");
            add(pm, packs, pm.queryIntentActivities(anddoes, 0));
        } catch (RuntimeException | OutOfMemoryError ignored) {
            // The packs found so far are shown.
        }
        final ArrayList<ThemeDataBeans> found = new ArrayList<>(packs.values());
        ThemeDataBeans searchMore = new ThemeDataBeans();
        searchMore.mIsSearchMore = true;
        searchMore.mThemeName = "IconPack";
        found.add(searchMore);
        TaskRunner2.post(new Runnable() {
            @Override
            public void run() {
                if (view.items == null) {
                    view.items = new ArrayList<>();
                }
                view.items.clear();
                view.items.addAll(found);
                if (view.adapter != null) {
                    view.adapter.setItems(view.items);
                    view.adapter.setAppliedPackage(view.filter);
                }
            }
        });
    }

    private static void add(PackageManager pm, LinkedHashMap<String, ThemeDataBeans> packs, List<ResolveInfo> infos) {
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            if (packs.containsKey(packageName)) {
                continue;
            }
            ThemeDataBeans pack = new ThemeDataBeans();
            pack.mIsIconPack = true;
            pack.mThemePackageName = packageName;
            pack.mThemeName = String.valueOf(info.loadLabel(pm));
            packs.put(packageName, pack);
        }
    }
}
