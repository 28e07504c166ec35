/*
 * An error for a directory whose files can't be listed. The one-argument form supplies a fixed
 * reason and no second file.
 */
package unnamed;

import java.io.File;

public final class ListDirectoryException extends FileSystemException {
    public ListDirectoryException(File file, File other, String reason) {
        super(file, other, reason);
    }

    public ListDirectoryException(File file){
        super(file,null,"Cannot list files in a directory");
    }
}
