package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An app's icon and label in an app selection grid (hidden apps, app pickers). While selected it
 * draws a round check mark at its top right corner.
 */
public class AppSelectTextView extends TextView {
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AppSelectTextView(Context context) {
        this(context, null);
    }

    public AppSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isSelected()) return;
        float r = getResources().getDisplayMetrics().density * 9f;
        float cx = getWidth() - getPaddingRight() - r, cy = getPaddingTop() + r;
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(0xFF2196F3);
        canvas.drawCircle(cx, cy, r, markPaint);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(r / 4f);
        markPaint.setColor(Color.WHITE);
        canvas.drawLine(cx - r / 2f, cy, cx - r / 8f, cy + r / 2.5f, markPaint);
        canvas.drawLine(cx - r / 8f, cy + r / 2.5f, cx + r / 2f, cy - r / 3f, markPaint);
    }
}
