// Stand-in for the Mobvista (Mintegral) SDK (com.mobvista.msdk): one native ad offer; none is ever delivered here.
package com.mobvista.msdk.out;

public class Campaign {
    private String appName;
    private String appDesc;
    private String adCall;
    private String iconUrl;
    private String imageUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
