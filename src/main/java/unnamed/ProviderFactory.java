/*
 * Creates a new connection per request from a delegate chosen when the factory is built: a shared
 * Registry by default, a new ProfileCache, or a new ComponentTask. createSource ignores its key
 * and wraps the delegate that matches type.
 */
package unnamed;

public final class ProviderFactory implements Provider2 {
   /**
    * Created lazily once per process by the double-checked block below; volatile makes the
    * finished object visible to other threads.
    */
   public static volatile Registry sharedRegistry;
   public int type;
   public final Object delegate;

   @Override
   public final Connection createSource(RequestKey key) {
      int type = this.type;
      Object delegate = this.delegate;
      switch (type) {
         case 0:
            return new SourceConnection((Registry) delegate, 3);
         case 1:
            return new SourceConnection((ProfileCache) delegate, 1);
         default:
            return new ComponentConnection((ComponentTask) delegate);
      }
   }

   /**
    * Types 1 and 2 get their own delegate. Any other value, such as 5, is stored as type 0 and
    * uses the shared registry.
    */
   public ProviderFactory(int paramInt) {
      this.type = paramInt;
      switch (paramInt) {
         case 1:
            this.delegate = new ProfileCache(14);
            break;
         case 2:
            this.delegate = new ComponentTask(11);
            break;
         default:
            if (sharedRegistry == null) {
               synchronized (ProviderFactory.class) {
                  if (sharedRegistry == null) {
                     sharedRegistry = new Registry();
                  }
               }
            }

            this.type = 0;
            this.delegate = sharedRegistry;
      }

   }

   /**
    * Uses the given registry instead of the shared one.
    */
   public ProviderFactory(Registry registry) {
      this.type = 0;
      this.delegate = registry;
   }
}
