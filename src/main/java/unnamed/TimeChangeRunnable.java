package unnamed;

import com.sp.launcher.Workspace;

/**
 * Runnable that notifies the WidgetCallbacks of a date or time change,
 * or hands them to the Workspace otherwise.
 */
public final class TimeChangeRunnable implements Runnable {

    public final int type;
    public final WidgetCallbacks listener;

    public TimeChangeRunnable(final WidgetCallbacks listener, final int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        // type is fixed at construction, so a given instance always delivers the same kind of
        // event.
        switch (type) {
            case 0:
                listener.onDateChange();
                break;
            case 1:
                listener.onTimeChange();
                break;
            default:
                Workspace.notifyWidgetCallbacks(listener);
                break;
        }
    }
}
