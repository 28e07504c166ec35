package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

/** The Wi-Fi toggle's icon: iconResIds[0] off, [1] on (ActionReceiver kind 16 keeps it current). */
public final class WifiIconHolder {
    public final ImageView imageView;
    public final int[] iconResIds;
    public final WifiManager wifiManager;

    public WifiIconHolder(Context context, ImageView imageView, int[] iconResIds) {
        this.imageView = imageView;
        this.iconResIds = iconResIds;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
