/*
 * Two text helpers that split the input into lines, work on each line and rejoin with "\n".
 * trimIndent removes the smallest leading whitespace shared by the non-blank lines. trimMargin
 * strips each line's leading whitespace plus one character when the line passes a prefix check
 * against "|". Both drop the first and last line when they are blank.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringTrims extends DeviceUtils {
    public static String trimIndent(final String s) {
        final List iterable = StringUtils.lines(s);
        final ArrayList collection = new ArrayList();
        // Only non-blank lines count toward the common indent.
        for (final Object next : iterable) {
            if (!StringUtils.isBlank((String)next)) {
                collection.add(next);
            }
        }
        final ArrayList list = new ArrayList(ListHelper.sizeOrDefault(collection, 10));
        final Iterator iterator2 = collection.iterator();
        while (iterator2.hasNext()) {
            final String s3 = (String)iterator2.next();
            final int length = s3.length();
            int j = 0;
            // Finds the first non-whitespace character; -1 means the line is all whitespace, and
            // then its full length counts as its indent.
            while (true) {
                if (j >= length) {
                    j = -1;
                    break;
                }
                if (!AppUtils.isWhitespace(s3.charAt(j))) {
                    break;
                }
                ++j;
            }
            int length2 = j;
            if (j == -1) {
                length2 = s3.length();
            }
            list.add(Integer.valueOf(length2));
        }
        // No non-blank lines gives an empty list, a null minimum and an indent of 0. Example: "\n
        // a\n      b\n" has indents 4 and 6, so 4 is removed and the result is "a\n  b".
        final Integer n2 = (Integer)CollectionUtils.minOrNull(list);
        int intValue = 0;
        if (n2 != null) {
            intValue = n2;
        }
        final int length3 = s.length();
        iterable.size();
        final int n3 = iterable.size() - 1;
        final ArrayList collection2 = new ArrayList();
        int n4 = 0;
        for (final Object next2 : iterable) {
            final int n5 = n4 + 1;
            // Guards the running index against int overflow before it is used.
            if (n4 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            final String s4 = (String)next2;
            String substring = null;
            // Blank first and last lines are dropped
            if ((n4 != 0 && n4 != n3) || !StringUtils.isBlank(s4)) {
                if (intValue < 0) {
                    CompatHelper.throwIllegalArgumentFromObject(ViewUtils2.buildMessage(intValue, "Requested character count ", " is less than zero."));
                    return null;
                }
                // Lines shorter than the indent, such as blank middle lines, become empty rather
                // than making substring throw.
                int n6 = s4.length();
                if (intValue <= n6) {
                    n6 = intValue;
                }
                substring = s4.substring(n6);
            }
            if (substring != null) {
                collection2.add(substring);
            }
            n4 = n5;
        }
        // Sized to the input length, which the joined result cannot exceed.
        final StringBuilder sb = new StringBuilder(length3);
        CollectionUtils.joinTo(collection2, sb, "\n");
        return sb.toString();
    }

    public static String trimMargin(final String s) {
        // The prefix is the constant "|", which is never blank, so this check always passes.
        if (StringUtils.isBlank("|")) {
            CompatHelper.throwIllegalArgument("marginPrefix must be non-blank string.");
            return null;
        }
        final List lines = StringUtils.lines(s);
        final int length = s.length();
        lines.size();
        final int n = lines.size() - 1;
        final ArrayList collection = new ArrayList();
        int i = 0;
        final Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int n2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String s2 = (String)next;
            // Blank first and last lines are dropped
            if ((i != 0 && i != n) || !StringUtils.isBlank(s2)) {
                final int length2 = s2.length();
                int j = 0;
                while (true) {
                    if (j >= length2) {
                        j = -1;
                        break;
                    }
                    if (!AppUtils.isWhitespace(s2.charAt(j))) {
                        break;
                    }
                    ++j;
                }
                String s4;
                // An all-whitespace line, or one that fails the prefix check, keeps its original
                // text. Otherwise, for example, "  |abc" has j = 2 and becomes "abc".
                if (j == -1 || !se1.P(s2, "|", j, false)) {
                    s4 = null;
                }
                else {
                    s4 = s2.substring("|".length() + j);
                }
                if (s4 != null) {
                    s2 = s4;
                }
            }
            else {
                s2 = null;
            }
            if (s2 != null) {
                collection.add(s2);
            }
            i = n2;
        }
        final StringBuilder sb = new StringBuilder(length);
        CollectionUtils.joinTo(collection, sb, "\n");
        return sb.toString();
    }
}
