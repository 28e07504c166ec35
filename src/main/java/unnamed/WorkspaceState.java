package unnamed;

/** The states of the home screen pages. */
public enum WorkspaceState {
    NORMAL,
    SPRING_LOADED,
    SMALL,
    OVERVIEW
}
