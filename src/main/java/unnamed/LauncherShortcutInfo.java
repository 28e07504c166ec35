/*
 * Extends the launcher's workspace item with a shortcut that opens an app's main activity. It can
 * be built from an icon cache entry, an app entry, another workspace item, or nothing. Its intent
 * drives most behaviour: it supplies the package when no component is set, the deep-shortcut id,
 * the "intent" column written to the database, and the key for reloading the icon. The icon lives
 * in bitmapInfo and is reloaded from the icon cache while it is still the cache's default icon.
 * Clones always clear customIcon.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.util.ContentWriter;

import java.util.HashMap;
import java.util.Set;

public final class LauncherShortcutInfo extends WorkspaceItemInfo {
	
	public Bitmap bitmap;
	public boolean customIcon;
	public Intent.ShortcutIconResource iconResource;
	public boolean customIconLoaded;

	/**
	 * Takes the title from the cache entry for this component and user, or an empty title if there
	 * is none. The icon comes instead from a snapshot of all entries keyed by component alone.
	 */
	public LauncherShortcutInfo(ComponentName componentName, IconCache iconCache) {
		this.itemType = 0;
		IconCacheKey key = new IconCacheKey(componentName, this.user);
		CacheEntry entry =
		(CacheEntry) iconCache.cache.get(key);
		CharSequence charSequence = null;
		if (entry != null) {
			charSequence = entry.title;
		}
		this.title = charSequence;
		if (this.title == null) {
			this.title = "";
		}
		HashMap<ComponentName, Bitmap> map;
		// The cache map is locked while it is copied, so its entries cannot change during
		// iteration. Entries for one component under several users collapse into one, and the last
		// one iterated wins.
		synchronized (iconCache.cache) {
			map = new HashMap<ComponentName, Bitmap>();
			for (IconCacheKey key2 : (Set<IconCacheKey>) iconCache.cache.keySet()) {
				CacheEntry entry1 = (CacheEntry) iconCache.cache.get(key2);
				map.put(key2.componentName, entry1.icon);
			}
		}
		final Bitmap bitmap = map.get(componentName);
		// With no cached bitmap, bitmapInfo keeps the value inherited from the superclass.
		if (bitmap != null) {
			this.bitmapInfo = BitmapInfo.of(bitmap);
		}
		this.intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setComponent(componentName);
		// NEW_TASK with RESET_TASK_IF_NEEDED starts the app in a new task, or brings its existing
		// task back to its root state.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		this.customIcon = false;
	}

	public LauncherShortcutInfo() {
		// getTargetComponent treats itemType 1 differently from the app type 0 set elsewhere.
		itemType = 1;
	}

	public LauncherShortcutInfo(int i) {}

	public LauncherShortcutInfo(WorkspaceItemInfo workspaceItemInfo) {
		super(workspaceItemInfo);
	}

	public LauncherShortcutInfo(AppInfo paramAppInfo)
	{
		copyFrom(paramAppInfo);
		this.bitmapInfo = paramAppInfo.bitmapInfo;
		this.statusFlags = paramAppInfo.statusFlags;
		this.user = paramAppInfo.user;
		// The app entry's title must be non-null, since toString is called on it.
		title = paramAppInfo.title.toString();
		// The intent is copied, so later edits here do not change the app entry's intent.
		intent = new Intent(paramAppInfo.intent);
		this.customIcon = false;
	}

	@Override
	public final Intent getIntent() {
		return intent;
	}

	// For a shortcut without a component, falls back to the intent's package.
	@Override
	public final ComponentName getTargetComponent() {
		ComponentName component = super.getTargetComponent();
		if (component == null) {
			if (itemType != 1) {
				return component;
			}
			String packag = intent.getPackage();
			if (packag == null) {
				return null;
			}
			// The "." class name only carries the package, which getPackageName2 reads back.
			component = new ComponentName(packag, ".");
		}
		return component;
	}

	@Override
	public final void onAddToDatabase(ContentWriter contentWriter) {
		super.onAddToDatabase(contentWriter);
		CharSequence numC = this.title;
		String intentUri = null;
		// The title is stored as a plain string and the intent as the URI from toUri(0); a null
		// value is written as null.
		contentWriter.putString("title", numC != null ? numC.toString() : null);
		if (this.intent != null) {
			intentUri = intent.toUri(0);
		}
		contentWriter.putString("intent", intentUri);
		// Icon type 0 and the resource columns are written only for icons that are not custom, and
		// the resource columns only when iconResource is set.
		if (!customIcon) {
			contentWriter.putInt("iconType", 0);
			if (iconResource != null) {
				contentWriter.putString("iconPackage", iconResource.packageName);
				contentWriter.putString("iconResource", iconResource.resourceName);
			}
		}
	}

	@Override
	public final ItemInfoWithIcon copyWithIcon() {
		return clone();
	}

	@Override
	public final String getDeepShortcutId() {
		if (this.intent != null) {
			return intent.getStringExtra("shortcut_id");
		}
		return null;
	}

	@Override
	public final String toString() {
		String description;
		try {
			// Any exception while building the text, such as one from a null title, makes the
			// method return an empty string.
			description = new StringBuilder("ShortcutInfo(title=")
					.append(title.toString())
					.append("intent=" + this.intent + "id=" + this.id + " type=" + this.itemType + " container=" + this.container + " screen=" + this.screenId + " cellX=" + this.cellX + " cellY=" + this.cellY + " spanX=" + this.spanX + " spanY=" + this.spanY + ")")
					.toString();
		} catch (Exception e) {
			return "";
		}
		return description;
	}

	@Override
	public final LauncherShortcutInfo clone() {
		final LauncherShortcutInfo shortcutInfo = new LauncherShortcutInfo(this);
		shortcutInfo.title = title.toString();
		// The copy gets its own intent, so either object's intent can change without affecting the
		// other.
		shortcutInfo.intent = new Intent(this.intent);
		shortcutInfo.customIcon = false;
		return shortcutInfo;
	}

	public final String getTargetClassName() {
		return (intent != null && intent.getComponent() != null) ?
				intent.getComponent().getClassName() : "";
	}

	public final Bitmap getIcon(IconCache iconCache) {
		if (iconCache != null &&
				iconCache.getDefaultIcon(this.user != null ? this.user.handle : UserHandles.myUserHandle().handle).bitmap == bitmapInfo.bitmap) {
			updateIcon(iconCache);
		}
		return bitmapInfo.bitmap;
	}

	public final String getPackageName2() {
		ComponentName componentName = getTargetComponent();
		Intent intent = getIntent();
		String packageName = (componentName != null) ? componentName.getPackageName() :
				((intent != null) ? intent.getPackage() : "");
		// Tries the component's package, then the intent's package, and falls back to "" when both
		// are missing.
		return (packageName == null) ? "" : packageName;
	}

	public final void initFromPackage(Context context, ComponentName componentName){
		this.intent = new Intent("android.intent.action.MAIN");
		this.intent.addCategory("android.intent.category.LAUNCHER");
		this.intent.setComponent(componentName);
		this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		this.itemType = 0;
		PackageInfo packageInfo = null;
		String packageName = this.intent.getComponent().getPackageName();
		// A package that is not found leaves packageInfo null, which gives flags of 0.
		try { packageInfo = context.getPackageManager().getPackageInfo(packageName, 0); }
		catch(PackageManager.NameNotFoundException localNameNotFoundException) {}
		int i = packageInfo != null ? packageInfo.applicationInfo.flags : 0;
	}

	public final void updateIcon(IconCache iconCache) {
		if (iconCache != null && intent != null) {
			bitmapInfo = BitmapInfo.of(iconCache.loadIcon(intent, this.user));
			// Records whether the loaded bitmap is the user's default icon, compared by reference.
			customIconLoaded = iconCache.defaultIcons.get(this.user) == bitmapInfo.bitmap;
		}
	}

}
