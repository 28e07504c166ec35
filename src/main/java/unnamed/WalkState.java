package unnamed;

import java.io.File;

/**
 * One level of a file-tree walk (FileTreeWalkIterator): step() gives the next file under root,
 * or null once this level is done.
 */
public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    public abstract File step();
}
