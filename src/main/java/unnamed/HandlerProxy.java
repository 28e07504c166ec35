package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands in for a Toast's own handler (MiscHelpers.patchToastHandler, API 24 and 25): hands each
 * message to the original handler and drops the BadTokenException thrown when the toast's window
 * token has already gone.
 */
public final class HandlerProxy extends Handler {
    public final int kind;
    public Handler target;

    public HandlerProxy(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            this.target.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
