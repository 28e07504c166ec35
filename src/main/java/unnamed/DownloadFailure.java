package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a step whose result is held as a plain Object: a successful step holds
 * its value, a failed one holds this wrapper around the exception. ResultUtils reads it back.
 */
public final class DownloadFailure implements Serializable {
    public final Throwable exception;

    public DownloadFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadFailure && java.util.Objects.equals(exception, ((DownloadFailure) other).exception);
    }

    @Override
    public int hashCode() {
        return exception == null ? 0 : exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
