// Stand-in for the Taboola SDK (com.taboola:android-sdk): the feed view; fetching reports failure to the listener, no content is shown.
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    TBLClassicListener listener;

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fetchContent() {
        if (listener != null) {
            listener.onAdReceiveFail("Taboola is not part of this build");
        }
    }

    public void refresh() {
        fetchContent();
    }
}
