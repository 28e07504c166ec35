package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class DispatchHolder2 {
    public final int kind;
    public final BillingHelper owner;

    public DispatchHolder2(BillingHelper task, int kind) {
        this.kind = kind;
        owner = task;
    }

    /**
     * Both kinds hand the queried purchases to the owning helper, so kind does not change the
     * result.
     */
    public final void dispatch(BillingResult target, List patches) {
        switch (kind) {
            case 0:
                owner.onPurchasesUpdated(target, patches);
                return;
                default:
                    owner.onPurchasesUpdated(target, patches);
        }
    }
}
