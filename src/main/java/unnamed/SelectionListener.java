package unnamed;

import android.view.View;

/** Hears each change of ItemSelection's multi-select state. */
public interface SelectionListener {
    /** Called for every registered listener; only the view named reacts. */
    void applySelection(View view, boolean selected);

    default void onItemSelectionChanged(View view, boolean selected) {
        applySelection(view, selected);
    }

    /** Selection mode turned on or off: views redraw their selection badges. */
    default void onSelectionModeChanged(boolean active) {
        if (this instanceof View) ((View) this).invalidate();
    }
}
