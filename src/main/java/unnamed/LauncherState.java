package unnamed;

/**
 * The states of the home screen, each with the number Launcher.launcherState keeps for it:
 * 0 the pages, 2 the app drawer, 3 the overview of the pages, 4 spring loaded (an item is being
 * dragged over the shrunk pages).
 */
public enum LauncherState {
    NORMAL(0),
    ALL_APPS(2),
    OVERVIEW(3),
    SPRING_LOADED(4);

    public final int code;

    LauncherState(int code) {
        this.code = code;
    }

    /** The state a Launcher.launcherState number stands for; an unknown number is NORMAL. */
    public static LauncherState forCode(int code) {
        for (LauncherState state : values()) {
            if (state.code == code) return state;
        }
        return NORMAL;
    }
}
