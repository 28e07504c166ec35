package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * A directory level of a top-down walk: the directory first, then its children in listing order.
 * An unreadable directory gives only itself.
 */
public final class TopDownDirectoryState extends FileEntry {
    public final Iterator walkIterator;
    private boolean rootVisited;
    private File[] children;
    private int childIndex;

    public TopDownDirectoryState(Iterator walkIterator, File root) {
        super(root);
        this.walkIterator = walkIterator;
    }

    @Override
    public File nextFile() {
        if (!rootVisited) {
            rootVisited = true;
            return file;
        }
        if (children == null) {
            children = file.listFiles();
            if (children == null) {
                children = new File[0];
            }
        }
        return childIndex < children.length ? children[childIndex++] : null;
    }
}
