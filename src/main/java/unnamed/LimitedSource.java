/*
 * Wraps an okio Source for a body of expectedLength bytes, where -1 means the length is unknown.
 * It counts the bytes read and reports completion to BodyExchange at most once. Completion is
 * triggered by a zero length at construction, end of stream, reaching the expected length, close,
 * or any IOException. complete() is guarded by completed, so later calls only return their
 * exception. Reading past expectedLength raises ProtocolException, and read rethrows checked
 * exceptions without declaring them.
 */
package unnamed;

import okio.Buffer;
import okio.Source;

import java.io.IOException;
import java.net.ProtocolException;

public final class LimitedSource extends ForwardingSource {
    public long bytesRead;
    /**
     * Cleared by the first read or by a clean completion.
     */
    public boolean awaitingFirstRead;
    public boolean closed;
    public boolean completed;
    public final long expectedLength;
    public final BodyExchange exchange;

    public LimitedSource(BodyExchange exchange, Source delegate, long expectedLength) {
        super(delegate);
        this.exchange = exchange;
        this.expectedLength = expectedLength;
        this.awaitingFirstRead = true;
        // An empty body completes at once, so the exchange doesn't wait for a read.
        if (expectedLength == 0L) {
            this.complete((IOException)null);
        }

    }

    public final IOException complete(IOException e) {
        if (this.completed) {
            return e;
        } else {
            this.completed = true;
            if (e == null && this.awaitingFirstRead) {
                this.awaitingFirstRead = false;
            }

            // Callers throw whatever comes back here, not the exception they passed in.
            return this.exchange.bodyComplete(true, false, e);
        }
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }

        // closed is set before the delegate is closed, so a second close returns at once even if
        // the first one failed.
        this.closed = true;

        try {
            super.close();
            this.complete((IOException)null);
        } catch (IOException e) {
            throw this.complete(e);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (!this.closed) {
                try {
                    long read = this.delegate.read(sink, byteCount);
                    if (this.awaitingFirstRead) {
                        this.awaitingFirstRead = false;
                    }

                    if (read == -1L) {
                        this.complete((IOException)null);
                        return -1L;
                    } else {
                        long newBytesRead = this.bytesRead + read;
                        // Example: with expectedLength 100 and bytesRead 90, a read of 20 gives
                        // 110, which is more than 100. That throws ProtocolException and bytesRead
                        // stays 90. ProtocolException is an IOException, so the catch below
                        // reports it through complete.
                        if (this.expectedLength != -1L && newBytesRead > this.expectedLength) {
                            throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + newBytesRead);
                        } else {
                            this.bytesRead = newBytesRead;
                            // Reaching exactly expectedLength completes before the stream ends.
                            // The later -1 read calls complete again, which does nothing.
                            if (newBytesRead == this.expectedLength) {
                                this.complete((IOException)null);
                            }

                            return read;
                        }
                    }
                } catch (IOException e) {
                    throw this.complete(e);
                }
            } else {
                CompatHelper.throwIllegalState("closed");
                return 0L;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves read unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as is.
        throw (T) thrown;
    }

}
