package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

/**
 * Sends Play Billing's log entries through a datatransport Transport. It is disabled, and logs
 * nothing, when the transport could not be set up.
 */
public final class BillingLogger {
    public Transport transport;
    public boolean disabled;

    public void log(zzhe entry) {
        if (disabled || transport == null) {
            return;
        }
        try {
            transport.send(Event.ofData(entry));
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "logging failed.", th);
        }
    }
}
