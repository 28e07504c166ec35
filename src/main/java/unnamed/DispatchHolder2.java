package unnamed;

import java.util.List;

public final class DispatchHolder2 {
    public final int kind;
    public final TaskOwner owner;

    public DispatchHolder2(TaskOwner task, int kind) {
        this.kind = kind;
        owner = task;
    }

    /**
     * Both kinds forward to BillingHelper.dispatch with the owner's client, so kind does not
     * change the result.
     */
    public final void dispatch(DispatchTarget target, List patches) {
        switch (kind) {
            case 0:
                BillingHelper.dispatch(owner.client, target, patches);
                return;
                default:
                    BillingHelper.dispatch(owner.client, target, patches);
        }
    }
}
