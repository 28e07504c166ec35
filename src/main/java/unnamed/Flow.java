/*
 * A single-method contract: collect takes a FlowCollector and a Continuation and returns an
 * Object.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface Flow {
    Object collect(FlowCollector collector, Continuation cont);
}
