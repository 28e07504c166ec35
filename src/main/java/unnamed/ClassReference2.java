/*
 * Gives a Java Class a reflection-style view without full Kotlin reflection: names, instance
 * checks, equality and a fixed description. getQualifiedName and getSimpleName map JVM names
 * through DeviceUtils lookups and fall back to Class methods, returning null for anonymous
 * classes. isInstance2 first consults the static map of function interfaces built once at class
 * load, then falls back to Class.isInstance. equals and hashCode both rest on
 * LauncherAppsCompat.toJavaObjectType, so they stay consistent.
 */
package unnamed;

import kotlin.Pair;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference2 implements ViewModelOwner, TypedProvider {
    /**
     * Maps each function interface class to its position in the list below, read as its arity:
     * ActionSupplier to 0, UnaryFunction to 1, up to Arity22Function to 22.
     */
    public static final Map primitiveIds;

    public final Class jClass;

    static {
        Iterable functionClasses = ListUtils.listOf(ActionSupplier.class, UnaryFunction.class, BinaryFunction.class, TripleFunction.class, Arity4Function.class, Arity5Function.class, Arity6Function.class, Arity7Function.class, Arity8Function.class, Arity9Function.class, Arity10Function.class, Arity11Function.class, Arity12Function.class, Arity13Function.class, Arity14Function.class, Arity15Function.class, Arity16Function.class, Arity17Function.class, Arity18Function.class, Arity19Function.class, Arity20Function.class, Arity21Function.class, Arity22Function.class);
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(functionClasses, 10));
        int i = 0;
        for (Object obj : functionClasses) {
            int i2 = i + 1;
            // Guards the running index against int overflow before it is paired with a class.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new Pair((Class) obj, Integer.valueOf(i)));
            i = i2;
        }
        primitiveIds = CollectionUtil.toMap(arrayList);
    }

    public ClassReference2(Class cls) {
        this.jClass = cls;
    }

    @Override // unnamed.TypedProvider
    public final Class getTargetClass() {
        return this.jClass;
    }

    public final String getQualifiedName() {
        Class cls = this.jClass;
        // Anonymous and local classes have no qualified name here, so null is returned.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (!cls.isArray()) {
            String qualifiedName = DeviceUtils.qualifiedKotlinName(cls.getName());
            return qualifiedName == null ? cls.getCanonicalName() : qualifiedName;
        }
        String arrayName = null;
        // Only primitive component types get a specific name, the looked-up component name plus
        // "Array"; object arrays and unmapped primitives report kotlin.Array.
        Class componentType = cls.getComponentType();
        if (componentType.isPrimitive()) {
            String componentName = DeviceUtils.qualifiedKotlinName(componentType.getName());
            arrayName = componentName != null ? componentName.concat("Array") : null;
        }
        return arrayName == null ? "kotlin.Array" : arrayName;
    }

    public final String getSimpleName() {
        String result;
        Class cls = this.jClass;
        if (cls.isAnonymousClass()) {
            return null;
        }
        if (!cls.isLocalClass()) {
            if (!cls.isArray()) {
                String simpleName = DeviceUtils.simpleKotlinName(cls.getName());
                return simpleName == null ? cls.getSimpleName() : simpleName;
            }
            String arrayName = null;
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = DeviceUtils.simpleKotlinName(componentType.getName());
                arrayName = componentName != null ? componentName.concat("Array") : null;
            }
            return arrayName == null ? "Array" : arrayName;
        }
        String simpleName = cls.getSimpleName();
        // For a local class, the JVM simple name is passed to StringUtils.substringAfter with the
        // enclosing method's or constructor's name plus "$".
        Method enclosingMethod = cls.getEnclosingMethod();
        if (enclosingMethod != null) {
            result = StringUtils.substringAfter(simpleName, enclosingMethod.getName() + "$");
        } else {
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor == null) {
                // With neither enclosing member, the part after the first '$' is kept: "a$B" gives
                // "B", and a name without '$' is returned whole.
                int index = StringUtils.indexOf(simpleName, '$', 0, 6);
                return index == -1 ? simpleName : simpleName.substring(index + 1, simpleName.length());
            }
            result = StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + "$");
        }
        return result;
    }

    public final boolean isInstance2(Object obj) {
        Class cls = this.jClass;
        Map map = primitiveIds;
        map.getClass();
        Number number = (Integer) map.get(cls);
        // A class found in the map is one of the function interfaces, so the check becomes an
        // arity test on obj: for BinaryFunction the arity passed is 2.
        if (number != null) {
            return CoreUtils.isFunctionWithArity(number.intValue(), obj);
        }
        // Class.isInstance is always false for a primitive class, so the class that
        // toJavaObjectType returns for it is checked instead.
        if (cls.isPrimitive()) {
            cls = LauncherAppsCompat.toJavaObjectType(ClassReferenceFactory.create(cls));
        }
        return cls.isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two references are equal when toJavaObjectType gives equal classes for both, and
        // hashCode uses the same value, so equal references share a hash code.
        return (obj instanceof ClassReference2) && LauncherAppsCompat.toJavaObjectType(this).equals(LauncherAppsCompat.toJavaObjectType((ViewModelOwner) obj));
    }

    @Override
    public final int hashCode() {
        return LauncherAppsCompat.toJavaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
