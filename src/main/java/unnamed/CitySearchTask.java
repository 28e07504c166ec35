package unnamed;

import java.lang.ref.WeakReference;

/** The city search of CitySearchPanel: an AsyncRequestTask answering the panel it names weakly. */
public final class CitySearchTask extends AsyncRequestTask {
    public WeakReference<CitySearchPanel> owner;

    @Override
    public final AsyncRequestListener listener() {
        return owner != null ? owner.get() : null;
    }
}
