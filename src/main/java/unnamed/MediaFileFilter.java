/*
 * Filters files by a mode fixed at construction. Mode 0 accepts directories. Mode 1 accepts any
 * path whose extension is png or jpg in any letter case. Any other mode accepts only regular files
 * whose names end in .png or .jpg, ignoring case.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class MediaFileFilter
implements FileFilter {
    public final int mode;

    public MediaFileFilter(int n) {
        this.mode = n;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.mode) {
            case 0: {
                return file.isDirectory();
            }
            case 1: {
                file.getClass();
                // Mode 1 does not check isFile, so a directory named like photo.PNG is accepted
                // too.
                return FilesKt.getExtension(file).equalsIgnoreCase("png") || FilesKt.getExtension(file).equalsIgnoreCase("jpg");
            }
            default: {
                // Directories and missing paths are rejected before the name is checked.
                if (file.isFile()) {
                    String string = file.getName();
                    string.getClass();
                    if (!StringsKt.endsWith(string, ".png", true)) {
                        string = file.getName();
                        string.getClass();
                        if (!StringsKt.endsWith(string, ".jpg", true)) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
