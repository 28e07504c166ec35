package unnamed;

/** Told that a step failed; the exception is null when there is none to give. */
public interface ErrorCallback {
    void onError(Exception e);
}
