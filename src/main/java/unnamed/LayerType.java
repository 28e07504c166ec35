package unnamed;

/** What an upon layer's image is: a still bitmap or an animated one. */
public enum LayerType {
    STATIC,
    ANIMATED
}
