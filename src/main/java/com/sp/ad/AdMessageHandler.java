/*
 * Handler whose message 1001 moves the owning FacebookAdManager from LOADING back to IDLE; if the
 * manager has already left LOADING, the message does nothing, and any other message code is
 * ignored.
 */
package com.sp.ad;

import android.os.Handler;
import android.os.Message;

final class AdMessageHandler extends Handler {

	final FacebookAdManager owner;
	
	AdMessageHandler(FacebookAdManager owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                if (owner.state == AdState.LOADING) {
                    String TAG = FacebookAdManager.TAG;
                    owner.state = AdState.IDLE;
                }
                break;
            default:
        }
    }
}
