/*
 * Runs a query lazily: invoke calls queryWithArgs on the pinner's qualifier with the current
 * request key and the handshake's list, and returns whatever that call yields.
 */
package unnamed;

import java.util.List;

public final class QualifierSupplier extends Lambda implements ActionSupplier {
    public final CertificatePinner cacheKey;
    public final Handshake handshake;
    public final RequestState requestState;

    public QualifierSupplier(CertificatePinner cacheKey, Handshake handshake, RequestState requestState) {
        super(0);
        this.cacheKey = cacheKey;
        this.handshake = handshake;
        this.requestState = requestState;
    }

    @Override
    public final Object invoke() {
        // All three references are followed only at invoke time, so the query sees their state at
        // that moment, not at construction.
        MiscUtils utils = this.cacheKey.qualifier;
        List list = this.handshake.toList();
        return utils.queryWithArgs(this.requestState.request.key, list);
    }
}
