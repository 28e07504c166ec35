package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The generated base of side_bar_calendar_quote_layout_view's binding.
 */
public abstract class CalendarWidgetBindingBase extends CalendarQuoteBinding {
    public CalendarWidgetBindingBase(DataBindingComponent component, View root, TextView batteryText, ImageView iconView, TextView memoryText, TextView quoteText) {
        super(component, root, batteryText, iconView, memoryText, quoteText);
    }
}
