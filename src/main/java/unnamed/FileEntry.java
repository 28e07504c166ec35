package unnamed;

import java.io.File;

/**
 * A directory level of a file-tree walk: nextFile() gives the directory and its children in the
 * walk's order, then null.
 */
public abstract class FileEntry extends WalkState {
    public final File file;

    public FileEntry(File file) {
        super(file);
        this.file = file;
    }

    public abstract File nextFile();

    @Override
    public final File step() {
        return nextFile();
    }
}
