/*
 * Groups static helpers that read or write Configuration.colorMode, cast a value to
 * OnBackInvokedDispatcher, return the named sRGB color space, and throw ready-built exceptions so
 * each failure point needs only one call. An instance holds a fixed mode that picks the formula
 * computeWeekOfMonth applies to a packed date. The same class also pads a view by its system-bar
 * insets, and that path ignores mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.ColorSpace;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.sp.launcher.locker.ChooseLockPattern;

import java.io.EOFException;
import java.util.ConcurrentModificationException;

public final class CompatHelper implements OnApplyWindowInsetsListener {

   public static int getColorMode(Configuration configuration) {
      return configuration.colorMode;
   }

   public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object value) {
      return (OnBackInvokedDispatcher) value;
   }

   public static void throwConcurrentModification() {
      throw new ConcurrentModificationException();
   }

   public static void setColorMode(Configuration configuration, int colorMode) {
      configuration.colorMode = colorMode;
   }

   public static void throwAlreadyAttached(Fragment fragment, String message) {
      // The message is the caller's text followed directly by the fragment's toString, so the
      // caller must supply any separator.
      throw new IllegalStateException(new StringBuilder(message).append((Object)fragment.toString()).append((Object)" is already attached to a FragmentManager.").toString());
   }

   public static void throwAssertionError(Object value) {
      throw new AssertionError(value);
   }

   public static void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalStateWithValues(String prefix, float first, Object middle, float last) {
      // With arguments "size(", 1.0, ", " and 2.0 the message reads "size(1.0, 2.0)"; the closing
      // parenthesis is appended in every case.
      String message = new StringBuilder(prefix).append(first).append(middle).append(last).append((Object)")").toString();
      throw new IllegalStateException(message);
   }

   public static void throwEofAsRuntime() {
      try {
         throw new EOFException();
      } catch (Throwable t) {
         // The EOFException propagates unchanged and unwrapped. This throw never runs; it only
         // lets the compiler see that the block cannot complete normally.
         throw rethrowUnchecked(t);
      }
   }

   public static void throwIllegalArgumentFromObject(Object value) {
      throw new IllegalArgumentException(value.toString());
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Erasure makes this cast do nothing at run time. At the call above, T is inferred as
      // RuntimeException, so no throws clause is needed anywhere.
      throw (T) thrown;
   }

   public static ColorSpace.Named srgbColorSpace() {
      return ColorSpace.Named.SRGB;
   }

   /**
    * Selects the computeWeekOfMonth formula. 23, 24 and 25 are matched, and every other value
    * takes the default branch.
    */
   public final int mode;

   public CompatHelper(final int mode) {
      this.mode = mode;
   }

   public Integer computeWeekOfMonth(Long date, Object calendarObj) {
      int mode = this.mode;
      AbstractCalendar calendar = (AbstractCalendar) calendarObj;
      switch (mode) {
         case 23:
            // Counts weeks from the month start: days 1 to 7 give 1, and day 15 gives 14 / 7 + 1 =
            // 3.
            return ((PackedDate.getDay(date) - 1) / 7 + 1);
         case 24:
            // Counts weeks back from the month end as a negative number. In a 31-day month, days
            // 25 to 31 give -1 because integer division truncates -6 / 7 to 0, and day 24 gives -7
            // / 7 - 1 = -2.
            return ((PackedDate.getDay(date) - calendar.daysInMonth(PackedDate.getYear(date), PackedDate.getMonth(date))) / 7 - 1);
         case 25:
            // Same as 23 but over the day of the year, so days 1 to 7 of the year give 1.
            return ((calendar.dayOfYear(PackedDate.getYear(date), PackedDate.getMonth(date), PackedDate.getDay(date)) - 1) / 7 + 1);
         default:
            // Mirrors 24 over the whole year: the last seven days of the year give -1.
            return ((calendar.dayOfYear(PackedDate.getYear(date), PackedDate.getMonth(date), PackedDate.getDay(date)) - calendar.daysInYear(PackedDate.getYear(date))) / 7 - 1);
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
      int stage = ChooseLockPattern.DEFAULT_STAGE;
      final Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      // Replaces the view's own padding with the system-bar insets. The insets are returned
      // unconsumed, so children still receive them.
      v.setPadding(inset.left, inset.top, inset.right, inset.bottom);
      return insets;
   }
}
