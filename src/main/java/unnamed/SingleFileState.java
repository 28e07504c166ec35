package unnamed;

import java.io.File;

/**
 * The level of a walk that starts at a plain file: it gives that file once.
 */
public final class SingleFileState extends WalkState {
    private boolean visited;

    public SingleFileState(File file) {
        super(file);
    }

    @Override
    public File step() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }
}
