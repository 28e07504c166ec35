// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the adapters' state after initialization.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
