// Stand-in for the Mobvista (Mintegral) SDK (com.mobvista.msdk): the native ad handler; it has no campaign to register views for here.
package com.mobvista.msdk.out;

import android.view.View;

public class MvNativeHandler {
    public void registerView(View view, Campaign campaign) {
    }
}
