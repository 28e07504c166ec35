package unnamed;

/**
 * Data that can be handed out again from its start (Glide's DataRewinder): getValue rewinds and
 * returns it, load lets go of what it holds.
 */
public interface DataLoader {
    Object getValue();

    void load();
}
