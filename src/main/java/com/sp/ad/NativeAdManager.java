/*
 * Lazily created singleton that manages MobVista native ads, keeping a list of campaigns and a
 * handler that requests two ads at a time. preload and getNextCampaign start a new request when
 * needsRefresh reports that the handler is missing, the list is empty or the refresh interval from
 * ChargingVersionService has passed. Otherwise getNextCampaign hands out and removes the first
 * campaign. getNativeAds turns up to two campaigns into launcher items. Within this class the
 * campaign list is only read and drained.
 */
package com.sp.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lib.ch.ChargingVersionService;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.sp.launcher.AdLauncherItem;
import com.sp.launcher.NativeAdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeAdManager extends ActivityAd {

    private static NativeAdManager instance; // 全局单例

    List<Campaign> campaigns = new ArrayList<>();   // 广告model 列表
    int loadState = 0;    // 广告加载状态

    private NativeAdManager() {
    }

    public static NativeAdManager getInstance(Context context) {
        context.getApplicationContext();
        if (instance == null) instance = new NativeAdManager();
        return instance;
    }

    /**
     * Returns an empty list in landscape or when the MobVista SDK is off; otherwise it walks the
     * campaigns until two items are collected, reading them without removing them.
     */
    public static ArrayList<NativeAdItem> getNativeAds(Context context) {

        ArrayList<NativeAdItem> nativeAdsArray = new ArrayList<NativeAdItem>();

        // 横屏幕下廣告位不顯示
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return nativeAdsArray;
        }

        NativeAdManager nativeAdManager = NativeAdManager.getInstance(context);
        List<Campaign> campaigns = null;

        if (!ChargingVersionService.isUseMobVistaSdk(context.getApplicationContext())) {
        } else {
            if (TextUtils.isEmpty("MOBVISTA_NATIVE_UNIT_ID")) {
            } else {
                campaigns = nativeAdManager.campaigns;
            }
        }

        if (campaigns != null) {
            for (int index = 0; index < campaigns.size() && nativeAdsArray.size() < 2; index++) {
                Campaign campaign = campaigns.get(index);

                String campaignIconUrl = campaign.getIconUrl();

                AdLauncherItem launcherItem = new AdLauncherItem();
                launcherItem.title = campaign.getAppName();
                launcherItem.campaign = campaign;

                if (!TextUtils.isEmpty(campaignIconUrl)) {
                    // Glide loads the icon asynchronously into AdIconTarget, and the item is added
                    // only if its iconBitmap is already set when checked right after; items
                    // without a bitmap at that moment are skipped on this call.
                    Glide.with(context).asBitmap().load(campaignIconUrl).into(new AdIconTarget(launcherItem));
                }

                if (launcherItem.iconBitmap != null) {
                    launcherItem.itemType = 108;
                    nativeAdsArray.add(launcherItem);
                }
            }
        }


        return nativeAdsArray;
    }

    private MvNativeHandler nativeHandler;
    long lastLoadTime; //最后一次请求广告的事件

    // 创建原生广告请求
    private void requestAds(Context context) {
        // Each call builds a new handler that replaces the previous one and sets loadState to 3
        // before loading; both listeners receive this manager.
        Map<String, Object> properties = MvNativeHandler.getNativeProperties("MOBVISTA_NATIVE_UNIT_ID");
        properties.put("ad_num", 2);   //设置一次请求2个广告
        properties.put("layout_type", 0);//设置广告布局
        nativeHandler = new MvNativeHandler(properties, context);
        loadState = 3;
        nativeHandler.setAdListener(new NativeAdClickHandler(this));
        nativeHandler.setTrackingListener(new NativeAdTrackingHandler(this));
        MvNativeHandler handler = nativeHandler;
        handler.load();

    }

    //判断是否需要刷新
    private boolean needsRefresh(Context context) {

        // The interval is given in minutes: a value of 30 means a refresh once more than 1,800,000
        // ms have passed since lastLoadTime.
        return nativeHandler == null // 未加载
                || this.campaigns.size() == 0 // 未有加载完成的广告
                || System.currentTimeMillis() - lastLoadTime > ChargingVersionService.getFBAdIntermit(context) * 60000L; // 达到刷新時間
    }

    public final MvNativeHandler getNativeHandler() {
        return nativeHandler;
    }

    /**
     * Runs two independent steps: an SDK-level preload when a refresh is due, then a request
     * through requestAds under the conditions below.
     */
    public final void preload(Context context) {
        if (TextUtils.isEmpty("MOBVISTA_NATIVE_UNIT_ID")) return;
        if (needsRefresh(context) && ChargingVersionService.isUseMobVistaSdk(context)) {
            MobVistaSDKFactory.getMobVistaSDK();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("layout_type", 0);
            map.put("unit_id", "MOBVISTA_NATIVE_UNIT_ID");
            map.put("ad_num", 2);   //设置一次请求2个广告
            MobVistaSDKFactory.getMobVistaSDK().preload(map);
        }

        Context appContext = context.getApplicationContext();

        // Requests only when the SDK is enabled and the unit id is set, and any of the rest holds. Most of the checks repeat parts of needsRefresh.
        if (ChargingVersionService.isUseMobVistaSdk(appContext)
                && !TextUtils.isEmpty("MOBVISTA_NATIVE_UNIT_ID")
                && (nativeHandler == null
                || this.campaigns.size() == 0
                || needsRefresh(appContext)))

            requestAds(appContext);
    }


    //获取下一个广告信息
    public final Campaign getNextCampaign(Context context) {

        Campaign campaign = null;
        Context appContext = context.getApplicationContext();

        // 不可使用MobVista
        if (!ChargingVersionService.isUseMobVistaSdk(appContext)) return campaign;

        // adUnit广告没有填
        if (TextUtils.isEmpty("MOBVISTA_NATIVE_UNIT_ID")) return campaign;

        // 还没开始广告加载，或者没有返回广告
        if (nativeHandler == null || this.campaigns.size() == 0 || needsRefresh(appContext)) {

            // While a request is due, the caller gets null even if cached campaigns exist, because
            // a stale list also leads to this branch.
            requestAds(appContext);

        } else {
            // Taking and removing the head means each campaign is handed out once; when the list
            // empties, the next call requests again.
            campaign = campaigns.get(0);
            campaigns.remove(campaign);
        }

        return campaign;
    }
}
