package unnamed;

/**
 * Receives the text a background request answered (hot words, weather data).
 */
public interface TextResultListener {
    void handleText(String text);
}
