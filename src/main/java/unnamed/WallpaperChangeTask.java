package unnamed;

/** A pending random-wallpaper change (TaskRunnable3 kind 21 cancels one that hasn't finished). */
public class WallpaperChangeTask {
    public boolean finished;
    public boolean cancelled;
}
