package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects header names and values, alternating in one list as Headers keeps them, and builds
 * the Headers.
 */
public final class HeadersBuilder {
    public final List namesAndValues = new ArrayList(20);

    public Headers build() {
        return new Headers((String[]) namesAndValues.toArray(new String[0]));
    }
}
