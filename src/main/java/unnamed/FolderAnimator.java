package unnamed;

/**
 * A folder animation's busy flag: AnimatorCallbacks kinds 2 and 4 set isAnimating while the
 * animation they listen to runs and clear it when it ends, so a second start can be refused.
 */
public class FolderAnimator {
    public boolean isAnimating;

    /** A folder's animation ended: no longer busy, and the folder's views show its items as they are now. */
    public void onFolderAnimationEnd(FolderInfo2 folder) {
        isAnimating = false;
        if (folder != null) {
            folder.itemsChanged();
        }
    }
}
