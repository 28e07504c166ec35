package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sp.slidingmenu.BaseActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Collects window layout changes while the activity is at least started (the body BaseActivity
// launches through CollectionUtil.launch).
class LifecycleRepeater(@JvmField val activity: BaseActivity, completion: Continuation<*>?) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { repeat() }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * repeatOnLifecycle starts the loader each time the lifecycle reaches STARTED and cancels it
     * below that state. Collection therefore restarts after every stop, and the call returns only
     * once the lifecycle is destroyed.
     */
    suspend fun repeat() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CoroutineBody(activity, null, 0).load()
        }
    }
}
