/*
 * Chooses a ReflectionFactory once, at class load. It uses
 * kotlin.reflect.jvm.internal.ReflectionFactoryImpl when that class can be loaded and
 * instantiated, and a plain ReflectionFactory otherwise.
 */
package unnamed;

public abstract class ReflectionHelper {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory loaded;
        ReflectionFactory impl = null;
        try {
            loaded = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            loaded = null;
        }
        if (loaded != null) {
            impl = loaded;
        }
        if (impl == null) {
            impl = new ReflectionFactory();
        }
        factory = impl;
    }

    public static ClassReference2 createKotlinClass(Class jClass) {
        factory.getClass();
        // The result never depends on the chosen factory; each call builds a new ClassReference2.
        return new ClassReference2(jClass);
    }
}
