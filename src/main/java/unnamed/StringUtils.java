package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * String helpers the program shares (Kotlin's text functions as its callers name them). An int
 * argument named flags is the caller's default-argument mask and chooses nothing here.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether text contains part. */
    public static boolean contains(String part, String text) {
        return text.contains(part);
    }

    /** Whether text contains the char c. */
    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    /** Whether text contains part, ignoring case. */
    public static boolean matchesIgnoreCase(String part, String text) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The first index of part in text, or -1. */
    public static int indexOf(CharSequence text, int flags, String part) {
        return text.toString().indexOf(part);
    }

    /** The first index of c in text from start, or -1. */
    public static int indexOf(CharSequence text, char c, int start, int flags) {
        return text.toString().indexOf(c, start);
    }

    /** The first index of c in text from start, or -1. */
    public static int indexOfChar(CharSequence text, char c, int start, int flags) {
        return indexOf(text, c, start, flags);
    }

    /** The last index of part in text, or -1. */
    public static int lastIndexOf(CharSequence text, int flags, String part) {
        return text.toString().lastIndexOf(part);
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The lines of text, split at \r\n, \n or \r. */
    public static List<String> lines(CharSequence text) {
        return new ArrayList<>(Arrays.asList(text.toString().split("\r\n|\n|\r", -1)));
    }

    /** prefix followed by value. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** text split at every occurrence of any delimiter (empty parts kept); no regular expressions. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String found = null;
            for (String d : delimiters) {
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    found = d;
                    break;
                }
            }
            if (found != null) {
                parts.add(s.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /** The part of text after the first delimiter, or text itself when it holds none. */
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(index + delimiter.length());
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return text.trim();
    }

    /** A file name as shown: without its extension. */
    public static String displayName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
