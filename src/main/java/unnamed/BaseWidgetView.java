package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the launcher's own widget views (battery, analog clock): a frame holding one content
 * container that the subclasses inflate their layout into, centre and keep square, with a rounded
 * background painted from a start and an end colour.
 */
public abstract class BaseWidgetView extends FrameLayout {

    public int bgStartColor = 0xFF212121;
    public int bgEndColor = 0xFF212121;
    public int backgroundStartColor = 0xFF212121;
    public int backgroundEndColor = 0xFF212121;
    public int primaryColor = 0xFF212121;
    public int secondaryColor = 0xFF212121;
    /** Colours written as RGB get an opaque alpha when applied. */
    public int backgroundColor = 0x212121;
    public int secondaryBackgroundColor = 0x212121;
    public int accentColor = 0x212121;
    /** The cell size and span count the host gives the widget (0 while unknown). */
    public int cellWidth;
    public int cellHeight;
    public int spans;
    /** The view the content is laid out in. */
    public final View shortcutView;

    private final FrameLayout contentContainer;

    public BaseWidgetView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        setPadding(pad, pad, pad, pad);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shortcutView = contentContainer;
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    public FrameLayout getContentView() {
        return contentContainer;
    }

    public FrameLayout getContainer() {
        return contentContainer;
    }

    public int getHorizontalInset() {
        return getPaddingLeft() + getPaddingRight();
    }

    public int getVerticalInset() {
        return getPaddingTop() + getPaddingBottom();
    }

    public int getHorizontalPadding() {
        return getHorizontalInset();
    }

    public int getVerticalPadding() {
        return getVerticalInset();
    }

    /** Paints the rounded background from bgStartColor/bgEndColor. */
    public void setupContent() {
        applyBackground(bgStartColor, bgEndColor);
    }

    public void applyColors() {
        applyBackground(bgStartColor, bgEndColor);
    }

    /** Paints the background from primaryColor/secondaryColor. */
    public void applyStyle() {
        applyBackground(primaryColor, secondaryColor);
    }

    /** Paints the background from backgroundColor/secondaryBackgroundColor. */
    public void setupView() {
        applyBackground(backgroundColor, secondaryBackgroundColor);
    }

    /** Paints the background from backgroundColor/accentColor. */
    public void setupBackground() {
        applyBackground(backgroundColor, accentColor);
    }

    /** Paints the rounded background from backgroundStartColor/backgroundEndColor. */
    public void updateBackground() {
        applyBackground(backgroundStartColor, backgroundEndColor);
    }

    private void applyBackground(int start, int end) {
        start = opaque(start);
        end = opaque(end);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end});
        bg.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        setBackground(bg);
    }

    private static int opaque(int color) {
        return (color >>> 24) == 0 ? 0xFF000000 | color : color;
    }

    /** The name the widget list shows; subclasses override one of the names below. */
    public String getTitle() {
        return getWidgetName();
    }

    public String getWidgetName() {
        return getLabel();
    }

    public String getLabel() {
        return getDescription();
    }

    public String getDescription() {
        return getWidgetProviderName();
    }

    public String getWidgetProviderName() {
        return getClass().getSimpleName();
    }
}
