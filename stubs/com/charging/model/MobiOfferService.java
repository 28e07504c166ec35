// Stand-in for the charging-screen ad SDK's offer service: no offer server, so there are no offers and nothing is logged.
package com.charging.model;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;

import java.util.ArrayList;

public final class MobiOfferService {
    private MobiOfferService() {
    }

    /** The SIM's country code (lower case), or "" when there is none. */
    public static String getMobileCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getSimCountryIso() : null;
        return iso != null ? iso : "";
    }

    /** The offers of the offer server; none here (there is no server). */
    public static ArrayList<Offer> loadOffers(Context context) throws JSONException {
        return new ArrayList<>();
    }

    public static void logOfferShow(Context context, String offerId, String place, String extra, String source) {
    }

    public static void refresh(Context context) {
    }
}
