/*
 * Holds an immutable bundle of default settings: a file system, three coroutine contexts for
 * interception, fetching and decoding, three cache toggles, placeholder, error and fallback
 * factories, and size, scale, precision and extra values. A shared DEFAULT instance is built once
 * when the class loads, with all three cache toggles ENABLED, FIT scale and EXACT precision.
 * Instances compare by value, so two bundles with equal components are equal and hash alike.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Defaults {
    /**
     * Built in the static initializer; the fetcher and decoder contexts share one element, and the
     * three factories share EmptyFactory.INSTANCE.
     */
    public static final Defaults DEFAULT;
    public final FileSystemProvider fileSystem;
    public final CoroutineContext interceptorCoroutineContext;
    public final CoroutineContext fetcherCoroutineContext;
    public final CoroutineContext decoderCoroutineContext;
    public final ToggleState memoryCachePolicy;
    public final ToggleState diskCachePolicy;
    public final ToggleState networkCachePolicy;
    public final FactoryFunction placeholderFactory;
    public final FactoryFunction errorFactory;
    public final FactoryFunction fallbackFactory;
    public final ImageSizeResolver sizeResolver;
    public final ScaleMode scale;
    public final PrecisionMode precision;
    public final ExtrasMap extras;

    static {
        FileSystemProvider fileSystemProvider = FileSystemProvider.INSTANCE;
        // Read but not used below.
        Object unusedContext = ContextHolder.DEFAULT;
        // Arguments must follow the constructor's order: the interceptor context is
        // AppConstants.DEFAULT_VALUE, while fetcher and decoder both get
        // DefaultContextElement.INSTANCE.
        DEFAULT = new Defaults(fileSystemProvider, AppConstants.DEFAULT_VALUE, DefaultContextElement.INSTANCE, DefaultContextElement.INSTANCE, ToggleState.ENABLED, ToggleState.ENABLED, ToggleState.ENABLED, EmptyFactory.INSTANCE, EmptyFactory.INSTANCE, EmptyFactory.INSTANCE, ImageSizeResolver.INSTANCE, ScaleMode.FIT, PrecisionMode.EXACT, ExtrasMap.INSTANCE);
    }

    /**
     * Stores each argument as given with no null checks; hashCode calls hashCode on every field,
     * so any null argument makes hashCode throw NullPointerException.
     */
    public Defaults(FileSystemProvider fileSystem, CoroutineContext interceptorCoroutineContext, CoroutineContext fetcherCoroutineContext, CoroutineContext decoderCoroutineContext, ToggleState memoryCachePolicy, ToggleState diskCachePolicy, ToggleState networkCachePolicy, FactoryFunction placeholderFactory, FactoryFunction errorFactory, FactoryFunction fallbackFactory, ImageSizeResolver sizeResolver, ScaleMode scale, PrecisionMode precision, ExtrasMap extras) {
        this.fileSystem = fileSystem;
        this.interceptorCoroutineContext = interceptorCoroutineContext;
        this.fetcherCoroutineContext = fetcherCoroutineContext;
        this.decoderCoroutineContext = decoderCoroutineContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Defaults)) {
            return false;
        }
        Defaults defaults = (Defaults) obj;
        // The three cache policies, scale and precision are compared by identity, the other nine
        // fields through MiscHelpers.equalsNullSafe; the first mismatch returns false.
        if (!MiscHelpers.equalsNullSafe(this.fileSystem, defaults.fileSystem) || !MiscHelpers.equalsNullSafe(this.interceptorCoroutineContext, defaults.interceptorCoroutineContext) || !MiscHelpers.equalsNullSafe(this.fetcherCoroutineContext, defaults.fetcherCoroutineContext) || !MiscHelpers.equalsNullSafe(this.decoderCoroutineContext, defaults.decoderCoroutineContext) || this.memoryCachePolicy != defaults.memoryCachePolicy || this.diskCachePolicy != defaults.diskCachePolicy || this.networkCachePolicy != defaults.networkCachePolicy || !MiscHelpers.equalsNullSafe(this.placeholderFactory, defaults.placeholderFactory) || !MiscHelpers.equalsNullSafe(this.errorFactory, defaults.errorFactory) || !MiscHelpers.equalsNullSafe(this.fallbackFactory, defaults.fallbackFactory) || !MiscHelpers.equalsNullSafe(this.sizeResolver, defaults.sizeResolver) || this.scale != defaults.scale || this.precision != defaults.precision || !MiscHelpers.equalsNullSafe(this.extras, defaults.extras)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in declaration order as h = h * 31 + field.hashCode(), starting from
        // fileSystem, with int overflow wrapping silently; for extras it hashes the inner map, not
        // the ExtrasMap itself. With just two fields hashing to 1 and 2, the result would be 1 *
        // 31 + 2 = 33.
        return this.extras.map.hashCode() + ((this.precision.hashCode() + ((this.scale.hashCode() + ((this.sizeResolver.hashCode() + ((this.fallbackFactory.hashCode() + ((this.errorFactory.hashCode() + ((this.placeholderFactory.hashCode() + ((this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + ((this.decoderCoroutineContext.hashCode() + ((this.fetcherCoroutineContext.hashCode() + ((this.interceptorCoroutineContext.hashCode() + (this.fileSystem.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Defaults(fileSystem=" + this.fileSystem + ", interceptorCoroutineContext=" + this.interceptorCoroutineContext + ", fetcherCoroutineContext=" + this.fetcherCoroutineContext + ", decoderCoroutineContext=" + this.decoderCoroutineContext + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=" + this.networkCachePolicy + ", placeholderFactory=" + this.placeholderFactory + ", errorFactory=" + this.errorFactory + ", fallbackFactory=" + this.fallbackFactory + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ", extras=" + this.extras + ')';
    }
}
