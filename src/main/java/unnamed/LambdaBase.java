package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaBase extends ContinuationImpl implements FunctionBase {
   private final int arity;

   public LambdaBase(int arity, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      // With no completion, this is rendered as a lambda by Kotlin's Reflection; otherwise the
      // coroutine formatting is used.
      if (this.getCompletion() == null) {
         return Reflection.renderLambdaToString(this);
      } else {
         return super.toString();
      }
   }
}
