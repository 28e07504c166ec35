package unnamed;

import android.content.Context;

import com.android.wallpaper.util.IconAdapterBeanV2;

/**
 * A download of an icon colour pack's newer version: the index it is for, the manager that builds
 * its options, and the task the built options go to (or the failure, when the download fails).
 */
public final class IconPackLoadRequest {
    public final ThemeOptionSelection manager;
    public final Context context;
    public final IconAdapterBeanV2 bean;
    public final ComponentTask listener;

    public IconPackLoadRequest(ThemeOptionSelection manager, Context context, IconAdapterBeanV2 bean, ComponentTask listener) {
        this.manager = manager;
        this.context = context;
        this.bean = bean;
        this.listener = listener;
    }

    /** The pack could not be downloaded or extracted: the task hears of it, with no list. */
    public void onFailed() {
        manager.notifyFailure(listener);
    }
}
