package unnamed;

/**
 * One dot of the 3x3 lock pattern grid. Cells are shared: of(row, column) always gives the same
 * instance, so patterns compare with equals on their lists.
 */
public final class PatternCell {
    private static final PatternCell[][] CELLS = new PatternCell[3][3];

    static {
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                CELLS[r][c] = new PatternCell(r, c);
    }

    public final int row;
    public final int column;

    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static PatternCell of(int row, int column) {
        if (row < 0 || row > 2 || column < 0 || column > 2)
            throw new IllegalArgumentException("row and column must be in 0..2");
        return CELLS[row][column];
    }

    @Override
    public String toString() {
        return "(row=" + row + ",clmn=" + column + ")";
    }
}
