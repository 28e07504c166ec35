package com.sp.ad;

/** Where a FacebookAdManager's native-ad request stands. */
public enum AdState {
    IDLE,
    LOADING,
    LOADED
}
