/*
 * Represents one HTTP response. It keeps the status code, message, protocol, handshake, headers,
 * an optional body, the linked network, cache and prior responses, timestamps in milliseconds and
 * the exchange that produced it. Only cacheControl changes after construction; it is filled on
 * first use. newBuilder copies every field into a RequestBuilder for building a changed response,
 * and close passes through to the body.
 */
package unnamed;

import okhttp3.CacheControl;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    public final ResponseBody body;
    public final Request request;
    public final long receivedResponseAtMillis;
    public final Handshake handshake;
    public final Headers headers;
    public final long sentRequestAtMillis;
    public final String message;
    public final HttpResponse priorResponse;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final Exchange exchange;
    public final Protocol protocol;
    /**
     * Null until cacheControl() first parses the headers.
     */
    public CacheControl cacheControl;
    public final int code;

    public HttpResponse(Request cacheRequest, Protocol protocol2, String str, int i, Handshake handshake2, Headers header, ResponseBody responseBody, HttpResponse httpResponse, HttpResponse httpResponse2, HttpResponse httpResponse3, long sentAt, long receivedAt, Exchange exchange2) {
        this.request = cacheRequest;
        this.protocol = protocol2;
        this.message = str;
        this.code = i;
        this.handshake = handshake2;
        this.headers = header;
        this.body = responseBody;
        this.networkResponse = httpResponse;
        this.cacheResponse = httpResponse2;
        this.priorResponse = httpResponse3;
        this.sentRequestAtMillis = sentAt;
        this.receivedResponseAtMillis = receivedAt;
        this.exchange = exchange2;
    }

    /**
     * Returns the last value for the name, compared without case, or null when the header is
     * absent.
     */
    public static String header(HttpResponse httpResponse, String str) {
        String str2 = httpResponse.headers.get(str);
        return str2 == null ? null : str2;
    }

    /**
     * Parses once and reuses the stored result on later calls.
     */
    public final CacheControl cacheControl() {
        CacheControl cacheControl2 = this.cacheControl;
        if (cacheControl2 != null) {
            return cacheControl2;
        }
        // CacheControl.parse takes the library's own Headers type, so one is built from the same
        // flat array.
        CacheControl parsed = CacheControl.parse(okhttp3.Headers.of(this.headers.namesAndValues));
        this.cacheControl = parsed;
        return parsed;
    }

    /**
     * Only a response with a body can be closed; closing one without a body throws
     * IllegalStateException.
     */
    public final void close() {
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            responseBody.close();
        } else {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
    }

    public final boolean isSuccessful() {
        int i = this.code;
        // Any 2xx code counts as success: 200 and 299 pass, 199 and 300 do not.
        return 200 <= i && i < 300;
    }

    /**
     * Headers are duplicated through newBuilder, so builder edits leave this response unchanged,
     * while the body and linked responses are shared with it.
     */
    public final RequestBuilder newBuilder() {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.request = this.request;
        requestBuilder.protocol = this.protocol;
        requestBuilder.code = this.code;
        requestBuilder.message = this.message;
        requestBuilder.handshake = this.handshake;
        requestBuilder.headers = this.headers.newBuilder();
        requestBuilder.body = this.body;
        requestBuilder.networkResponse = this.networkResponse;
        requestBuilder.cacheResponse = this.cacheResponse;
        requestBuilder.priorResponse = this.priorResponse;
        requestBuilder.sentRequestAtMillis = this.sentRequestAtMillis;
        requestBuilder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        requestBuilder.exchange = this.exchange;
        return requestBuilder;
    }

    public final String toString() {
        // Leaves out headers and body, and needs a non-null request for the url.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url() + "}";
    }
}
