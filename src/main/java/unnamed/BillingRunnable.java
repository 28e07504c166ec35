package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys super_p_prime: asks the store for the product, then opens its purchase flow. No product, or
 * a flow that does not open, ends in the purchase-failed broadcast; a purchase that goes through
 * reaches the helper's ListCallback.
 */
public final class BillingRunnable implements Runnable {
    public final BillingHelper helper;

    public BillingRunnable(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("super_p_prime")
                .setProductType(BillingClient.ProductType.INAPP).build());
        helper.client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null
                                && !details.isEmpty() && helper.context instanceof Activity) {
                            List<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
                            params.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build());
                            BillingResult launch = helper.client.launchBillingFlow((Activity) helper.context,
                                    BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
                            if (launch.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                return;
                            }
                        }
                        helper.context.sendBroadcast(new Intent("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT")
                                .setPackage("launcher.super.p.launcher"));
                    }
                });
    }
}
