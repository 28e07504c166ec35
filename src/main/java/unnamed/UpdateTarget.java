package unnamed;

/** Takes an update posted through BackgroundTask kind 13. */
public interface UpdateTarget {
    void applyUpdate(UpdateEvent event);
}
