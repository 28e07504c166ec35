package com.sp.customwidget.freestyle.util;

import android.content.ComponentName;

/** One app placed in a free-style widget: its slot in the shape and the app's component. */
public class FreeStyleAppInfo {
    private int position;
    private ComponentName componentName;

    public FreeStyleAppInfo(int position, ComponentName componentName) {
        this.position = position;
        this.componentName = componentName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ComponentName getComponentName() {
        return componentName;
    }

    public void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }
}
