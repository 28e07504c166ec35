package unnamed;

/** A pending random-wallpaper change (TargetActionRunnable kind 21 cancels one that hasn't finished). */
public class WallpaperChangeTask {
    public boolean finished;
    public boolean cancelled;
}
