package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of widget_ios_calendar_day_item, one day of the OS26 calendar widget: the selected-day background and the day's number.
 */
public abstract class CalendarDayItemBinding extends ViewDataBinding {
    public final ImageView dayBackground;
    public final TextView dayText;

    public CalendarDayItemBinding(DataBindingComponent component, View root, ImageView dayBackground, TextView dayText) {
        super(component, root, 0);
        this.dayBackground = dayBackground;
        this.dayText = dayText;
    }
}
