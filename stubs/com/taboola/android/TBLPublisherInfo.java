// Stand-in for the Taboola SDK (com.taboola:android-sdk): the publisher's name.
package com.taboola.android;

public class TBLPublisherInfo {
    public final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }
}
