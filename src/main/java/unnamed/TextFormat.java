package unnamed;

import android.widget.TextView;

/** Puts a number with its unit into a label, e.g. 80 and " %" give "80 %". */
public final class TextFormat {
    private TextFormat() {
    }

    public static void setTextWithSuffix(int value, String suffix, TextView view) {
        view.setText(value + suffix);
    }
}
