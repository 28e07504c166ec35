/*
 * Abstract base for one ad slot: a subclass loads its ad and reports it through onAdLoaded or
 * onAdsLoaded, and both funnel into onFilled. onFilled logs an analytics event, marks the status
 * as succeeded and stamps loadedTime. isExpired and destroy both work off that timestamp, and
 * setCallback pushes the callback up through the chain of parent slots.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.facebook.ads.Ad;

public abstract class BaseAdSlot {
    public String source;
    public String place;
    public String pid;
    public BaseAdSlot parent;
    public String type;
    public String adUnitId;
    public ControllerHost callback;
    public String status;
    public long requestTime;
    /**
     * The three timestamps start at -1, meaning not yet set; isExpired relies on loadedTime
     * staying negative until a fill.
     */
    public long createTime;
    public long loadedTime;

    public BaseAdSlot() {
        this.source = "fb";
        this.place = "Boost";
        this.type = "interstitial";
        this.status = "none";
        this.createTime = -1;
        this.requestTime = -1;
        this.loadedTime = -1;
    }

    public void setType(String type) {
        this.type = type;
    }

    public abstract Object getAd();

    public abstract void load(Context context);

    public void prepare(Context context) {
        toString();
    }

    public abstract boolean checkReady();

    /**
     * True when the slot was never filled or was filled more than one hour ago; for example, a
     * fill at time T is still fresh at T + 3,600,000 ms and expired 1 ms later.
     */
    public final boolean isExpired() {
        return this.loadedTime < 0 || System.currentTimeMillis() - this.loadedTime > DateUtils.HOUR_IN_MILLIS;
    }

    public final void onFilled() {
        Analytics.analyticsAd(Analytics.context, "daily_req_ad_filled");
        this.status = "suc";
        toString();
        this.loadedTime = System.currentTimeMillis();
        if (TextUtils.equals(this.place, "setting") || TextUtils.equals(this.place, "edit_mode")) {
            System.currentTimeMillis();
        }
    }

    public void onAdLoaded(final Ad ad) {
        this.onFilled();
    }

    public void onAdsLoaded() {
        this.onFilled();
    }

    /** Lets go of the shown ad: the slot counts as expired, so it is never offered again. */
    public void destroy() {
        this.status = "destroyed";
        this.loadedTime = -1;
    }

    /**
     * Recurses through parent first, so every ancestor slot ends up holding the same callback as
     * this one.
     */
    public final void setCallback(final ControllerHost callback) {
        if (this.parent != null) {
            this.parent.setCallback(callback);
        }
        this.callback = callback;
    }

    @Override
    public final String toString() {
        return " place:" + this.place + " source:" + this.source + " Type:" + this.type + " pid:" + this.pid;
    }
}
