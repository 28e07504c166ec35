package unnamed;

import java.util.Objects;

/** A map key made of up to three classes; equal when all three are. */
public final class TypeKey {
    public final Class first;
    public final Class second;
    public final Class third;

    public TypeKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeKey)) return false;
        TypeKey other = (TypeKey) o;
        return first.equals(other.first) && second.equals(other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return (first.hashCode() * 31 + second.hashCode()) * 31 + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeKey{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
