package unnamed;

import okio.FileSystem;
import okio.Path;

/**
 * The image disk cache's settings (ServiceFactory kind 9): the file system, the directory its
 * entries live in and the most bytes it may hold.
 */
public final class DiskCacheHolder {
    public final FileSystem fileSystem;
    public final Path directory;
    public final long maxSize;

    public DiskCacheHolder(FileSystem fileSystem, Path directory, long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.maxSize = maxSize;
    }

    @Override
    public String toString() {
        return "DiskCache(" + directory + ", maxSize=" + maxSize + ')';
    }
}
