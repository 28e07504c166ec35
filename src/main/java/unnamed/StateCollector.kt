package unnamed

import com.welrovan.lib.theme.ThemeDownloadActivity

// Merged coroutine bodies; kind selects which one runs.
class StateCollector(value: Any?, @JvmField val receiver: Any?, completion: Continuation?, @JvmField val kind: Int) : LambdaBase(2, completion), Function2 {
    @JvmField
    var label = 0

    /**
     * Holds the scope or collector passed to create for kinds 0, 1 and 3, and the constructor
     * argument for kinds 2 and 4.
     */
    @JvmField
    var value: Any? = value

    constructor(receiver: Any?, completion: Continuation?, kind: Int) : this(null, receiver, completion, kind)

    override fun create(value: Any?, completion: Continuation?): Continuation {
        return when (kind) {
            0 -> StateCollector(receiver as ChannelFlow, completion, 0).also { it.value = value }
            1 -> StateCollector(receiver as ChannelFlowOperator, completion, 1).also { it.value = value }
            // Kinds 2 and 4 carry their inputs over from this instance and ignore the value passed
            // to create.
            2 -> StateCollector(this.value as String?, receiver as ThemeDownloadActivity?, completion, 2)
            3 -> StateCollector(receiver as FlowCollector, completion, 3).also { it.value = value }
            else -> StateCollector(this.value as WallpaperOnlineView?, receiver as Function0?, completion, 4)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit.INSTANCE
        return when (kind) {
            0 -> (create(scope as ProducerScope, completion as Continuation) as StateCollector).invokeSuspend(unit)
            1 -> (create(scope as FlowCollector, completion as Continuation) as StateCollector).invokeSuspend(unit)
            2 -> (create(scope as CoroutineScope, completion as Continuation) as StateCollector).invokeSuspend(unit)
            // Kind 3 takes the scope untyped and emits it as it is.
            3 -> (create(scope, completion as Continuation) as StateCollector).invokeSuspend(unit)
            else -> (create(scope as CoroutineScope, completion as Continuation) as StateCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = value as ProducerScope
                    val channelFlow = receiver as ChannelFlow
                    label = 1
                    // Sends the flow's values into the producer scope's channel, suspending until
                    // collection ends.
                    if (channelFlow.collectTo(scope, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val collector = value as FlowCollector
                    val operator = receiver as ChannelFlowOperator
                    label = 1
                    // Collects the operator's upstream flow directly into the given collector.
                    val collected = operator.flow.collect(collector, this)
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val task = ThemeTask(value as String?, receiver as ThemeDownloadActivity?, null)
                    label = 1
                    // The theme task runs on the IO dispatcher, and this coroutine resumes after
                    // it returns.
                    if (BuildersKt.withContext(DefaultIoScheduler.INSTANCE, task, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val collector = receiver as FlowCollector
                    label = 1
                    if (collector.emit(value, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val wallpaperOnlineView = value as WallpaperOnlineView
                val items = wallpaperOnlineView.items
                // On resume, result holds the list loaded by the IO task.
                var loaded: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    label = 1
                    // the list is loaded on the IO dispatcher
                    loaded = BuildersKt.withContext(DefaultIoScheduler.INSTANCE, ContextTask(wallpaperOnlineView, null, 6), this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val list = loaded as List<Any?>
                // Items are replaced only after the load succeeds, so a failed load leaves the old
                // list in place.
                items.clear()
                items.addAll(list)
                val binding = wallpaperOnlineView.binding
                if (binding != null) {
                    val root = binding.root
                    if (root != null) {
                        // The root is shown only when items is not empty.
                        root.visibility = if (MiscHelpers.isNotEmpty(items)) 0 else 8
                    }
                }
                val callback = receiver as Function0?
                callback?.invoke()
                return unit
            }
        }
    }
}
