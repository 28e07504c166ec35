package unnamed;

/** A switch preference's state kept apart from the preference (GmailPrefChangeListener 6). */
public final class PreferenceState {
    public boolean checked;
}
