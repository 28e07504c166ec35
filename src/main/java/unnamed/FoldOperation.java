package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * A step of CoroutineContext.fold. Kind 3 answers whether the context holds a
 * CopyableThreadContextElement: the Boolean so far, or this element being one.
 */
public final class FoldOperation implements Function2<Object, CoroutineContext.Element, Object> {
    public final int kind;

    public FoldOperation(int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("unknown fold kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, CoroutineContext.Element element) {
        return Boolean.TRUE.equals(result) || element instanceof CopyableThreadContextElement;
    }
}
