/*
 * An immutable map with no entries, shared through INSTANCE: queries answer as for an empty map,
 * and the collection views return shared empty instances. clear, put, both remove forms and putAll
 * throw UnsupportedOperationException. The other default methods go through Map's defaults, which
 * call put only when they would store a value. KMappedMarker marks the class for Kotlin as a
 * read-only map.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class EmptyReadOnlyMap implements Map, Serializable, KMappedMarker {
    public static final EmptyReadOnlyMap INSTANCE = new EmptyReadOnlyMap();

    public final int size() {
        return 0;
    }

    public final boolean isEmpty() {
        return true;
    }

    public final boolean containsKey(Object key) {
        return false;
    }

    public final boolean containsValue(Object value) {
        return false;
    }

    public final Object get(Object key) {
        return null;
    }

    /**
     * Map's default returns defaultValue, since get gives null and containsKey gives false.
     */
    public Object getOrDefault(Object key, Object defaultValue) {
        return Map.super.getOrDefault(key, defaultValue);
    }

    public final Collection values() {
        return EmptyCollection.INSTANCE;
    }

    public final Set entrySet() {
        return EmptySet.INSTANCE;
    }

    public final Set keySet() {
        return EmptySet.INSTANCE;
    }

    /**
     * Equal to any empty Map, such as a new HashMap. A hash of 0 agrees with the Map contract,
     * where a map's hash is the sum of its entry hashes.
     */
    public final boolean equals(Object other) {
        return (other instanceof Map) && ((Map)other).isEmpty();
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "{}";
    }

    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Through Map's defaults, putIfAbsent, merge, and compute or computeIfAbsent with a non-null
     * result all reach put and throw; a null result from compute or computeIfAbsent returns null
     * instead.
     */
    public Object putIfAbsent(Object key, Object value) {
        return Map.super.putIfAbsent(key, value);
    }

    public Object compute(Object key, BiFunction function) {
        return Map.super.compute(key, function);
    }

    public Object computeIfAbsent(Object key, Function function) {
        return Map.super.computeIfAbsent(key, function);
    }

    /**
     * computeIfPresent never calls its function and returns null. forEach and replaceAll visit no
     * entries. The two-argument replace returns null and the three-argument form returns false.
     */
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map.super.computeIfPresent(key, function);
    }

    public void forEach(BiConsumer consumer) {
        Map.super.forEach(consumer);
    }

    public Object merge(Object key, Object value, BiFunction function) {
        return Map.super.merge(key, value, function);
    }

    public Object replace(Object key, Object value) {
        return Map.super.replace(key, value);
    }

    public boolean replace(Object key, Object oldValue, Object newValue) {
        return Map.super.replace(key, oldValue, newValue);
    }

    public void replaceAll(BiFunction function) {
        Map.super.replaceAll(function);
    }
}
