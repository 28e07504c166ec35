/*
 * Runnable that acts on a ComputableLiveData: mode 0 invalidates it, and any other mode runs its
 * refresh runnable directly on the thread running this task.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class LiveDataTask implements Runnable
{
    public final int mode;
    public final ComputableLiveData liveData;

    public LiveDataTask(ComputableLiveData computableLiveData, int mode) {
        this.mode = mode;
        this.liveData = computableLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComputableLiveData liveData = this.liveData;
        switch (mode) {
            case 0:
                liveData.invalidate();
                break;
            default:
                liveData.refreshRunnable.run();
                break;
        }
    }
}
