package rounded.corners.roundcorner.protectprocess;

/** What ProcessGuard reports: the screen came on (gained), went off (lost), or was unlocked (idle). */
public interface ProcessStateListener {
    void onIdle();

    void onForegroundLost();

    void onForegroundGained();
}
