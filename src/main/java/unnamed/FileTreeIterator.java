/*
 * One directory node of a file-tree walk. nextFile lists the directory lazily on its first call,
 * and a failed listing is reported once through the walk options' error callback. After the
 * children and the directory itself, it returns null.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileEntry {
    public FileTreeIterator(DirectoryWalkIterator walkIterator, File root) {
        super(root);
        this.walkIterator = walkIterator;
    }

    public boolean rootYielded;
    public File[] children;
    public int childIndex;
    public boolean listed;
    public final DirectoryWalkIterator walkIterator;

    // Yields the directory's children first, then the directory itself.
    @Override
    public final File nextFile() {
        // listFiles returns null for a non-directory or an I/O failure; setting listed stops later
        // calls from listing again and re-reporting the error.
        if (!this.listed && this.children == null && (this.children = this.file.listFiles()) == null) {
            FileErrorCallback onError = ((WalkOptions) this.walkIterator.source).onError;
            if (onError != null) {
                onError.invoke(this.file, new ListDirectoryException(this.file));
            }
            this.listed = true;
        }
        File[] children = this.children;
        if (children != null && this.childIndex < children.length) {
            return children[this.childIndex++];
        }
        // After the directory itself has been returned once, null tells the walker this node is
        // exhausted.
        if (this.rootYielded) {
            return null;
        }
        this.rootYielded = true;
        return this.file;
    }
}
