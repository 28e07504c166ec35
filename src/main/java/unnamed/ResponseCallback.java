/*
 * Receives the outcome of an HTTP request: either the response or the I/O failure.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onResponse(HttpResponse response);

    void onFailure(IOException e);
}
