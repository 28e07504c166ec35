package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons

// Runs the channel flow in a producer coroutine and emits everything it sends to the collector.
class ChannelFlowCollector(@JvmField val collector: FlowCollector, @JvmField val channelFlow: ChannelFlow, completion: Continuation?) : LambdaBase(2, completion), Function2 {
    @JvmField
    var label = 0

    /**
     * The scope passed to create. The producer coroutine is started inside it.
     */
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val lambda = ChannelFlowCollector(collector, channelFlow, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation) as ChannelFlowCollector).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit.INSTANCE
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return unit
            }
            CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.throwOnFailure(result)
        val scope = this.scope as CoroutineScope
        val context = channelFlow.context
        val capacityOuter = channelFlow.capacity
        // -3 is treated as -2, the buffered default.
        val capacity2 = if (capacityOuter == -3) -2 else capacityOuter
        val onBufferOverflowInstance = channelFlow.onBufferOverflow
        val block = StateCollector(channelFlow, null, 0)
        // Capacity -2 with SUSPEND uses the default capacity. With another overflow policy it uses
        // a one-slot buffer that applies that policy.
        val channel: BufferedChannel = if (capacity2 == -2) {
            if (onBufferOverflowInstance == BufferOverflow.SUSPEND) {
                BufferedChannel(ChannelFactory.CHANNEL_DEFAULT_CAPACITY)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflowInstance)
            }
        } else if (capacity2 != -1) {
            if (capacity2 != 0) {
                if (capacity2 != Integer.MAX_VALUE) {
                    if (onBufferOverflowInstance == BufferOverflow.SUSPEND) {
                        BufferedChannel(capacity2)
                    } else {
                        ConflatedBufferedChannel(capacity2, onBufferOverflowInstance)
                    }
                } else {
                    BufferedChannel(Integer.MAX_VALUE)
                }
            } else if (onBufferOverflowInstance == BufferOverflow.SUSPEND) {
                BufferedChannel(0)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflowInstance)
            }
        } else {
            // -1 is conflated and only allowed with SUSPEND. It keeps only the latest value by
            // dropping the oldest.
            if (onBufferOverflowInstance != BufferOverflow.SUSPEND) {
                CompatHelper.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        val newCoroutineContext = CoroutineContextKt.newCoroutineContext(scope, context)
        val producer = ProducerCoroutine(newCoroutineContext, channel)
        // ATOMIC start lets the producer begin its block even when it is cancelled before
        // starting.
        producer.start(CoroutineStart.ATOMIC, producer, block)
        // Set before emitting so a resume lands in the label 1 branch.
        label = 1
        val emitted = MiscHelpers.emitAllImpl(collector, producer, true, this)
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if ((if (emitted !== suspended) unit else emitted) === suspended) {
            return suspended
        }
        return unit
    }
}
