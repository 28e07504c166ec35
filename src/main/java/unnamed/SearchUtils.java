package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The T9 search keys of an app name: the name spelled in keypad digits (2 abc, 3 def, 4 ghi,
 * 5 jkl, 6 mno, 7 pqrs, 8 tuv, 9 wxyz; digits stay, anything else is dropped), once from each word
 * on, and the initials of its words. T9SearchDatabase stores one row per key and the T9 search
 * matches a key by its prefix.
 */
public final class SearchUtils {
    private static final String KEYPAD = "22233344455566677778889999";

    private SearchUtils() {
    }

    /** The keypad digit of a letter or digit, or 0 for anything else. */
    public static char toKeypadDigit(char c) {
        char lower = Character.toLowerCase(c);
        if (lower >= 'a' && lower <= 'z') {
            return KEYPAD.charAt(lower - 'a');
        }
        if (c >= '0' && c <= '9') {
            return c;
        }
        return 0;
    }

    /** The text in keypad digits. */
    public static String toKeypadDigits(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char digit = toKeypadDigit(text.charAt(i));
            if (digit != 0) {
                digits.append(digit);
            }
        }
        return digits.toString();
    }

    /** The distinct keys of a (Latin-spelled) name; none for a name without letters or digits. */
    public static ArrayList buildSearchKeys(String name) {
        ArrayList<String> keys = new ArrayList<>();
        if (name == null) {
            return keys;
        }
        String[] words = name.toLowerCase(Locale.ROOT).trim().split("[^a-z0-9]+");
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            StringBuilder rest = new StringBuilder();
            for (int j = i; j < words.length; j++) {
                rest.append(words[j]);
            }
            String key = toKeypadDigits(rest.toString());
            if (!key.isEmpty() && !keys.contains(key)) {
                keys.add(key);
            }
            if (!words[i].isEmpty()) {
                initials.append(toKeypadDigit(words[i].charAt(0)));
            }
        }
        String key = initials.toString();
        if (key.length() > 1 && !keys.contains(key)) {
            keys.add(key);
        }
        return keys;
    }
}
