package unnamed;

import com.welrovan.sidebar.widget.MemoryStorageCardView;

/**
 * Shows the memory figures TargetActionRunnable kind 14 read off the main thread on the sidebar's memory
 * card: the ring fills to used / total and the label reads "used/total" as the clean-up card
 * formats memory (SizeFormatter: "3.0GB/4.0GB"); the card then counts as updated.
 */
public final class MemoryInfoUpdater implements Runnable {
    public final MemoryStorageCardView view;
    public final long used;
    public final long total;

    public MemoryInfoUpdater(MemoryStorageCardView view, long used, long total) {
        this.view = view;
        this.used = used;
        this.total = total;
    }

    @Override
    public final void run() {
        // A total of 0 (unknown) leaves the ring empty rather than dividing by zero.
        float fraction = total > 0 ? Math.min(1f, Math.max(0f, (float) used / total)) : 0f;
        view.memoryCircleView.progress = fraction;
        view.memoryCircleView.invalidate();
        if (view.labelView != null) {
            view.labelView.setText(util.SizeFormatter.format(used) + "/" + util.SizeFormatter.format(total));
        }
        view.lastUpdateTime = System.currentTimeMillis();
    }
}
