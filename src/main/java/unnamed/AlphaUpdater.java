package unnamed;

import android.view.View;

public final class AlphaUpdater implements ScrollChangeListener {

    public Object view;
    public float maxValue;

    @Override
    public void applyAlpha(int i, int i2, int i3, int i4) {
        // Alpha is the scroll offset i2 over maxValue, clamped to 0..1. For example, 50 / 200
        // gives 0.25.
        float max = Math.max(0.0f, Math.min(1.0f, i2 / maxValue));
        ((View) view).setAlpha(max);
    }
}
