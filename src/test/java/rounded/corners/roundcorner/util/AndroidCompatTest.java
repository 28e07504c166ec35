package rounded.corners.roundcorner.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The MIUI version decides which overlay permission screen the switch opens (CornerSwitchListener). */
public class AndroidCompatTest {
    @Test
    public void miuiVersionNamesAreReadAsTheirMajorNumber() {
        assertEquals(12, AndroidCompat.parseMiuiVersion("V12"));
        assertEquals(9, AndroidCompat.parseMiuiVersion("V9.5"));
        assertEquals(-1, AndroidCompat.parseMiuiVersion(""));
        assertEquals(-1, AndroidCompat.parseMiuiVersion(null));
        assertEquals(-1, AndroidCompat.parseMiuiVersion("Vx"));
    }
}
