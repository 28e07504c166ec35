package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of side_bar_calendar_quote_layout_view: the battery and memory levels, the quote and its emoji.
 */
public abstract class CalendarQuoteBinding extends ViewDataBinding {
    public final TextView batteryText;
    public final ImageView iconView;
    public final TextView memoryText;
    public final TextView quoteText;

    public CalendarQuoteBinding(DataBindingComponent component, View root, TextView batteryText, ImageView iconView, TextView memoryText, TextView quoteText) {
        super(component, root, 0);
        this.batteryText = batteryText;
        this.iconView = iconView;
        this.memoryText = memoryText;
        this.quoteText = quoteText;
    }

    /** The layout's version, read before binding it. */
    public static final int layoutVersion = 0;
}
