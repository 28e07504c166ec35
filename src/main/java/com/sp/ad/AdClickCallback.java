/*
 * Callback that an ad listener invokes when the user clicks an ad.
 */
package com.sp.ad;

public interface AdClickCallback {
    void onClicked();
}
