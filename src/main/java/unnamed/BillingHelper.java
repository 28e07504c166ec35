package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The premium screens' link to Google Play Billing. It connects when made, then hands every
 * product the user owns (one-time and subscriptions) to its ListCallback as PurchaseItems; a
 * purchase made later (BillingRunnable) reaches the same callback. A refused connection hands over
 * nothing.
 */
public final class BillingHelper implements PurchasesUpdatedListener {
    public final Context context;
    public final ListCallback callback;
    public final BillingClient client;
    /** The client's inner connection state (no store service is bound in this build). */
    public final BillingConnection connection = new BillingConnection();
    public boolean isSetup;

    public BillingHelper(Activity activity, ListCallback callback) {
        this.context = activity;
        this.callback = callback;
        this.connection.context = activity;
        this.connection.purchasesUpdatedListener = this;
        this.client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        startConnection(new Runnable() {
            @Override
            public void run() {
                queryOwned();
            }
        });
    }

    /**
     * Runs onReady once connected (DispatchHolder mode 5 is the connection's state listener); a
     * purchase waiting on a refused connection ends in the purchase-failed broadcast.
     */
    public void startConnection(final Runnable onReady) {
        client.startConnection(new DispatchHolder(5, onReady, this));
    }

    /** Lists the one-time purchases, then the subscriptions, and hands both over in one list. */
    void queryOwned() {
        final ArrayList items = new ArrayList();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                        addAll(items, result, purchases);
                        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(BillingResult subsResult, List<Purchase> subs) {
                                        addAll(items, subsResult, subs);
                                        callback.onItemsLoaded(items);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        ArrayList items = new ArrayList();
        addAll(items, result, purchases);
        if (!items.isEmpty()) {
            callback.onItemsLoaded(items);
        }
    }

    private static void addAll(ArrayList items, BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            PurchaseItem item = PurchaseItem.parse(purchase.getOriginalJson());
            if (item != null) {
                items.add(item);
            }
        }
    }
}
