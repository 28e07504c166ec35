/*
 * Static helpers that set newer platform fields and builder values in one call. The other helpers
 * throw exceptions whose message is the given text followed by the given values, with no
 * separator. None of the throwers returns normally, so callers can place them where a branch must
 * end.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.WindowManager;

import com.google.android.gms.common.server.response.FastParser;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.time.Instant;

public final class ApiCompat {
    public static CustomAudience.Builder setActivationTime(
        CustomAudience.Builder builder,
        Instant instant
    ) {
        return builder.setActivationTime(instant);
    }

    public static CustomAudience.Builder setExpirationTime(
        CustomAudience.Builder builder,
        Instant instant
    ) {
        return builder.setExpirationTime(instant);
    }

    public static void setFontWeightAdjustment(Configuration configuration, int adjustment) {
        configuration.fontWeightAdjustment = adjustment;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * IOException is checked, yet the method declares nothing. The catch hands it to sneakyThrow,
     * which rethrows the same object unchanged. For example, message "bad " and what 3 give "bad
     * 3".
     */
    public static void throwIOException(
        Object what,
        String message
    ) {
        try {
            String combinedMsg = new StringBuilder(message).append(what).toString();
            throw new IOException(combinedMsg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends what, where and who in that order, with no separator; null values appear as "null".
     */
    public static void throwIllegalState(
        Object what,
        String msg,
        Object where,
        Object who
    ) {
        StringBuilder sb = new StringBuilder(msg);
        throw new IllegalStateException(sb.append(what).append(where).append(who).toString());
    }

    public static void throwJsonIOException(
        Object what,
        String msg
    ) {
        // what.toString() is called directly, so a null what throws NullPointerException before
        // the JsonIOException is built.
        String message = new StringBuilder(msg).append(what.toString()).toString();
        throw new JsonIOException(message);
    }

    /**
     * Appends to the caller's builder, so its contents change even though the method throws; e is
     * kept as the cause.
     */
    public static void throwJsonSyntax(
        StringBuilder sb,
        Object what,
        Throwable e
    ) {
        sb.append(what);
        String msg = sb.toString();
        throw new JsonSyntaxException(msg, e);
    }

    public static void throwParseException(
        int what,
        String msg
    ) throws FastParser.ParseException {
        // what is appended as a character, not as digits, so passing 'x' widened to int adds x.
        StringBuilder sb = new StringBuilder(msg);
        throw new FastParser.ParseException(sb.append((char) what).toString());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
