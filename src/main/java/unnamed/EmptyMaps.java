/*
 * Holds one shared HashMap, created empty with zero initial capacity.
 */
package unnamed;

import java.util.HashMap;

public abstract class EmptyMaps {
	public static final HashMap EMPTY_MAP;

	static {
		HashMap hashMap = new HashMap<>(0);
		EMPTY_MAP = hashMap;
	}
}
