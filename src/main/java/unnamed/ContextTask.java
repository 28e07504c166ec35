package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/** Builds a holder's global instance for a context on a background thread (kind 2). */
public final class ContextTask implements Callable<Object> {
    public final int kind;
    public final DispatchHolder holder;
    public final Context context;

    public ContextTask(int kind, DispatchHolder holder, Context context) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public Object call() {
        return holder.getGlobalInstance(context.getApplicationContext());
    }
}
