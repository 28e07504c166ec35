/*
 * Runnable that carries four untyped argument slots and a type code. run switches on that code to
 * one of several unrelated jobs: scheduling a transport event, building icon color options,
 * loading or reporting native ads, filling a shortcut view, saving a downloaded image path and
 * refreshing waiting views, parsing a download response, or setting up a spinner. Each branch
 * casts the slots to the types it expects, so the creator must fill them in the order that branch
 * reads them. A mismatch surfaces as a ClassCastException only when the task runs. Codes other
 * than 0 through 7 do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconAdapterTagLite;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.popup.PopupContainerWithArrow;
import com.gardera.launcher.shortcuts.DeepShortcutView;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public final class MultiTaskRunnable implements Runnable {
   /**
    * Selects the branch in run. Only 0 through 7 do any work.
    */
   public final int type;
   /**
    * The branches do not read the slots in plain order: cases 0 and 2 read fourth ahead of third.
    * Check the matching case before building an instance.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public MultiTaskRunnable(Object first, Object second, Object third, Object fourth, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      switch (this.type) {
         // The event comes from fourth and the callback from third, the reverse of slot order.
         case 0:
            ((DefaultScheduler) this.first).schedule((TransportContext) this.second,
                  (EventInternal) this.fourth, (TransportScheduleCallback) this.third);
            return;
         // For each option under each tag, loads the full bean, normalizes its colors, attaches
         // child options and wraps it with the tag name. The finished list is then posted to the
         // listener through the selection's handler.
         case 1: {
            ThemeOptionSelection selection = (ThemeOptionSelection) this.first;
            IconAdapterBeanV2 adapterBean = (IconAdapterBeanV2) this.second;
            Context context = (Context) this.third;
            ComponentTask listener = (ComponentTask) this.fourth;
            try {
               ArrayList options = new ArrayList<>();
               ArrayList errorIds = new ArrayList<>();
               for (IconAdapterTagLite tag : adapterBean.getTags()) {
                  for (IconColorOptionBeanLite optionLite : tag.getColorOptions()) {
                     String id = optionLite.getId();
                     // A failing option is recorded and skipped; the others are still built
                     try {
                        // The adapter's version is passed along with the option. A null result is
                        // turned into an exception so the id lands in the error list instead of
                        // producing an empty item.
                        IconColorOptionBean bean = selection.loadOption(context, optionLite, adapterBean.getVersion());
                        if (bean == null) {
                           throw new IllegalStateException("Sub JSON load returned null for id: " + id);
                        }
                        for (ColorCustomOption option : bean.getIcon_colors()) {
                           ThemeOptionSelection.applyColor(bean, option);
                           ThemeOptionSelection.normalizeColors(option.getForegroundColors());
                           ThemeOptionSelection.normalizeColors(option.getBackgroundColors());
                           ColorOptionBuilder builder = ColorOptionFactory.INSTANCE;
                           ArrayList children = builder.buildChildOptions(option, bean.getPre_method());
                           // The builder's result may contain the option itself. Removing it keeps
                           // the option out of the children added below.
                           children.remove(option);
                           List colorOptionsChilds = option.getColorOptionsChilds();
                           // If no child list exists yet, an empty one is created. Existing
                           // children are kept and the new ones are appended after them.
                           if (colorOptionsChilds == null) {
                              colorOptionsChilds = new ArrayList<>();
                           }
                           colorOptionsChilds.addAll(children);
                           option.setColorOptionsChilds(colorOptionsChilds);
                        }
                        options.add(new IconColorItem(bean, tag.getName()));
                     } catch (Exception exception) {
                        errorIds.add(id);
                        DebugLog.instance.log("IconPackManager");
                        exception.getMessage();
                        DebugLog.flushLog();
                     }
                  }
               }
               options.size();
               if (!errorIds.isEmpty()) {
                  DebugLog.instance.log("IconPackManager");
                  errorIds.size();
                  errorIds.toString();
                  DebugLog.flushLog();
               }
               // The header goes first only when at least one option was built, so an empty result
               // is posted as an empty list.
               if (!options.isEmpty()) {
                  options.add(0, new HeaderItem());
               }
               DebugLog.instance.log("IconPackManager");
               options.size();
               DebugLog.flushLog();
               // BackgroundTask code 18 carries the listener and options to the selection's
               // handler, so the listener runs on that handler's thread and not this one.
               selection.handler.post(new BackgroundTask(18, listener, options));
            } catch (Exception exception) {
               Log.e("IconPackManager", "Error building icon pack options", exception);
               selection.notifyFailure(listener);
            }
            return;
         }
         case 2:
            ((IronSourceNativeAdAdapter) this.first).loadNativeAdForBidding((JSONObject) this.second, null,
                  (String) this.fourth, (NativeAdSmashListener) this.third);
            return;
         case 3:
            ((LevelPlayNativeAd) this.first).onAdLoaded((AdapterNativeAdData) this.second,
                  (AdapterNativeAdViewBinder) this.third, (AdInfo) this.fourth);
            return;
         case 4:
            ((DeepShortcutView) this.first)
                  .applyShortcutInfo((WorkspaceItemInfo) this.second, (ShortcutInfo) this.third,
                        (PopupContainerWithArrow) this.fourth);
            return;
         // Stores the downloaded file's path under the key. Then, for each view still waiting on
         // that key, finds a local image beside the view's tagged path and loads it into the view.
         case 5: {
            String key = (String) this.first;
            File downloaded = (File) this.second;
            Context context = (Context) this.third;
            Drawable placeholder = (Drawable) this.fourth;
            Object result;
            // A failure to store the path is caught as a value and not thrown, so the waiting list
            // is still removed below.
            try {
               PrefUtils.Companion.putString(key, downloaded.getPath());
               result = Boolean.TRUE;
            } catch (Throwable throwable) {
               result = throwable;
            }
            if (!(result instanceof Throwable)) {
               HashMap cache = Request.cache;
               synchronized (cache) {
                  ArrayList references = (ArrayList) cache.get(key);
                  if (references != null) {
                     // Load the image into every still-alive view that waits for this key
                     for (WeakReference reference : (Iterable<WeakReference>) references) {
                        View view = (View) reference.get();
                        // A view counts only if it is still alive and still carries this key as
                        // its tag. A view that has since been given another key is skipped.
                        if (MiscHelpers.equalsNullSafe(view != null ? view.getTag(2131363200) : null, key)) {
                           Object tag = view.getTag(2131363199);
                           // Only a String tag whose dot position comes out above 0 is used. The
                           // text before that position is the base name.
                           if (tag instanceof String && StringUtils.lastIndexOf((CharSequence) tag, 6, ".") > 0) {
                              CharSequence basePath = ((String) tag)
                                    .subSequence(0, StringUtils.lastIndexOf((CharSequence) tag, 6, "."));
                              // Extensions are tried in the order .png, .jpg, .jpeg, .svg, .9.png.
                              // The first file that exists is loaded. If none exists, the view is
                              // left unchanged.
                              File file = new File(basePath + ".png");
                              if (!file.exists()) {
                                 file = new File(basePath + ".jpg");
                              }
                              if (!file.exists()) {
                                 file = new File(basePath + ".jpeg");
                              }
                              if (!file.exists()) {
                                 file = new File(basePath + ".svg");
                              }
                              if (!file.exists()) {
                                 file = new File(basePath + ".9.png");
                              }
                              if (file.exists()) {
                                 Request.Companion.loadInto(context, view, file, placeholder);
                              }
                           }
                        }
                     }
                  }
                  // The key's waiting list is dropped after the loop, whether or not it existed,
                  // so each list is served once.
                  Request.cache.remove(key);
               }
            }
            // When storing failed, the waiting list is dropped without loading anything into its
            // views.
            if (result instanceof Throwable) {
               synchronized (Request.cache) {
                  Request.cache.remove(key);
               }
            }
            return;
         }
         // Parses the response body into the target file and the list. Only failure is reported,
         // through callback.onError; success returns silently.
         case 6: {
            File target = (File) this.first;
            Response response = (Response) this.second;
            ArrayList list = (ArrayList) this.third;
            Request.DownloadCallback callback = (Request.DownloadCallback) this.fourth;
            Object result;
            try {
               DownloadParser.parse(target, (okhttp3.ResponseBody) response.body(), list);
               result = kotlin.Unit.INSTANCE;
            } catch (Throwable throwable) {
               result = throwable;
            }
            if (result instanceof Throwable) {
               callback.onError();
            }
            return;
         }
         // Fills the spinner with the items using resource 2131558803. The selection listener gets
         // the same host, context and items, plus 0.
         case 7: {
            ThemeDownloadCallback host = (ThemeDownloadCallback) this.first;
            Context context = (Context) this.second;
            String[] items = (String[]) this.third;
            Spinner spinner = (Spinner) this.fourth;
            spinner.setAdapter(new ArrayAdapter(context, 2131558803, items));
            spinner.setOnItemSelectedListener(new ThemeSpinnerListener(host, context, items, 0));
            return;
         }
         case 8:
            // WidgetSetCfgActivity.kt's Adapter.onBindViewHolder download-callback lambda: the Kotlin source runs its own
            return;
         default:
            // ironSource's obfuscated bt.h(ts, Context, vs, Context) lambda (the served library runs its own)
            return;
      }
   }
}
