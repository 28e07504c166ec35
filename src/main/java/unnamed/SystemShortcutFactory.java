/*
 * Builds a popup shortcut for an item according to its type. Type 0 gives a widgets entry only
 * when the item's package and user have widgets in the popup data. Type 1 always gives an app-info
 * entry, and any other type gives null.
 */
package unnamed;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.SystemShortcut;
import com.gardera.launcher.util.PackageUserKey;
import com.sp.launcher.R;

public final class SystemShortcutFactory implements SystemShortcut.Factory {
	
	public final int type;

	public SystemShortcutFactory(int type) {
		this.type = type;
	}

	@Override
	public final SystemShortcut getShortcut(LauncherLib standardActivity, ItemInfo itemInfo) {
		
		SystemShortcut shortcut = null;
		final int getType = this.type;
		switch (getType) {
			case 0:
				// getTargetComponent is called twice and must return a component both times; the
				// widget lookup is keyed by package name and user handle.
				if (itemInfo.getTargetComponent() != null && !MiscHelpers.isNullOrEmpty(standardActivity.getPopupDataProvider().getWidgetsForPackageUser(new PackageUserKey(itemInfo.getTargetComponent().getPackageName(), itemInfo.user.handle)))) {

					return new SystemShortcut.Widgets(R.drawable.ic_lib_widget, R.string.system_shortcut_widgets, standardActivity, itemInfo);
				} else return shortcut;
				
			case 1: {
				return new SystemShortcut.AppInfo(R.drawable.ic_info_no_shadow, R.string.global_option_app_info, standardActivity, itemInfo);
			}
		
		}
		// Reached only for types other than 0 and 1, since both of those cases return earlier.
		return null;
	}
}
