/*
 * Lifecycle observer that, when its owner is destroyed, dismisses the progress dialog held by a
 * DialogHost and clears the host's reference. Other lifecycle events are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DialogDismissObserver implements LifecycleEventObserver {
    public final DialogHost host;

    public DialogDismissObserver(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            DialogHost dialogHost = this.host;
            // The host's dialog must be a ProgressDialog or null for this cast to succeed.
            Dialog progressDialog = (ProgressDialog) dialogHost.dialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field makes a repeated ON_DESTROY find null and do nothing.
                dialogHost.dialog = null;
            }
        }
    }
}
