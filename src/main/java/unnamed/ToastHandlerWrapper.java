package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands in for a toast's own handler on API 24/25: hands every message to that handler and drops
 * the BadTokenException a toast shown after its window is gone would crash with.
 */
public final class ToastHandlerWrapper extends Handler {
    public final int kind;
    public Handler handler;

    public ToastHandlerWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
