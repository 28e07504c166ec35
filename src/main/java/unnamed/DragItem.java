package unnamed;

/**
 * Where the first icon of a multi-selection sat: its screen and cell.
 */
public final class DragItem {
    public final long screenId;
    public final int cellX;
    public final int cellY;

    public DragItem(long screenId, int cellX, int cellY) {
        this.screenId = screenId;
        this.cellX = cellX;
        this.cellY = cellY;
    }
}
