package unnamed;

import okio.FileSystem;
import okio.Path;

/**
 * What ActionTask kind 4 lists the classpath roots of: a class loader and the file system its
 * directories and jars are read from. A jar's root is DEFAULT_ROOT inside its zip file system.
 */
public final class ClasspathRequest {
    public static final Path DEFAULT_ROOT = Path.get("/");
    public final ClassLoader loader;
    public final FileSystem source;

    public ClasspathRequest(ClassLoader loader, FileSystem source) {
        this.loader = loader;
        this.source = source;
    }
}
