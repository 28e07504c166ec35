package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * The TextClock of a launcher preview. The preview's views live in no window, so a plain TextClock
 * has no handler to post and cancel its ticks with; this one uses the preview's (main-looper)
 * handler.
 */
public final class PreviewTextClock extends TextClock {
    public final PreviewContext preview;

    public PreviewTextClock(PreviewContext preview, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.preview = preview;
    }

    @Override
    public Handler getHandler() {
        return preview.handler;
    }
}
