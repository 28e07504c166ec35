// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): an ad; nothing is ever loaded here.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
