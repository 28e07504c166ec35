package unnamed;

/** What a purchase answer (ControllerHost.onResponse) is checked with: the screen's billing helper. */
public final class ActionInfo2 {
    public final BillingHelper billing;

    public ActionInfo2(BillingHelper billing) {
        this.billing = billing;
    }
}
