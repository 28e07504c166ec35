/*
 * Runnable that reports a failed Audience Network start: run turns the stored throwable into an
 * error InitResult and passes it to the listener's onInitialized, on whichever thread runs the
 * task.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorRunnable implements Runnable {
   public final AudienceNetworkAds.InitListener listener;
   public final Throwable throwable;

   public InitErrorRunnable(AudienceNetworkAds.InitListener listener, Throwable throwable) {
      this.listener = listener;
      this.throwable = throwable;
   }

   @Override
   public final void run() {
      AudienceNetworkAds.InitResult result = DynamicLoaderFactory.createErrorInitResult(this.throwable);
      this.listener.onInitialized(result);
   }
}
