package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A row that answers a touch with a ripple: a circle that grows from the touch point and fades,
 * drawn over the children. Clicks go to the row's own listener as usual.
 */
public class RippleView extends RelativeLayout {
    private static final int FRAME_RATE = 10;
    private static final int DURATION = 400;
    private static final int RIPPLE_ALPHA = 90;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable frame = this::invalidate;
    private float x;
    private float y;
    private int timer = -1;
    private int maxRadius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF888888);
    }

    /** Whether a ripple is being drawn. */
    public boolean isRippling() {
        return timer >= 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxRadius = (int) Math.hypot(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            x = event.getX();
            y = event.getY();
            timer = 0;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (timer < 0) {
            return;
        }
        int elapsed = timer * FRAME_RATE;
        if (elapsed > DURATION) {
            timer = -1;
            return;
        }
        float progress = elapsed / (float) DURATION;
        paint.setAlpha((int) (RIPPLE_ALPHA * (1f - progress)));
        canvas.drawCircle(x, y, maxRadius * progress, paint);
        timer++;
        postDelayed(frame, FRAME_RATE);
    }
}
