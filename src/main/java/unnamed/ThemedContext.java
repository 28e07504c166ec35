package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;

/**
 * A context that keeps its own copy of each holder's global instance instead of the process-wide
 * one (DispatchHolder.getGlobalInstance asks it first).
 */
public class ThemedContext extends ContextWrapper {
    /** Flags of the context kind; none are set in this build. */
    public static int flags;

    private final HashMap<DispatchHolder, Object> instances = new HashMap<>();

    public ThemedContext(Context base) {
        super(base);
    }

    /** The holder's instance for this context, built once from the base context. */
    public synchronized Object resolve(DispatchHolder holder, ExceptionLogger logs) {
        Object instance = instances.get(holder);
        if (instance == null) {
            instance = holder.getGlobalInstance(getBaseContext());
            instances.put(holder, instance);
        }
        return instance;
    }
}
