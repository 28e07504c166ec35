// Stand-in for the Checkout library (org.solovyev.android:checkout): the inventory holds no purchase unless a test set the stand-in paid.
package org.solovyev.android.checkout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {
    private final Checkout checkout;
    private boolean cancelled;

    Inventory(Checkout checkout) {
        this.checkout = checkout;
    }

    /** Answers at once: every requested product, owned only when a test set the stand-in paid. */
    public int load(Request request, Callback callback) {
        if (cancelled) {
            return 0;
        }
        Products products = new Products();
        for (Map.Entry<String, List<String>> entry : request.skus.entrySet()) {
            Product product = new Product(entry.getKey());
            if (Billing.paid) {
                for (String sku : entry.getValue()) {
                    product.purchases.add(new Purchase(sku, Purchase.State.PURCHASED));
                }
            }
            products.map.put(entry.getKey(), product);
        }
        callback.onLoaded(products);
        return 0;
    }

    public void cancel() {
        cancelled = true;
    }

    public interface Callback {
        void onLoaded(Products products);
    }

    public static final class Request {
        final Map<String, List<String>> skus = new HashMap<>();

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public Request loadAllPurchases() {
            return this;
        }

        public Request loadSkus(String product, String... ids) {
            List<String> list = skus.get(product);
            if (list == null) {
                list = new ArrayList<>();
                skus.put(product, list);
            }
            for (String id : ids) {
                list.add(id);
            }
            return this;
        }
    }

    public static final class Products {
        final Map<String, Product> map = new HashMap<>();

        public Product get(String product) {
            Product p = map.get(product);
            return p != null ? p : new Product(product);
        }
    }

    public static final class Product {
        public final String id;
        final List<Purchase> purchases = new ArrayList<>();

        Product(String id) {
            this.id = id;
        }

        public Purchase getPurchaseInState(String sku, Purchase.State state) {
            for (Purchase purchase : purchases) {
                if (purchase.sku.equals(sku) && purchase.state == state) {
                    return purchase;
                }
            }
            return null;
        }

        public boolean isPurchased(String sku) {
            return getPurchaseInState(sku, Purchase.State.PURCHASED) != null;
        }
    }
}
