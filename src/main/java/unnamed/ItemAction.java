/*
 * Fixed set of actions an item can offer. The constants carry no data, so their declared order,
 * via ordinal, is the only ordering.
 */
package unnamed;

public enum ItemAction {
    ROTATION,
    DELETE,
    INFORMATION,
    EDIT,
    CUSTOMIZE,
    EFFECTS,
    DOWNLOAD,
    PROGRESS,
    APPLY,
    APPLY_TEXT;

    ItemAction() {
    }
}
