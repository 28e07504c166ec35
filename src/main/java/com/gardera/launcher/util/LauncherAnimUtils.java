package com.gardera.launcher.util;

import android.util.FloatProperty;
import android.view.View;

/** Properties the launcher's animations run on. */
public final class LauncherAnimUtils {
    /** Scales a view evenly: sets scaleX and scaleY together, reads scaleX. */
    public static final FloatProperty<View> SCALE_PROPERTY = new FloatProperty<View>("scale") {
        @Override
        public Float get(View view) {
            return view.getScaleX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
            view.setScaleY(value);
        }
    };

    private LauncherAnimUtils() {
    }
}
