package unnamed;

import android.os.AsyncTask;

import com.lib.request.Request;

import java.lang.ref.WeakReference;

/**
 * Fetches params[0] as text in the background and hands the body (or the failure) to its
 * listener, held weakly so a closed screen or detached widget is not kept alive by the request.
 */
public class AsyncRequestTask extends AsyncTask<String, Void, Object> {
    public WeakReference<? extends AsyncRequestListener> listenerRef;
    public int requestCode;

    public AsyncRequestListener listener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            return Request.getString(params[0]);
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        AsyncRequestListener listener = listener();
        if (listener == null || isCancelled()) {
            return;
        }
        if (result instanceof Exception) {
            listener.asyncRequestError((Exception) result);
        } else {
            listener.asyncRequestSuccess((String) result, requestCode);
        }
    }
}
