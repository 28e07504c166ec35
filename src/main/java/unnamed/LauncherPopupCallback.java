package unnamed;

import com.sp.launcher.Launcher;
import com.gardera.launcher.util.PackageUserKey;

import java.util.function.Consumer;

/** Told by the PopupDataProvider when a package's popup data changes: redraws the badges on the main thread. */
public final class LauncherPopupCallback implements Consumer<PackageUserKey> {
    public final Launcher launcher;

    public LauncherPopupCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void accept(PackageUserKey key) {
        launcher.handler.post(launcher::refreshBadges);
    }
}
