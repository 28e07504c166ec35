/*
 * Supplies a value by resolving the wrapped ValueSource through CollectionsBase.resolve on every
 * call; both values of kind behave the same, and nothing is cached here.
 */
package unnamed;

public final class SupplierAdapter implements ActionSupplier {
    public final ValueSource provider;

    public SupplierAdapter(ValueSource getter, int kind) {
        this.kind = kind;
        provider = getter;
    }

    public final int kind;


    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                return CollectionsBase.resolve(provider);

            default:
                return CollectionsBase.resolve(provider);
        }
    }
}
