/*
 * Provides a power-of-two rounding helper and a 256-entry CRC-64 lookup table that is filled once
 * when the class loads.
 */
package unnamed;

import android.os.Build;

public abstract class Crc64Util {
    public static final long[] crcTable = new long[256];

    /**
     * Accepts 1 to 2^30 and rejects anything else; it smears the top bit of n-1 into all lower
     * bits and adds one, so 5 becomes 8 and 8 stays 8.
     */
    public static int nextPowerOfTwo(int n) {
        boolean valid = true;
        if (n <= 0 || n > 1073741824) {
            valid = false;
        }
        if (!valid) {
            CompatHelper.throwIllegalArgument(CommonUtils.appendInt(n, "n is invalid: "));
            return 0;
        }
        int i = n - 1;
        int i2 = i | (i >> 16);
        int i3 = i2 | (i2 >> 8);
        int i4 = i3 | (i3 >> 4);
        int i5 = i4 | (i4 >> 2);
        return (i5 | (i5 >> 1)) + 1;
    }

    static {
        String str = Build.TYPE;
        if (!str.equals("eng")) {
            str.equals("userdebug");
        }
        for (int i = 0; i < 256; i++) {
            long j = (long) i;
            // Each byte value is shifted right eight times, XORing in the constant whenever the
            // bit shifted out is 1.
            for (int i2 = 0; i2 < 8; i2++) {
                j = (j >> 1) ^ ((((int) j) & 1) != 0 ? -7661587058870466123L : 0L);
            }
            crcTable[i] = j;
        }
    }
}
