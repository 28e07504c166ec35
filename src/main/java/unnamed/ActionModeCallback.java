/*
 * Implements the Android action-mode callback for a menu kind kept in menuType, but every switch
 * on that kind has no cases. So no callback does anything but return: create, prepare and
 * item-click each return false, and false from onCreateActionMode stops the mode from starting.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallback implements ActionMode.Callback {
    public final int menuType;

    public ActionModeCallback(int type){
        this.menuType = type;
    }

    private final void onStart(ActionMode actionMode) {
    }

    private final void onFinish(ActionMode actionMode) {
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (menuType){}

        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        switch (menuType){}

        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        switch (menuType){}

        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        switch (menuType){}

    }
}
