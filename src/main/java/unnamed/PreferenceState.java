package unnamed;

/** A switch preference's state kept apart from the preference (PreferenceChangeDispatcher 6). */
public final class PreferenceState {
    public boolean checked;
}
