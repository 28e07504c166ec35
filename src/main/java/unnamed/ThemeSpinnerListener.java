package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

/**
 * The theme store's test spinner (shown only in a ".test" build): the chosen theme folder is saved
 * as theme_test_theme_name. host is the page or download callback that set the spinner up.
 */
public final class ThemeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Object host;
    public final Context context;
    public final String[] items;
    public final int kind;

    public ThemeSpinnerListener(Object host, Context context, String[] items, int kind) {
        this.host = host;
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < items.length) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("theme_test_theme_name", items[position]).apply();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
