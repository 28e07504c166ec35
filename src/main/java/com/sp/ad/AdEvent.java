package com.sp.ad;

/** One ad statistic: which product, network, placement and ad type, and what happened (show, click). */
public final class AdEvent {
    public String module;
    public String network;
    public String place;
    public String adType;
    public String action;
}
