/*
 * Contract for one HTTP exchange over OkHttp and Okio types: writing request headers and body,
 * flushing and finishing the request, reading response headers, body, trailers and length, and
 * cancelling.
 */
package unnamed;

import okhttp3.Request;
import okio.BufferedSink;
import okio.Source;

import java.io.IOException;

public interface Exchange {
  BufferedSink createRequestBody(Request request, long contentLength);
  void writeRequestHeaders(Request request) throws IOException;
  Source openResponseBody(HttpResponse response);

  okhttp3.Headers trailers();

  RequestBuilder readResponseHeaders(boolean expectContinue);
  void flushRequest();
  void finishRequest();

  void cancel();

  long reportedContentLength(HttpResponse response);
}
