/*
 * Holds the launcher's shared entry point and a set of static helpers. The abstract class declares
 * the launch and package-lookup operations plus Glide hooks. getInstance creates one concrete
 * delegate lazily under LOCK, picking it from DeviceUtils flags, while init always replaces it
 * with the default delegate. initScreenMetrics fills the process-wide density, screen-size and
 * memory fields, which read as zero until it runs. The rest of the companion is a set of
 * independent utilities: colour conversion and path building for drawing, copying collections into
 * arrays, coroutine and flow adapters, TLS handshake capture, stream copying and closing, and
 * building quick-setting switches by name.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.UserHandle
import android.util.DisplayMetrics
import com.bumptech.glide.Glide
import com.liblauncher.glide.LibGlideModule
import com.sp.launcher.R
import java.io.BufferedReader
import java.io.Closeable
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.util.Arrays
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Subclasses supply the abstract launch and lookup operations, and the companion keeps the one
 * active instance that getInstance returns.
 */
abstract class AppLauncher {
    /**
     * Default no-op; a subclass may override it to add components to the Glide registry.
     */
    open fun registerComponents(context: Context, glide: Glide, registry: ComponentRegistry) {}

    /**
     * Default no-op hook for adjusting the GlideConfigBuilder.
     */
    open fun applyOptions(context: Context, builder: GlideConfigBuilder) {}

    /**
     * Returns true for every subclass except those that are also a LibGlideModule.
     */
    open fun isExcludedFromRegistration(): Boolean {
        return this !is LibGlideModule
    }

    abstract fun resolveIntent(intent: Intent?, user: LauncherUser): ResolvedIntent?

    abstract fun launchActivity(activity: ComponentName, user: LauncherUser, sourceBounds: Rect?, options: Bundle?)

    abstract fun launchForUser(info: ComponentName, user: UserHandle, sourceBounds: Rect?, opts: Bundle?)

    abstract fun fetchItems(packageName: String, user: LauncherUser): List<*>

