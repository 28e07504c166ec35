package unnamed;

/** An update BackgroundTask kind 13 hands to an UpdateTarget; the code reads nothing of it. */
public final class UpdateEvent {
}
