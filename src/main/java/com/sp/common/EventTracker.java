/*
 * Sends analytics events to MobclickAgent, either bare or with a single "type" attribute.
 */
package com.sp.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class EventTracker {

    public static final String typeNames[] = {
        "type1",
        "type2",
        "type3",
        "type4",
        "type5",
        "type6",
        "type7",
        "type8",
        "type9",
        "type10",
    };

    public static void trackEvent(Context context, String  event) {
        MobclickAgent.onEvent(context, event);
        String tag = MobclickAgent.class.getName();
    }

    /**
     * A null context is ignored silently here, whereas trackEvent passes it straight through; the
     * type value can be any string, such as the capped counts from AdStatistics.
     */
    public static void trackEventWithType(Context context, String event, String type) {
        if (context != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", type);
            MobclickAgent.onEvent(context, event, map);
            String tag = MobclickAgent.class.getName();
            StringBuilder sb = new StringBuilder();
            sb.append(event).append(" ").append(type);
        }
    }
}
