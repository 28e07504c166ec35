/*
 * Static helpers used across the app. They hold small float and sine formulas, and mappings from
 * SVG unit names and motion attribute names to integer codes. They also combine predicates, create
 * a ViewModel through a factory, set a battery icon and capture the current stack trace. Most of
 * the rest build text with StringBuilder, and some of those append to a builder the caller passes
 * in.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.util.Predicate;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.launcher.LauncherLib;
import com.dalnorio.lib.battery.WeekBatteryWidgetView;

import java.util.Objects;

import org.xml.sax.Attributes;

public abstract class ViewUtils2 {
    /**
     * Returns f4 minus f times f2 / f3. Example: (2, 3, 4, 10) gives 10 - 6 / 4 = 8.5. An f3 of
     * zero gives infinity or NaN under float rules.
     */
    public static float subtractScaledRatio(float f, float f2, float f3, float f4) {
        return f4 - f * f2 / f3;
    }

    /**
     * Maps px, em, ex, in, cm, mm, pt, pc and percent to 1 through 9 in that order. Matching is
     * exact and case-sensitive. An unknown name goes to throwIllegalArgument and a null one to
     * throwNullPointer. 0 is returned only if those calls return.
     */
    public static int svgUnitFromString(String string) {
        if (string != null) {
            if (string.equals("px")) {
                return 1;
            }
            if (string.equals("em")) {
                return 2;
            }
            if (string.equals("ex")) {
                return 3;
            }
            if (string.equals("in")) {
                return 4;
            }
            if (string.equals("cm")) {
                return 5;
            }
            if (string.equals("mm")) {
                return 6;
            }
            if (string.equals("pt")) {
                return 7;
            }
            if (string.equals("pc")) {
                return 8;
            }
            if (string.equals("percent")) {
                return 9;
            }
            CompatHelper.throwIllegalArgument("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(string));
            return 0;
        }
        LogUtils.throwNullPointer("Name is null");
        return 0;
    }

    /**
     * Only the second predicate is checked for null here, and the combination is built with mode
     * 1.
     */
    public static CombinedPredicate joinPredicates(Predicate predicate, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate, predicate2, 1);
    }

    /**
     * The owner and the extras are checked for null before the factory is asked to create the
     * owner's target class.
     */
    public static ViewModel createViewModel(ViewModelProvider.Factory factory, ViewModelOwner viewModelOwner, CreationExtras creationExtras) {
        viewModelOwner.getClass();
        creationExtras.getClass();
        return factory.create(viewModelOwner.getTargetClass(), creationExtras);
    }

    /**
     * Same as joinPredicates but built with mode 0.
     */
    public static CombinedPredicate chainPredicates(Predicate predicate, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate, predicate2, 0);
    }

    /**
     * Maps a key attribute name to its id, matching exactly and case-sensitively, with -1 for
     * unknown names. getClass throws NullPointerException on a null name before the switch.
     */
    public static int attributeId(String string) {
        string.getClass();
        switch (string) {
            case "easing":
                return 317;
            case "rotationX":
                return 308;
            case "rotationY":
                return 309;
            case "rotationZ":
                return 310;
            case "translationX":
                return 304;
            case "translationY":
                return 305;
            case "translationZ":
                return 306;
            case "progress":
                return 315;
            case "pivotX":
                return 313;
            case "pivotY":
                return 314;
            case "scaleX":
                return 311;
            case "scaleY":
                return 312;
            case "target":
                return 101;
            case "elevation":
                return 307;
            case "alpha":
                return 303;
            case "frame":
                return 100;
            case "curveFit":
                return 301;
            case "pathRotate":
                return 316;
            case "pivotTarget":
                return 318;
            case "visibility":
                return 302;
            default:
                return -1;
        }
    }

    /**
     * Shares the rotation, translation, scale, pivot and progress ids with attributeId. It gives
     * other ids for easing, alpha, curveFit, pathRotate and visibility, and it has no entries for
     * target, elevation, frame or pivotTarget, which therefore return -1.
     */
    public static int cycleAttributeId(String string) {
        string.getClass();
        switch (string) {
            case "easing":
                return 420;
            case "rotationX":
                return 308;
            case "rotationY":
                return 309;
            case "rotationZ":
                return 310;
            case "translationX":
                return 304;
            case "translationY":
                return 305;
            case "translationZ":
                return 306;
            case "progress":
                return 315;
            case "pivotX":
                return 313;
            case "pivotY":
                return 314;
            case "scaleX":
                return 311;
            case "scaleY":
                return 312;
            case "alpha":
                return 403;
            case "curveFit":
                return 401;
            case "pathRotate":
                return 416;
            case "visibility":
                return 402;
            default:
                return -1;
        }
    }

    /**
     * Always stores the application context in LauncherLib.appContextHolder, then returns the
     * context itself only if it is a LauncherLib, else null.
     */
    public static LauncherLib getLauncherLib(Context context) {
        Context context2 = context.getApplicationContext();
        LauncherLib.appContextHolder[0] = context2;
        if (context instanceof LauncherLib) {
            return (LauncherLib) context;
        }
        return null;
    }

    /**
     * Returns sin(d) * d2 + d3 with d in radians. Example: (π/2, 2, 1) gives 3.
     */
    public static double sineWave(double d, double d2, double d3) {
        return Math.sin(d) * d2 + d3;
    }

    /**
     * Example: (2, 3, 10, 4) gives (10 - 6) / 4 = 1.0; f4 of zero follows float rules.
     */
    public static float divideDifference(float f, float f2, float f3, float f4) {
        return (f3 - f * f2) / f4;
    }

    /**
     * Reads the local name of attribute n and returns the ordinal of the AttrType that fromName
     * gives for it.
     */
    public static int attributeOrdinal(Attributes attributes, int n) {
        return AttrType.fromName(attributes.getLocalName(n)).ordinal();
    }

    /**
     * Builds string + n + string2 + n2. Example: (3, 4, "a", "b") gives "a3b4".
     */
    public static String concatIntPair(int n, int n2, String string, String string2) {
        return new StringBuilder(string).append(n).append(string2).append(n2).toString();
    }

    public static String concatIntFirst(int n, String string) {
        return n + string;
    }

    /**
     * Builds string + n + string2. Example: (7, "x", "y") gives "x7y".
     */
    public static String concatWithInt(int n, String string, String string2) {
        return new StringBuilder(string).append(n).append(string2).toString();
    }

    /**
     * Appends to the caller's builder, which stays changed, and returns the whole text including
     * anything already in it.
     */
    public static String appendExceptionLabel(RecyclerView list, StringBuilder stringBuilder) {
        stringBuilder.append(" ").append(list).append(", adapter:").append(list.getAdapter()).append(", layout:").append(list.getLayoutManager()).append(", context:").append(list.getContext());
        return stringBuilder.toString();
    }

    public static String concatLong(String string, long l) {
        return new StringBuilder(string).append(l).toString();
    }

    public static String concatUri(String string, Uri uri) {
        return new StringBuilder(string).append(uri).toString();
    }

    public static String concatTwo(String string, String string2) {
        return new StringBuilder(string).append(string2).toString();
    }

    /**
     * Example: ("(", ",", ")", 1, 2) gives "(1,2)".
     */
    public static String concatIntPairWrapped(String string, String string2, String string3, int n, int n2) {
        return new StringBuilder(string).append(n).append(string2).append(n2).append(string3).toString();
    }

    public static String concatFour(String string, String string2, String string3, String string4) {
        return string + string2 + string3 + string4;
    }

    /**
     * Changes the caller's builder; the number goes in before the string.
     */
    public static String appendLongAndString(StringBuilder stringBuilder, long l, String string) {
        stringBuilder.append(l);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * n is appended before string, even though string comes first among the parameters.
     */
    public static String appendIntAndString(StringBuilder stringBuilder, String string, int n) {
        stringBuilder.append(n);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder instead of a String so callers can keep appending. The order is string,
     * n, string2, string3, string4.
     */
    public static StringBuilder builderWithIntThenThree(int n, String string, String string2, String string3, String string4) {
        return new StringBuilder(string).append(n).append(string2).append(string3).append(string4);
    }

    public static StringBuilder builderOfThree(String string, String string2, String string3) {
        return new StringBuilder(string).append(string2).append(string3);
    }

    /**
     * Same order as concatIntPairWrapped, but the builder is returned unfinished.
     */
    public static StringBuilder builderIntPairWrapped(String string, String string2, String string3, int n, int n2) {
        return new StringBuilder(string).append(n).append(string2).append(n2).append(string3);
    }

    public static void setBatteryIcon(WeekBatteryWidgetView weekBatteryWidgetView, int iconResource, ImageView iconView) {
        Resources resources = weekBatteryWidgetView.getResources();
        // The drawable comes from the widget view's resources, not from the image view's.
        Drawable drawable = resources.getDrawable(iconResource);
        iconView.setImageDrawable(drawable);
    }

    /**
     * Appends in argument order and returns nothing; the caller keeps and reads the builder.
     */
    public static void appendFour(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);
    }

    public static StackTraceElement[] currentStackTrace() {
        // The Throwable is made only to capture the current stack, so the first element is
        // normally this method itself.
        Throwable throwable = new Throwable();
        return throwable.getStackTrace();
    }
}
