// Stand-in for the Taboola SDK (com.taboola:android-sdk): a unit's listener.
package com.taboola.android.listeners;

public abstract class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
