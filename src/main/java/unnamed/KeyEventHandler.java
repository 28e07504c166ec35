package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Arrow keys on a grid page's icons: left and right move the focus to the previous and next icon
 * of the page, up and down by a row of the grid's width. At the page's edges the framework's own
 * focus search takes over.
 */
public final class KeyEventHandler {
    private KeyEventHandler() {
    }

    public static boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || !(view.getParent() instanceof ViewGroup)) return false;
        ViewGroup page = (ViewGroup) view.getParent();
        int columns = page instanceof android.widget.GridLayout
                ? Math.max(1, ((android.widget.GridLayout) page).getColumnCount()) : 1;
        if (page instanceof com.sp.launcher.ShortcutsAndWidgetsContainer
                && page.getParent() instanceof com.sp.launcher.CellLayout) {
            columns = ((com.sp.launcher.CellLayout) page.getParent()).getCountX();
        }
        int step;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: step = -1; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: step = 1; break;
            case KeyEvent.KEYCODE_DPAD_UP: step = -columns; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: step = columns; break;
            default: return false;
        }
        int index = page.indexOfChild(view) + step;
        if (index < 0 || index >= page.getChildCount()) return false;
        return page.getChildAt(index).requestFocus();
    }
}
