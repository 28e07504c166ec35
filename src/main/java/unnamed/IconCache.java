package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.UserHandle;

import com.gardera.launcher.model.data.ItemInfoWithIcon;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

/** Titles and icons of the apps' activities, per component and user, loaded once from the package manager. */
public class IconCache implements com.gardera.launcher.IconCacheSub {
    private static final int INITIAL_CAPACITY = 50;

    public final Context context;
    public final PackageManager packageManager;
    public final HashMap<IconCacheKey, CacheEntry> cache = new HashMap<>(INITIAL_CAPACITY);
    public final HashMap<UserHandles, Bitmap> defaultIcons = new HashMap<>();
    public final int iconDpi;
    public final int iconSize;
    private static HandlerThread sWorker;
    public final Handler workerHandler;
    public final Executor executor;
    public final Handler handler;
    /** The token of the icon updates posted to the handler. */
    public static final Object UPDATE_TOKEN = new Object();
    public boolean themeChangePending;
    /** Apps installed since the user last saw them (marked on their icons), when tracked. */
    public NewAppsTracker newAppsTracker;
    /** The labels the user gave apps in the icon editor (updateEntry), by the label each had before. */
    public final LabelCache labelCache = new LabelCache();
    /** The colour overlay (theme_customization_overlay_packages JSON) and wallpaper colours the icons were loaded for. */
    public String overlayPackages = "{}";
    public com.android.wallpaper.util.WallpaperColorWrap overlayColors;

    /** Labels by label: what the user renamed an app to, keyed by the app's former label. */
    public static final class LabelCache {
        private final HashMap<String, String> labels = new HashMap<>();

        /** The label the user gave the app labelled label, or null when it was not renamed. */
        public synchronized String getLabel(String label) {
            return labels.get(label);
        }

        public synchronized void putLabel(String oldLabel, String newLabel) {
            labels.put(oldLabel, newLabel);
        }
    }

    public IconCache(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.iconDpi = context.getResources().getDisplayMetrics().densityDpi;
        this.iconSize = Math.max(1, Math.round(48 * context.getResources().getDisplayMetrics().density));
        synchronized (IconCache.class) {
            if (sWorker == null) {
                sWorker = new HandlerThread("icon-cache");
                sWorker.start();
            }
        }
        this.workerHandler = new Handler(sWorker.getLooper());
        this.executor = workerHandler::post;
        this.handler = workerHandler;
    }

    /** The plain icon given to apps whose own icon can't be loaded, drawn once per user. */
    public synchronized Bitmap getDefaultIcon(UserHandles user) {
        if (user == null) {
            user = UserHandles.myUser();
        }
        Bitmap icon = defaultIcons.get(user);
        if (icon == null) {
            icon = makeDefaultIcon();
            defaultIcons.put(user, icon);
        }
        return icon;
    }

    public BitmapInfo getDefaultIcon(UserHandle user) {
        return BitmapInfo.of(getDefaultIcon(UserHandles.fromUserHandle(user)));
    }

    public Drawable getDefaultIcon() {
        return new BitmapDrawable(context.getResources(), getDefaultIcon(UserHandles.myUser()));
    }

    public boolean isDefaultIcon(Bitmap icon, UserHandles user) {
        return getDefaultIcon(user) == icon;
    }

    private Bitmap makeDefaultIcon() {
        Drawable d = packageManager.getDefaultActivityIcon();
        return toBitmap(d);
    }

