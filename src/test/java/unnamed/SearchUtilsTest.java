package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T9: an app name's keypad keys, as IconEditDialogListener stores them (pinyin first). */
@RunWith(RobolectricTestRunner.class)
public class SearchUtilsTest {
    @Test
    public void keysAreTheNameInKeypadDigitsFromEachWordAndTheInitials() {
        ArrayList keys = SearchUtils.buildSearchKeys(PinyinHelper.getInstance().toPinyin("Google Maps").trim());
        assertEquals(Arrays.asList("4664536277", "6277", "46"), keys);
        // "map" typed as 627 matches Maps by prefix; 628 does not.
        assertTrue(((String) keys.get(1)).startsWith("627"));
        assertFalse(((String) keys.get(0)).startsWith("628"));
    }

    @Test
    public void chineseNamesAreKeyedByTheirPinyin() {
        // 微信: wei xin
        ArrayList keys = SearchUtils.buildSearchKeys(PinyinHelper.getInstance().toPinyin("微信").trim());
        assertEquals("934946", keys.get(0));
    }
}
