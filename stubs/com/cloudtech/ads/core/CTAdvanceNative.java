// Stand-in for the CloudTech (Yeahmobi) ad SDK (com.cloudtech.ads): a native ad's view; none is ever delivered here.
package com.cloudtech.ads.core;

import android.content.Context;
import android.widget.FrameLayout;

public class CTAdvanceNative extends FrameLayout {
    public CTAdvanceNative(Context context) {
        super(context);
    }
}
