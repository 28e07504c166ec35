/*
 * Implements several unrelated callback interfaces (component matching, Glide fetch and decode
 * callbacks, text results, a runnable), plus billing telemetry and a palette builder. Each method
 * casts the untyped `state` and `logger` fields to the types it expects, so a handler must be
 * built with the objects that match the callback it will receive. Only `handleText` (and `run`,
 * which forwards to it) branches on `kind`.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.res.CamColor;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.example.search.SearchActivity;
import com.gardera.launcher.model.data.ItemInfo;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.sp.launcher.WallpaperPickerActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public final class BillingHandler implements ComponentMatcher, DataFetcher.DataCallback, Downsampler.DecodeCallbacks, TextResultListener, Dispatcher {

	/**
	 * Zero selects the search hot-word branch of handleText, and any other value the weather
	 * branch; the context and activity constructors fix it at 8 and 5.
	 */
	public final int kind;
	/**
	 * Holds a different type per use (a package set, LoadData, stream, holder array, base log
	 * entry), and a mismatched type fails at the cast.
	 */
	public Object state;

	public final Object logger;

	public BillingHandler(int kind, Object worker, Object helper)
	{
		this.kind = kind;
		logger = worker;
		state = helper;
	}

	/**
	 * Unlike the three-argument constructor, the first object goes to `state` and the second to
	 * `logger`.
	 */
	public BillingHandler(Object instance, int kind, Object worker, boolean killer)
	{
		this.kind = kind;
		state = instance;
		logger = worker;
	}

	public BillingHandler(Context context, zzgu baseLogEntry) {
		kind = 8;
		BillingLogger billingLogger = new BillingLogger();
		// Any failure while setting up the transport runtime only marks the logger disabled, so
		// construction still succeeds without telemetry.
		try {
			TransportRuntime.initialize(context);
			Transport transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzhe.class, Encoding.of("proto"), zzhe::zzc);
			billingLogger.transport = transport;
		} catch (Throwable th) {
			billingLogger.disabled = true;
		}
		logger = billingLogger;
		state = baseLogEntry;
	}

	/**
	 * Leaves `state` null, so only methods that use `logger` alone fit this instance.
	 */
	public BillingHandler(WallpaperPickerActivity activity)
	{
		kind = 5;
		logger = activity;
	}

	/**
	 * Builds 12 colours from one base: the first argument to CamColor.toColor comes from `state`,
	 * the second from `logger`, and the third is a tone running from light to dark.
	 */
	public ArrayList computeLevels(Cam16Color base) {
        double intermediateChromaKeyTone = ((ReadingSource) this.state).evaluate(base);
        double to = ((ForecastSource) this.logger).getScale(base);
        float paletteChromaKeyTone = (float) to;
        float paletteMediumChromaKeyTone = (float) intermediateChromaKeyTone;
        int[] outputArray = new int[12];
        // The two lightest entries (tones 99 and 95) cap the second value at 40.
        outputArray[0] = CamColor.toColor(paletteMediumChromaKeyTone, Math.min(40.0f, paletteChromaKeyTone), 99.0f);
        outputArray[1] = CamColor.toColor(paletteMediumChromaKeyTone, Math.min(40.0f, paletteChromaKeyTone), 95.0f);
        for (int i = 2; i < 12; i++) {
            float toneMax = 49.6f;
            // The tone is 100 - (i-1)*10: i=2 gives 90 and i=11 gives 0, but i=6 uses 49.6 instead
            // of 50.
            if (i != 6) {
                toneMax = (float) (100 - ((i - 1) * 10));
            }
            outputArray[i] = CamColor.toColor(paletteMediumChromaKeyTone, paletteChromaKeyTone, toneMax);
        }
        return ArrayUtilsKt.toIntList(outputArray);
    }

	@Override
	public boolean acceptComponent(FolderInfo2 folderInfo, ItemInfo itemInfo, ComponentName componentName) {
        // Accepts a component only when its package is in the `state` set, and records every
        // accepted component in the `logger` set.
        if (!((HashSet) this.state).contains(componentName.getPackageName())) {
            return false;
        }
        ((HashSet) this.logger).add(componentName);
        return true;
    }

	@Override
	public void onLoadFailed(Exception exc) {
        SessionState sessionState = (SessionState) this.logger;
        ModelLoader.LoadData loadData = (ModelLoader.LoadData) this.state;
        ModelLoader.LoadData loadData2 = sessionState.activeLoad;
        // Reference equality ignores callbacks from a load that is no longer the session's active
        // one.
        if (loadData2 != null && loadData2 == loadData) {
            sessionState.callback.onFetchFailed(sessionState.requestKey, exc, loadData.fetcher, loadData.fetcher.getDataSource());
        }
    }

	@Override
	public void onObtainBounds() {
            RecyclableBufferedInputStream lockedBuffer = (RecyclableBufferedInputStream) this.state;
            lockedBuffer.fixMarkLimit();
        }

	/**
	 * Kind 6 is LauncherUtils.runAsync's dispatcher for WeatherWidgetView: once the saved response
	 * is parsed (state[0]), the widget refreshes on the main thread.
	 */
	@Override
	public void run() {
		handleText(null);
	}

	@Override
	public void handleText(String str) {
            int i = kind;

            // Kind 0 stores non-empty search text; empty or null text skips storage but still
            // dismisses.
            if (i == 0) {
                SearchActivity searchActivity = (SearchActivity) this.logger;
                if (!TextUtils.isEmpty(str)) {
                    // The save time is written with a synchronous commit before the text itself
                    // goes to HotWord.txt.
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    PreferenceManager.getDefaultSharedPreferences(searchActivity).edit().putString("hotwords_time", format).commit();
                    CollectionsBase.saveToFile((Context) this.state, str, "HotWord.txt");
                }
                searchActivity.runOnUiThread(new DismissTask(this, 27));
                return;
            } else {

                // Only refreshes the weather widget when the first slot of the holder array has
                // been filled.
                if (((ItemHolder2[]) this.state)[0] != null) {

                    try {
                        if (false) {
                            throw new ParseException(str, 0);

                        }
                        ((WeatherWidgetView)this.logger).refreshWeather();
                    }
                    catch (ParseException e)
                    {

                    }
                }
                return;
            }
        }

	@Override
	public void onDecodeComplete(BitmapPool target, Bitmap bitmap) {
        try {
            // The stream records a read failure instead of throwing it during decoding, and it is
            // surfaced here.
            IOException exception = ((PooledInputStream) this.logger).pendingException;
            if (exception != null) {
                if (bitmap != null) {
                    // The decoded bitmap is returned to the pool before throwing, so its memory
                    // can be reused.
                    target.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable th) {
            // sneakyThrow lets the checked IOException escape a method whose signature does not
            // declare it.
            throw sneakyThrow(th);
        }
    }

	@Override
	public void onDataReady(Object obj) {
        SessionState sessionState = (SessionState) this.logger;
        ModelLoader.LoadData loadData = (ModelLoader.LoadData) this.state;
        ModelLoader.LoadData loadData2 = sessionState.activeLoad;
        if (loadData2 != null && loadData2 == loadData) {
            DiskCacheStrategy configHolder = sessionState.helper.cachePolicy;
            // Non-null data from a cacheable source is stashed and the job rescheduled; otherwise
            // the data goes straight to onFetchReady.
            if (obj != null && configHolder.isDataCacheable(loadData.fetcher.getDataSource())) {
                sessionState.pendingData = obj;
                sessionState.callback.reschedule();
                return;
            }
            sessionState.callback.onFetchReady(loadData.sourceKey, obj, loadData.fetcher, loadData.fetcher.getDataSource(), sessionState.requestKey);
        }
    }

	public void logEvent(zzga event) {
        // Null events are ignored; otherwise the entry combines the base entry from `state` with
        // the event.
        if (event == null) {
            return;
        }
        try {
            zzhd zzy = zzhe.zzy();
            zzy.zzn((zzgu) this.state);
            zzy.zzl(event);
            ((BillingLogger) this.logger).log((zzhe) zzy.zzf());
        } catch (Throwable th) {
            // Any logging failure is reported and swallowed so callers never see it.
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

	public void logAction(zzge action) {
        // Same flow as logEvent, but the action is added to the entry instead of an event.
        if (action == null) {
            return;
        }
        try {
            zzhd zzy = zzhe.zzy();
            zzy.zzn((zzgu) this.state);
            zzy.zzm(action);
            ((BillingLogger) this.logger).log((zzhe) zzy.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
