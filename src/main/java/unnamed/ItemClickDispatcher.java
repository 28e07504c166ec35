/*
 * Handles list item clicks for four kinds of target, chosen by kind. A MaterialListPreference
 * records the clicked entry and closes its dialog, and a ShortcutActivity returns the chosen
 * shortcut's intent. A SpinnerPopup moves its spinner's selection and tells its listener, and any
 * other kind launches the clicked app from the view's AppInfo tag. target is cast to the type its
 * kind expects, so a mismatched pair fails with a ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.sp.launcher.R;
import com.sp.launcher.ShortcutActivity;
import com.sp.launcher.TNineAppSearch;
import com.sp.launcher.setting.sub.MaterialListPreference;
import com.sp.launcher.widget.SimpleSpinner;

import java.lang.reflect.Field;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick; 0, 1 and 2 have their own, and every other value is the
     * app-launch branch.
     */
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((MaterialListPreference) obj).onClick((DialogInterface) null, -1);
                // Sets ListPreference's private clicked index by reflection. On failure the value is
                // set directly and the dialog is closed as cancelled; it is dismissed either way.
                if (i >= 0 && ((MaterialListPreference) obj).getEntryValues() != null) {
                    try {
                        // getDeclaredField only sees fields declared on the class it is called on,
                        // so the lookup goes through ListPreference rather than the subclass.
                        Field declaredField = ListPreference.class.getDeclaredField("mClickedDialogEntryIndex");
                        declaredField.setAccessible(true);
                        declaredField.set((MaterialListPreference) obj, Integer.valueOf(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The click position is used directly as an index into the entry values,
                        // so it must fall inside that array.
                        String value = ((MaterialListPreference) obj).getEntryValues()[i].toString();
                        Preference.OnPreferenceChangeListener listener = ((MaterialListPreference) obj).getOnPreferenceChangeListener();
                        if (listener == null || listener.onPreferenceChange((MaterialListPreference) obj, value)) {
                            ((MaterialListPreference) obj).setValue(value);
                        }
                        ((MaterialListPreference) obj).onClick((DialogInterface) null, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
                ((MaterialListPreference) obj).dialog.dismiss();
                return;
            case 1:
                ShortcutActivity activity = (ShortcutActivity) obj;
                // The click position indexes the activity's shortcut list, which therefore must be
                // in the same order as the list shown.
                LauncherActionShortcut shortcutInfo = (LauncherActionShortcut) activity.shortcuts.get(i);
                // A missing intent, or the search shortcut with no global search activity, only
                // shows a toast; the activity stays open and no result is set.
                if (shortcutInfo.intent == null || (shortcutInfo.labelRes == R.string.shortcut_search && ((SearchManager) activity.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity() == null)) {
                    Toast.makeText(activity, R.string.search_widget_no_search_and_voice, Toast.LENGTH_SHORT).show();
                } else {
                    if (shortcutInfo.labelRes == R.string.shortcut_voice) {
                        // Without a voice-search app the shortcut is still returned, and the user
                        // is told there is none.
                        if (activity.getPackageManager().resolveActivity(new Intent(RecognizerIntent.ACTION_WEB_SEARCH), 0) == null) {
                            Toast.makeText(activity, R.string.search_widget_no_search_and_voice, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The shortcut's intent is returned as the result.
                    activity.setResult(Activity.RESULT_OK, shortcutInfo.intent);
                    activity.finish();
                }
                return;
            case 2:
                SpinnerPopup spinnerPopup = (SpinnerPopup) obj;
                SimpleSpinner simpleSpinner = spinnerPopup.spinner;
                // The new selection is stored and the spinner laid out and redrawn before the
                // listener runs; the listener only hears of it when both it and the drop-down
                // adapter exist, and the popup closes either way.
                simpleSpinner.selection = i;
                simpleSpinner.requestLayout();
                simpleSpinner.invalidate();
                SpinnerSelectionListener selectionListener = simpleSpinner.selectionListener;
                if (selectionListener != null) {
                    DropDownAdapter dropDownAdapter = simpleSpinner.dropDownAdapter;
                    if (dropDownAdapter != null) {
                        selectionListener.onItemSelected((SpinnerItem) dropDownAdapter.getItem(i));
                    }
                }
                ((ListPopupWindow) spinnerPopup).dismiss();
                return;
            default:
                // The clicked view's tag must be an AppInfo; an entry without a launch intent is
                // ignored.
                if (((AppInfo) view.getTag()).launchIntent != null) {
                    TNineAppSearch drawerLauncher = (TNineAppSearch) obj;
                    drawerLauncher.launcher.startActivity(((AppInfo) view.getTag()).launchIntent);
                    return;
                }
                return;
        }
    }
}
