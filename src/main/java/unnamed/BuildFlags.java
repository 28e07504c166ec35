package unnamed;

import android.os.Build;

/** Switches of this build of the launcher. */
public final class BuildFlags {
    /** The default layout keeps the first cell of the bottom row free for the suggested apps. */
    public static final boolean keepFirstCellFree = false;
    /** The default layout keeps cells of the last rows for the search bar. */
    public static final boolean reserveBottomCells = false;
    public static final boolean isS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /** This build is not the S10-style variant of the launcher. */
    public static final boolean isS10Launcher = false;

    private BuildFlags() {
    }
}