    companion object {
        // Zero-length array shared by every empty result of toObjectArray; it has no slots, so no
        // caller can change its contents.
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
        // Current delegate; init and getInstance read and write it only while holding LOCK.
        @JvmField
        var instance: AppLauncher? = null
        // Monitor held by init and getInstance, so creating and replacing the delegate cannot
        // interleave.
        @JvmField
        val LOCK: Any = Any()
        // The synchronized getter locks the companion object itself, not LOCK, so reading this
        // cache never waits on delegate creation.
        var mainCache: LauncherCache? = null
            @Synchronized get
        // Display height plus the system bar height, in pixels, set by initScreenMetrics and zero
        // before it runs.
        @JvmField
        var screenHeight: Int = 0
        @JvmField
        var screenWidth = 0
        @JvmField
        var density: Float = 0f
        // Number parsed from the first /proc/meminfo line by readTotalMemory; it keeps its
        // previous value when parsing fails.
        @JvmField
        var totalMemory: Long = 0

        // Replaces any existing delegate with the default one, ignoring the DeviceUtils flags that
        // getInstance checks, and keeps only the application context. A null context throws at the
        // !! after instance has already been set to null.
        @JvmStatic
        fun init(context: Context?) {
            synchronized(LOCK) {
                instance = null
                instance = DefaultLauncherDelegate(context!!.applicationContext)
            }
        }

        // Run this before reading density, screenWidth, screenHeight or totalMemory, which start
        // at zero. The height adds the system bar height to the display height. Any exception from
        // readTotalMemory is swallowed, including the one the !! throws on a null result.
        @JvmStatic
        fun initScreenMetrics(context: Context?) {
            val displayMetrics: DisplayMetrics = context!!.getResources().getDisplayMetrics()
            density = displayMetrics.density
            val statusBarHeight: Int = DeviceUtils.getSystemBarHeight(context)
            screenHeight = displayMetrics.heightPixels + statusBarHeight
            screenWidth = displayMetrics.widthPixels
            try {
                totalMemory = readTotalMemory()!!
            } catch (e: Exception) {
                // the memory size stays at its previous value
            }
        }

        // NaN is reported through Preconditions. Other values round half up through Math.round, so
        // 2.5 gives 3 and -2.5 gives -2, and values outside the Int range saturate at
        // Int.MIN_VALUE or Int.MAX_VALUE.
        @JvmStatic
        fun roundToInt(param: Float): Int {
            if (java.lang.Float.isNaN(param)) {
                Preconditions.illegalArgument("Cannot round NaN value.")
                return 0
            }
            return Math.round(param)
        }

        // Treats the third component as lightness: chroma = (1 - |2x - 1|) * saturation, m is the
        // offset shared by all channels, and x is then reused for the secondary component. For hue
        // 120, saturation 1 and lightness 0.5: chroma is 1, m is 0, the secondary is 1 * (1 - |2 %
        // 2 - 1|) = 0 and the sector is 2, so red and blue come from m * 255 = 0.
        @JvmStatic
        fun hsvToColor(hsv: FloatArray): Int {
            val hue = hsv[0]
            val saturation = hsv[1]
            var x = hsv[2]
            val chroma = (1.0f - Math.abs(x * 2.0f - 1.0f)) * saturation
            val m = x - (chroma * 0.5f)
            x = chroma * (1.0f - Math.abs((hue / 60.0f) % 2.0f - 1.0f))
            // Integer division picks the 60-degree sector, and toInt truncates toward zero. So
            // hues from -59.9 to 59.9 land in sector 0, while hues of 420 or more, or -60 or less,
            // fall to the else branch.
            val sector = hue.toInt() / 60
            val red: Int
            val green: Int
            val blue: Int
            when (sector) {
                0 -> {
                    red = ColorMath.roundScaledSum(chroma, m, 255.0f)
                    green = ColorMath.roundScaledSum(x, m, 255.0f)
                    blue = Math.round(m * 255.0f)
                }
                1 -> {
                    red = ColorMath.roundScaledSum(x, m, 255.0f)
                    green = ColorMath.roundScaledSum(chroma, m, 255.0f)
                    blue = Math.round(m * 255.0f)
                }
                2 -> {
                    red = Math.round(m * 255.0f)
                    green = ColorMath.roundScaledSum(chroma, m, 255.0f)
                    blue = ColorMath.roundScaledSum(x, m, 255.0f)
                }
                3 -> {
                    red = Math.round(m * 255.0f)
                    green = ColorMath.roundScaledSum(x, m, 255.0f)
                    blue = ColorMath.roundScaledSum(chroma, m, 255.0f)
                }
                4 -> {
                    red = ColorMath.roundScaledSum(x, m, 255.0f)
                    green = Math.round(m * 255.0f)
                    blue = ColorMath.roundScaledSum(chroma, m, 255.0f)
                }
                // Sector 6 covers hues from 360 up to 420, which get the same channel layout as
                // 300 to 360.
                5, 6 -> {
                    red = ColorMath.roundScaledSum(chroma, m, 255.0f)
                    green = Math.round(m * 255.0f)
                    blue = ColorMath.roundScaledSum(x, m, 255.0f)
                }
                else -> {
                    // Out-of-range hues produce black.
                    blue = 0
                    green = blue
                    red = green
                }
            }
            // Each channel is clamped to 0..255 before Color.rgb packs it with full opacity.
            return Color.rgb(java.lang.Math.max(0, java.lang.Math.min(255, red)), java.lang.Math.max(0, java.lang.Math.min(255, green)), java.lang.Math.max(0, java.lang.Math.min(255, blue)))
        }

        // Fills hsv with hue in degrees from 0 up to 360, saturation, and lightness (cmax + cmin)
        // / 2, the same lightness model hsvToColor reads. Channels are scaled from 0..255 to 0..1.
        // Pure red (255, 0, 0) gives cmax 1, cmin 0, delta 1, l 0.5, h 0 and s = 1 / (1 - 0) = 1,
        // so hsv becomes [0, 1, 0.5].
        @JvmStatic
        fun rgbToHsv(red: Int, green: Int, blue: Int, hsv: FloatArray) {
            val r = red.toFloat() / 255.0f
            val g = green.toFloat() / 255.0f
            val b = blue.toFloat() / 255.0f
            val cmax = Math.max(r, Math.max(g, b))
            val cmin = Math.min(r, Math.min(g, b))
            val deltaMax = cmax - cmin
            val l = (cmax + cmin) / 2.0f
            val h: Float
            val s: Float
            // Equal channels are a grey, so hue and saturation are both zero and the division by a
            // zero delta is never reached.
            if (cmax == cmin) {
                s = 0.0f
                h = s
            } else {
                // Float equality picks the channel holding the maximum; when red ties for it, the
                // red branch wins, and green wins over blue.
                h = when (cmax) {
                    // When red is largest and blue exceeds green, this is negative. Since % keeps
                    // the sign, h can be below zero here, and it is wrapped into 0..360 below.
                    r -> {
                        ((g - b) / deltaMax) % 6.0f
                    }
                    g -> {
                        ColorMath.hueOffset(b, r, deltaMax, 2.0f)
                    }
                    else -> {
                        ColorMath.hueOffset(r, g, deltaMax, 4.0f)
                    }
                }
                // This divides delta by the chroma range available at this lightness. The divisor
                // is zero only when l is 0 or 1, which needs all channels equal, a case already
                // handled above.
                s = deltaMax / (1.0f - Math.abs((2.0f * l) - 1.0f))
            }
            // Wraps a negative hue into range: r = 1, g = 0, b = 0.5 gives h = -0.5, which is -30
            // degrees, and (-30 % 360 + 360) % 360 = 330.
            hsv[0] = ((h * 60.0f) % 360.0f + 360.0f) % 360.0f
            hsv[1] = s
            hsv[2] = l
        }

        // Rebuilds path as a rounded rectangle inside bounds. It is traced clockwise from the left
        // edge just below the top-left corner, and each corner is a quadratic curve whose control
        // point is the sharp corner. Insets only shrink the content by their horizontal and
        // vertical totals, and the result stays centred: with left 10 and right 0 on bounds 100
        // wide, the rectangle is 90 wide and starts 5 in from the left.
        @JvmStatic
        fun createRoundedPath(path: Path, bounds: RectF, insets: RectF?, cornerRadius: Float) {
            // Clearing first lets callers reuse one Path object across calls.
            path.reset()
            var contentHorizontalInset = 0f
            var contentVerticalInset = 0f
            if (insets != null) {
                contentHorizontalInset = insets.left + insets.right
                contentVerticalInset = insets.top + insets.bottom
            }
            val contentWidth = bounds.width() - contentHorizontalInset
            val contentHeight = bounds.height() - contentVerticalInset
            val contentLeft = bounds.left + (bounds.width() - contentWidth) / 2.0f
            val contentRight = contentLeft + contentWidth
            val contentTop = bounds.top + (bounds.height() - contentHeight) / 2.0f
            val contentBottom = contentTop + contentHeight
            path.moveTo(contentLeft, contentTop + cornerRadius)
            path.quadTo(contentLeft, contentTop, contentLeft + cornerRadius, contentTop)
            path.lineTo(contentRight - cornerRadius, contentTop)
            path.quadTo(contentRight, contentTop, contentRight, contentTop + cornerRadius)
            path.lineTo(contentRight, contentBottom - cornerRadius)
            path.quadTo(contentRight, contentBottom, contentRight - cornerRadius, contentBottom)
            path.lineTo(contentLeft + cornerRadius, contentBottom)
            path.quadTo(contentLeft, contentBottom, contentLeft, contentBottom - cornerRadius)
            path.close()
        }

        // Creates the delegate on the first call and returns the same object on later calls until
        // init replaces it. The flags are tried in order: the LauncherApps-backed delegate, then
        // the compat one, then the default. The context is dereferenced only when a delegate must
        // be created, so a null context works once an instance exists.
        @JvmStatic
        fun getInstance(context: Context?): AppLauncher? {
            synchronized(LOCK) {
                if (instance == null) {
                    if (DeviceUtils.USE_LAUNCHER_APPS) {
                        val applicationContext: Context = context!!.getApplicationContext()
                        val instance2: LauncherAppsDelegate = LauncherAppsDelegate(applicationContext)
                        HashMap<Any, Any>()
                        // The LauncherApps service is set on the delegate before it is stored in
                        // instance, so getInstance never returns it without one.
                        instance2.launcherApps = applicationContext.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps?
                        instance = instance2
                    } else if (DeviceUtils.USE_COMPAT_LAUNCHER) {
                        instance = CompatLauncherDelegate(context!!.getApplicationContext())
                    } else {
                        instance = DefaultLauncherDelegate(context!!.applicationContext)
                    }
                }
                return instance
            }
        }

        // Runs block on the current thread without dispatching and turns its outcome into a job
        // result. A thrown exception becomes a FailedCompletion, so failures and normal values go
        // through the same makeCompletingOnce step. It returns COROUTINE_SUSPENDED when the block
        // suspended or the job still waits for children. Otherwise it calls
        // afterCompletionUndispatched and then either rethrows the failure's cause or returns the
        // unboxed value.
        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: ScopedCoroutine, receiver: ScopedCoroutine, block: suspend ScopedCoroutine.() -> Any?): Any? {
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                FailedCompletion(false, e)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = coroutine.makeCompletingOnce(result)
            if (state === JobStates.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // This runs before a failure is rethrown, so completion handling happens for both
            // outcomes.
            coroutine.afterCompletionUndispatched()
            if (state is FailedCompletion) {
                throw state.cause
            }
            return JobStates.unboxState(state)
        }

        // Copies the elements in iteration order into an Object array. The reported size is only a
        // first guess, so a collection that yields more or fewer elements still produces exactly
        // what was iterated. Empty input returns the shared EMPTY_ARRAY.
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val iterator: Iterator<*> = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var index = 0
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            while (true) {
                val index1: Int = index + 1
                result[index] = iterator.next()
                // When the array is full, it is returned as is if nothing is left; otherwise it
                // grows by about half.
                if (index1 >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // ushr binds looser than +, so this is (index1 * 3 + 1) ushr 1; with 4
                    // elements stored the new capacity is 13 ushr 1 = 6. ushr keeps an overflowed
                    // sum positive, and the check below catches any result that is not larger than
                    // the current size.
                    var newCapacity: Int = (index1 * 3) + 1 ushr 1
                    if (newCapacity <= index1) {
                        // Capacity is capped near Int.MAX_VALUE; once that many elements are
                        // stored, no larger array can be made.
                        newCapacity = 2147483645
                        if (index1 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    // If fewer elements came than were reported, the array is trimmed to the
                    // number actually copied.
                    return result.copyOf(index1)
                }
                index = index1
            }
        }

        // Follows the Collection.toArray(T[]) contract. The caller's array is filled when the
        // reported size fits; otherwise an array of the same component type is made by reflection,
        // and it grows like toObjectArray if iteration yields more. When the caller's array was
        // filled and has room left, the slot after the last element is set to null to mark the
        // end.
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size: Int = collection.size
            var index = 0
            if (size == 0) {
                // For an empty collection, the caller's array comes back with its first slot set
                // to null as the end marker; a zero-length array comes back untouched.
                if (array.size > 0) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator: Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    // The choice is made from the reported size, so an array that is long enough
                    // is filled in place and the caller gets its own array back.
                    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    while (true) {
                        val index1: Int = index + 1
                        result[index] = iterator.next()
                        if (index1 >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newCapacity: Int = (index1 * 3) + 1 ushr 1
                            if (newCapacity <= index1) {
                                newCapacity = 2147483645
                                if (index1 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newCapacity)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's own array gets the null terminator; a newly made
                            // array is trimmed to the exact length instead.
                            if (result === array) {
                                array[index1] = null
                                return array
                            }
                            return result.copyOf(index1)
                        }
                        index = index1
                    }
                }
                // A non-zero size with an iterator that yields nothing is handled like the empty
                // case.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        // Reads the first line of /proc/meminfo, the MemTotal entry on Linux, and returns the
        // number between the colon and the first 'k'; "MemTotal:   3809036 kB" gives 3809036. Read
        // errors are printed and leave the line null, so the !! throws. A line with no 'k' makes
        // substring throw, and text that is not a number makes valueOf throw. The 8-character
        // buffer changes how many reads happen, not the line returned.
        @JvmStatic
        fun readTotalMemory(): Long? {
            var reader: BufferedReader? = null
            var firstLine: String? = null
            try {
                reader = BufferedReader(FileReader("/proc/meminfo"), 8)
                firstLine = reader.readLine()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            return java.lang.Long.valueOf(firstLine!!.substring(firstLine.indexOf(":") + 1, firstLine.indexOf("k")).trim { it <= ' ' })
        }

        // Unwraps a value that is either a segment or the CLOSED marker, compared by identity so
        // only that exact object counts as the marker. For the marker it reports an illegal state,
        // and it returns null only if that call returns.
        @JvmStatic
        fun toSegment(segment: Any?): SegmentBase? {
            if (segment !== SegmentSentinels.CLOSED) {
                return segment as SegmentBase?
            } else {
                Preconditions.illegalState("Does not contain segment")
                return null
            }
        }

        // The same identity test as toSegment, as a boolean, so callers can check before
        // unwrapping.
        @JvmStatic
        fun isMissingSegment(segment: Any?): Boolean {
            return segment === SegmentSentinels.CLOSED
        }

        // Wraps flowRunner in a ChannelFlow with an empty context and fixed capacity and SUSPEND
        // overflow arguments.
        @JvmStatic
        fun buildChannelFlow(flowRunner: Function2<Any?, Any?, Any?>): ChannelFlow {
            return ChannelFlow(flowRunner, EmptyCoroutineContext, -2, OverflowStrategy.SUSPEND)
        }

        // suspends until the calling coroutine is cancelled
        @JvmStatic
        suspend fun suspendAndResume(): Nothing {
            // intercepted() makes any later resumption of the continuation go through the caller's
            // dispatcher rather than run on the resuming thread.
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
                cancellable.initCancellability()
                cancellable.getResult()
            }
        }

        // A context that carries a Job is rejected through ErrorHelper. An empty context returns
        // the flow itself, and any other context is fused into a new flow.
        @JvmStatic
        fun asFlowWithContext(flow: ChannelFlow, operationContext: CoroutineContext): Flow? {
            if (operationContext.get(ContextKeys.JOB) == null) {
                if (operationContext == EmptyCoroutineContext) {
                    return flow
                }
                return FlowSupport.fuse(flow, operationContext, 0, null, 6)
            }
            ErrorHelper.invalidArgument(operationContext, "Flow context cannot contain job in it. Had ")
            return null
        }

        // Only ClassReference descriptors are supported; any other ClassDescriptor fails the cast
        // with ClassCastException.
        @JvmStatic
        fun toJavaClass(kClass: ClassDescriptor): Class<*> {
            val javaClass: Class<*> = (kClass as ClassReference).getJavaClass()
            return javaClass
        }

        // Maps a primitive class to its boxed counterpart, so int gives java.lang.Integer and void
        // gives java.lang.Void, and returns non-primitive classes unchanged. The names matched are
        // the nine that Java reports as primitive, void included.
        @JvmStatic
        fun getWrapperClass(kClass: ClassDescriptor): Class<*> {
            val typeClass: Class<*> = (kClass as ClassReference).getJavaClass()
            if (typeClass.isPrimitive) {
                when (typeClass.name) {
                    "int" -> return Int::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "double" -> return Double::class.javaObjectType
                    "boolean" -> return Boolean::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "void" -> return Void::class.java
                }
            }
            return typeClass
        }

        // Builds the quick-settings switch named by switchName, matched exactly and
        // case-sensitively, and returns null for any other name. Each branch sets an icon list,
        // usually a state listener, a label from resources and, for some switches, a system
        // service. The integer arguments are passed unchanged to those switch and listener
        // classes.
        @JvmStatic
        fun createQuickSwitch(context: Activity, switchName: String): LauncherFeatureSwitch? {
            return when (switchName) {
                "AirPlane" -> {
                    val genericSwitch: GenericSwitch = GenericSwitch(context, 0)
                    // Icons are listed off first, then on.
                    genericSwitch.icons = intArrayOf(R.drawable.switch_air_off, R.drawable.switch_air_on)
                    genericSwitch.stateListener = SwitchStateReceiver(genericSwitch, 1)
                    genericSwitch.label = context.resources.getString(R.string.switch_airplaneswitch)
                    genericSwitch
                }
                "Data" -> {
                    val apnSwitch: ConnectivitySwitch = ConnectivitySwitch(context, 0)
                    apnSwitch.icons = intArrayOf(R.drawable.switch_network_off, R.drawable.switch_network_on)
                    apnSwitch.stateListener = SwitchStateReceiver(apnSwitch, 0)
                    apnSwitch.systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    apnSwitch.label = context.resources.getString(R.string.switch_apnswitch)
                    apnSwitch
                }
                "Autosync" -> {
                    val syncSwitch: SyncSwitch = SyncSwitch(context)
                    syncSwitch.icons = intArrayOf(R.drawable.switch_sync_off, R.drawable.switch_sync_on)
                    syncSwitch.label = context.resources.getString(R.string.switch_autosyncswitch)
                    syncSwitch
                }
                "Bluetooth" -> {
                    val genericSwitch2: GenericSwitch = GenericSwitch(context, 1)
                    genericSwitch2.icons = intArrayOf(R.drawable.switch_bluetooth_off, R.drawable.switch_bluetooth_on)
                    genericSwitch2.stateListener = SwitchStateReceiver(genericSwitch2, 3)
                    genericSwitch2.label = context.resources.getString(R.string.switch_bluetoothswitch)
                    genericSwitch2
                }
                "Brightness" -> {
                    val genericSwitch4: GenericSwitch = GenericSwitch(context, 2)
                    // This switch takes four icons instead of two.
                    genericSwitch4.icons = intArrayOf(R.drawable.switch_brightness_low, R.drawable.switch_brightness_middle, R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto)
                    // Handler() binds to the calling thread's Looper, so this branch must run on a
                    // thread that has one.
                    genericSwitch4.stateListener = SettingsObserver(genericSwitch4, Handler(), 1)
                    genericSwitch4.label = context.resources.getString(R.string.switch_brightnessswitch)
                    genericSwitch4
                }
                "GPS" -> {
                    val gpsSwitch: ConnectivitySwitch = ConnectivitySwitch(context, 1)
                    gpsSwitch.icons = intArrayOf(R.drawable.switch_gps_off, R.drawable.switch_gps_on)
                    // Unlike the brightness, timeout and rotation observers, this one is built
                    // without a Handler.
                    gpsSwitch.stateListener = SettingsObserver(gpsSwitch, 4)
                    gpsSwitch.systemService = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    gpsSwitch.label = context.resources.getString(R.string.switch_gpsswitch)
                    gpsSwitch
                }
                "ScreenTimeout" -> {
                    val genericSwitch3: GenericSwitch = GenericSwitch(context, 3)
                    // Six icons, in the order of the timeout steps they are named for.
                    genericSwitch3.icons = intArrayOf(R.drawable.switch_screentimeout_10s, R.drawable.switch_screentimeout_30s, R.drawable.switch_screentimeout_1m, R.drawable.switch_screentimeout_5m, R.drawable.switch_screentimeout_10m, R.drawable.switch_screentimeout_infinity)
                    genericSwitch3.stateListener = SettingsObserver(genericSwitch3, Handler(), 8)
                    genericSwitch3.label = context.resources.getString(R.string.switch_screentimeoutswitch)
                    genericSwitch3
                }
                "Sound" -> {
                    val ringerSwitch: RingerModeSwitch = RingerModeSwitch(context)
                    ringerSwitch.icons = intArrayOf(R.drawable.switch_ringer_off_vibrate_off, R.drawable.switch_ringer_on_vibrate_off, R.drawable.switch_ringer_off_vibrate_on)
                    ringerSwitch.stateListener = SwitchStateReceiver(ringerSwitch, 12)
                    ringerSwitch.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    ringerSwitch.label = context.resources.getString(R.string.switch_soundswitch)
                    ringerSwitch
                }
                "Tiltlock" -> {
                    val genericSwitch5: GenericSwitch = GenericSwitch(context, 4)
                    genericSwitch5.icons = intArrayOf(R.drawable.switch_auto_rotate_off, R.drawable.switch_auto_rotate_on)
                    genericSwitch5.stateListener = SettingsObserver(genericSwitch5, Handler(), 10)
                    genericSwitch5.label = context.resources.getString(R.string.switch_tiltlockswitch)
                    genericSwitch5
                }
                "Wifi" -> WifiSwitch(context)
                else -> {
                    null
                }
            }
        }

        // Returns SharedFlow and FlowWrapper instances unchanged and wraps anything else once, so
        // repeated calls never stack wrappers.
        @JvmStatic
        fun ensureSharedFlow(flow: Flow): Flow {
            if (flow is SharedFlow) {
                return flow
            } else {
                if (flow !is FlowWrapper) {
                    return FlowWrapper(flow)
                } else {
                    return flow
                }
            }
        }

        // last element of the progression from start towards end with the given step
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            // Both branches force remainders into 0 until step, because % keeps the sign of the
            // dividend. For start 0, end 10, step 3, the end and start remainders are 1 and 0, and
            // subtracting the difference 1 gives 9, the last of 0, 3, 6, 9. If start is already at
            // or past end in the step's direction, end itself is returned.
            if (step > 0) {
                if (start >= end) {
                    return end
                } else {
                    var rem = (end % step).rem(step)
                    if (rem < 0) {
                        rem += step
                    }
                    val mod = (start % step).rem(step).let { if (it < 0) it + step else it }
                    val aligned = (rem - mod).rem(step).let { if (it < 0) it + step else it }
                    return end - aligned
                }
            } else if (step < 0) {
                // The descending case mirrors the ascending one: start 10, end 0, step -3 give
                // remainders 1 and 0, so end + 1 = 1, the last of 10, 7, 4, 1.
                if (start <= end) {
                    return end
                } else {
                    var negStep = -step
                    val mod = (start % negStep).rem(negStep).let { if (it < 0) it + negStep else it }
                    val rem = (end % negStep).rem(negStep).let { if (it < 0) it + negStep else it }
                    val aligned = (mod - rem).rem(negStep).let { if (it < 0) it + negStep else it }
                    return end + aligned
                }
            } else {
                // A zero step is reported through Preconditions, and 0 is returned only if that
                // call returns.
                Preconditions.illegalArgument("Step is zero.")
                return 0
            }
        }

        // Collects flow with a FirstValueCollector that stores into result.element. The slot
        // starts at the NULL_VALUE marker, so a stored null can still be told apart from nothing
        // stored. Collection may end early with a FlowAbortedException. If the marker is still
        // there afterwards, no element arrived and noSuchElement is reported.
        @JvmStatic
        suspend fun lastValue(flow: Flow): Any? {
            val sentinel = FlowSupport.NULL_VALUE
            val result = ValueHolder()
            result.element = sentinel
            val collector = FirstValueCollector(result, 1)
            try {
                flow.collect(collector)
            } catch (e: FlowAbortedException) {
                // only an abort raised by this collector ends the collection normally
                if (e.owner !== collector) {
                    throw e
                }
                // After an early stop, a job that is no longer active surfaces its cancellation
                // exception instead of a value.
                val job = coroutineContext.get(ContextKeys.JOB) as JobHandle?
                if (job != null && !job.isActive()) {
                    throw job.cancellationException()
                }
            }
            val value = result.element
            if (value !== sentinel) {
                return value
            }
            ErrorHelper.noSuchElement("Expected at least one element")
            return null
        }

        // Records a completed SSLSession as a Handshake: TLS version, cipher suite, local
        // certificates and a supplier of the peer certificates. A null cipher suite or protocol, a
        // null-cipher suite name, or the protocol "NONE" is reported, and the method returns null
        // only if the reporting call returns.
        @JvmStatic
        fun handshakeFrom(sslHandshakeSession: SSLSession): Handshake? {
            val emptyList: List<*> = CollectionDefaults.EMPTY_LIST
            val cipherSuiteString: String? = sslHandshakeSession.cipherSuite
            if (cipherSuiteString != null) {
                // These null-cipher suite names mean no cipher was negotiated, so they are
                // rejected like a missing suite.
                if (cipherSuiteString != "TLS_NULL_WITH_NULL_NULL" && cipherSuiteString != "SSL_NULL_WITH_NULL_NULL") {
                    val cipherSuite: CipherSuite = CipherSuite.Companion.forJavaName(cipherSuiteString)
                    val tlsVersionString: String? = sslHandshakeSession.protocol
                    if (tlsVersionString != null) {
                        if ("NONE" != tlsVersionString) {
                            val tlsVersion: TlsVersion? = parseTlsVersion(tlsVersionString)
                            // getPeerCertificates throws SSLPeerUnverifiedException for an
                            // unverified peer; that case gives an empty peer list instead of a
                            // failure.
                            val peerCertificatesList: List<*> = try {
                                val peerCertificates: Array<Certificate>? = sslHandshakeSession.peerCertificates
                                // The certificate array is copied before wrapping, so the list
                                // does not share the array the session returned.
                                if (peerCertificates != null) CertUtils.toImmutableList(Arrays.copyOf(peerCertificates, peerCertificates.size)) else emptyList
                            } catch (e: SSLPeerUnverifiedException) {
                                emptyList
                            }
                            val localCertificates: Array<Certificate>? = sslHandshakeSession.localCertificates
                            val localCertificatesList: List<*> = if (localCertificates != null) CertUtils.toImmutableList(Arrays.copyOf(localCertificates, localCertificates.size)) else emptyList
                            return Handshake(tlsVersion, cipherSuite, localCertificatesList, CertificateListSupplier(peerCertificatesList, 1))
                        } else {
                            ProtocolErrors.fail("tlsVersion == NONE")
                            return null
                        }
                    } else {
                        Preconditions.illegalState("tlsVersion == null")
                        return null
                    }
                } else {
                    ProtocolErrors.fail("cipherSuite == $cipherSuiteString")
                    return null
                }
            } else {
                Preconditions.illegalState("cipherSuite == null")
                return null
            }
        }

        // Closes closeable while another throwable may be in flight. With no throwable, a close
        // failure propagates. With one, the close failure is attached to it as suppressed, so the
        // original remains the one reported. A null closeable does nothing.
        @JvmStatic
        fun closeWithException(closeable: Closeable?, throwable: Throwable?) {
            if (closeable != null) {
                if (throwable == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        ThrowableUtils.addSuppressed(throwable, closeException)
                    }
                }
            }
        }

        // Copies src to dst through an 8 KB buffer until read returns -1, and returns the byte
        // count as a Long so totals beyond Int range are kept. Neither stream is closed here, and
        // an IOException from either side propagates.
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(src: InputStream, dst: FileOutputStream): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(8192)
            var bytes: Int = src.read(buffer)
            // A read of 0 bytes writes nothing and loops again; only a negative count ends the
            // copy.
            while (bytes >= 0) {
                dst.write(buffer, 0, bytes)
                bytesCopied = bytesCopied + bytes
                bytes = src.read(buffer)
            }
            return bytesCopied
        }

