// Stand-in for the charging-screen ad SDK's offer (com.charging.model): one app offer; the stand-in offer service never delivers one.
package com.charging.model;

public class Offer {
    public String id;
    public String packageName;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String clickUrl;
}
