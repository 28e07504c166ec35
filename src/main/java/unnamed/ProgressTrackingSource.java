package unnamed;

public final class ProgressTrackingSource extends WrappedSource {
    public final DelegatingDataSource owner;
    public long totalBytes = 0;
    public long lastNotifiedBytes = 0;

    public ProgressTrackingSource(final DelegatingDataSource owner, final ReadSource delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final long read(final Buffer2 sink, final long byteCount) {
        // Reads at most 8192 bytes per call, whatever byteCount asks for.
        long bytesRead = super.read(sink, 8192L);
        // An end-of-stream result of -1 adds nothing to the running total.
        this.totalBytes += bytesRead == -1 ? 0 : bytesRead;
        // Posts to the main handler only when the owner still has a source and the total has grown
        // since the last post. Zero-byte reads therefore post nothing.
        if (this.owner.source != null && this.lastNotifiedBytes != this.totalBytes) {
            this.lastNotifiedBytes = this.totalBytes;
            DelegatingDataSource.MAIN_HANDLER.post(new DispatchRunnable(this, 9));
        }
        return bytesRead;
    }
}
