package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.picker.SectionView;

/**
 * The themed-icons section of the picker: one switch that turns the launcher's themed icons on or
 * off through the grid-control provider's "icon_themed" row (its "boolean_value"). The section is
 * shown only where the provider answers for that row.
 */
public final class ThemeSectionController implements CustomizationSectionController {
    public static final String PATH = "icon_themed";
    public static final String COLUMN = "boolean_value";

    public final FragmentActivity activity;
    public final IconPackManager manager;
    public final ThemeCacheHolder holder;
    public final WallpaperViewModel wallpaperViewModel;
    public SectionView sectionView;
    public Switch themedSwitch;
    private boolean reverting;

    public ThemeSectionController(FragmentActivity activity, IconPackManager manager, ThemeCacheHolder holder,
                                  WallpaperViewModel wallpaperViewModel) {
        this.activity = activity;
        this.manager = manager;
        this.holder = holder;
        this.wallpaperViewModel = wallpaperViewModel;
    }

    private Uri uri() {
        return holder.client.uriFactory.getUri(PATH);
    }

    /** The stored state: null when the provider has no such row. */
    public Boolean readThemed(Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri(), null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            int index = cursor.getColumnIndex(COLUMN);
            return index >= 0 && cursor.getInt(index) == 1;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Writes the switch's state; true when the provider took it. */
    public boolean writeThemed(Context context, boolean enabled) {
        ContentValues values = new ContentValues();
        values.put(COLUMN, enabled);
        return context.getContentResolver().update(uri(), values, null, null) == 1;
    }

    @Override
    public boolean isAvailable(Context context) {
        return readThemed(context) != null;
    }

    @Override
    public SectionView createSectionView(Context context) {
        sectionView = new SectionView(context);
        sectionView.setOrientation(LinearLayout.VERTICAL);
        themedSwitch = new Switch(context);
        themedSwitch.setText("Themed icons");
        Boolean themed = readThemed(context);
        themedSwitch.setChecked(themed != null && themed);
        themedSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            // A write the provider refuses puts the switch back (that change is not written).
            if (!reverting && !writeThemed(context, checked)) {
                reverting = true;
                button.setChecked(!checked);
                reverting = false;
            }
        });
        sectionView.addView(themedSwitch);
        return sectionView;
    }
}
