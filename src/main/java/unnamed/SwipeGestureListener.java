package unnamed;

/** Told of a swipe: 1 left, 2 right, 3 up, 4 down. */
public interface SwipeGestureListener {
    void OnFling(int direction);
}
