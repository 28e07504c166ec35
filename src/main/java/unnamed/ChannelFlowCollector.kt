package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

// Runs the channel flow in a producer coroutine and emits everything it sends to the collector.
// Launched as a suspend block (scope, continuation) through kotlinx.coroutines' public API; the
// producer coroutine is started inside the scope it is given.
class ChannelFlowCollector(@JvmField val collector: FlowCollector<Any?>, @JvmField val channelFlow: BufferOptions, completion: Continuation<*>?) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { run(scope as CoroutineScope) }).startCoroutineUninterceptedOrReturn(continuation)

    /** The producer's side of the channel, in the producer coroutine's scope. */
    private class Producer(scope: CoroutineScope, override val channel: SendChannel<Any?>) :
        ProducerScope<Any?>, CoroutineScope by scope, SendChannel<Any?> by channel

    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        val context = channelFlow.context
        val capacityOuter = channelFlow.capacity
        // -3 is treated as -2, the buffered default.
        val capacity2 = if (capacityOuter == -3) Channel.BUFFERED else capacityOuter
        val onBufferOverflowInstance = channelFlow.onBufferOverflow
        val block = StateCollector(channelFlow, null, 0)
        // -1 is conflated and only allowed with SUSPEND: it keeps only the latest value by
        // dropping the oldest.
        if (capacity2 == Channel.CONFLATED && onBufferOverflowInstance != BufferOverflow.SUSPEND) {
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
        }
        // Capacity -2 with SUSPEND uses the default capacity, 0 with SUSPEND is a rendezvous, and
        // MAX_VALUE is unlimited. With another overflow policy -2 and 0 use a one-slot buffer that
        // applies that policy.
        val channel = Channel<Any?>(capacity2, onBufferOverflowInstance)
        // ATOMIC start lets the producer begin its block even when it is cancelled before
        // starting. The channel is closed when the block ends, with its failure if it failed.
        scope.launch(context, CoroutineStart.ATOMIC) {
            try {
                val producer = Producer(this, channel)
                suspendCoroutineUninterceptedOrReturn<Any?> { block(producer, it as Continuation<Unit>) }
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
                throw e
            }
        }
        collector.emitAll(channel)
    }
}
