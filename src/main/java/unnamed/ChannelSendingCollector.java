package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Sends every value it is given into a channel, suspending while the channel is full.
 */
public final class ChannelSendingCollector implements FlowCollector {
    public final SendChannel channel;

    public ChannelSendingCollector(SendChannel channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return channel.send(value, continuation);
    }
}
