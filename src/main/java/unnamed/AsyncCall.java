/*
 * Runs one OkHttp call to completion on the current thread, converts the OkHttp response into the
 * program's HttpResponse and hands it to a ResponseCallback, or hands that callback an IOException
 * when the call fails. While the call runs, the thread is renamed after the redacted URL and gets
 * its old name back afterwards. The dispatcher's finished is called on every path, including when
 * a callback throws.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {

    public final Call call;
    public final ResponseCallback responseCallback;
    public volatile AtomicInteger callsPerHost;
    /** The dispatcher (PaletteDispatcher mode 6) that runs this call and is told when it ends. */
    public final PaletteDispatcher dispatcher;

    public AsyncCall(Call call, ResponseCallback responseCallback, PaletteDispatcher dispatcher) {

        this.call = call;
        this.dispatcher = dispatcher;
        this.responseCallback = responseCallback;
        callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String newName = "OkHttp ".concat(call.request().url().redact());
        Thread thread = Thread.currentThread();
        // Kept so the outer finally can restore it even when the inner block rethrows.
        String oldName2 = thread.getName();
        thread.setName(newName);

        try {
            boolean signalledCallback = false;

            try {
                // execute() runs the call under its own timeout.
                HttpResponse response = toHttpResponse(call.execute());
                // Set before onResponse so that an IOException thrown by the callback itself is
                // only logged below, instead of also being reported through onFailure.
                signalledCallback = true;
                responseCallback.onResponse(response);
            } catch (IOException e) {
                if (signalledCallback) {
                    String message = "Callback failure for ".concat((call.isCanceled() ? "canceled " : "") + "call to " + call.request().url().redact());
                    Platform.Companion.get().log(message, Platform.INFO, e);
                } else {
                    responseCallback.onFailure(e);
                }
            } catch (Throwable throwable) {
                // Any non-IO throwable cancels the call. onFailure gets an IOException with the
                // original attached as suppressed only if onResponse was not yet reached, and the
                // throwable is then rethrown unchanged.
                call.cancel();
                if (!signalledCallback) {
                    IOException ioException = new IOException("canceled due to " + throwable);
                    MiscUtils.addSuppressedSafely(ioException, throwable);
                    responseCallback.onFailure(ioException);
                }

                throw sneakyThrow(throwable);
            } finally {
                // Runs on success, failure and rethrow alike, so the dispatcher always learns the
                // call ended.
                dispatcher.finished(this);
            }
        } finally {
            thread.setName(oldName2);
        }
    }

    /** The program's response for OkHttp's: the same request, status, headers and body. */
    public static HttpResponse toHttpResponse(Response response) {
        okhttp3.Headers headers = response.headers();
        // Headers are flattened into alternating name and value slots: two headers give a
        // four-slot array of name0, value0, name1, value1.
        String[] namesAndValues = new String[headers.size() * 2];
        for (int i = 0; i < headers.size(); i++) {
            namesAndValues[i * 2] = headers.name(i);
            namesAndValues[i * 2 + 1] = headers.value(i);
        }
        return new HttpResponse(response.request(), response.protocol(), response.message(), response.code(), response.handshake(),
                new Headers(namesAndValues), response.body(), null, null, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis(), null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the throwable leaves unwrapped.
        // The method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
