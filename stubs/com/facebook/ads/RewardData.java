// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): who gets a reward and what.
package com.facebook.ads;

public class RewardData {
    public final String userID;
    public final String currency;

    public RewardData(String userID, String currency) {
        this.userID = userID;
        this.currency = currency;
    }
}
