package com.android.wallpaper.picker;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.widget.BottomActionBar;
import com.sp.launcher.R;

import unnamed.BottomBarOwner;
import unnamed.PickerHost;

/**
 * The customization picker: wallpaper, icon pack, shape, colour and theme sections, shown by the
 * icon picker fragment, above the bottom action bar.
 */
public class CustomizationPickerActivity extends FragmentActivity implements PickerHost, BottomBarOwner {
    /** Whether the user has the premium upgrade; prime options are applied only then. */
    public static boolean isPrimeUser;
    /** The fragment that shows the picker's sections. */
    static final String PICKER_FRAGMENT = "unnamed.IconPickerFragment";

    public BottomActionBar bottomActionBar;
    /** Kept up to date by the connectivity receiver. */
    public boolean networkConnected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customization_picker_activity);
        bottomActionBar = findViewById(R.id.bottom_actionbar);
        if (savedInstanceState == null) {
            try {
                Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), PICKER_FRAGMENT);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
            } catch (Fragment.InstantiationException e) {
                Log.e("CustomizationPicker", "picker fragment missing", e);
            }
        }
    }
}
