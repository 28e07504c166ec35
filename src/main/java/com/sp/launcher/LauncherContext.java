package com.sp.launcher;

import java.util.stream.Stream;

import com.gardera.launcher.DeviceProfileSub;
import com.gardera.launcher.IconCacheSub;
import com.gardera.launcher.LauncherAppWidgetHost;
import com.gardera.launcher.blur.BlurWallpaperProvider;
import com.gardera.launcher.dot.DotInfo;
import com.gardera.launcher.model.ModelWriterLib;
import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.popup.PopupDataProvider;

import unnamed.DeviceProfile;
import unnamed.DeviceState;

/**
 * What the home screen's views ask of the context they are inflated in, beside the callbacks of
 * {@link unnamed.LauncherCallbacks}: the metrics they lay out with, the services behind the items
 * (widget host, icon cache, model writer, popups, dots, blur) and the items shown. A launcher
 * preview (unnamed.PreviewContext) answers it with its own metrics and no services.
 */
public interface LauncherContext {
    /** The metrics the views lay their items out with. */
    DeviceProfileSub getDeviceProfile();

    /** The grid and screen settings the metrics come from. */
    DeviceProfile getLauncherParams();

    /** The state of the device's display, or null where the context does not follow it. */
    DeviceState getDeviceState();

    LauncherAppWidgetHost getAppWidgetHost();

    PopupDataProvider getPopupDataProvider();

    /** The dot an item's icon shows, or null. */
    DotInfo getDotInfo(ItemInfoWithIcon info);

    BlurWallpaperProvider getBlurProvider();

    IconCacheSub getIconCache();

    ModelWriterLib getModelWriter();

    /** The items the context shows. */
    Stream getItemStream();
}
