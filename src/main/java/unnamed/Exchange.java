package unnamed;

import java.io.IOException;

/**
 * One HTTP exchange: the request is written, then response headers, body and trailers are read.
 */
public interface Exchange {
  BufferedSink createRequestBody(CacheRequest request, long contentLength);
  void writeRequestHeaders(CacheRequest request) throws IOException;
  Source2 openResponseBody(HttpResponse response);

  HeaderList trailers();

  RequestBuilder readResponseHeaders(boolean expectContinue);
  void flushRequest();
  void finishRequest();

  void cancel();

  long reportedContentLength(HttpResponse response);
}
