/*
 * Stateless static helpers: string concatenation and StringBuilder building, small float and int
 * formulas, verbose logging through IronLog, broadcast receiver registration, and a walk up a
 * ContextWrapper chain to the first context that implements LauncherCallbacks. The only data the
 * methods share is the ascendingInts table, which copyPrefix reads.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.android.customization.model.color.ColorCustomOption;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class CommonUtils {
    /**
     * Holds 1 through 14 in order, so copyPrefix(n) returns the first n of them.
     */
    public static final int[] ascendingInts = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    /**
     * Mutates sb and logs its whole accumulated content, not just the appended str.
     */
    public static void appendAndLog(StringBuilder sb, String str, IronLog ironLog) {
        sb.append(str);
        ironLog.verbose(sb.toString());
    }

    /**
     * Example: (2 * 3 + 4) / 5 gives 2.0.
     */
    public static double affineDivide(double d, double d2, double d3, double d4) {
        return ((d * d2) + d3) / d4;
    }

    public static String concatTripleBuilder(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * throw null raises a NullPointerException when i is 0; otherwise it returns i - 1, so 5 gives
     * 4 and -1 gives -2.
     */
    public static int decrementNonZero(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    /**
     * Needs 0 <= i <= 14: copyPrefix(3) gives {1, 2, 3}, a value above 14 makes arraycopy throw
     * IndexOutOfBoundsException, and a negative one makes the allocation throw
     * NegativeArraySizeException.
     */
    public static int[] copyPrefix(int i) {
        int[] iArr = new int[i];
        System.arraycopy(ascendingInts, 0, iArr, 0, i);
        return iArr;
    }

    /**
     * When no match is found, the failure is reported through CompatHelper.throwIllegalArgument;
     * the trailing null is reached only if that call returns normally.
     */
    public static Context requireActivityContext(Context context) {
        Context findActivityContext = findActivityContext(context);
        if (findActivityContext != null) {
            return findActivityContext;
        }
        CompatHelper.throwIllegalArgument("Cannot find ActivityContext in parent tree");
        return null;
    }

    /**
     * Recursively unwraps each ContextWrapper through getBaseContext and returns the first context
     * that is a LauncherCallbacks. A context that is neither ends the walk with null, and so does
     * a null argument, because instanceof is false for null.
     */
    public static Context findActivityContext(Context context) {
        if (context instanceof LauncherCallbacks) {
            return context;
        }
        if (context instanceof ContextWrapper) {
            return findActivityContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Example: (10 - 2) * 0.5 + 1 gives 5.0.
     */
    public static double mapRangeOffset(double d, double d2, double d3, double d4) {
        return ((d - d2) * d3) + d4;
    }

    /**
     * A zero f3 gives infinity or NaN under float rules instead of throwing.
     */
    public static float normalizeOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    /**
     * Example: Math.round((1.2 + 0.3) * 2) gives 3.
     */
    public static int roundScaledSum(float f, float f2, float f3) {
        return Math.round((f + f2) * f3);
    }

    /**
     * Mixes the raw IEEE bit pattern of f with an offset and a multiplier; int overflow wraps
     * silently.
     */
    public static int hashFloatBits(float f, int i, int i2) {
        return (Float.floatToIntBits(f) + i) * i2;
    }

    /**
     * Integer division truncates toward zero, so (7 - 1) / 4 + 2 gives 3; an i3 of 0 throws
     * ArithmeticException.
     */
    public static int mapIntRange(int i, int i2, int i3, int i4) {
        return ((i - i2) / i3) + i4;
    }

    /**
     * Builds a filter for the single action str and passes the flags i through unchanged; the
     * returned Intent is whatever ContextCompat.registerReceiver returns, such as a matching
     * sticky broadcast.
     */
    public static Intent registerActionReceiver(String str, Context context, BroadcastReceiver broadcastReceiver, int i) {
        return ContextCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(str), i);
    }

    /**
     * Counts from the end, so i = 1 returns the last element; i = 0 or i > size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

    public static String appendInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * i only sets the builder's initial capacity and does not limit the result's length.
     */
    public static String concatPairWithCapacity(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String concatQuadWithCapacity(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    public static String concatTriple(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Mutates sb and returns its full content, not just the appended int and char.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The float is appended before the string, which is the reverse of the parameter order.
     */
    public static String appendFloatString(StringBuilder sb, String str, float f) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    public static String appendPair(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder buildFourWithCapacity(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The long is placed between str and str2.
     */
    public static StringBuilder newBuilderWithLong(String str, String str2, long j) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static StringBuilder newBuilderFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Adds the option to the caller's list and returns a new, empty list rather than the argument.
     */
    public static ArrayList addOptionAndReset(ArrayList arrayList, ColorCustomOption colorCustomOption) {
        arrayList.add(colorCustomOption);
        return new ArrayList();
    }

    /**
     * Returns a mutable HashMap holding just the one entry.
     */
    public static HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * Unlike appendAndLog, this builds its own builder and leaves no caller state changed.
     */
    public static void logVerbose(String str, String str2, IronLog ironLog) {
        ironLog.verbose(new StringBuilder(str).append(str2).toString());
    }
}
