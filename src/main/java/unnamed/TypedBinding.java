/*
 * Pairs a Class with the FileSink held for it, both in final fields.
 */
package unnamed;

public final class TypedBinding {

    public final Class type;

    public final FileSink provider;

    public TypedBinding(Class type, FileSink provider) {
        this.type = type;
        this.provider = provider;
    }
}
