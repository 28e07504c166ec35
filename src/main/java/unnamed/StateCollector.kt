package unnamed

import android.view.View
import com.welrovan.lib.theme.ThemeDownloadActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Merged coroutine bodies, run through kotlinx.coroutines' public API; kind selects which one runs.
// Launched as a suspend block (scope, continuation): the scope or collector it is started with is
// the body's input for kinds 0, 1 and 3; kinds 2 and 4 take theirs from the constructor.
class StateCollector(value: Any?, @JvmField val receiver: Any?, completion: Continuation<*>?, @JvmField val kind: Int) : (Any?, Continuation<Unit>) -> Any? {

    /** The constructor argument for kinds 2 and 4. */
    @JvmField
    var value: Any? = value

    constructor(receiver: Any?, completion: Continuation<*>?, kind: Int) : this(null, receiver, completion, kind)

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { run(scope) }).startCoroutineUninterceptedOrReturn(continuation)

    /** Calls a Java coroutine body that takes its continuation as an explicit last argument. */
    private suspend fun callJava(body: (Continuation<Any?>) -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { cont -> body(cont) }

    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: Any?) {
        when (kind) {
            // Sends the flow's values into the producer scope's channel, suspending until
            // collection ends.
            0 -> callJava { (receiver as BufferOptions).collectTo(scope as ProducerScope<*>, it) }
            // Collects the operator's upstream flow directly into the given collector.
            1 -> (receiver as ContextFlow).flow.collect(scope as FlowCollector<Any?>)
            // The theme's wallpaper is applied on the IO dispatcher, and this coroutine resumes
            // after it returns.
            2 -> withContext(Dispatchers.IO) {
                ThemeTask().applyWallpaper(value as String, receiver as ThemeDownloadActivity)
            }
            // Emits the scope it was started with as it is.
            3 -> (receiver as FlowCollector<Any?>).emit(scope)
            else -> {
                val wallpaperOnlineView = value as WallpaperOnlineView
                val items = wallpaperOnlineView.items
                // The list is loaded on the IO dispatcher.
                val loaded = withContext(Dispatchers.IO,
                    ColorOptionsLoader(wallpaperOnlineView, null, 6) as suspend CoroutineScope.() -> Any?)
                val list = loaded as List<Any?>
                // Items are replaced only after the load succeeds, so a failed load leaves the old
                // list in place.
                items.clear()
                items.addAll(list)
                val root: View? = wallpaperOnlineView.binding?.root
                // The root is shown only when items is not empty.
                root?.visibility = if (MiscHelpers.isNotEmpty(items)) View.VISIBLE else View.GONE
                (receiver as Function0<*>?)?.invoke()
            }
        }
    }
}
