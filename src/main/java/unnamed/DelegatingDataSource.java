/*
 * Wraps another OkHttp ResponseBody. Length and content type pass straight through to it, and its
 * byte stream is routed through a ProgressTrackingSource built with this body.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class DelegatingDataSource extends ResponseBody {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public String mediaType;
    public DebugLog source;
    public ResponseBody delegate;
    public BufferedSource cachedResult;

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Built once and then cached, so every call returns the same buffered source and the
        // delegate's source is read only through it.
        if (cachedResult == null) {
            Source source = delegate.source();
            ProgressTrackingSource progressTrackingSource = new ProgressTrackingSource(this, source);
            cachedResult = Okio.buffer(progressTrackingSource);
        }
        return cachedResult;
    }
}
