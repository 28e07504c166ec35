/*
 * Object provider that builds a new ItemOwner on every get(). It passes, in order, the four
 * executors, both listeners and the pool stored in its params.
 */
package unnamed;

public final class FactoryProvider implements ObjectProvider {
    public final FactoryParams params;

    public FactoryProvider(FactoryParams factoryParams) {
        this.params = factoryParams;
    }

    @Override
    public final Object get() {
        FactoryParams factoryParams = this.params;
        return new ItemOwner(factoryParams.diskCacheExecutor, factoryParams.sourceExecutor, factoryParams.sourceUnlimitedExecutor, factoryParams.animationExecutor, factoryParams.jobListener, factoryParams.resourceListener, factoryParams.pool);
    }
}
