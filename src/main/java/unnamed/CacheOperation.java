/*
 * Runs one of three operations on its TileManager when scheduled, chosen by kind. Kind 0 writes a
 * frame through the writer, kind 1 removes start from the manager's pending ids under its lock,
 * and any other value writes a reset. IOExceptions from the writer go to fail(2, 2, e) instead of
 * leaving compute, and every branch returns -1.
 */
package unnamed;

import java.io.IOException;

public final class CacheOperation extends ScheduledTask {
    public final int kind;
    public final TileManager owner;
    /**
     * The meaning of start and count follows kind: they are the writeFrame or writeReset
     * arguments, and in kind 1 start is the id removed.
     */
    public final int start;
    public final int count;

    public CacheOperation(String str, TileManager owner, int start, int count, int kind) {
        super(str, true);
        this.kind = kind;
        this.owner = owner;
        this.start = start;
        this.count = count;
    }

    @Override
    public final long compute() {
        TileManager tileManager = this.owner;
        switch (this.kind) {
            case 0:
                try {
                    tileManager.writer.writeFrame(this.start, this.count, true);
                    break;
                } catch (IOException e) {
                    tileManager.fail(2, 2, e);
                    break;
                }
            case 1:
                BitmapHolder bitmapHolder = tileManager.bitmapHolder;
                int i = this.count;
                bitmapHolder.getClass();
                if (i == 0) {
                    throw null;
                }
                // pendingIds is changed only while holding the manager's monitor.
                synchronized (tileManager) {
                    tileManager.pendingIds.remove(this.start);
                    break;
                }
            default:
                try {
                    int decodeX = this.start;
                    int i2 = this.count;
                    if (i2 == 0) {
                        throw null;
                    }
                    tileManager.writer.writeReset(decodeX, i2);
                    break;
                } catch (IOException e2) {
                    tileManager.fail(2, 2, e2);
                    break;
                }
        }
        return -1L;
    }
}
