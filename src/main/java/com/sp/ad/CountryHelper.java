package com.sp.ad;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** The user's country for the ad statistics. */
public final class CountryHelper {
    private CountryHelper() {
    }

    /** The SIM's country code in lower case, else the locale's country; e.g. "us". */
    public static String getSimCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getSimCountryIso() : null;
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toLowerCase(Locale.US);
    }
}
