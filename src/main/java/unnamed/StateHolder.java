package unnamed;

/**
 * Three values held together (MiscHelpers.sharedState / currentState).
 */
public final class StateHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public StateHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
