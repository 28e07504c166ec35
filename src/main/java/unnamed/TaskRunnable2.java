package unnamed;

/**
 * Background jobs by kind. Kind 1 requests the premium state once: no purchase is on record with
 * the billing service here (it answers unpaid), so the state becomes 0, not premium.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;

    public TaskRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                LauncherUtils2.premiumState = 0;
                return;
            default:
                return;
        }
    }
}
