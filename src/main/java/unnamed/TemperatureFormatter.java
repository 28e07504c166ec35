package unnamed;

import android.widget.TextView;

/** A temperature shown with its unit: 21 and "°C" give "21°C". */
public final class TemperatureFormatter {
    private TemperatureFormatter() {
    }

    public static void setTemperatureText(int temperature, String unit, TextView view) {
        if (view != null) {
            view.setText(temperature + (unit == null ? "" : unit));
        }
    }
}
