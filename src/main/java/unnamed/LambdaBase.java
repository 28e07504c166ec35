package unnamed;

public abstract class LambdaBase extends AbstractSuspendLambda implements FunctionBase {
   private final int arity;

   public LambdaBase(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      // With no completion, this is rendered by LambdaRenderer; otherwise the coroutine formatting
      // is used.
      if (this.getCompletion() == null) {
         ClassNameUtils.factory.getClass();
         return LambdaRenderer.render(this);
      } else {
         return super.toString();
      }
   }
}
