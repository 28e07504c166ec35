package unnamed;

/** Told the string a background step produced. */
public interface ResultListener {
    void onResult(String result);
}
