package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Fingerprint unlock of the locker screen. start() listens for a finger while none is being
 * listened for; a match unlocks the screen held by {@link #callbackRef}. state: 0 idle, 1
 * cancelled, 2 listening, 3 stopped after too many tries.
 */
public final class FingerprintHelper {
    public Activity activity;
    public FingerprintManager manager;
    public FingerprintManager.AuthenticationCallback authCallback;
    public WeakReference<UnlockHolder> callbackRef;
    public CancellationSignal cancellationSignal;
    public FingerprintAuthHandler authHandler;
    public int state;
    public final boolean isHardwareDetected;
    private int pendingCancels;

    public FingerprintHelper(Activity activity) {
        this.activity = activity;
        FingerprintManager fm = null;
        try {
            fm = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Exception e) {
        }
        this.manager = fm;
        boolean detected = false;
        try {
            detected = fm != null && fm.isHardwareDetected();
        } catch (SecurityException e) {
        }
        this.isHardwareDetected = detected;
        this.authHandler = new FingerprintAuthHandler(activity, null, new Handler(Looper.getMainLooper()));
        this.authCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                state = 0;
                cancellationSignal = null;
                UnlockHolder holder = callbackRef != null ? callbackRef.get() : null;
                if (holder != null && holder.activity != null && !holder.activity.isFinishing()) {
                    holder.activity.onUnlocked();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED && pendingCancels > 0) {
                    pendingCancels--;
                    return;
                }
                // Too many tries (7, 9) stop listening until the user taps the icon again.
                state = (errorCode == 7 || errorCode == 9) ? 3 : 0;
                cancellationSignal = null;
            }
        };
    }

    public final boolean hasEnrolledFingerprints() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Starts listening unless already listening; does nothing without hardware or fingers. */
    public final void start(int currentState) {
        if (currentState == 2 || manager == null || !isHardwareDetected || !hasEnrolledFingerprints()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        state = 2;
        try {
            manager.authenticate(null, cancellationSignal, 0, authCallback, authHandler != null ? authHandler.handler : null);
        } catch (SecurityException e) {
            state = 0;
            cancellationSignal = null;
        }
    }

    /** Stops a running listen, then listens again (the fingerprint icon's tap). */
    public final void restart(int currentState) {
        if (currentState == 2 && cancellationSignal != null) {
            state = 1;
            pendingCancels++;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        start(state);
    }
}
