package unnamed

import androidx.window.layout.WindowLayoutInfo
import com.iconlib.edit.studio.bean.IconConfig
import com.sp.slidingmenu.BaseActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// kind 0 passes layout changes to the activity, kind 1 keeps the first value and stops the flow,
// any other kind passes the icon pack of each IconConfig on to the downstream collector
class LayoutInfoCollector(@JvmField val receiver: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {

    /** Ends a collect after its first value (kind 1). */
    class FirstValueReached(@JvmField val owner: LayoutInfoCollector) :
        java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (receiver as BaseActivity).onWindowLayoutChanged(value as WindowLayoutInfo)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Ref.ObjectRef<Any?>).element = value
                // Throwing ends the collect call after the first value, so no further items are read.
                throw FirstValueReached(this)
            }
            else -> {
                // A null config sends null downstream instead of failing.
                @Suppress("UNCHECKED_CAST")
                (receiver as FlowCollector<Any?>).emit((value as IconConfig?)?.iconPack)
            }
        }
    }
}
