package com.sp.launcher;

import android.view.KeyEvent;
import android.view.View;

import unnamed.KeyEventHandler;

/**
 * Arrow keys on a tab of a tab row: left and right move the focus to the neighbouring tab. Up, down
 * and a key at either end of the row are left to the framework's focus search.
 */
final class KeyNavigationHelper {
    private KeyNavigationHelper() {
    }

    static boolean handleKeyEvent(View tab, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                && KeyEventHandler.handleKeyEvent(tab, keyCode, event);
    }
}