        // A null stream is ignored, and only IOException is swallowed.
        @JvmStatic
        fun closeQuietly(stream: InputStream?) {
            if (stream != null) {
                try {
                    stream.close()
                } catch (ignored: IOException) {
                }
            }
        }

        // Parses SVG path data in two passes. The first splits the text into PathNode entries, one
        // per command letter with its numbers separated by spaces or commas. The second replays
        // them onto a Path, carrying the current point and the last control point from node to
        // node. Repeated parameter groups after one letter, as in "L0 0 10 10", draw one segment
        // per group.
        @JvmStatic
        fun parseSvgPath(pathData: String): Path? {
            val p = Path()
            val list = ArrayList<PathNode>()
            var start = 0
            var end = 1
            // Each outer pass takes one node: start sits on a command letter and end begins one
            // past it.
            while (end < pathData.length) {
                // a node runs up to the next command letter
                while (end < pathData.length) {
                    val c = pathData[end].code
                    // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z'
                    // inclusive; the next line does the same for lower case.
                    if ((c - 'Z'.code) * (c - 'A'.code) <= 0) break
                    if ((c - 'z'.code) * (c - 'a'.code) <= 0) break
                    end++
                }
                val nodeText = pathData.substring(start, end)
                val values: FloatArray
                // Close commands carry no numbers, so their params stay empty.
                if (nodeText[0] != 'z' && nodeText[0] != 'Z') {
                    // The node's length is an upper bound on how many numbers it can hold; the
                    // array is trimmed to count afterwards.
                    val parsed = FloatArray(nodeText.length)
                    // Scanning starts at 1 to skip the command letter.
                    var lastIndex = 1
                    var count = 0
                    while (true) {
                        var index = nodeText.indexOf(' ', lastIndex)
                        val commaIndex = nodeText.indexOf(',', lastIndex)
                        // Takes whichever separator comes first; the comma is also taken when no
                        // space remains.
                        if (index == -1 || commaIndex != -1 && commaIndex <= index) {
                            index = commaIndex
                        }
                        if (index < 0) {
                            break
                        }
                        // Two separators in a row leave an empty span, which is skipped instead of
                        // parsed.
                        if (lastIndex < index) {
                            parsed[count] = nodeText.substring(lastIndex, index).toFloat()
                            count++
                        }
                        lastIndex = index + 1
                    }
                    // The last number has no separator after it, so it is read here.
                    if (lastIndex < nodeText.length) {
                        parsed[count] = nodeText.substring(lastIndex, nodeText.length).toFloat()
                        count++
                    }
                    values = parsed.copyOf(count)
                } else {
                    values = FloatArray(0)
                }
                val node = PathNode()
                node.command = nodeText[0]
                node.params = values
                list.add(node)
                start = end
                end++
            }
            // A final one-letter node is missed by the loop because end has already passed the
            // length. For "M0 0z" the loop emits "M0 0" and leaves start 4 and end 5, so this adds
            // the z node.
            if (end - start == 1 && start < pathData.length) {
                val node = PathNode()
                node.command = pathData[start]
                node.params = FloatArray(0)
                list.add(node)
            }
            val nodes: Array<PathNode> = list.toTypedArray()
            if (nodes != null) {
                // current point x, y and last control point x, y
                val state = FloatArray(4)
                // Starting from 'm' means the first node never sees a cubic or quadratic before
                // it, so no reflection applies.
                var prevCmd = 'm'
                for (nodeIndex in nodes.indices) {
                    val node = nodes[nodeIndex]
                    val cmd = node.command
                    val values = node.params
                    // Loaded from state so relative commands and reflections continue from where
                    // the previous node ended.
                    var currentX = state[0]
                    var currentY = state[1]
                    var ctrlX = state[2]
                    var ctrlY = state[3]
                    if (cmd == 'Z' || cmd == 'z') {
                        p.close()
                    } else {
                        // Parameters used per repetition: 7 for arcs, 6 for cubics, 4 for
                        // quadratics and smooth cubics, 1 for horizontal and vertical lines, 2 for
                        // the rest.
                        val incr = when (cmd) {
                            'A', 'a' -> 7
                            'C', 'c' -> 6
                            'H', 'V', 'h', 'v' -> 1
                            'Q', 'S', 'q', 's' -> 4
                            else -> 2
                        }
                        var i = 0
                        while (i < values.size) {
                            when (cmd) {
                                'A' -> {
                                    // The arc params are rx, ry, rotation, large-arc flag, sweep
                                    // flag and end point; a flag is true when non-zero.
                                    PathNode.drawArc(p, currentX, currentY, values[i + 5], values[i + 6], values[i], values[i + 1], values[i + 2], values[i + 3] != 0.0f, values[i + 4] != 0.0f)
                                    currentX = values[i + 5]
                                    currentY = values[i + 6]
                                    ctrlX = currentX
                                    ctrlY = currentY
                                }
                                'C' -> {
                                    p.cubicTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5])
                                    currentX = values[i + 4]
                                    currentY = values[i + 5]
                                    ctrlX = values[i + 2]
                                    ctrlY = values[i + 3]
                                }
                                'H' -> {
                                    p.lineTo(values[i], currentY)
                                    currentX = values[i]
                                }
                                'L' -> {
                                    p.lineTo(values[i], values[i + 1])
                                    currentX = values[i]
                                    currentY = values[i + 1]
                                }
                                'M' -> {
                                    p.moveTo(values[i], values[i + 1])
                                    currentX = values[i]
                                    currentY = values[i + 1]
                                }
                                'Q' -> {
                                    p.quadTo(values[i], values[i + 1], values[i + 2], values[i + 3])
                                    ctrlX = values[i]
                                    ctrlY = values[i + 1]
                                    currentX = values[i + 2]
                                    currentY = values[i + 3]
                                }
                                'S' -> {
                                    // After a cubic, the first control point is the previous
                                    // control point mirrored through the current point, held for a
                                    // moment in currentX and currentY; after anything else the
                                    // current point itself is used.
                                    if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                        currentY = currentY * 2.0f - ctrlY
                                        currentX = currentX * 2.0f - ctrlX
                                    }
                                    p.cubicTo(currentX, currentY, values[i], values[i + 1], values[i + 2], values[i + 3])
                                    ctrlX = values[i]
                                    ctrlY = values[i + 1]
                                    currentX = values[i + 2]
                                    currentY = values[i + 3]
                                }
                                'T' -> {
                                    // The control point is mirrored only after a quadratic; the
                                    // result is kept in currentX and ctrlY and stored as the new
                                    // control point, so a following T can mirror it again.
                                    if (prevCmd != 'q' && prevCmd != 't' && prevCmd != 'Q' && prevCmd != 'T') {
                                        ctrlY = currentY
                                    } else {
                                        currentX = currentX * 2.0f - ctrlX
                                        ctrlY = currentY * 2.0f - ctrlY
                                    }
                                    p.quadTo(currentX, ctrlY, values[i], values[i + 1])
                                    ctrlX = currentX
                                    currentX = values[i]
                                    currentY = values[i + 1]
                                }
                                'V' -> {
                                    p.lineTo(currentX, values[i])
                                    currentY = values[i]
                                }
                                'Z', 'z' -> {
                                    p.close()
                                }
                                'a' -> {
                                    val endX = values[i + 5] + currentX
                                    val endY = values[i + 6] + currentY
                                    PathNode.drawArc(p, currentX, currentY, endX, endY, values[i], values[i + 1], values[i + 2], values[i + 3] != 0.0f, values[i + 4] != 0.0f)
                                    currentX += values[i + 5]
                                    currentY = values[i + 6] + currentY
                                    ctrlY = currentY
                                    ctrlX = currentX
                                }
                                'c' -> {
                                    p.rCubicTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5])
                                    // Control points are stored in absolute coordinates even for
                                    // relative commands, so later reflections need no conversion.
                                    ctrlX = values[i + 2] + currentX
                                    ctrlY = currentY + values[i + 3]
                                    currentX += values[i + 4]
                                    currentY += values[i + 5]
                                }
                                'h' -> {
                                    p.rLineTo(values[i], 0.0f)
                                    currentX += values[i]
                                }
                                'l' -> {
                                    p.rLineTo(values[i], values[i + 1])
                                    currentX += values[i]
                                    currentY += values[i + 1]
                                }
                                'm' -> {
                                    p.rMoveTo(values[i], values[i + 1])
                                    currentX += values[i]
                                    currentY += values[i + 1]
                                }
                                'q' -> {
                                    p.rQuadTo(values[i], values[i + 1], values[i + 2], values[i + 3])
                                    ctrlX = values[i] + currentX
                                    ctrlY = currentY + values[i + 1]
                                    currentX += values[i + 2]
                                    currentY += values[i + 3]
                                }
                                's' -> {
                                    // The relative reflection is the offset from the last control
                                    // point to the current point: current (10, 10) and control (8,
                                    // 6) give (2, 4). After any other command the offset is zero,
                                    // so the first control point is the current point.
                                    var reflectX = 0.0f
                                    val reflectY: Float
                                    if (prevCmd != 'c' && prevCmd != 's' && prevCmd != 'C' && prevCmd != 'S') {
                                        reflectY = 0.0f
                                    } else {
                                        reflectX = currentX - ctrlX
                                        reflectY = currentY - ctrlY
                                    }
                                    p.rCubicTo(reflectX, reflectY, values[i], values[i + 1], values[i + 2], values[i + 3])
                                    ctrlX = values[i] + currentX
                                    ctrlY = currentY + values[i + 1]
                                    currentX += values[i + 2]
                                    currentY += values[i + 3]
                                }
                                't' -> {
                                    var reflectX = 0.0f
                                    val reflectY: Float
                                    if (prevCmd != 'q' && prevCmd != 't' && prevCmd != 'Q' && prevCmd != 'T') {
                                        reflectY = 0.0f
                                    } else {
                                        reflectX = currentX - ctrlX
                                        reflectY = currentY - ctrlY
                                    }
                                    p.rQuadTo(reflectX, reflectY, values[i], values[i + 1])
                                    ctrlX = reflectX + currentX
                                    ctrlY = currentY + reflectY
                                    currentX += values[i]
                                    currentY += values[i + 1]
                                }
                                'v' -> {
                                    p.rLineTo(0.0f, values[i])
                                    currentY += values[i]
                                }
                                else -> {
                                }
                            }
                            // prevCmd is set on every repetition, so the second group of a
                            // repeated S or T reflects against the first.
                            i += incr
                            prevCmd = cmd
                        }
                        // Saved so the next node continues from where this one ended.
                        state[0] = currentX
                        state[1] = currentY
                        state[2] = ctrlX
                        state[3] = ctrlY
                    }
                    // Close nodes skip the repetition loop, so prevCmd is also updated here.
                    prevCmd = nodes[nodeIndex].command
                }
                return p
            }
            return null
        }

        // Maps the protocol names from SSLSession.getProtocol to TlsVersion; any other name is
        // reported as illegal, and null is returned only if that call returns.
        @JvmStatic
        fun parseTlsVersion(javaName: String): TlsVersion? {
            when (javaName) {
                "TLSv1.1" -> return TlsVersion.TLS_1_1
                "TLSv1.2" -> return TlsVersion.TLS_1_2
                "TLSv1.3" -> return TlsVersion.TLS_1_3
                "TLSv1" -> return TlsVersion.TLS_1_0
                "SSLv3" -> return TlsVersion.SSL_3_0
            }
            Preconditions.illegalArgument("Unexpected TLS version: " + javaName)
            return null
        }
    }
}
