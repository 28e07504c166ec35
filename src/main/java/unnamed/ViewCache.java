/*
 * Holds one static HashMap, created empty and shared through ViewCache.entries.
 */
package unnamed;

import java.util.HashMap;

public abstract class ViewCache {
    public static final HashMap entries = new HashMap(0);
}
