/*
 * Tracks the device's networks. On each available or lost network it updates the shared set
 * AppUtils.availableNetworks and the state's valueMap, which maps a network's string form to
 * "mobile" or "wifi". It then calls onChange on every non-null listener in
 * AppUtils.networkListeners. Both structures are keyed by network.toString(), so adding and
 * removing match only through that string.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
   public final PrefsHelper state;

   @Override
   public final void onAvailable(Network network) {
      super.onAvailable(network);
      PrefsHelper state = this.state;
      ArrayList listeners = AppUtils.networkListeners;
      HashMap networkTypes = state.valueMap;
      // Added before the type lookup, so the network is listed even when its info or capabilities
      // are null.
      AppUtils.availableNetworks.add(network.toString());
      NetworkInfo networkInfo = AppUtils.connectivityManager.getNetworkInfo(network);
      NetworkCapabilities capabilities = AppUtils.connectivityManager.getNetworkCapabilities(network);
      int i = 0;
      if (networkInfo != null && capabilities != null) {
         try {
            // Transport 0 is cellular and 1 is Wi-Fi, so a network with neither gets no type
            // entry.
            if (capabilities.hasTransport(0)) {
               networkTypes.put(network.toString(), "mobile");
            } else if (capabilities.hasTransport(1)) {
               networkTypes.put(network.toString(), "wifi");
            }
            capabilities.hasTransport(0);
            capabilities.hasTransport(1);
            network.toString();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Listeners run after the state update, and null slots are skipped.
      for (; i < listeners.size(); ++i) {
         OnNetworkChangeListener listener = (OnNetworkChangeListener) listeners.get(i);
         if (listener != null) {
            listener.onChange();
         }
      }

   }

   @Override
   public final void onLost(Network network) {
      PrefsHelper state = this.state;
      ArrayList listeners = AppUtils.networkListeners;
      super.onLost(network);

      // An exception here is only printed, so the listeners below still run.
      try {
         NetworkInfo networkInfo = AppUtils.connectivityManager.getNetworkInfo(network);
         state.valueMap.remove(network.toString());
         AppUtils.availableNetworks.remove(network.toString());
         network.toString();
         Objects.toString(networkInfo);
      } catch (Exception e) {
         e.printStackTrace();
      }

      for(int i = 0; i < listeners.size(); ++i) {
         OnNetworkChangeListener listener = (OnNetworkChangeListener)listeners.get(i);
         if (listener != null) {
            listener.onChange();
         }
      }

   }

   public NetworkChangeCallback(PrefsHelper state) {
      this.state = state;
   }
}
