/*
 * Builds and shows a dialog where the user picks one action for an upward swipe and one for a
 * downward swipe on a launcher item. showDialog inflates the layout and loads the item's stored
 * choices from the default shared preferences, unless isNew says to keep the current fields. It
 * then writes each choice's label onto its button through updateUpLabel and updateDownLabel.
 * getActionLabel turns an action index, plus the stored title or intent URI, into that label,
 * using splitEntry for app titles. The button and confirm listeners receive this object, so these
 * fields are state shared with them while the dialog is open.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.model.data.ItemInfo;

import java.net.URISyntaxException;

public final class DockGestureDialog {
    public AlertDialog dialog;
    /**
     * Index into the action entries array; 0 is the value after a reset.
     */
    public int upAction;
    public int downAction;
    /**
     * Stored titles; "null_string" marks no title, which splitEntry maps to null.
     */
    public String upTitle;
    public String downTitle;
    /**
     * Intent URIs read by action 7; a reset sets them to an intent for the Launcher activity.
     */
    public String upIntentUri;
    public String downIntentUri;
    public ItemInfo itemInfo;
    public Launcher launcher;
    /**
     * When true, the next showDialog keeps the current up and down fields instead of reloading
     * them; showDialog clears it.
     */
    public boolean isNew;

    public MaterialButton upSwipeButton;
    public MaterialButton downSwipeButton;

    /**
     * Created in showDialog; until then both label updaters do nothing.
     */
    public ArrayAdapter actionAdapter;

    /**
     * Action 6 takes the third field of the title, action 7 takes the shortcut name extra of the
     * parsed intent URI, and every other action takes the adapter's entry at that index. Actions 6
     * and 7 fall back to that entry when their source yields nothing. For example, action 6 with
     * title "a;b;Mail" gives "Mail".
     */
    public final CharSequence getActionLabel(int action, boolean isUpSwipe) {
        String title;
        String intentUri;

        if (isUpSwipe) {
            title     = this.upTitle;
            intentUri = this.upIntentUri;
        } else {
            title     = this.downTitle;
            intentUri = this.downIntentUri;
        }

        CharSequence label = null;

        if (action == 6) {
            String[] split = splitEntry(title);
            if (split != null) {
                label = split[2];
            } else {
                label = (CharSequence) this.actionAdapter.getItem(action);
            }
        } else if (action == 7) {
            try {
                Intent intent = Intent.parseUri(intentUri, 0);
                label = intent.getStringExtra("shortcut_extra_name");
                if (label == null) {
                    label = (CharSequence) this.actionAdapter.getItem(action);
                }
            } catch (URISyntaxException e) {
                // An unparsable URI falls back to the entry, and an index past the array's end
                // then leaves the label null instead of throwing.
                try {
                    label = (CharSequence) this.actionAdapter.getItem(action);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        } else {
            label = (CharSequence) this.actionAdapter.getItem(action);
        }

        return label;
    }

    /** An app action's title, "package;class;label", as its three fields; null for any other text. */
    public static String[] splitEntry(String title) {
        if (title == null || "null_string".equals(title)) {
            return null;
        }
        String[] fields = title.split(";");
        // Fields beyond three are kept, while "a;b" gives null.
        return fields.length >= 3 ? fields : null;
    }

    /** A stored action number; -1 when the text is not a number. */
    public static int parseIndex(String value) {
        try {
            // A null value throws NullPointerException, which is a RuntimeException, so it also
            // yields -1.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Unlike the up variant, a null label is set as is, so the button shows no text.
     */
    public final void updateDownLabel(int action) {
        if (this.actionAdapter != null) {
            CharSequence newText = this.getActionLabel(action, false);
            this.downSwipeButton.setText(newText);
        }
    }

    /**
     * A null label falls back to the label of action 0.
     */
    public final void updateUpLabel(int action) {
        if (this.actionAdapter != null) {
            CharSequence label = this.getActionLabel(action, true);
            if (label != null) {
                this.upSwipeButton.setText(label);
            } else {
                this.updateUpLabel(0);
            }
        }
    }

    public final void showDialog() {
        final ItemInfo info = itemInfo;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(launcher, R.style.LibTheme_MD_Dialog);

        final ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_guestures_dock, null);
        builder.setView(viewGroup);

        TextView titleTextView = viewGroup.findViewById(R.id.dockAppTitleText);
        if (titleTextView != null) {

            // Folders and other items show their own title when it is non-empty; otherwise they
            // show a generic heading chosen by item kind.
            if (info instanceof FolderInfo2) {
                if (info.title != null && !info.title.equals("")) {
                    titleTextView.setText(info.title);
                }
                else
                    titleTextView.setText(R.string.folder_gestures);
            }
            else
            {
                if (info.title != null && !info.title.equals("")) {
                    titleTextView.setText(info.title);
                }
                else
                    titleTextView.setText(R.string.dock_gestures);
            }

        }

        this.upSwipeButton = viewGroup.findViewById(R.id.dockSwipeUpSpinner);
        this.downSwipeButton = viewGroup.findViewById(R.id.dockSwipeDownSpinner);

        // Entries of this string array supply the labels looked up by action index.
        this.actionAdapter = ArrayAdapter.createFromResource(this.launcher, R.array.pref_guesture_action_entries, android.R.layout.simple_spinner_item);

        // Retrieve the stored gesture data
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.launcher);
        // The stored value is one flat list joined by "::", with five fields per record: item id,
        // direction ("3" up, "4" down), action index, title and intent URI. For example,
        // "12::3::6::a;b;Mail::uri" gives item 12 up action 6.
        final String prefKey = "pref_dock_app_up_and_down";
        final String pref2 = pref.getString(prefKey, null);
        String[] splitPrefs = pref2 != null ? pref2.split("::") : null;

        // Reset to defaults and load the stored values unless the current selection is kept
        if (!this.isNew) {
            this.upAction = 0;
            this.downAction = 0;
            this.upTitle = "null_string";
            this.downTitle = "null_string";
            // Both URIs start as a parsable intent, so action 7 without a stored record still
            // parses.
            this.upIntentUri = new Intent(launcher, Launcher.class).toURI();
            this.downIntentUri = new Intent(launcher, Launcher.class).toURI();

            if (splitPrefs != null) {
                String itemKey = info.id + "";  // Use the itemInfo key
                // Default labels are set first, so a direction without a matching record still
                // shows action 0.
                this.updateUpLabel(0);
                this.updateDownLabel(0);

                // Iterate over splitPrefs to find the corresponding item action data
                for (int i = 0; i < splitPrefs.length; i += 5) {
                    // Records for other items are skipped, and a later record for the same item
                    // and direction overwrites an earlier one.
                    if (splitPrefs[i].equals(itemKey)) {
                        int action = parseIndex(splitPrefs[i + 2]);
                        // A non-numeric stored index becomes action 0.
                        if (action == -1) {
                            action = 0;
                        }

                        if (splitPrefs[i+1].equals("3")) {
                            this.upAction = action;
                            this.upTitle = splitPrefs[i+3];
                            this.upIntentUri = splitPrefs[i + 4];
                            this.updateUpLabel(action);
                        }
                        else if (splitPrefs[i+1].equals("4")) {
                            this.downAction = action;
                            this.downTitle = splitPrefs[i+3];
                            this.downIntentUri = splitPrefs[i + 4];
                            this.updateDownLabel(action);
                        }

                    }
                }
            } else {
                this.updateUpLabel(0);
                this.updateDownLabel(0);
            }
        } else {
            // Keeps whatever the fields already hold and only refreshes the labels.
            this.updateUpLabel(this.upAction);
            this.updateDownLabel(this.downAction);
        }

        // Cleared so the next show reloads from preferences unless something sets it again.
        this.isNew = false;

        // Each button listener gets this dialog, with 0 for the up button and 1 for the down
        // button.
        this.upSwipeButton.setOnClickListener(new SpinnerClickListener(this, 0));
        this.downSwipeButton.setOnClickListener(new SpinnerClickListener(this, 1));

        // The confirm listener also receives the parsed records, or null when nothing was stored.
        builder.setNegativeButton(R.string.cancel, new DialogClickHandler3(this, 2))
                .setPositiveButton(R.string.confirm, new SettingsDialogListener(1,this, splitPrefs));

        this.dialog = builder.create();

        // Rounds the dialog corners with the theme card radius when the background is a
        // MaterialShapeDrawable.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
            shapeDrawable.setCornerSize((float)this.launcher.getResources().getDimension(R.dimen.theme_card_round_corner));
        }

        this.dialog.show();
    }
}
