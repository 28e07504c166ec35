package unnamed;

import kotlin.io.FileWalkDirection;

import java.io.File;
import java.util.Iterator;

/**
 * A walk of the file tree under start, directories before (TOP_DOWN) or after (BOTTOM_UP) their
 * children.
 */
public final class WalkOptions implements IterableSource {
    public final File start;
    public final FileWalkDirection direction;

    public WalkOptions(File start, FileWalkDirection direction) {
        this.start = start;
        this.direction = direction;
    }

    @Override
    public Iterator iterator() {
        return new FileTreeWalkIterator(this);
    }
}
