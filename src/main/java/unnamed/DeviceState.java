package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The state of the device the home screen lays itself out for, taken at one moment: its
 * orientation, whether it is a large screen, and for a foldable whether it lies open (flat or half
 * opened, as DeviceFormFactor last heard from the window tracker).
 */
public final class DeviceState {
    public final boolean landscape;
    public final boolean largeScreen;
    public final boolean foldable;
    public final boolean unfolded;

    public DeviceState(boolean landscape, boolean largeScreen, boolean foldable, boolean unfolded) {
        this.landscape = landscape;
        this.largeScreen = largeScreen;
        this.foldable = foldable;
        this.unfolded = unfolded;
    }

    /** The state now, from the context's configuration and the fold last reported. */
    public static DeviceState of(Context context) {
        Configuration c = context.getResources().getConfiguration();
        return new DeviceState(c.orientation == Configuration.ORIENTATION_LANDSCAPE,
                c.smallestScreenWidthDp >= 600, DeviceFormFactor.isFoldDevice(), DeviceFormFactor.isFlat());
    }

    @Override
    public String toString() {
        return "DeviceState{landscape=" + landscape + " largeScreen=" + largeScreen
                + " foldable=" + foldable + " unfolded=" + unfolded + "}";
    }
}
