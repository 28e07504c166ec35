// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): a rewarded video's listener told when the server grants the reward.
package com.facebook.ads;

public interface S2SRewardedVideoAdListener extends RewardedVideoAdListener {
    void onRewardServerSuccess();
}
