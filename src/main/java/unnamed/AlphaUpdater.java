package unnamed;

import android.view.View;

public final class AlphaUpdater implements ScrollChangeListener {

    public Object view;
    public float maxValue;

    @Override
    public void applyAlpha(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha is the scroll offset scrollY over maxValue, clamped to 0..1. For example, 50 / 200
        // gives 0.25.
        float alpha = Math.max(0.0f, Math.min(1.0f, scrollY / maxValue));
        ((View) view).setAlpha(alpha);
    }
}
