/*
 * Immutable download-progress result. Two instances are equal when both progress and total match.
 * The hash is progress*31+total, so progress 2 of total 10 hashes to 72, and so does progress 1 of
 * total 41.
 */
package unnamed;

public final class DownloadProgress extends ResultBase {
    public final int progress;
    public final int total;

    public DownloadProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        if (this.progress != downloadProgress.progress) {
            return false;
        }
        return this.total == downloadProgress.total;
    }

    @Override
    public final int hashCode() {
        return (this.progress * 31) + this.total;
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ", total=" + this.total + ")";
    }
}
