/*
 * Combines two roles chosen at construction: an easing Interpolator whose curve depends on kind,
 * and a window-insets listener that adds the system bar insets to a view's padding. The static
 * members are thin helpers. They read platform values such as Configuration.fontWeightAdjustment
 * and Bitmap configs, wrap CharSequence streams, or throw one exception type with a formatted
 * message. The listener keeps each view's starting padding in initialPadding; the interpolator
 * role never touches that map.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.common.base.VerifyException;
import com.sp.launcher.locker.UnlockPatternActivity;

import java.util.stream.IntStream;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

public final class InsetsInterpolator implements Interpolator, OnApplyWindowInsetsListener {
    public final int kind;

    /**
     * The weak keys let an entry disappear once its view is otherwise unreachable, so a detached
     * view does not stay in memory because of this map.
     */
    private final Map<View, int[]> initialPadding = new WeakHashMap<>();

    public InsetsInterpolator(int kind) {
        this.kind = kind;
    }

    public static int fontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static TopicsManager asTopicsManager(Object obj) {
        return (TopicsManager) obj;
    }

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    public static IntStream codePoints(CharSequence sequence) {
        return sequence.codePoints();
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * ch is printed as a char, so a value of 65 appears as A in the message.
     */
    public static void throwWriteFailure(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    /**
     * capacity only sizes the builder. With prefix "bad '", ch 65, index 2 and source "xyz", the
     * message reads: bad 'A' with value 65 at index 2 in 'xyz'.
     */
    public static void throwInvalidChar(int capacity, Object prefix, Object source, int ch, int index) {
        String message = new StringBuilder(capacity).append(prefix).append((char) ch).append("' with value ").append(ch)
                .append(" at index ").append(index).append(" in '").append(source).append("'")
                .toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwUtf8TooLong(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The message is the prefix followed by first, second and third, with no separators added.
     */
    public static void throwIllegalArgumentJoined(Object first, String prefix, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static IntStream chars(CharSequence sequence) {
        return sequence.chars();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElementMessage(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwVerify(String message) {
        throw new VerifyException(message);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Kinds 4 to 9 each select one of Transition's easing curves (standard, bounce,
        // anticipate, linear, decelerate, overshoot); any other kind accelerates.
        switch (this.kind) {
            case 4:
                // The curve is looked up by name through Easing.getInterpolator on every call;
                // this class caches nothing.
                return (float) Easing.getInterpolator("standard").get(f);
            case 5:
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
            case 6:
                return (float) Easing.getInterpolator("anticipate").get(f);
            case 7:
                return (float) Easing.getInterpolator("linear").get(f);
            case 8:
                return (float) Easing.getInterpolator("decelerate").get(f);
            case 9:
                return (float) Easing.getInterpolator("overshoot").get(f);
            // Kinds below 4 or above 9, including 0, all use the accelerate curve.
            default:
                return (float) Easing.getInterpolator("accelerate").get(f);
        }
    }

    // Adds the system bar insets to the view's padding.
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int zero = UnlockPatternActivity.ZERO_VALUE;
        // systemBars covers the status bar, navigation bar and caption bar insets together.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int left = insets.left;
        // Insets are added to the view's padding from before the first call, so repeated calls do
        // not add them again. The insets are returned unconsumed, so children still receive them.
        int[] initial = initialPadding.get(view);
        if (initial == null) {
            initial = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
            initialPadding.put(view, initial);
        }
        int paddingLeft = initial[0] + left;
        int top = insets.top;
        int paddingTop = initial[1] + top;
        int right = insets.right;
        int paddingRight = initial[2] + right;
        int bottom = insets.bottom;
        // Example: a view whose padding was 16, 0, 16, 0 before the first call, with insets 0, 63,
        // 0, 126, gets padding 16, 63, 16, 126 on this call and on every later call with the same
        // insets.
        view.setPadding(paddingLeft, paddingTop, paddingRight, initial[3] + bottom);
        return windowInsets;
    }
}
