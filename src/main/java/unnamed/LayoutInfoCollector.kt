package unnamed

import androidx.window.layout.WindowLayoutInfo
import com.iconlib.edit.studio.bean.IconConfig
import com.sp.slidingmenu.BaseActivity

// kind 0 passes layout changes to the activity, kind 1 keeps the first value and stops the flow,
// any other kind passes the icon pack of each IconConfig on to the downstream collector
class LayoutInfoCollector(@JvmField val receiver: Any?, @JvmField val kind: Int) : FlowCollector {
    /**
     * Returns COROUTINE_SUSPENDED when the downstream emit suspends. Otherwise it returns Unit, or
     * null after the resume-order error.
     */
    override fun emit(value: Any?, continuation: Continuation): Any? {
        var result: Any? = Unit.INSTANCE
        when (kind) {
            0 -> {
                val layoutInfo = value as WindowLayoutInfo
                (receiver as BaseActivity).onWindowLayoutChanged(layoutInfo)
                return result
            }
            1 -> {
                (receiver as ObjectRef).element = value
                // Throwing this exception ends the collect call after the first value, so no
                // further items are read.
                throw AbortFlowException(this)
            }
            else -> {
                var emitContinuation: EmitContinuation? = null
                if (continuation is EmitContinuation) {
                    val label = continuation.label
                    // a resumed call brings back its own continuation
                    if ((label and Int.MIN_VALUE) != 0) {
                        // Clears the flag bit so the label reads 0 or 1 again before the state
                        // check below.
                        continuation.label = label - Int.MIN_VALUE
                        emitContinuation = continuation
                    }
                }
                if (emitContinuation == null) {
                    emitContinuation = EmitContinuation(this, continuation)
                }
                val stateResult = emitContinuation.result
                val label = emitContinuation.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(stateResult)
                    } else {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(stateResult)
                    val downstream = receiver as FlowCollector
                    // A null config sends null downstream instead of failing.
                    val config = value as IconConfig?
                    val iconPack = config?.iconPack
                    // Set before the call so a resume after suspension goes to the label 1 branch,
                    // which only rethrows a failure.
                    emitContinuation.label = 1
                    val emitted = downstream.emit(iconPack, emitContinuation)
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (emitted === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
