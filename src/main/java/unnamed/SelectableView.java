package unnamed;

/**
 * Why a multi-selection of home-screen icons is cleared.
 */
public enum SelectableView {
    FOLDER_CREATED
}
