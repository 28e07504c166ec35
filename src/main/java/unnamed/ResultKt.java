package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a lock pattern as text and reads it back: one digit per cell, 3*row + column (0..8).
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static ArrayList parsePattern(String text) {
        ArrayList<PatternCell> cells = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            int b = text.charAt(i) - '0';
            cells.add(PatternCell.of(b / 3, b % 3));
        }
        return cells;
    }

    /**
     * Reads a pattern as ChooseLockPattern.patternToString writes it: one digit per cell,
     * 3*row + column + 1 (1..9).
     */
    public static ArrayList parsePatternDigits(String text) {
        ArrayList<PatternCell> cells = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            int b = text.charAt(i) - '1';
            cells.add(PatternCell.of(b / 3, b % 3));
        }
        return cells;
    }

    public static String encodePattern(List pattern) {
        StringBuilder sb = new StringBuilder();
        for (Object o : pattern) {
            PatternCell cell = (PatternCell) o;
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }
}
