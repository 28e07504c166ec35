// Stand-in for the Taboola SDK (com.taboola:android-sdk): a page that joins a unit to its listener.
package com.taboola.android;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    TBLClassicPage() {
    }

    public TBLClassicUnit addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType,
            TBLClassicListener listener) {
        unit.listener = listener;
        return unit;
    }
}
