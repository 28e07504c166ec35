package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * A directory level of a bottom-up walk: the directory's children in listing order, then the
 * directory itself. An unreadable directory gives only itself.
 */
public final class BottomUpDirectoryState extends FileEntry {
    public final Iterator walkIterator;
    private boolean rootVisited;
    private File[] children;
    private int childIndex;

    public BottomUpDirectoryState(Iterator walkIterator, File root) {
        super(root);
        this.walkIterator = walkIterator;
    }

    @Override
    public File nextFile() {
        if (children == null) {
            children = file.listFiles();
            if (children == null) {
                children = new File[0];
            }
        }
        if (childIndex < children.length) {
            return children[childIndex++];
        }
        if (rootVisited) {
            return null;
        }
        rootVisited = true;
        return file;
    }
}
