package unnamed;

/**
 * The device's performance level, set in the settings or derived from the device: HIGH, MEDIUM
 * or LOW (ordinals 0, 1, 2).
 */
public enum PerformanceMode {
    HIGH, MEDIUM, LOW
}
