package unnamed;

/** Receives the answer of an AsyncRequestTask on the main thread, with the task's request code. */
public interface AsyncRequestListener {
    void asyncRequestSuccess(String body, int requestCode);

    void asyncRequestError(Exception exception);
}
