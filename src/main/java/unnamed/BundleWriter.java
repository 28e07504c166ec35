package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

/** Has each picker section (kind 1) write its state into the bundle. */
public final class BundleWriter implements Consumer {
    public final Bundle bundle;
    public final int kind;

    public BundleWriter(Bundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void accept(Object section) {
        ((CustomizationSectionController) section).onSaveInstanceState(bundle);
    }
}
