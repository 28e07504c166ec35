package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * What a fingerprint authentication reports to: the context it runs in, the listener and the handler
 * it posts on. The unlock screen clears all three when it goes away.
 */
public final class FingerprintAuthHandler {
    public Context context;
    public Object listener;
    public Handler handler;

    public FingerprintAuthHandler(Context context, Object listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        this.handler = handler;
    }
}
