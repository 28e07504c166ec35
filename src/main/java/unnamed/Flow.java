package unnamed;

/**
 * collect takes the continuation as an explicit argument and returns an Object.
 */
public interface Flow {
    Object collect(FlowCollector collector, Continuation cont);
}
