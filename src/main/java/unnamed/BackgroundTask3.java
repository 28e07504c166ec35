/*
 * Runs one of three background jobs, chosen by mode, against an untyped target. Mode 0 flushes and
 * resets a PendingStateHolder while holding its monitor. Mode 1 loads themes for a ThemeOnlineView
 * and launches a ColorOptionsLoader on the main dispatcher with the list. Any other mode probes a
 * billing service for its subscription and in-app API levels, stores the results as flags on the
 * BillingConnection, sets its connection state, logs an event and reports a BillingResult through
 * the ServiceConnectionHandler. call returns null on every path that does not throw.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import android.util.Log;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.welrovan.lib.theme.ThemeOnlineView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BackgroundTask3 implements Callable {
    /**
     * mode picks the branch in call, and target must be the type that branch casts to:
     * PendingStateHolder for 0, ThemeOnlineView for 1, ServiceConnectionHandler for any other
     * value; a mismatch fails with ClassCastException.
     */
    public final int mode;
    public final Object target;

    @Override
    public final Object call() throws IOException {
        switch (mode) {
            case 0:
                return clearPendingState();
            case 1:
                // Starts empty, so a failed load still sends an empty list to the callback rather
                // than skipping it.
                ArrayList list = new ArrayList();
                try {
                    list = ThemeOnlineView.loadThemes((ThemeOnlineView) target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loaded list travels inside paletteCallback, which is handed to a
                // ColorOptionsLoader launched through CollectionUtil.launch on
                // MainDispatcher.dispatcher.
                UiTaskRunnable paletteCallback = new UiTaskRunnable(19, this, list);
                CollectionUtil.launch(AsyncLaunch.scope, MainDispatcher.dispatcher, new ColorOptionsLoader(paletteCallback, null, 2), 2);
                return null;
            default:
                ServiceConnectionHandler connection = (ServiceConnectionHandler) target;
                synchronized (connection.lock) {
                }
                Bundle extras = null;
                if (!TextUtils.isEmpty(null)) {
                    extras = new Bundle();
                    extras.putString("accountName", null);
                }

                // Starts at a non-zero value, so the final check below takes the failure branch
                // unless some probe returns 0.
                int isBillingSupported = 3;
                int errorCode;
                String debugMessage;
                try {
                    String packageName = connection.client.context.getPackageName();
                    // Probe subscription support from the newest API level down to 3
                    int highestLevel = 22;
                    // Counts down from 22 and stops at the first level the service answers with 0.
                    // Example: a service that supports up to level 9 fails for 22 through 10 and
                    // returns 0 at 9, leaving highestLevel at 9 and making both subscription flags
                    // true.
                    while (highestLevel >= 3) {
                        // extras decides whether the plain form or the extra-params form of the
                        // service call is used.
                        isBillingSupported = extras == null ? connection.client.service.isBillingSupported(highestLevel, packageName, "subs") : connection.client.service.isBillingSupportedExtraParams(highestLevel, packageName, "subs", extras);
                        if (isBillingSupported == 0) {
                            Log.v("BillingClient", "highestLevelSupportedForSubs: " + highestLevel);
                            break;
                        }
                        highestLevel--;
                    }
                    // When every level fails, the loop exits with highestLevel at 2; it is set to
                    // 0 so both flags below read false.
                    if (highestLevel < 3) {
                        highestLevel = 0;
                    }
                    BillingConnection billingClientImpl = connection.client;
                    billingClientImpl.subscriptionsLevel5 = highestLevel >= 5;
                    billingClientImpl.subscriptionsSupported = highestLevel >= 3;
                    // errorCode is reported only if the final in-app check fails; 9 is used when
                    // no subscription level passed.
                    if (highestLevel < 3) {
                        Log.v("BillingClient", "In-app billing API does not support subscription on this device.");
                        errorCode = 9;
                    } else {
                        errorCode = 1;
                    }
                    // Probe the highest API level supported for in-app purchases
                    int i3 = 22;
                    // Same descending probe for "inapp". inAppLevel is written only when a level
                    // returns 0, so if none does it keeps the value it held before.
                    while (i3 >= 3) {
                        isBillingSupported = extras == null ? connection.client.service.isBillingSupported(i3, packageName, "inapp") : connection.client.service.isBillingSupportedExtraParams(i3, packageName, "inapp", extras);
                        if (isBillingSupported == 0) {
                            connection.client.inAppLevel = i3;
                            Log.v("BillingClient", "mHighestLevelSupportedForInApp: " + i3);
                            break;
                        }
                        i3--;
                    }
                    BillingConnection billingClientImpl2 = connection.client;
                    int i4 = billingClientImpl2.inAppLevel;
                    // Each flag is true when inAppLevel reaches its level. For inAppLevel 17, the
                    // flags for 6 through 17 are true and those for 18 through 22 are false.
                    billingClientImpl2.supportsLevel22 = i4 >= 22;
                    billingClientImpl2.supportsLevel21 = i4 >= 21;
                    billingClientImpl2.supportsLevel20 = i4 >= 20;
                    billingClientImpl2.supportsLevel19 = i4 >= 19;
                    billingClientImpl2.supportsLevel18 = i4 >= 18;
                    billingClientImpl2.supportsLevel17 = i4 >= 17;
                    billingClientImpl2.supportsLevel16 = i4 >= 16;
                    billingClientImpl2.supportsLevel15 = i4 >= 15;
                    billingClientImpl2.supportsLevel14 = i4 >= 14;
                    billingClientImpl2.supportsLevel12 = i4 >= 12;
                    billingClientImpl2.supportsLevel10 = i4 >= 10;
                    billingClientImpl2.supportsLevel9 = i4 >= 9;
                    billingClientImpl2.supportsLevel8 = i4 >= 8;
                    billingClientImpl2.supportsLevel6 = i4 >= 6;
                    // An in-app level below 3 replaces the subscription code with 36.
                    if (i4 < 3) {
                        Log.w("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        errorCode = 36;
                    }
                    BillingConnection billingClientImpl3 = connection.client;
                    // Success is decided by the last in-app probe alone. A result of 0 sets
                    // connectionState 2 and passes supportsLevel21 to the listener; any other
                    // value sets connectionState 0 and drops the service reference.
                    if (isBillingSupported == 0) {
                        billingClientImpl3.connectionState = 2;
                        if (connection.client.listener != null) {
                            connection.client.listener.onSupported(connection.client.supportsLevel21);
                        }
                    } else {
                        billingClientImpl3.connectionState = 0;
                        connection.client.service = null;
                    }
                    debugMessage = null;
                } catch (Exception e3) {
                    Log.w("BillingClient", "Exception while checking if billing is supported; try to reconnect", e3);
                    // DeadObjectException is tested before RemoteException because it is a
                    // subclass of it and would otherwise map to 100.
                    if (e3 instanceof DeadObjectException) {
                        errorCode = 101;
                    } else if (e3 instanceof RemoteException) {
                        errorCode = 100;
                    } else if (e3 instanceof SecurityException) {
                        errorCode = 102;
                    } else {
                        errorCode = 42;
                    }
                    // Only unclassified exceptions get debug text, built as the simple class name,
                    // a colon and the message, then cut to 70 characters. A null message yields
                    // just the name followed by ": ".
                    if (errorCode == 42) {
                        debugMessage = e3.getClass().getSimpleName() + ": " + (e3.getMessage() == null ? "" : e3.getMessage());
                        if (debugMessage.length() > 70) {
                            debugMessage = debugMessage.substring(0, 70);
                        }
                    } else {
                        debugMessage = null;
                    }
                    // Any exception resets connectionState to 0 and drops the service, the same as
                    // the unsupported branch above.
                    connection.client.connectionState = 0;
                    connection.client.service = null;
                }
                // Reports once per run. Success logs code 0 and passes BillingResults.ok to
                // onResult. Failure logs errorCode, appends the debug text after a space when
                // there is one, and passes BillingResults.error.
                if (isBillingSupported == 0) {
                    connection.client.log(BillingEvents.create(0, 6, BillingResults.ok));
                    connection.onResult(BillingResults.ok);
                } else {
                    BillingResult dispatchTarget = BillingResults.error;
                    connection.client.log(BillingEvents.create(errorCode, 6, dispatchTarget) + (debugMessage != null ? " " + debugMessage : ""));
                    connection.onResult(dispatchTarget);
                }
                return null;
        }
    }

    /**
     * Holds the holder's monitor for the whole check, so flushPending, hasPending and the reset
     * happen as one step. Nothing happens when pendingTask is null.
     */
    private Object clearPendingState() throws IOException {
        PendingStateHolder pendingStateHolder = (PendingStateHolder) target;
        synchronized (pendingStateHolder) {
            PendingStateHolder pendingStateHolder2 = (PendingStateHolder) target;
            Object obj = pendingStateHolder2.pendingTask;
            if (obj != null) {
                pendingStateHolder2.flushPending();
                // If pending work remains after the flush, it is reset and pendingCount is set
                // back to 0.
                if (((PendingStateHolder) target).hasPending()) {
                    ((PendingStateHolder) target).resetPending();
                    ((PendingStateHolder) target).pendingCount = 0;
                }
            }
        }
        return null;
    }

    public BackgroundTask3(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
