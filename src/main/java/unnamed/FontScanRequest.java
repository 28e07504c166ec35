package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;

/**
 * One font scan (PreferenceClickHandler, message 0 of the scan's FontHandler): where it is (label),
 * how many fonts it found, whether it ran to the end, and the handler that shows its progress.
 */
public final class FontScanRequest {
    public Context context;
    public Handler callback;
    public String label;
    public int count;
    public boolean done;
    public final ArrayList<File> fonts = new ArrayList<>();
}
