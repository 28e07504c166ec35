package unnamed;

/**
 * Told each time a network joins or leaves (see {@link NetworkChangeCallback}); register with
 * {@link AppUtils#registerNetworkCallback}.
 */
public interface OnNetworkChangeListener {
    void onChange();
}
