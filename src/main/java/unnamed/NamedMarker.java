package unnamed;

/**
 * A named sentinel object, compared by identity (MiscHelpers.CLOSED). The number is kept as the
 * callers give it.
 */
public final class NamedMarker {
    public final String symbol;
    public final int flags;

    public NamedMarker(String symbol, int flags) {
        this.symbol = symbol;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + '>';
    }
}
