/*
 * Page indicator for the app picker that inflates its own marker layout and picks one of the
 * spec's two icons each time a marker is inserted.
 */
package com.sp.launcher.appselect;

import android.content.Context;
import android.util.AttributeSet;

import com.sp.launcher.PageIndicator;
import com.sp.launcher.PageIndicatorMarker;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.IconUtils;
import unnamed.MarkerSpec;

public class AppsSelectPageIndicator extends PageIndicator {
    public AppsSelectPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsSelectPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void addMarker(int index, MarkerSpec markersSpec, boolean animate, boolean isS10OrS22Launcher) {
        ArrayList markers = this.markers;
        // Clamps the index to the range 0 to size so the insert below cannot throw; with 3
        // markers, 7 becomes 3 (an append) and -2 becomes 0.
        index = Math.max(0, Math.min(index, markers.size()));
        PageIndicatorMarker marker = (PageIndicatorMarker) this.layoutInflater.inflate(R.layout.app_selected_page_indicator_marker, this, false);
        // altIcon is used only when the caller passes true and one of the IconUtils S10 or S22
        // flags is also set; in every other case normalIcon is used.
        if (!isS10OrS22Launcher || !IconUtils.isS10Launcher && !IconUtils.isS22Launcher)
            marker.setMarkerDrawable(markersSpec.normalIcon);
        else
            marker.setMarkerDrawable(markersSpec.altIcon);
        markers.add(index, marker);
        // Re-applying the active index after the insert, then reporting the new count, keeps the
        // highlighted marker and the layout in step with the list.
        setActiveMarker(this.activeMarkerIndex, animate);
        onMarkerCountChanged(markers.size());
        updateMarkers();
    }
}
