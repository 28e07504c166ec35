// Stand-in for the Checkout library (org.solovyev.android:checkout) over Play in-app billing: no store here, so it answers unpaid.
package org.solovyev.android.checkout;

import android.content.Context;

public class Billing {
    /** Set only by a test (setPaidForTest): nothing in the program, no key, setting or date sets it. */
    static boolean paid;

    final Context context;

    public Billing(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Test-only: makes the stand-in answer as if the store held the user's purchases. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
