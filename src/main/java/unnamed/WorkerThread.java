/*
 * Repeatedly dequeues nodes from BitmapHolder under QueueNode.queueLock and calls onRelease on
 * each outside the lock. The thread exits when dequeue returns QueueNode.head, which it sets to
 * null. Interrupts are ignored.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread
{
	public WorkerThread(String name)
	{
		super(name);
	}
	@Override
	public final void run()
	{
		do
		{
			try
			{
				QueueNode node;
				ReentrantLock sLock = QueueNode.queueLock;
				sLock.lock();
				try
				{
					node = BitmapHolder.dequeue();
					// Getting the head back means there is nothing left to wait for
					if (node == QueueNode.head) {
						QueueNode.head = null;
						return;
					}
				}
				finally
				{
					sLock.unlock();
				}
				if (node != null)
				{
					node.onRelease();
				}
			}
			catch (InterruptedException ignored) {}
		} while (true);
	}
}
