/*
 * Collects drag-sort list state text in a buffer and writes it to a file in the launcher's storage
 * directory on flush. Nothing is written while enabled is false, which is its starting value.
 */
package unnamed;

import com.sp.launcher.LauncherApplication;
import com.sp.sidebar.dslv.DragSortListView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class DragSortStateLogger {
    public final DragSortListView listView;
    public final File stateFile;
    public final StringBuilder buffer;
    public int bufferLength;
    public int recordCount;
    public boolean enabled;

    public DragSortStateLogger(DragSortListView listView) {
        this.listView = listView;
        this.buffer = new StringBuilder();
        this.bufferLength = 0;
        this.recordCount = 0;
        this.enabled = false;
        String dir = LauncherApplication.getStoragePath();
        stateFile = new File(new File(dir), "dslv_state.txt");
        if (!stateFile.exists()) {
            try {
                stateFile.createNewFile();
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    public final void flush() {
        StringBuilder stringBuilder = buffer;
        if (enabled) {
            try {
                // recordCount counts completed writes, so the first successful flush overwrites
                // any file left from before and every later one appends.
                boolean append = recordCount != 0;
                try (Writer writer = new FileWriter(stateFile, append)) {
                    writer.write(stringBuilder.toString());
                    // The buffer is cleared only after write returns, so if writing throws an
                    // IOException the text stays and goes out with the next flush.
                    stringBuilder.delete(0, stringBuilder.length());
                    writer.flush();
                    ++recordCount;
                }
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
