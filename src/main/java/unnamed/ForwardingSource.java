/*
 * Wraps an Okio Source so that reads, the timeout and close all go to one fixed delegate, which
 * the constructor requires to be non-null.
 */
package unnamed;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.io.IOException;

/**
 * A Source that hands every call to its delegate. Subclasses override individual methods to
 * intercept them.
 */
public abstract class ForwardingSource implements Source {
  public final Source delegate;

  public ForwardingSource(Source delegate) {
    if (delegate == null) {
      throw new NullPointerException("delegate == null");
    } else {
      this.delegate = delegate;
    }
  }

  @Override
  public long read(Buffer sink, long byteCount) throws IOException {
    // getClass() here only throws a NullPointerException on a null sink before the delegate sees
    // the call.
    sink.getClass();
    return this.delegate.read(sink, byteCount);
  }

  @Override
  public final Timeout timeout() {
    return this.delegate.timeout();
  }

  @Override
  public void close() throws IOException {
    this.delegate.close();
  }

  @Override
  public final String toString() {
    return this.getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
  }
}
