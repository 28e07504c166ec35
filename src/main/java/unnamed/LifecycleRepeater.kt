package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt
import com.sp.slidingmenu.BaseActivity

// Collects window layout changes while the activity is at least started.
class LifecycleRepeater(@JvmField val activity: BaseActivity, completion: Continuation?) : LambdaBase(2, completion), Function2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        return LifecycleRepeater(activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation) as LifecycleRepeater).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val baseActivity: ComponentActivity = activity
            val lifecycle = baseActivity.lifecycle
            val state = Lifecycle.State.STARTED
            val loader = AppListLoader2(baseActivity, null, 0)
            // Set before suspending so a resume goes to the label 1 branch.
            label = 1
            // repeatOnLifecycle starts the loader each time the lifecycle reaches STARTED and
            // cancels it below that state. Collection therefore restarts after every stop, and the
            // call returns only once the lifecycle is destroyed.
            val repeated = RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, loader, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (repeated === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }
}
