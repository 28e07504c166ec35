package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The program's interstitial manager: which network goes next (adQueue, seeded from adSource)
 * and the ad slots loaded so far. The ad SDKs here are stand-ins that fill no slot, so
 * getReadyAd answers null and nothing is shown.
 */
public final class Analytics {
    public static Analytics instance;
    public static boolean initialized;
    public static Context context;
    /** Set when the home screen's overview button opened the theme store. */
    public static boolean themeStoreOpened;
    /** The event an action reports when it names none of its own (DispatchRunnable2 kind 2). */
    public static final String DEFAULT_EVENT = "default";

    /** Network names ("admob", "facebook"); LauncherUtils2 rotates the head to the tail. */
    public final LinkedList<String> adQueue = new LinkedList<>();
    /** The configured first source; "admob..." puts admob first. */
    public String adSource;
    private final ArrayList<BaseAdSlot> slots = new ArrayList<>();

    public Analytics(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized Analytics getInstance(Context ctx) {
        if (instance == null) {
            instance = new Analytics(ctx);
            initialized = true;
        }
        return instance;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The first loaded slot that is ready and not expired (expired ones are dropped), else null. */
    public synchronized BaseAdSlot getReadyAd(Activity activity) {
        for (int i = 0; i < slots.size(); i++) {
            BaseAdSlot slot = slots.get(i);
            if (slot.isExpired()) {
                slots.remove(i--);
            } else if (slot.checkReady()) {
                return slot;
            }
        }
        return null;
    }

    /** Shows the slot's ad over the activity: the slot is used up. */
    public synchronized void showAd(BaseAdSlot slot, Activity activity, ViewGroup parent) {
        slots.remove(slot);
        slot.status = "show";
    }

    public synchronized void addSlot(BaseAdSlot slot) {
        slots.add(slot);
    }

    /** Ads are on while some network is queued (the config named one). */
    public synchronized boolean isAdEnabled() {
        return !adQueue.isEmpty();
    }

    /** The first loaded, unexpired slot of a place ("boost", "sidebar", ...), else null. */
    public synchronized BaseAdSlot getAd(String place) {
        for (int i = 0; i < slots.size(); i++) {
            BaseAdSlot slot = slots.get(i);
            if (slot.isExpired()) {
                slots.remove(i--);
            } else if (android.text.TextUtils.equals(slot.place, place) && slot.checkReady()) {
                return slot;
            }
        }
        return null;
    }

    /** Counts a place that wanted an ad while ads were off. */
    public void logAdDisabled(Context ctx, String place) {
        PrefsHelper.logEvent(ctx, "ad_disabled_para", place);
    }

    /** Counts an ad event; the analytics SDK is not carried, so it is only handed to the log. */
    public static void analyticsAd(Context ctx, String event) {
        PrefsHelper.logEvent(ctx, "ad", event);
    }
}
