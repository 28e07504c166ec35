// Stand-in for the Taboola SDK (com.taboola:android-sdk): initialization and pages; no feed is ever fetched.
package com.taboola.android;

public final class Taboola {
    private Taboola() {
    }

    public static void init(TBLPublisherInfo publisherInfo) {
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
