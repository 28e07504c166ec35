/*
 * Both methods parse a base-10 string with an optional leading '+' or '-'. They return null for an
 * empty string, a lone sign, any other non-digit, or a value out of range.
 */
package unnamed;

// Both parsers accumulate negatively so that the minimum value parses without overflow.
public abstract class NumberParseKt extends NumericBase {

    public static Integer parseIntOrNull(String value) {
        RadixUtils.checkRadix(10);
        int length = value.length();
        if (length == 0) return null;
        char first = value.charAt(0);
        int limit = MiscHelpers.compareInts(first, 48);
        int digit = -2147483647;
        boolean negative = false;
        int index = 0;
        // Any first character below '0' must be a sign; a '+' or '-' on its own returns null.
        if (limit < 0) {
            if (length == 1) return null;
            if (first != '+') {
                if (first != '-') return null;
                negative = true;
                digit = Integer.MIN_VALUE;
            }
            index = 1;
        }
        int radix = -59652323;
        int result = 0;
        while (index < length) {
            int i = Character.digit((int) value.charAt(index), 10);
            if (i < 0) return null;
            if (result < radix) {
                // The preset bound is replaced once by digit / 10. Falling below that second bound
                // means the next multiply would overflow.
                if (radix != -59652323) return null;
                radix = digit / 10;
                if (result < radix) return null;
            }
            result *= 10;
            // Take "2147483648": after nine digits result is -214748364, times 10 gives
            // -2147483640, and digit + 8 is -2147483639, so null is returned. With a leading '-',
            // digit + 8 is -2147483640, and Integer.MIN_VALUE is returned.
            if (result < digit + i) {
                return null;
            }
            result -= i;
            ++index;
        }

        // result holds the negated value, so the sign flips back only for positive input.
        return negative ? result : -result;
    }

    public static Long parseLongOrNull(String value) {
        RadixUtils.checkRadix(10);
        int length = value.length();
        if (length == 0) return null;
        char first = value.charAt(0);
        int limit = MiscHelpers.compareInts(first, 48);
        long digit = -9223372036854775807L;
        boolean negative = false;
        int index = 0;
        if (limit < 0) {
            if (length == 1) return null;
            if (first != '+') {
                if (first != '-') return null;
                negative = true;
                digit = Long.MIN_VALUE;
            }
            index = 1;
        }
        long radix = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int i = Character.digit((int) value.charAt(index), 10);
            if (i < 0) return null;
            if (result < radix) {
                if (radix != -256204778801521550L) return null;
                radix = digit / 10;
                if (result < radix) return null;
            }
            result *= 10;
            // This is the same overflow test as in parseIntOrNull, checked against the long
            // limits.
            if (result < digit + i) {
                return null;
            }
            result -= i;
            ++index;
        }

        return negative ? result : -result;
    }
}
