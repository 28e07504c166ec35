/*
 * An EditText for a folder's name that, when the Back key arrives before the input method handles
 * it, asks its Folder to hide the keyboard and save.
 */
package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FolderEditText extends EditText {
    /**
     * Must be set through setFolder before any Back key reaches onKeyPreIme, or that call fails on
     * null.
     */
    public Folder folder;

    public FolderEditText(Context context) {
        super(context);
    }

    public FolderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setFolder(Folder folder) {
        this.folder = folder;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back key while the keyboard is showing ends editing of the folder
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the key code is checked, so this runs for both the down and the up event of one
            // press.
            this.folder.hideKeyboardAndSave();
        }
        // The event is not consumed here; the normal pre-IME handling still runs.
        return super.onKeyPreIme(keyCode, event);
    }
}
