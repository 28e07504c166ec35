/*
 * Queue node that, when released, fails its stream with an error. It then asks the connection to
 * send a ping, unless an earlier ping is still waiting for its pong.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends QueueNode {
    public final ConnectionStream owner;

    public PingTask(ConnectionStream stream) {
        this.owner = stream;
    }

    @Override // unnamed.QueueNode
    public final void onRelease() {
        TimedTask timedTask;
        boolean z;
        this.owner.closeWithError(9);
        StreamConnection connection = this.owner.connection;
        synchronized (connection) {
            long j = connection.pongsReceived;
            long j2 = connection.pingsSent;
            // Fewer pongs than pings means a ping is still outstanding, so no new one is sent.
            // Otherwise the ping count goes up and the pong deadline is set one second ahead.
            if (j < j2) {
                z = false;
            } else {
                connection.pingsSent = j2 + 1;
                connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
                z = true;
            }
        }
        if (z) {
            // The ping task is scheduled outside the lock and with no delay.
            TaskQueue queue = connection.writerQueue;
            String m = CommonUtils.concat(new StringBuilder(), connection.name, " ping");
            timedTask = new TimedTask(m, connection, 1);
            queue.schedule(timedTask, 0L);
        }
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (cancelWait()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
