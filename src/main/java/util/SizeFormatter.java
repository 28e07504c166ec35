package util;

import java.util.Locale;

/**
 * A byte count as text for the clean-up tool: B, KB, MB or GB, one decimal from KB on.
 * 1536 gives "1.5KB", 3221225472 gives "3.0GB".
 */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024)
            return bytes + "B";
        double v = bytes / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", v, units[i]);
    }
}
