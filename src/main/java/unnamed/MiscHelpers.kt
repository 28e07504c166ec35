/*
 * Collects unrelated helpers exposed as @JvmStatic functions and @JvmField values on one object.
 * They cover strict integer reading from an okio source, HTTP Vary-header and protocol parsing,
 * SVG path-data parsing into an android Path, palette-based text colour picking with a lightness
 * search, coroutine resume and channel-draining plumbing, and small Android utilities for toasts,
 * preferences and store links. Most methods stand alone; pickReadableTextColor calls
 * isLowSaturationLight and darkenSkinTone, throwUninitialized calls trimStackTrace, the toast
 * factories call patchToastHandler, and findSegment returns the CLOSED marker declared here. The
 * suppression lets this code reach kotlinx.coroutines internal declarations such as
 * DispatchedContinuation and the thread-context helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Palette.Swatch
import com.sp.launcher.R
import kotlinx.coroutines.CancellableContinuationImpl as CancellableContinuation
import kotlinx.coroutines.UndispatchedCoroutine as ThreadLocalCoroutine
import kotlinx.coroutines.channels.ReceiveChannel as ChannelEndpoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.DispatchedContinuation as DispatchedWrapper
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Protocol as HttpProtocol
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

import java.io.IOException
import java.net.URLEncoder
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects
import java.util.TreeSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.ClassReference
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KClass

object MiscHelpers {

    /**
     * Reads one decimal int that must fill the rest of the current line. It scans ahead for a
     * leading '-' and digits, parses them with readDecimalLong, then requires the remainder of the
     * line to be empty. For example "42\n" yields 42, while "42x\n" and "-1\n" throw IOException,
     * because the value must lie in 0..Int.MAX_VALUE and nothing may follow it. A first byte that
     * is neither a digit nor '-' raises NumberFormatException, which is logged and rethrown as
     * IOException.
     */
    @JvmStatic
    fun readStrictInt(c: BufferedSource): Int {
        try {
            val buffer: Buffer = c.buffer
            // require(1) throws when the source has no byte at all, so the scan below always has a
            // first byte to examine.
            c.require(1L)
            var index = 0L
            // The loop only peeks: request grows the buffer one byte at a time without consuming
            // it, so index ends as the count of leading sign and digit bytes, which are still in
            // place for readDecimalLong.
            while (true) {
                val next: Long = index + 1
                if (!c.request(next)) {
                    break
                }
                val b: Byte = buffer[index]
                // 48..57 are the ASCII codes of '0'..'9'. A '-' is accepted only at index 0, so
                // "1-2" stops scanning after the '1'.
                if ((b >= 48L && b <= 57L) || (index == 0L && b.equals((45).toByte()))) {
                    index = next
                } else {
                    if (index == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + b.toString(16))
                    }
                    break
                }
            }
            // readDecimalLong consumes the counted bytes. The strict line read then consumes
            // everything up to and including the newline, and must find nothing else before it.
            val readLong: Long = buffer.readDecimalLong()
            val rest: String = c.readUtf8LineStrict(Long.MAX_VALUE)
            // Rejects negatives, values above Int.MAX_VALUE and any trailing text on the line,
            // echoing the parsed value and the leftover in the message.
            if (!(readLong in 0..2147483647L && rest.length <= 0)) {
                throw IOException("expected an int but was \"" + readLong + rest + "\"")
            }
            return readLong.toInt()
        } catch (e2: NumberFormatException) {
            ExceptionLogger.logError(e2)
            throw IOException(e2.message)
        }
    }

    /**
     * Always throws; it serves as the body of a function that must be inlined because it has a
     * reified type parameter.
     */
    @JvmStatic
    fun reifiedStub() {
        throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
    }

    /**
     * Moves the outcome of a finished CancellableContinuationImpl into target. The state becomes
     * Result.failure when getExceptionalResult finds an exception, and Result.success otherwise.
     * With undispatched false, the result goes straight to target.resumeWith. With undispatched
     * true, target must be a DispatchedContinuation or the cast throws. Its inner continuation is
     * then resumed on the current thread inside that continuation's thread context.
     */
    @JvmStatic
    internal fun resumeWithResult(task: CancellableContinuation<*>, target: Continuation<Any?>, undispatched: Boolean) {
        val obj = task.state;
        val result: Result<Any?>;
        val e: Throwable? = task.getExceptionalResult(obj);
        if (e != null) {
            result = Result.failure(e);
        } else {
            result = Result.success(task.getSuccessfulResult<Any?>(obj));
        }
        if (undispatched) {
            val wrapper = target as DispatchedWrapper<*>
            val delegate = wrapper.continuation as Continuation<Any?>;
            val stateValue = wrapper.countOrElement;
            val context = delegate.context;
            // updateThreadContext installs the thread-local context elements described by
            // countOrElement and returns the previous values. Those values must be restored after
            // the resume, whether it returns or throws.
            val oldState = updateThreadContext(context, stateValue);
            val threadCoroutine: ThreadLocalCoroutine<*>?;
            // NO_THREAD_ELEMENTS means nothing was installed, so there is no undispatched
            // completion to track.
            if (oldState !== NO_THREAD_ELEMENTS) {
                threadCoroutine = delegate.updateUndispatchedCompletion(context, oldState);
            } else {
                threadCoroutine = null;
            }
            try {
                delegate.resumeWith(result);
            } catch (e2: Throwable) {
                // The old context is restored before rethrowing only when there is no tracking
                // coroutine, or when clearThreadContext returns true.
                if (threadCoroutine === null) {
                    restoreThreadContext(context, oldState);
                } else if (threadCoroutine.clearThreadContext()) {
                    restoreThreadContext(context, oldState);
                }
                throw e2
            }
            // The normal path applies the same restore rule as the catch block.
            if (threadCoroutine === null || threadCoroutine.clearThreadContext()) {
                restoreThreadContext(context, oldState);
                return
            }
        } else {
            target.resumeWith(result);
        }
    }

    /**
     * Cuts every frame up to and including the last frame whose class name equals className, so
     * the trace starts at that class's caller. With frames [A, X, B, X, C] and className X, pops
     * becomes 3 and the trace becomes [C]. If no frame matches, pops stays -1 and the full trace
     * is kept.
     */
    @JvmStatic
    fun trimStackTrace(e: RuntimeException, className: String) {
        val stackTrace = e.stackTrace
        val length = stackTrace.size
        var pops = -1
        for (i in 0 until length) {
            if (className == stackTrace[i].className) {
                pops = i
            }
        }
        e.stackTrace = java.util.Arrays.copyOfRange(stackTrace, pops + 1, length)
    }

    /**
     * Resets path and redraws rect with its four corners rounded by quadratic curves whose control
     * points are the rectangle's own corners. cl and cr are zero, so w equals the width and sl and
     * st equal rect.left and rect.top. For a 100x50 rect at the origin with radius 10, the outline
     * starts at (0,10), curves through control (0,0) to (10,0), runs to (90,0), and continues
     * clockwise.
     */
    @JvmStatic
    fun addRoundRect(path: Path, rect: RectF, radius: Float) {
        path.reset()

        val cl = 0.0F
        val cr = 0.0F
        val w = rect.width() - cl - cr

        val h = rect.height()

        val sl = rect.left + (rect.width() - w) / 2
        val sr = sl + w
        val st = rect.top + (rect.height() - h) / 2
        val sb = st + h
        // tlc and brc are y positions, and trc and blc are x positions, where the straight edges
        // meet the corner curves.
        val tlc = st + radius
        val trc = sr - radius
        val brc = sb - radius
        val blc = sl + radius


        path.moveTo(sl, tlc);
        path.quadTo(sl, st, (sl + radius), st);
        path.lineTo(trc, st);
        path.quadTo(sr, st, sr, (st + radius));
        path.lineTo(sr, brc);
        path.quadTo(sr, sb, trc, sb);
        path.lineTo(blc, sb);
        path.quadTo(sl, sb, sl, brc);
        path.close();
    }

    /**
     * Builds the message Kotlin uses for an unset lateinit property and trims this object's frames
     * off the trace, so the top frame is the caller that read the property. Despite the Unit
     * return type, it never returns normally.
     */
    @JvmStatic
    fun throwUninitialized(propertyName: String): Unit {
        val exception = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
        trimStackTrace(exception, MiscHelpers::class.java.name)
        throw exception
    }

    /**
     * Collects the field names listed in every Vary header into one set that sorts and
     * deduplicates ignoring case, so "Accept-Encoding, accept-encoding" yields one entry. Header
     * names are matched ignoring case as well. The TreeSet is only created when the first Vary
     * header appears; without one, an empty set is returned. Each comma-separated part is trimmed,
     * so a trailing comma adds an empty string.
     */
    @JvmStatic
    fun varyFields(headers: Headers): Set<String> {
        val size = headers.size
        var result: MutableSet<String>? = null
        for (i in 0 until size) {
            if ("Vary".equals(headers.name(i), ignoreCase = true)) {
                val value = headers.value(i)
                if (result == null) {
                    result = TreeSet(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER))
                }
                for (varyField in value.split(',')) {
                    result.add(varyField.trim().toString())
                }
            }
        }
        return result ?: setOf()
    }

    /**
     * Takes an HSL triple and returns true when saturation is below 0.25 and lightness is at least
     * 0.75. For example [30, 0.1, 0.8] is true and [30, 0.1, 0.7] is false. The array needs at
     * least three entries.
     */
    @JvmStatic
    fun isLowSaturationLight(fs1: FloatArray): Boolean {
        return !(fs1[1] >= 0.25f) && !(fs1[2] < 0.75f);
    }

    /**
     * Reads the presence flag written by writeOptionalBundle: any non-zero int is followed by a
     * Bundle, and zero means null. Both sides must handle the same parcel positions in the same
     * order.
     */
    @JvmStatic
    fun readOptionalBundle(parcel: Parcel): Any? {
        val creator: Parcelable.Creator<Bundle> = Bundle.CREATOR
        if (parcel.readInt() != 0) return creator.createFromParcel(parcel)
        return null
    }

    /**
     * Writes 1 followed by the bundle, or only 0 for null, in the layout readOptionalBundle
     * expects.
     */
    @JvmStatic
    fun writeOptionalBundle(parcel: Parcel, bundle: Bundle?, flags: Int) {
        if (bundle != null) {
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    /**
     * Two nulls are equal, a null never equals a non-null, and otherwise the first value's equals
     * decides.
     */
    @JvmStatic
    fun equalsNullSafe(first: Any?, second: Any?): Boolean {
        return if (first == null) second == null else first == second
    }

    /**
     * Throws ClassCastException naming the class when value is not an instance of kClass. kClass
     * itself must be a ClassReference, or the cast on the first line throws instead.
     */
    @JvmStatic
    fun checkCast(kClass: KClass<*>, value: Any): Unit {
        val reference = kClass as ClassReference
        if (!reference.isInstance(value)) {
            throw ClassCastException("Value cannot be cast to " + reference.qualifiedName)
        }
    }

    /**
     * Returns only -1, 0 or 1 rather than a subtraction, so extreme pairs such as Int.MIN_VALUE
     * and Int.MAX_VALUE cannot overflow.
     */
    @JvmStatic
    fun compareInts(x: Int, y: Int): Int {
        return if (x < y) -1 else if (x == y) 0 else 1
    }

    /**
     * Parses SVG path data in two passes. First it splits s into PathDataNode entries, each a
     * command letter plus its float arguments. It then replays them onto a fresh Path, tracking
     * the current point and last control point as references for relative, smooth and arc
     * commands. A command may repeat its argument group, e.g. "L1 2 3 4" draws two lines. s must
     * start with its first command letter, and an empty s gives an empty Path.
     */
    @JvmStatic
    fun parseSvgPath(s: String): Path? {
        val path = Path()
        val spans = ArrayList<PathDataNode>()
        // codeLen is the scan position and lastActionCmd the index of the current segment's
        // command letter. Scanning starts at 1 because s[0] is taken as the first command.
        var codeLen = 1
        var lastActionCmd = 0
        while (codeLen < s.length) {
            while (codeLen < s.length) {
                val c = s[codeLen].code
                val sz = c
                // (c-65)*(c-90)<=0 holds exactly when c lies in 'A'..'Z', and the second test
                // covers 'a'..'z', so the scan stops at the next letter.
                if ((sz - 65) * (sz - 90) <= 0 || (sz - 97) * (sz - 122) <= 0) {
                    break
                }
                codeLen++
            }
            // cmd is the letter plus its raw argument text up to the next letter, e.g. "M10,20 "
            // taken from "M10,20 L30,40".
            val cmd = s.substring(lastActionCmd, codeLen)
            var argsLen = 0
            var sepPos: Int
            // Close commands take no arguments, so their text is not parsed.
            val floats = if (cmd[0] == 'z' || cmd[0] == 'Z') {
                FloatArray(0)
            } else {
                // The segment's character count bounds how many values it can hold; the array is
                // trimmed to argsLen afterwards.
                val floats2 = FloatArray(cmd.length)
                var startPos = 1
                while (run {
                        sepPos = cmd.indexOf(' ', startPos)
                        val commaPos = cmd.indexOf(',', startPos)
                        // Picks whichever separator comes first, space or comma, and falls back to
                        // the other when one is missing. Empty runs such as ", " or a double space
                        // are skipped by the startPos < sepPos test.
                        sepPos = if (sepPos == -1 || commaPos != -1 && commaPos <= sepPos) commaPos else sepPos
                        (sepPos) >= 0
                    }) {
                    if (startPos < sepPos) floats2[argsLen++] = cmd.substring(startPos, sepPos).toFloat()
                    startPos = sepPos + 1
                }
                // Adds the last value, which has no separator after it.
                if (startPos < cmd.length) floats2[argsLen++] = cmd.substring(startPos, cmd.length).toFloat()
                floats2.copyOf(argsLen)
            }
            val it = PathDataNode()
            it.command = cmd[0]
            it.args = floats
            spans.add(it)
            lastActionCmd = codeLen
            // Steps past the letter just found, so the next scan starts at the character after it.
            codeLen++
        }

        // The outer loop stops once the scan reaches the end, so a single letter at the very end
        // of s still needs its own node. For "M1 2z" this adds the 'z'; for "M1 2L3 4",
        // lastActionCmd equals the length and nothing is added.
        if (codeLen - lastActionCmd == 1 && lastActionCmd < s.length) {
            val it = PathDataNode()
            it.command = s[lastActionCmd]
            it.args = FloatArray(0)
            spans.add(it)
        }
        // Nodes are replayed in order. prevCmd starts as 'm', so a leading smooth command finds no
        // earlier curve and uses the current point as its control.
        val commands = spans.toTypedArray()
        if (commands != null) {
            var currX = 0f
            var currY = 0f
            var ctrlPointX = 0f
            var ctrlPointY = 0f
            var prevCmd = 'm'
            var k = 0
            while (k < commands.size) {
                val command = commands[k]
                val cmd = command.command
                val args = command.args
                // incr is the number of arguments one drawing step uses: 1 for H and V, 4 for Q
                // and S, 6 for C, 7 for arcs, and 2 for M, L, T and any other letter. Letters
                // outside the handled set advance by 2 but draw nothing.
                val incr = if (cmd == 'z' || cmd == 'Z') {
                    path.close()
                    prevCmd = cmd
                    k++
                    continue
                } else if (cmd == 'H' || cmd == 'h' || cmd == 'V' || cmd == 'v') 1
                else if (cmd == 'Q' || cmd == 'q' || cmd == 'S' || cmd == 's') 4
                else if (cmd == 'C' || cmd == 'c') 6
                else if (cmd == 'A' || cmd == 'a') 7 else 2
                var i = 0
                while (i < args.size) {
                    when (cmd) {
                        'M' -> {
                            path.moveTo(args[i + 0], args[i + 1])
                            currX = args[i + 0]; currY = args[i + 1]
                        }

                        'm' -> {
                            path.rMoveTo(args[i + 0], args[i + 1])
                            currX += args[i + 0]; currY += args[i + 1]
                        }

                        'L' -> {
                            path.lineTo(args[i + 0], args[i + 1])
                            currX = args[i + 0]; currY = args[i + 1]
                        }

                        'l' -> {
                            path.rLineTo(args[i + 0], args[i + 1])
                            currX += args[i + 0]; currY += args[i + 1]
                        }

                        'V' -> {
                            path.lineTo(currX, args[i + 0])
                            currY = args[i + 0]
                        }

                        'v' -> {
                            path.rLineTo(0f, args[i + 0])
                            currY += args[i + 0]
                        }

                        'H' -> {
                            path.lineTo(args[i + 0], currY)
                            currX = args[i + 0]
                        }

                        'h' -> {
                            path.rLineTo(args[i + 0], 0f)
                            currX += args[i + 0]
                        }

                        'Q' -> {
                            path.quadTo(args[i + 0], args[i + 1], args[i + 2], args[i + 3])
                            ctrlPointX = args[i + 0]; ctrlPointY = args[i + 1]; currX = args[i + 2]; currY = args[i + 3]
                        }

                        'q' -> {
                            path.rQuadTo(args[i + 0], args[i + 1], args[i + 2], args[i + 3])
                            // ctrlPointX and ctrlPointY are kept in absolute coordinates even
                            // after relative commands, so following smooth commands can reflect
                            // them through the current point.
                            ctrlPointX = currX + args[i + 0]; ctrlPointY = currY + args[i + 1]
                            currX += args[i + 2]
                            currY += args[i + 3]
                        }

                        'T' -> {
                            if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                                // Reflects the previous quadratic control through the current
                                // point: control (4,0) with current point (5,0) gives (6,0). After
                                // a non-quadratic command, the control is the current point
                                // itself.
                                ctrlPointX = currX * 2 - ctrlPointX
                                ctrlPointY = currY * 2 - ctrlPointY
                            } else {
                                ctrlPointX = currX
                                ctrlPointY = currY
                            }
                            path.quadTo(ctrlPointX, ctrlPointY, args[i + 0], args[i + 1])
                            currX = args[i + 0]
                            currY = args[i + 1]
                        }

                        't' -> {
                            if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                                // The relative form needs the reflected control as an offset from
                                // the current point, which equals currX - ctrlPointX. It is made
                                // absolute again after drawing.
                                ctrlPointX = currX - ctrlPointX
                                ctrlPointY = currY - ctrlPointY
                            } else {
                                ctrlPointX = 0f
                                ctrlPointY = 0f
                            }
                            path.rQuadTo(ctrlPointX, ctrlPointY, args[i + 0], args[i + 1])
                            ctrlPointX += currX; ctrlPointY += currY
                            currX += args[i + 0]
                            currY += args[i + 1]
                        }

                        'C' -> {
                            path.cubicTo(
                                args[i + 0],
                                args[i + 1],
                                args[i + 2],
                                args[i + 3],
                                args[i + 4],
                                args[i + 5]
                            )
                            ctrlPointX = args[i + 2]; ctrlPointY = args[i + 3]; currX = args[i + 4]; currY = args[i + 5]
                        }

                        'c' -> {
                            path.rCubicTo(
                                args[i + 0],
                                args[i + 1],
                                args[i + 2],
                                args[i + 3],
                                args[i + 4],
                                args[i + 5]
                            )
                            ctrlPointX = currX + args[i + 2]; ctrlPointY = currY + args[i + 3]
                            currX += args[i + 4]
                            currY += args[i + 5]
                        }

                        'S' -> {
                            // currX and currY briefly hold the reflected first control point,
                            // 2*current - previous control, before being set to the segment's end
                            // point below.
                            if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                currX = 2 * currX - ctrlPointX
                                currY = 2 * currY - ctrlPointY
                            }
                            path.cubicTo(
                                currX,
                                currY,
                                args[i + 0],
                                args[i + 1],
                                args[i + 2],
                                args[i + 3]
                            )
                            ctrlPointX = args[i + 0]; ctrlPointY = args[i + 1]; currX = args[i + 2]; currY = args[i + 3]
                        }

                        's' -> {
                            var ctrlPtx = 0f
                            var ctrlPty = 0f
                            // The first control is given as an offset equal to the current point
                            // minus the previous control. It is zero when the previous command was
                            // not a cubic, which puts that control on the current point.
                            if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                ctrlPtx = currX - ctrlPointX
                                ctrlPty = currY - ctrlPointY
                            }
                            path.rCubicTo(
                                ctrlPtx,
                                ctrlPty,
                                args[i + 0],
                                args[i + 1],
                                args[i + 2],
                                args[i + 3]
                            )
                            ctrlPointX = currX + args[i + 0]; ctrlPointY = currY + args[i + 1]
                            currX += args[i + 2]
                            currY += args[i + 3]
                        }

                        'A' -> {
                            // Arguments arrive as rx, ry, x-axis rotation, large-arc flag, sweep
                            // flag, then the end point. Any non-zero flag value counts as set.
                            PathDataNode.addArc(
                                path, currX, currY, args[i + 5], args[i + 6],
                                args[i + 0], args[i + 1], args[i + 2],
                                args[i + 3] != 0.0f, args[i + 4] != 0.0f
                            )
                            currX = args[i + 5]
                            currY = args[i + 6]
                            ctrlPointX = currX
                            ctrlPointY = currY
                        }

                        'a' -> {
                            // The relative end point is made absolute by adding the current point
                            // before the call.
                            PathDataNode.addArc(
                                path, currX, currY, args[i + 5] + currX,
                                args[i + 6] + currY, args[i + 0], args[i + 1],
                                args[i + 2], args[i + 3] != 0.0f,
                                args[i + 4] != 0.0f
                            )
                            currX += args[i + 5]
                            currY += args[i + 6]
                            ctrlPointX = currX
                            ctrlPointY = currY
                        }
                    }
                    // prevCmd is updated after every group, so in a repeated command the second
                    // group sees the first as its predecessor. In "T1 1 2 2", the second step
                    // reflects the first step's control.
                    i += incr
                    prevCmd = cmd
                }
                prevCmd = cmd
                k++
            }
        }


        return path
    }

    // -13619152 is the opaque background colour the text color has to stand out against
    @JvmStatic
    fun pickReadableTextColor(palette: Palette): Int {
        // Picks a text colour from the palette's swatches. A translucent swatch is first
        // composited over the background. Swatches whose luminance ratio to the background is 2.2
        // or lower are dropped. Among the rest, the winner is chosen by adjusted population and
        // paleness. If the winner's contrast already reaches 4.5 it is returned; otherwise its
        // lightness is searched for a value that clears 4.5. With no usable swatch, the fixed
        // colour -526345 is returned.
        val swatches: List<Swatch> = Collections.unmodifiableList(palette.swatches as List<Swatch>);

        var best: Swatch? = null;
        for (swatch in swatches) {
            var rgb = swatch.rgb;
            val blended: Int;
            // This check sits inside the loop, so the 0 result can only be returned when the
            // palette has at least one swatch.
            if (android.graphics.Color.alpha(-13619152) != 0xFF) {
                ErrorReporter.illegalArgument("background can not be translucent");
                return 0;
            }
            // Source-over compositing: alpha becomes fg + bg*(1-fg), and each channel becomes fg*c
            // + bg*(1-fg)*b. With bgAlpha at 1, a swatch at alpha 128 mixes roughly half and half.
            if (android.graphics.Color.alpha(rgb) < 255) {
                val alpha: Int = android.graphics.Color.alpha(rgb);
                val fgAlpha: Float = alpha / 255f;
                val bgAlpha = android.graphics.Color.alpha(-13619152) / 255f;
                blended = android.graphics.Color.argb((255 * (fgAlpha + (bgAlpha * (1 - fgAlpha)))).toInt(), (android.graphics.Color.red(rgb) * fgAlpha + android.graphics.Color.red(-13619152) * bgAlpha * (1 - fgAlpha)).toInt(), (android.graphics.Color.green(rgb) * fgAlpha + android.graphics.Color.green(-13619152) * bgAlpha * (1 - fgAlpha)).toInt(), (android.graphics.Color.blue(rgb) * fgAlpha + android.graphics.Color.blue(-13619152) * bgAlpha * (1 - fgAlpha)).toInt());
            } else {
                blended = rgb;
            }
            val composited = blended
            // Both luminances get 0.05 added before taking the ratio, so a ratio of 2.2 or less
            // marks a swatch too close to the background to consider.
            val luminance = ColorUtils.calculateLuminance(composited) + 0.05;
            val bgLuminance = ColorUtils.calculateLuminance(-13619152) + 0.05;
            val lowContrast = kotlin.math.max(luminance, bgLuminance) / kotlin.math.min(luminance, bgLuminance) <= 2.2f;
            if (!lowContrast) {
                if (best != null) {
                    val hsl = swatch.getHsl();
                    var bestHsl = best.getHsl();
                    val bestIsLight: Boolean = isLowSaturationLight(bestHsl)
                    val isLight: Boolean = isLowSaturationLight(hsl)
                    val bestPopulation = darkenSkinTone(best)
                    val population = darkenSkinTone(swatch)
                    // Among swatches of equal paleness, the larger adjusted population wins, and
                    // ties keep the earlier one. A pale swatch never replaces a non-pale best,
                    // while a non-pale swatch always replaces a pale best.
                    if ((bestPopulation >= population || (isLight && !bestIsLight)) && (!bestIsLight || isLight)) {
                        continue
                    }
                }
                best = swatch;
            }
        }
        val result: Int;
        val chosen: Swatch? = best;
        if (chosen != null) {
            val chosenRgb = chosen.rgb;
            if (ColorUtils.calculateContrast(chosenRgb, -13619152) >= 4.5) {
                result = chosenRgb
            } else {
                val lab = DoubleArray(3);
                ColorUtils.colorToLAB(chosenRgb, lab)
                // 0 when black contrasts with the background at least as well as white; this sets
                // which end of the lightness range lowerBound starts at.
                val indexMax: Int = if (ColorUtils.calculateContrast(-1, -13619152) <= ColorUtils.calculateContrast(-16777216, -13619152)) 0 else 1;
                // lowerBound starts at the lightness extreme that contrasts better and upperBound
                // at the swatch's own lightness. The search converges between them while a and b
                // stay fixed.
                var lowerBound = 0.0;
                var upperBound: Double;

                // After 15 halvings a 100-wide interval is still about 0.003 wide, above the 1e-5
                // tolerance, so from a wide start the iteration cap ends the search.
                var maxIterations = 15;
                var tolerance = 1e-5;

                if (indexMax != 0) {
                    lowerBound = 100.0
                    upperBound = lab[0]
                } else {
                    upperBound = lab[0]
                }

                val a = lab[1]
                val b = lab[2]
                var i = 0
                // binary search on the lightness until the contrast is just above 4.5
                while (i < maxIterations && !(abs(upperBound - lowerBound) <= tolerance)) {
                    val mid: Double = (lowerBound + upperBound) / 2
                    val midColor = ColorUtils.LABToColor(mid, a, b)
                    val midContrast = ColorUtils.calculateContrast(midColor, -13619152)

                    if (midContrast > 4.5) {
                        lowerBound = mid
                    } else {
                        upperBound = mid
                    }
                    i++
                }

                // Using lowerBound rather than the last midpoint keeps the result on the side
                // whose contrast exceeded 4.5, or at the starting extreme if no midpoint passed.
                val antiInvertedCol = ColorUtils.LABToColor(lowerBound, a, b)
                result = antiInvertedCol
            }
        } else {
            result = -526345
        }
        return result
    }

    /**
     * Returns the swatch's population, cut to 80% and rounded when hue is 43 to 45, saturation 0.9
     * to 1 and lightness 0.55 to 0.65, all bounds inclusive. For example, a population of 1000
     * inside that band counts as 800 when pickReadableTextColor compares swatches. Outside the
     * band, the raw population is returned.
     */
    @JvmStatic
    fun darkenSkinTone(swatch: Swatch): Int {
        val result: Int;
        val target = swatch;
        val hsl = target.getHsl()
        var population = target.population
        val easeOutCurve: Boolean = !(43f > hsl[0]) && !(hsl[0] > 45f)
        val frontCurve: Boolean = !(0.9f > hsl[1]) && !(hsl[1] > 1f)
        val relativeAlphaComponent: Boolean = !(0.55f > hsl[2]) && !(hsl[2] > 0.65f)
        result = when {
            easeOutCurve && frontCurve && relativeAlphaComponent -> {
                population = (population * 0.8f).roundToInt();
                population;
            }

            else -> population
        }
        return result;
    }

    /**
     * Emits every element of channel into collector in order until the channel closes, suspending
     * on both receive and emit. When consume is true, the channel is cancelled on every exit. The
     * cause is null after normal completion, the failure itself when it is a
     * CancellationException, or otherwise a new CancellationException caused by the failure. Any
     * failure is rethrown after the cancel.
     */
    @JvmStatic
    suspend fun <T> collectChannel(
        collector: FlowCollector<T>,
        channel: ChannelEndpoint<T>,
        consume: Boolean
    ) {
        var cause: Throwable? = null
        try {
            for (item in channel) {
                collector.emit(item)
            }
        } catch (e: Throwable) {
            cause = e
            throw e
        } finally {
            if (consume) {
                val failure = cause
                channel.cancel(
                    if (failure == null) null
                    else failure as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply {
                            initCause(failure)
                        }
                )
            }
        }
    }

    /**
     * Form-encodes s as UTF-8 with URLEncoder, then adjusts the result: '*' becomes %2A, '+' (an
     * encoded space) becomes %20, and %7E becomes '~' again. For example "a b*~" first encodes to
     * "a+b*%7E" and comes out as "a%20b%2A~". If the encoding is unsupported, sU stays null and
     * the result is an empty string.
     */
    @JvmStatic
    fun urlEncodeRfc3986(s: String): String {
        var sU: String? = null;
        try {
            sU = URLEncoder.encode(s, "UTF-8");
        } catch (e: java.io.UnsupportedEncodingException) {
            // ignore
        }
        if (sU == null) return "";
        val strBody = StringBuilder();
        var i = 0;
        while (i < sU.length) {
            val ch: Char = sU[i];
            if (ch == '*') strBody.append("%2A") else if (ch == '+') strBody.append(
                "%20"
            ) else if (ch == '%' && (i + 1) < sU.length && sU[i + 1] == '7' && sU[i + 2] == 'E') {
                // Two characters are skipped here on top of the loop's own step, consuming all of
                // "%7E".
                strBody.append('~');
                i += 2;
            } else strBody.append(ch);
            i++;
        }
        return strBody.toString();
    }

    /**
     * Walks forward through linked SegmentBase nodes from start until it reaches one whose id is
     * at least startId and that is not removed, creating missing segments on the way. Each missing
     * next link is filled by createNewSegment(id + 1, previous) and installed with compareAndSet,
     * so concurrent callers settle on one successor. The walk returns that segment, or CLOSED as
     * soon as a next link holds CLOSED.
     */
    @JvmStatic
    fun findSegment(
        start: SegmentBase,
        startId: Long,
        createNewSegment: (Long, SegmentBase?) -> SegmentBase
    ): Any {
        var first: SegmentBase = start;
        loop@ while (true) {
            // Removed segments are always passed over, even when their id is already large enough.
            if (!(first.id < startId || first.isRemoved()))
                break@loop
            val nextUpdater = SegmentBase.nextUpdater
            val current = nextUpdater.get(first);
            var next: SegmentBase? = null;
            if (current === CLOSED) return CLOSED;
            if (current == null) {
                next = createNewSegment(first.id + 1, first);
                do {
                    val linked = nextUpdater.compareAndSet(first, null, next);
                    if (linked) {
                        // Once a removed segment has gained a successor, remove() is called on it.
                        if (first.isRemoved()) first.remove();
                        break;
                    }
                    // another segment was linked in the meantime: start over from the same one
                    val linkedElsewhere = nextUpdater.get(first) != null;
                    if (linkedElsewhere) continue@loop;
                } while (true)
                first = next!!
            } else {
                next = current as SegmentBase;
                first = next!!
            }

        }
        return first;
    }

    /**
     * Maps protocol identifiers to okhttp Protocol constants by exact, case-sensitive match. Any
     * other string, "HTTP/1.1" included, is logged as IllegalArgumentException and yields null
     * rather than throwing.
     */
    @JvmStatic
    fun parseProtocol(s: String): HttpProtocol? {
        return if (s == "http/1.0") {
            HttpProtocol.HTTP_1_0;
        } else if (s == "http/1.1") {
            HttpProtocol.HTTP_1_1;
        } else if (s == "h2_prior_knowledge") {
            HttpProtocol.H2_PRIOR_KNOWLEDGE;
        } else if (s == "h2") {
            HttpProtocol.HTTP_2;
        } else if (s == "spdy/3.1") {
            HttpProtocol.SPDY_3;
        } else if (s == "quic") {
            HttpProtocol.QUIC;
        } else {
            ExceptionLogger.logError(IllegalArgumentException("Unexpected protocol: " + s));
            return null;
        }
    }



    /**
     * Lazily creates one CollatorHolder and caches it in CollatorHolder.instance. Both the check
     * and the store run under a lock on the CollatorHolder class, so concurrent first callers of
     * this method build it only once. The flag passed in is true when Collator's available locales
     * include Locale.CHINESE or Locale.CHINA, and it is computed only on that first call.
     */
    @JvmStatic
    fun getCollatorForLocale(): CollatorHolder {
        return synchronized(CollatorHolder::class.java) {
            val cachedValue = CollatorHolder.instance;

            if (cachedValue == null) {
                var isChineseLocale = false;
                val allLocales = java.text.Collator.getAvailableLocales();
                for (i in allLocales.indices) {
                    if ((allLocales[i] == java.util.Locale.CHINESE) || (allLocales[i] == java.util.Locale.CHINA)) {
                        isChineseLocale = true;
                        break;
                    }
                }
                val newCacheValue = CollatorHolder(isChineseLocale);
                CollatorHolder.instance = newCacheValue;
                newCacheValue
            } else
                cachedValue
        }
    }

    /**
     * Reads a comma-separated order stored in the "switch_order" preferences under id written as a
     * decimal string. A missing or empty entry gives the built-in list of ten names. A stored list
     * is split on commas with trailing empty parts dropped, and every "FlashLight" entry is left
     * out, so "Wifi,FlashLight,GPS," yields [Wifi, GPS].
     */
    @JvmStatic
    fun loadSwitchOrder(id: Int, context: Context): ArrayList<String> {
        val switchOrderFile = "switch_order"
        val sp: SharedPreferences = context.getSharedPreferences(
            switchOrderFile,
            Context.MODE_MULTI_PROCESS
        )
        val list = ArrayList<String>()
        val order: String? = sp.getString("" + id, "")
        if (TextUtils.isEmpty(order)) {
            // default switch list
            list.add("Wifi")
            list.add("Data")
            list.add("Sound")
            list.add("Brightness")
            list.add("AirPlane")
            list.add("Bluetooth")
            list.add("Tiltlock")
            list.add("GPS")
            list.add("ScreenTimeout")
            list.add("Autosync")
        } else {
            val result = order!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (i in result.indices) {
                if (!TextUtils.equals(result[i], "FlashLight")) list.add(result[i])
            }
        }

        return list
    }

    /**
     * Returns this package's versionName. It returns "unknown" when the lookup throws
     * NameNotFoundException, and can return null when the package declares no versionName.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String? {
        var res: String? = "unknown"
        try {
            val packageMgr = context.packageManager
            val packgeInfo: PackageInfo?
            packgeInfo = packageMgr.getPackageInfo(context.packageName, 1)
            if (packgeInfo != null) {
                res = packgeInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return res
    }

    @JvmStatic
    fun openMarketListing(context: Context, packageName: String) {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        marketIntent.data = Uri.parse("market://details?id=$packageName")
        marketIntent.setPackage("com.android.vending")
        try {
            context.startActivity(marketIntent)
        } catch (e: java.lang.Exception) {
            marketIntent.setPackage(null)
            try {
                context.startActivity(marketIntent)
            } catch (e: Exception) {
                makeToastPatched(context, R.string.error_no_store_found, Toast.LENGTH_SHORT).show()
            }
        }
    }


    @JvmField
    var currentState: StateHolder? = null

    /**
     * Sentinel that findSegment both recognises in a next link and returns to report that the
     * segment list is closed.
     */
    @JvmField
    val CLOSED = NamedMarker("CLOSED", 6)

    @JvmField
    val sharedState = StateHolder(null, null, null)

    /**
     * Uses reflection to reach the toast's private mTN object and replace its mHandler with a
     * HandlerProxy wrapping the original handler. A missing field or refused access is printed,
     * and the toast is left unchanged because the replacement is the last step. The toast
     * factories here call it only on SDK 24 and 25.
     */
    @JvmStatic
    fun patchToastHandler(toast: Toast) {
        try {
            val field = Toast::class.java.getDeclaredField("mTN")
            field.setAccessible(true)
            val tn = field.get(toast)
            val preHandler = tn!!.javaClass.getDeclaredField("mHandler")
            preHandler.setAccessible(true)
            val hProxy = preHandler.get(tn) as Handler
            val proxy = HandlerProxy(0)
            proxy.target = hProxy
            preHandler.set(tn, proxy)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun <T> isNullOrEmpty(collection: Collection<T>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun <T> isNotEmpty(collection: Collection<T>?): Boolean {
        return !isNullOrEmpty(collection)
    }

    @JvmStatic fun isNotEmptyMap(map: HashMap<*, *>?): Boolean {
        return !(map == null || map.isEmpty())
    }

    /**
     * Wraps the standard library iterator builder. block runs lazily, advancing only to its next
     * yield each time hasNext or next needs an element, so nothing runs before the first such
     * call.
     */
    @JvmStatic
    fun <T> createCoroutineChannel(
        block: suspend SequenceScope<T>.() -> Unit
    ): Iterator<T> {
        return iterator(block);
    }

    /**
     * Hashes the URL's string form, encoded as UTF-8, with MD5 and returns it as 32 lowercase hex
     * characters, so the same URL always maps to the same fixed-length key.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun md5Digest(key: HttpUrl): String {
        val empty = ByteString.EMPTY
        return key.toString().encodeUtf8().md5().hex()
    }

    /**
     * Creates the toast from a string resource and patches its handler only on API 24 and 25;
     * other versions get the plain toast. The caller still has to call show().
     */
    @JvmStatic
    fun makeToastPatched(context: Context, resId: Int, duration: Int): Toast {
        val toast = Toast.makeText(context, resId, duration)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt == 24 || sdkInt == 25) {
            patchToastHandler(toast)
        }
        return toast
    }

    /**
     * Same as makeToastPatched but for literal text; in this signature the duration comes before
     * the text.
     */
    @JvmStatic
    fun makeToastPatchedText(context: Context, duration: Int, text: CharSequence): Toast {
        val toast = Toast.makeText(context, text, duration)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt == 24 || sdkInt == 25) {
            patchToastHandler(toast)
        }
        return toast
    }

    // Perspective projection with a 45 degree vertical field of view
    @JvmStatic
    fun setPerspectiveMatrix(matrix: FloatArray, aspect: Float) {
        // Overwrites all 16 entries of matrix in place, so it needs at least 16 slots. tan(π/8) ≈
        // 0.4142, so bijection ≈ 2.4142. That value is used as-is for the y scale and divided by
        // aspect for x, giving about 1.207 with aspect 2. The depth entries are constants and do
        // not depend on any argument.
        val fovyRadians = (Math.PI / 4).toFloat()
        val tanHalfFovy = Math.tan(fovyRadians / 2.0)
        val bijection = (1 / tanHalfFovy).toFloat()
        matrix[0] = bijection / aspect
        matrix[1] = 0f
        matrix[2] = 0f
        matrix[3] = 0f
        matrix[4] = 0f
        matrix[5] = bijection
        matrix[6] = 0f
        matrix[7] = 0f
        matrix[8] = 0f
        matrix[9] = 0f
        matrix[10] = -1.006689f
        matrix[11] = -1f
        matrix[12] = 0f
        matrix[13] = 0f
        matrix[14] = -2.006689f
        matrix[15] = 0f
    }
}
