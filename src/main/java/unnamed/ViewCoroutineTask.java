package unnamed;

import android.content.Context;

import com.sp.launcher.widget.custom.ComposeWidgetLibWrapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched in a view's lifecycle scope once it is attached. Kind 2: the compose
 * widget of a ComposeWidgetLibWrapView takes the colour scheme of the widget theme now in force
 * (none resolves: it keeps the one it has).
 */
public final class ViewCoroutineTask implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final Object owner;
    public final int kind;

    public ViewCoroutineTask(Object owner, kotlin.coroutines.Continuation<?> continuation, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        if (kind == 2) {
            ComposeWidgetLibWrapView wrap = (ComposeWidgetLibWrapView) owner;
            Context context = wrap.getContext();
            WidgetColorScheme scheme = wrap.loadColorScheme(context, ThemeSettings.load(context));
            if (scheme != null) {
                wrap.getComposeWidgetView().setColorScheme(scheme);
            }
        }
        return Unit.INSTANCE;
    }
}
