package unnamed;

import android.view.View;

/** A tap on a layer over a widget (the liquid glass, kind 9) goes to the widget itself. */
public final class WidgetClickListener implements View.OnClickListener {
    public final View widget;
    public final int kind;

    public WidgetClickListener(View widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (v != widget) {
            widget.performClick();
        }
    }
}
