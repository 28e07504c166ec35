package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one call on a worker thread and reports to responseCallback at most once, through either
 * onResponse or onFailure.
 */
public final class AsyncCall implements Runnable {

    public final CancelableAnimator call;
    public final ResponseCallback responseCallback;
    public volatile AtomicInteger callsPerHost;

    public AsyncCall(CancelableAnimator call, ResponseCallback responseCallback) {

        this.call = call;
        this.responseCallback = responseCallback;
        callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String newName = "OkHttp ".concat(((CacheKeyInput) call.originalRequest.url).redact());
        Thread thread = Thread.currentThread();
        String oldName2 = thread.getName();
        // The thread carries the redacted URL in its name while the call runs. The outer finally
        // restores the old name even if the call throws.
        thread.setName(newName);

        try {
            call.timeout.enter();

            boolean signalledCallback = false;

            try {
                HttpResponse response = call.getResponse();
                // Set before onResponse, so an IOException thrown by the callback itself is logged
                // instead of also being passed to onFailure.
                signalledCallback = true;
                responseCallback.onResponse(response);
            } catch (IOException e) {
                if (signalledCallback) {
                    PlatformLogger log = PlatformLogger.instance;
                    PlatformLogger log1 = PlatformLogger.instance;
                    String s1 = "Callback failure for ".concat(CancelableAnimator.toLoggableString(call));
                    log1.getClass();
                    PlatformLogger.log(4, s1, e);
                } else {
                    responseCallback.onFailure(e);
                }
            } catch (Throwable throwable) {
                // A non-IO throwable cancels the call. If no callback has run yet, it is reported
                // as an IOException with the original suppressed. It is then rethrown unchanged.
                call.cancel();
                if (!signalledCallback) {
                    IOException ioException = new IOException("canceled due to " + throwable);
                    MiscUtils.addSuppressedSafely(ioException, throwable);
                    responseCallback.onFailure(ioException);
                }

                throw sneakyThrow(throwable);
            } finally {
                // The dispatcher is notified on every outcome, success or failure.
                call.client.dispatcher.finished(this);
            }
        } finally {
            thread.setName(oldName2);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }
}
