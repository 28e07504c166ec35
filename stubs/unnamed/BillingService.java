// Stand-in for Play Billing's store service interface (the IInAppBillingService the billing library binds): nothing implements it here, as no store is bound.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface BillingService {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;
}
