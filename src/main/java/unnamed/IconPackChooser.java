/*
 * One class with several unrelated roles, selected by kind, which share the untyped fields lock,
 * values and size; what each field holds depends on the kind. Kind 4 is a bounded object pool
 * served by acquire and release. Kind 5 holds an HTTP protocol, a status code and a message, which
 * toString renders as a status line. Kind 6 is a colour histogram, and kind 3 moves a page
 * indicator. show replaces lock and values with a context and an inflater, then lists theme
 * packages in a Material dialog. Callers must match methods to the kind, because every method
 * casts these fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.android.wallpaper.widget.PageIndicator;
import com.google.android.material.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.Protocol;

public final class IconPackChooser implements com.android.customization.model.color.PageGridLayoutManager.PageListener {
    /**
     * Fixed at construction; onPageChanged and toString branch on it.
     */
    public final int kind;
    /**
     * Pool monitor (kind 4), status message (kind 5), tab data (four-argument constructor),
     * distinct colours (kind 6), or the layout inflater once show has run.
     */
    public Object lock;
    /**
     * Pool array (kind 4), protocol (kind 5), page indicator, per-run counts (kind 6), or the
     * context once show has run.
     */
    public Object values;
    /**
     * Pool fill count, status code, tab index or distinct-colour count; show gathers packages only
     * when it is 1.
     */
    public int size;

    /**
     * Only kinds 2 and 4 set anything up here. acquire and release must only be called on kind-4
     * instances, since they lock on and cast the fields created below.
     */
    public IconPackChooser(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.size = 0;
                return;
            case 4:
                // object pool with room for 64 instances
                this.values = new Object[64];
                this.lock = new Object();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 5: values holds the protocol, size the status code and lock the message, all read back
     * by toString.
     */
    public IconPackChooser(Protocol operation, int type, String message) {
        this.kind = 5;
        this.values = operation;
        this.size = type;
        this.lock = message;
    }

    /**
     * The kind comes from the caller; onPageChanged acts only when it is 3.
     */
    public IconPackChooser(TabData completer, int index, PageIndicator indicator, int kind) {
        this.kind = kind;
        this.lock = completer;
        this.size = index;
        this.values = indicator;
    }

    /** Kind 3: a page of the tabbed colour section settled; its indicator moves to that page. */
    @Override
    public void onPageChanged(int page) {
        // The instanceof test also skips a null indicator.
        if (kind == 3 && values instanceof PageIndicator) {
            ((PageIndicator) values).setLocation(page);
        }
    }

    // Sorts the colors and counts each run of equal colors; colors with alpha <= 208 count as 0.
    public IconPackChooser(int[] colors) {
        this.kind = 6;
        // Sorts the caller's array in place, which puts equal colours next to each other so a
        // single pass can count runs.
        Arrays.sort(colors);
        int len = colors.length;
        // Counts distinct raw values: it starts at len for fewer than two elements, otherwise at
        // 1, and adds one at each change between neighbours. For example, {5,5,7} gives 2.
        int unique = len < 2 ? len : 1;

        for(int i = 1; i < len; ++i) {
            if (colors[i] != colors[i - 1]) {
                ++unique;
            }
        }

        // Both arrays are sized by distinct raw colours, but runs are merged after alpha folding,
        // so trailing slots can stay 0 and size can exceed the number of runs filled.
        this.size = unique;
        this.lock = new int[unique];
        this.values = new int[unique];
        if (colors.length != 0) {
            int lastColor;
            if (Color.alpha(colors[0]) > 208) {
                // 'ÿ' is char 255, so 255 << 24 forces full alpha, and & 16777215 (0xFFFFFF) keeps
                // the RGB bits. For example, 0xD1102030 becomes 0xFF102030.
                lastColor = 'ÿ' << 24 | colors[0] & 16777215;
            } else {
                // Every colour with alpha of 208 or less folds to 0.
                lastColor = 0;
            }

            ((int[])this.lock)[0] = lastColor;
            ((int[])this.values)[0] = 1;
            int index = 0;
            int i = 1;

            for(int len2 = colors.length; i < len2; ++i) {
                int color = colors[i];
                if (Color.alpha(color) > 208) {
                    color = 'ÿ' << 24 | color & 16777215;
                } else {
                    color = 0;
                }

                // Only neighbouring equal folded colours merge. A folded value that appears again
                // after a different one starts a new run.
                if (lastColor == color) {
                    ++((int[])this.values)[index];
                } else {
                    ((int[]) lock)[++index] = color;
                    ((int[]) values)[index] = 1;
                    lastColor = color;
                }
            }
        }

    }

    /**
     * Pops the most recently released instance (last in, first out) under the lock and clears its
     * slot; returns null when the pool is empty.
     */
    public Object acquire() {
        synchronized(this.lock) {
            Object instance = null;
            if (this.size > 0) {
                int last = this.size - 1;
                Object[] pool = (Object[])this.values;
                instance = pool[last];
                pool[last] = null;
                --this.size;
            }

            return instance;
        }
    }

    /**
     * Throws if the same reference is already among the filled slots, then appends it. Returns
     * false, storing nothing, once all slots of the array are filled.
     */
    public boolean release(Object instance) {
        synchronized(this.lock) {
            int count = this.size;
            Object[] pool = (Object[]) this.values;
            // Compares identity, so an equal but distinct object is still accepted.
            for(int i = 0; i < count; ++i) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }

            if (count >= pool.length) {
                return false;
            } else {
                pool[count] = instance;
                ++this.size;
                return true;
            }
        }
    }

    /**
     * Linear scan that matches on package name with TextUtils.equals, so two null names count as
     * equal. Returns false for an empty list; the loop body only tests for exhaustion, and the
     * while condition advances and stops at the first match.
     */
    public static boolean containsPackage(ArrayList list, AppItem item) {
        Iterator iterator = list.iterator();

        do {
            if (!iterator.hasNext()) {
                return false;
            }
        } while(!TextUtils.equals(((AppItem)iterator.next()).packageName, item.packageName));

        return true;
    }

    /**
     * Overwrites values and lock with the context and an inflater, discarding whatever the
     * constructor stored there.
     */
    public void show(Context context, final ControllerHost callback) {
        this.values = context;
        this.lock = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final PackageManager pm = ((Context)this.values).getPackageManager();
        ArrayList iconPacks = new ArrayList(5);
        ((Context)this.values).getResources();
        // The block runs only when size is 1. Any other size leaves iconPacks empty, so the dialog
        // shows only the no-icon-pack message.
        if (this.size != 0 && this.size == 1) {
            // GO launcher themes are all listed, the other sources skip packages already listed
            List<ResolveInfo> goThemes = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
            int count = goThemes.size();
            for (int i = 0; i < count; ++i) {
                ResolveInfo info = goThemes.get(i);
                Drawable icon = info.loadIcon(pm);
                String label = info.loadLabel(pm).toString();
                String packageName = info.activityInfo.packageName;
                iconPacks.add(new AppItem(label, packageName, icon));
            }

            // Each later source builds its item first and adds it only if no earlier entry has the
            // same package, so the first source to list a package decides its label and icon.
            List<ResolveInfo> adwThemes = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
            for (int i = 0; i < adwThemes.size(); ++i) {
                ResolveInfo info = adwThemes.get(i);
                Drawable icon = info.loadIcon(pm);
                String label = info.loadLabel(pm).toString();
                String packageName = info.activityInfo.packageName;
                AppItem item = new AppItem(label, packageName, icon);
                if (!containsPackage(iconPacks, item)) {
                    iconPacks.add(item);
                }
            }

            List<ResolveInfo> oplusThemes = pm.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0);
            for (int i = 0; i < oplusThemes.size(); ++i) {
                ResolveInfo info = oplusThemes.get(i);
                Drawable icon = info.loadIcon(pm);
                String label = info.loadLabel(pm).toString();
                String packageName = info.activityInfo.packageName;
                AppItem item = new AppItem(label, packageName, icon);
                if (!containsPackage(iconPacks, item)) {
                    iconPacks.add(item);
                }
            }

            // This source and the next match on the MAIN action plus a theme category, rather than
            // on a custom action.
            Intent fedeIntent = new Intent("android.intent.action.MAIN");
            fedeIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
            List<ResolveInfo> fedeThemes = pm.queryIntentActivities(fedeIntent, 0);
            for (int i = 0; i < fedeThemes.size(); ++i) {
                ResolveInfo info = fedeThemes.get(i);
                Drawable icon = info.loadIcon(pm);
                String label = info.loadLabel(pm).toString();
                String packageName = info.activityInfo.packageName;
                AppItem item = new AppItem(label, packageName, icon);
                if (!containsPackage(iconPacks, item)) {
                    iconPacks.add(item);
                }
            }

            Intent anddoesIntent = new Intent("android.intent.action.MAIN");
            anddoesIntent.addCategory("com.anddoes.launcher.THEME");
            List<ResolveInfo> anddoesThemes = pm.queryIntentActivities(anddoesIntent, 0);
            for (int i = 0; i < anddoesThemes.size(); ++i) {
                ResolveInfo info = anddoesThemes.get(i);
                Drawable icon = info.loadIcon(pm);
                String label = info.loadLabel(pm).toString();
                String packageName = info.activityInfo.packageName;
                AppItem item = new AppItem(label, packageName, icon);
                if (!containsPackage(iconPacks, item)) {
                    iconPacks.add(item);
                }
            }
        }

        Context appContext = (Context) this.values;
        // The adapter and the click listener receive the same iconPacks list, so a clicked
        // position refers to the same item in both.
        final DragGridAdapter adapter = new DragGridAdapter(this, appContext, iconPacks);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setTitle(2131952594);
        // Message and adapter are exclusive: an empty or null list gets text and no rows.
        if (MiscHelpers.isNullOrEmpty(iconPacks)) {
            builder.setMessage("You don't have any icon pack now");
        } else {
            builder.setAdapter(adapter, null);
        }

        // The corner size is applied only when the builder's background is a
        // MaterialShapeDrawable.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable)background).setCornerSize(((Context)this.values).getResources().getDimension(2131166535));
        }

        // The click listener is attached after create and before show; the null check covers a
        // dialog without a list.
        AlertDialog dialog = builder.create();
        AdapterView listView = dialog.getListView();
        if (listView != null) {
            listView.setOnItemClickListener(new IconPickerClickListener(dialog, callback, iconPacks));
        }

        dialog.show();
    }

    @Override
    public String toString() {
        // Kind 5 prints a status line; for example, code 200 with message "OK" gives "HTTP/1.1 200
        // OK". Any protocol other than HTTP/1.0 prints as HTTP/1.1, and every other kind falls
        // back to Object.toString.
        switch(this.kind) {
            case 5:
                StringBuilder builder = new StringBuilder();
                if ((Protocol) this.values == Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0");
                } else {
                    builder.append("HTTP/1.1");
                }

                builder.append(' ').append(this.size).append(' ').append((String)this.lock);
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