    public Bitmap toBitmap(Drawable d) {
        if (d == null) {
            Bitmap b = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.GRAY);
            return b;
        }
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap b = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, iconSize, iconSize);
        d.draw(new Canvas(b));
        return b;
    }

    /** The cached entry of an activity, loaded from the package manager on first use. */
    public CacheEntry cacheLocked(ComponentName component, ActivityEntry entry, UserHandles user) {
        IconCacheKey key = new IconCacheKey(component, user);
        synchronized (cache) {
            syncTheme();
            CacheEntry e = cache.get(key);
            if (e != null) {
                return e;
            }
            e = new CacheEntry();
            if (entry != null) {
                e.title = entry.getLabel();
                e.icon = toBitmap(entry.getIcon(iconDpi));
            } else {
                try {
                    ResolveInfo info = packageManager.resolveActivity(
                            new Intent(Intent.ACTION_MAIN).setComponent(component), 0);
                    if (info != null) {
                        e.title = info.loadLabel(packageManager);
                        e.icon = toBitmap(info.loadIcon(packageManager));
                    }
                } catch (RuntimeException ignored) {
                }
            }
            Drawable themed = themeIcon(component);
            if (themed != null) {
                e.icon = toBitmap(themed);
            } else if (e.icon != null) {
                Bitmap composed = composeThemeIcon(e.icon, e.title);
                if (composed != null) {
                    e.icon = composed;
                }
            }
            // The applied icon pack (the preview screen's "apply") draws the icon as its preview does.
            java.io.File pack = iconPackDir();
            if (e.icon != null && pack != null) {
                e.icon = IconPackRenderer.renderIcon(context, e.icon, pack);
            }
            // The icon shape setting cuts the icon to the chosen shape, as IconShapeLoadTask does.
            if (e.icon != null && PrefsHelper.getInstance(context).getBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", false)) {
                e.icon = new BitmapUtils().applyShape(e.icon, ShapeStyle.fromPrefs(context), new Canvas());
            }
            // The decoration and background picked in the icon picker (IconDecorManager, IconPackManager) frame the icon.
            com.android.customization.model.decorator.IconDecOption dec = com.android.customization.model.decorator.IconDecOption.fromJson(IconUtils.getLauncherPrefs(context).getString("theme_icon_decorator", null));
            com.android.customization.model.iconback.IconBackOption back = com.android.customization.model.iconback.IconBackOption.fromJson(IconUtils.getLauncherPrefs(context).getString("theme_icon_back", null));
            if (e.icon != null && (dec != null || back != null)) {
                e.icon = IconUtils.composeIconWithMaskAndBadge(e.icon, context, Color.WHITE, Color.WHITE, new android.graphics.drawable.AdaptiveIconDrawable(null, null).getIconMask(), dec, null, back);
            }
            if (e.icon == null) {
                e.icon = getDefaultIcon(user);
            }
            if (e.title == null) {
                e.title = component.getShortClassName();
            }
            e.contentDescription = e.title;
            cache.put(key, e);
            return e;
        }
    }

    /** The applied theme's icon loader, for the theme package it was switched to. */
    private IconThemeLoader themeLoader;

    /** When the applied theme changed, drops the cached icons and the icon pack read, and loads the new theme's filter. */
    private void syncTheme() {
        String pkg = LauncherUtils.getThemePackageName(context);
        if (themeLoader == null || !android.text.TextUtils.equals(pkg, themeLoader.currentPackage)) {
            if (themeLoader != null) {
                cache.clear();
                iconPackRead = false;
            }
            // The mask bounds the loader measured last are another theme's.
            IconThemeLoader.sharedRects[0] = new android.graphics.Rect();
            themeLoader = new IconThemeLoader();
            try {
                themeLoader.switchPackage(context, pkg);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The applied theme's icon for a component, found as ChangeIconSelectActivity finds a pack's:
     * the filter names a drawable of the theme package or, for a theme file, an image in its
     * folder. Null when the theme has none.
     */
    private Drawable themeIcon(ComponentName component) {
        String name = themeLoader.getDrawableName(component.toString());
        if (name == null) {
            return null;
        }
        if (themeLoader.isLegacyTheme) {
            return loadThemeDrawable(name, themeLoader.themeName);
        }
        android.content.res.Resources res = themeLoader.resContext.getResources();
        int id = res.getIdentifier(name, "drawable", themeLoader.packageName);
        return id > 0 ? res.getDrawable(id) : null;
    }

    /**
     * An app the theme doesn't name, drawn as the theme loader composes it from the filter's
     * iconback, iconmask, iconupon and scale: the icon cut by the mask over one of the backs, the
     * upon on top. Null when the theme has no back.
     */
    private Bitmap composeThemeIcon(Bitmap icon, CharSequence title) {
        Drawable back = themeLoader.randomIconBack(title == null ? null : title.toString());
        if (back == null) {
            return null;
        }
        Drawable upon = themeLoader.iconUpons == null || themeLoader.iconUpons.isEmpty()
                ? null : (Drawable) themeLoader.iconUpons.get(0);
        // composeScaledIcon recycles the icon it is given, so it gets a copy.
        return IconThemeLoader.composeScaledIcon(toBitmap(back), icon.copy(Bitmap.Config.ARGB_8888, true),
                upon == null ? null : toBitmap(upon),
                themeLoader.iconMask == null ? null : toBitmap(themeLoader.iconMask),
                themeLoader.iconScale, false);
    }

    public CacheEntry get(IconCacheKey key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public void put(IconCacheKey key, CacheEntry entry) {
        synchronized (cache) {
            cache.put(key, entry);
        }
    }

    /** Fills title and icon of an app from its activity. */
    public void updateAppInfo(com.gardera.launcher.model.data.AppInfo info, ActivityEntry entry, boolean lowRes) {
        ComponentName cn = entry != null ? entry.getComponent() : info.componentName;
        CacheEntry e = cacheLocked(cn, entry, info.user);
        info.title = e.title;
        info.contentDescription = e.contentDescription;
        info.bitmapInfo = BitmapInfo.of(e.icon);
        info.usingLowResIcon = false;
        if (info instanceof AppInfo) {
            ((AppInfo) info).syncFields();
        }
    }

    public void getTitleAndIcon(com.gardera.launcher.model.data.AppInfo info, ResolveInfo resolveInfo) {
        ActivityEntry entry = resolveInfo == null ? null : new ActivityEntry(context, resolveInfo, info.user);
        updateAppInfo(info, entry, false);
    }

    public void cacheIcon(com.gardera.launcher.model.data.AppInfo info, ActivityEntry entry, boolean lowRes) {
        updateAppInfo(info, entry, lowRes);
    }

    /** The icon of the activity an intent starts, or the default icon. */
    public Bitmap loadIcon(Intent intent, UserHandles user) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return getDefaultIcon(user);
        }
        return cacheLocked(component, null, user).icon;
    }

    public CharSequence getTitle(ComponentName component, UserHandles user) {
        return cacheLocked(component, null, user).title;
    }

    /** Sets the icon and title of a component (an icon the user picked). */
    public void updateEntry(IconCacheKey key, Bitmap icon, String title) {
        synchronized (cache) {
            CacheEntry e = cache.get(key);
            if (e == null) {
                e = new CacheEntry();
                cache.put(key, e);
            }
            e.icon = icon;
            if (title != null) {
                if (e.title != null && e.title.length() > 0 && !title.contentEquals(e.title)) {
                    labelCache.putLabel(e.title.toString(), title);
                }
                e.title = title;
                e.contentDescription = title;
            }
        }
    }

    /** Forgets the entries of a package, so they are loaded anew (the app was updated or removed). */
    public void remove(String packageName, UserHandles user) {
        synchronized (cache) {
            Iterator<Map.Entry<IconCacheKey, CacheEntry>> it = cache.entrySet().iterator();
            while (it.hasNext()) {
                IconCacheKey key = it.next().getKey();
                if (key.componentName.getPackageName().equals(packageName)
                        && (user == null || key.user.equals(user))) {
                    it.remove();
                }
            }
        }
    }

    public void removeIconsForPkg(String packageName, UserHandles user) {
        remove(packageName, user);
    }

    public void updateIconsForPkg(String packageName, UserHandles user) {
        remove(packageName, user);
    }

    /** Forgets the entries of one user. */
    public void updateUser(UserHandles user) {
        synchronized (cache) {
            cache.keySet().removeIf(key -> key.user.equals(user));
        }
    }

    public void flush() {
        synchronized (cache) {
            cache.clear();
            iconPackRead = false;
        }
    }

    /** The stored icon pack's folder, read once a flush or theme change (IconPackPreviewLoader fetches it again); null without one. */
    private java.io.File iconPackDir;
    private boolean iconPackRead;

    private java.io.File iconPackDir() {
        if (!iconPackRead) {
            iconPackRead = true;
            iconPackDir = new IconPackPreviewLoader(context).previewDir;
        }
        return iconPackDir != null && iconPackDir.isDirectory() ? iconPackDir : null;
    }

    /** The badge drawn on icons of a work profile's apps; none for the device's own user. */
    public Drawable getUserBadge(UserHandle user) {
        if (user == null || user.equals(android.os.Process.myUserHandle())) {
            return null;
        }
        return packageManager.getUserBadgedIcon(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), user);
    }

    /**
     * Takes the colour overlay (JSON) and wallpaper colours the icons are drawn for: when either
     * changed, the cached icons are dropped so they load again; then onLoaded (may be null) runs.
     */
    public void loadOverlayPackages(String json, com.android.wallpaper.util.WallpaperColorWrap colors, Runnable onLoaded) {
        String config = json == null || json.isEmpty() ? "{}" : json;
        boolean changed;
        synchronized (this) {
            changed = !config.equals(overlayPackages) || !java.util.Objects.equals(colors, overlayColors);
            if (changed) {
                overlayPackages = config;
                overlayColors = colors;
            }
        }
        if (changed) {
            flush();
        }
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /** The wallpaper's colours tint no icon here; the cached icons are kept. */
    public void onWallpaperColorsChanged() {
    }

    /**
     * Loads an item's full icon on the worker thread, then binds it to the view on the main
     * thread. Returns that main-thread runnable and the handler it is posted to, so the view can
     * take the load back.
     */
    public android.util.Pair<Runnable, Handler> updateIconInBackground(final IconBindable view, final ItemInfoWithIcon info) {
        final Handler main = new Handler(android.os.Looper.getMainLooper());
        final Runnable bind = () -> view.bindIcon(info);
        updateIconInBackground(info, () -> main.post(bind));
        return android.util.Pair.create(bind, main);
    }

    /** A drawable of the launcher's resources at the icon density; the default icon when it is missing. */
    public Drawable getResourceDrawable(android.content.res.Resources res, int id) {
        try {
            Drawable d = res.getDrawableForDensity(id, iconDpi, null);
            return d != null ? d : getDefaultIcon();
        } catch (android.content.res.Resources.NotFoundException e) {
            return getDefaultIcon();
        }
    }

    /**
     * The icon for a shortcut whose label the icon view draws under it: the icon is kept as it is
     * (the label is not painted into it, or it would show twice).
     */
    public Drawable createLabeledIcon(Drawable icon, String label, boolean shortcut) {
        return icon;
    }

    /** Loads an item's full icon on the worker thread and hands it to the item. */
    public void updateIconInBackground(final ItemInfoWithIcon info, final Runnable onDone) {
        workerHandler.post(() -> {
            if (info instanceof com.gardera.launcher.model.data.AppInfo) {
                updateAppInfo((com.gardera.launcher.model.data.AppInfo) info, null, false);
            }
            if (onDone != null) {
                onDone.run();
            }
        });
    }

    /** A theme's icon file (drawable name under the theme folder), or null when the theme has none. */
    public static Drawable loadThemeDrawable(String name, String themeName) {
        if (name == null || themeName == null) {
            return null;
        }
        String[] paths = {com.welrovan.lib.theme.KKStoreTabHostActivity.getThemePlayDir() + themeName + "/" + name + ".png",
                com.welrovan.lib.theme.KKStoreTabHostActivity.getThemeDir() + themeName + "/" + name + ".png"};
        for (String path : paths) {
            if (new File(path).exists()) {
                Bitmap b = BitmapFactory.decodeFile(path);
                if (b != null) {
                    return new BitmapDrawable(b);
                }
            }
        }
        return null;
    }
}
