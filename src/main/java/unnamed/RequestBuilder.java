package unnamed;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Builds an HttpResponse field by field; HttpResponse.newBuilder() starts one as a copy.
 */
public final class RequestBuilder {
    public Request request;
    public Protocol protocol;
    public int code = -1;
    public String message;
    public Handshake handshake;
    public HeadersBuilder headers = new HeadersBuilder();
    public ResponseBody body;
    public HttpResponse networkResponse;
    public HttpResponse cacheResponse;
    public HttpResponse priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public Exchange exchange;

    /**
     * Throws IllegalStateException when the code is negative or the request, protocol or message
     * is missing.
     */
    public HttpResponse build() {
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        return new HttpResponse(request, protocol, message, code, handshake, headers.build(), body,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                receivedResponseAtMillis, exchange);
    }
}
