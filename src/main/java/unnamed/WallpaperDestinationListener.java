package unnamed;

import android.app.Activity;

import java.util.Optional;

/**
 * Hears the destination chosen in the icon picker's set-wallpaper dialog. The screen orientation
 * the setter locked before showing the dialog is restored, then the fragment waiting in callback
 * (DispatchHolder mode 9: secondary is the IconPickerFragment) applies the icon selections.
 */
public final class WallpaperDestinationListener implements SetWallpaperDialog.Listener {
    public final PaletteDispatcher setter;
    public final DispatchHolder callback;
    public final Activity activity;
    public int destination = -1;

    public WallpaperDestinationListener(PaletteDispatcher setter, DispatchHolder callback, Activity activity) {
        this.setter = setter;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSet(int destination) {
        this.destination = destination;
        Optional savedOrientation = (Optional) setter.colors;
        if (savedOrientation != null && savedOrientation.isPresent()) {
            activity.setRequestedOrientation((Integer) savedOrientation.get());
            setter.colors = Optional.empty();
        }
        ((IconPickerFragment) callback.secondary).applyIconSelections();
    }
}
