/*
 * Wraps a Glide RecyclableBufferedInputStream so that reads and skips do not throw. An IOException
 * is stored in pendingException and reported as end of stream (-1) or zero bytes skipped. release
 * clears both fields and returns the instance to a shared static pool, so a pooled instance needs
 * a new delegate before it is used again.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    public static final ArrayDeque POOL;
    public RecyclableBufferedInputStream delegate;
    public IOException pendingException;

    @Override
    public final int available() throws IOException {
        return delegate.available();
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void mark(int i) {
        delegate.mark(i);
    }

    @Override
    public final boolean markSupported() {
        // Touching the delegate makes a released stream fail here with NullPointerException;
        // otherwise mark support is always reported as true.
        delegate.getClass();
        return true;
    }

    @Override
    public final int read(byte[] bArr) {
        try {
            return delegate.read(bArr);
        } catch (IOException iOException) {
            pendingException = iOException;
            return -1;
        }
    }

    public final void release() {
        pendingException = null;
        delegate = null;
        ArrayDeque arrayDeque = POOL;
        // The pool is shared by every instance, so offers are made under its lock.
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public final long skip(long j) {
        try {
            return delegate.skip(j);
        } catch (IOException iOException) {
            pendingException = iOException;
            return 0;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        try {
            return delegate.read(bArr, i, i2);
        } catch (IOException iOException) {
            pendingException = iOException;
            return -1;
        }
    }

    @Override
    public final int read() {
        try {
            return delegate.read();
        } catch (IOException iOException) {
            pendingException = iOException;
            return -1;
        }
    }

    static {
        POOL = new ArrayDeque(0);
    }
}
