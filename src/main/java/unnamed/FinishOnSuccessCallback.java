/*
 * Result callback that closes the screen hosting a fragment once an operation succeeds and does
 * nothing on error.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FinishOnSuccessCallback implements ResultCallback {
    /**
     * Selects a branch in onSuccess; both branches run the same steps, so any value gives the same
     * result.
     */
    public final int kind;
    public final Fragment fragment;

    public FinishOnSuccessCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void ignoreError(Throwable th) {
    }

    private final void ignoreFailure(Throwable th) {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSuccess() {
        Fragment host = this.fragment;
        switch (this.kind) {
            case 0:
                try {
                    // getActivity returns null once the fragment is detached, in which case
                    // nothing is finished; any exception is swallowed so a late callback does not
                    // crash the caller.
                    Activity activity = host.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    Activity activity2 = host.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
