package unnamed;

/**
 * Tells a picker section's listener, on the section view's thread, whether the section is
 * available. The kind (3 or 4) is the one the posting callback's kind picks.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final OptionsFetchedListener owner;
    public final boolean available;

    public ResultRunnable(int kind, OptionsFetchedListener owner, boolean available) {
        this.kind = kind;
        this.owner = owner;
        this.available = available;
    }

    @Override
    public void run() {
        if (owner.panel.listener != null) {
            owner.panel.listener.accept(available);
        }
    }
}
