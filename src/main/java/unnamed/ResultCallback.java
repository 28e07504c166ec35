package unnamed;

/** Told once that an apply or load step finished, or the error that stopped it. */
public interface ResultCallback {
    void onError(Throwable error);

    void onSuccess();
}
