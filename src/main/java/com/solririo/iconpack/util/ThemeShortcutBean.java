package com.solririo.iconpack.util;

import android.content.ComponentName;
import android.graphics.Bitmap;

/** One app of the icon-pack preview: its icon as the app draws it and as the pack draws it. */
public class ThemeShortcutBean {
    private ComponentName componentName;
    private String appName;
    private Bitmap sourceBitmap;
    private Bitmap themeBitmap;

    public ComponentName getComponentName() {
        return componentName;
    }

    public void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    /** The pack's icon, or null while it isn't drawn yet (the adapter then shows the source). */
    public Bitmap getThemeBitmap() {
        return themeBitmap;
    }

    public void setThemeBitmap(Bitmap themeBitmap) {
        this.themeBitmap = themeBitmap;
    }
}
