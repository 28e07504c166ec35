/*
 * AsyncTask with two jobs, chosen by which constructor built it. Mode 0 turns drawables from
 * another package's resources into bitmaps keyed by resource-id strings, caching them as weak
 * references in the view's map, then sets each bitmap into the ImageView at the same index on the
 * UI thread. Mode 1 fetches a JSON list of 3D wallpapers, keeps the parsed items and config
 * version, caches the raw JSON through a context reached from target, and reports the outcome to a
 * handler. For mode 1 the caller must set target to a WeakReference to a Context and arg to a
 * FontHandler before execution.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.welrovan.editlib.view.IconSingleListItemView;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperLoadTask extends AsyncTask {

    public static String configUrl = "https://wallpaper-config.example/wp/3dwpcfg.txt";

    /**
     * 0 loads bitmaps and 1 fetches the config; fixed by the constructor.
     */
    public final int mode;

    /**
     * keys are resource-id strings and imageViews holds weak references to ImageViews, paired by
     * index.
     */
    public WallpaperLoadTask(IconSingleListItemView view, int configVersion, ArrayList keys, ArrayList imageViews, String packageName) {
        super();
        this.mode = 0;
        this.target = view;
        this.configVersion = configVersion;
        this.wallpapers = imageViews;
        this.arg = keys;
        // The other package's resources are looked up once per view; if the package is not found
        // they stay null and every key then fails to load.
        if (((IconSingleListItemView)this.target).resources == null) {
            PackageManager pm = ((IconSingleListItemView)this.target).context.getPackageManager();
            try {
                ((IconSingleListItemView)this.target).resources = pm.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {}
        }
    }

    public WallpaperLoadTask() {
        super();
        this.mode = 1;
    }

    /**
     * Mode 0 holds the list item view, mode 1 a WeakReference to a Context.
     */
    public Object target;

    /**
     * Mode 0 holds the key list, mode 1 the handler that receives the result.
     */
    public Object arg;

    /**
     * Mode 1 overwrites this with config_version from the fetched JSON.
     */
    public int configVersion;

    /**
     * Mode 0 holds weak references to ImageViews, mode 1 the parsed WallpaperItems.
     */
    public ArrayList wallpapers;

    @Override
    public final Object doInBackground(Object[] params) {
        switch(this.mode) {
            case 0: {
                // waits until no other thread holds the view's lock
                synchronized(((IconSingleListItemView)this.target).lock) {
                }
                HashMap bitmaps = null;
                // A null key list or a cancelled task returns null, so nothing is applied.
                if (((ArrayList) this.arg) != null && !this.isCancelled()) {
                    int count = ((ArrayList) this.arg).size();
                    bitmaps = new HashMap(count);

                    for(int i = 0; i < count; ++i) {
                        String key = (String)((ArrayList) this.arg).get(i);
                        Bitmap bitmap;
                        // A cached bitmap is reused unless its entry is missing, its weak
                        // reference was cleared, or it was recycled.
                        if (((IconSingleListItemView)this.target).map.get(key) == null
                                || (bitmap = (Bitmap)((WeakReference)((IconSingleListItemView)this.target).map.get(key)).get()) == null
                                || bitmap.isRecycled()) {
                            IconSingleListItemView view = (IconSingleListItemView)this.target;
                            try {
                                if (view.resources != null && key != null) {
                                    view.context.getResources().getDimension(2131165321);
                                    // Keys must be decimal resource ids; a non-number throws and
                                    // counts as a failed load.
                                    int resId = Integer.parseInt(key);
                                    if (resId != 0) {
                                        Resources resources = view.resources;
                                        Drawable drawable = null;
                                        try {
                                            // Loads at the density in view.scale; a missing
                                            // resource is swallowed, leaving drawable null for the
                                            // conversion.
                                            drawable = ResourcesCompat.getDrawableForDensity(resources, resId, view.scale, null);
                                        } catch (Resources.NotFoundException ignored) {}
                                        bitmap = FeatureFlags2.drawableToBitmap(drawable, view.context);
                                    } else {
                                        bitmap = null;
                                    }
                                } else {
                                    bitmap = null;
                                }
                            } catch (Exception | Error e) {
                                bitmap = null;
                            }
                            // One failed key abandons the whole batch: a cleared reference is
                            // cached for it and null is returned, e.g. keys "10", "0", "12" stop
                            // at "0" and no view gets an image.
                            if (bitmap == null || bitmap.isRecycled()) {
                                ((IconSingleListItemView)this.target).map.put(key, new WeakReference(null));
                                bitmaps = null;
                                break;
                            }

                            ((IconSingleListItemView)this.target).map.put(key, new WeakReference(bitmap));
                        }

                        // The result map holds bitmaps strongly, so they survive until
                        // onPostExecute even though the cache holds them weakly.
                        bitmaps.put(key, bitmap);
                    }
                }
                return bitmaps;
            }
            default: {
                Integer status = 0;
                if (!this.isCancelled()) {
                    // The config server the code names can't be had: its path on the stand-in server (Request.localUrl).
                    String url = com.lib.request.Request.localUrl(configUrl);
                    this.wallpapers = new ArrayList();

                    try {
                        Bundle headers = new Bundle();
                        // Sent with an empty parameter bundle.
                        String json = MiscUtils.httpGetWithParams(headers, url);
                        JSONObject config = new JSONObject(json);
                        JSONArray items = config.getJSONArray("wallpaper_3d");
                        // A missing config_version throws JSONException, which is caught and gives
                        // status 0.
                        this.configVersion = config.getInt("config_version");
                        int index = 0;

                        while(true) {
                            int length = items.length();
                            if (index >= length) {
                                break;
                            }

                            WallpaperItem item = new WallpaperItem();
                            JSONObject itemJson = items.getJSONObject(index);
                            item.name = itemJson.getString("wallpaper_name");
                            // Uri.encode keeps the listed characters as they are, so scheme, path
                            // and query separators survive and other characters are
                            // percent-encoded.
                            item.downloadUrl = Uri.encode(itemJson.optString("wallpaper_url"), "-![.:/,%?&=]");
                            // Any positive prime_tag marks the item as prime; an absent tag counts
                            // as 0.
                            item.isPrime = itemJson.optInt("prime_tag", 0) > 0;
                            JSONArray tabs = itemJson.optJSONArray("tab");
                            if (tabs != null) {
                                for(int tabIndex = 0; tabIndex < tabs.length(); ++tabIndex) {
                                    String tab = tabs.optString(tabIndex);
                                    item.tabs.add(tab);
                                }
                            }

                            item.previewUrl = Uri.encode(itemJson.optString("wallpaper_preview"), "-![.:/,%?&=]");
                            // A missing wallpaper_3d_id aborts the whole parse and leaves the
                            // items read so far in wallpapers.
                            item.id = itemJson.getInt("wallpaper_3d_id");
                            this.wallpapers.add(item);
                            ++index;
                        }

                        // The cache is written only after every item parsed and only while the
                        // context is still reachable.
                        Context context = (Context)((WeakReference)this.target).get();
                        if (context != null) {
                            wallpaper3dStoreMain.saveConfigCache(context, json);
                        }

                        // 1 means success; cancellation and network or parse errors fall through
                        // to status 0.
                        return 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return status;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch(this.mode) {
            case 0: {
                HashMap bitmaps = (HashMap)result;
                ArrayList keys = (ArrayList) this.arg;
                ArrayList views = this.wallpapers;
                // A task cancelled after its background work finished still applies nothing.
                if (this.isCancelled()) {
                    bitmaps = null;
                }

                if (bitmaps != null && views != null) {
                    int i = 0;

                    while(true) {
                        if (i >= views.size()) {
                            break;
                        }

                        WeakReference reference = (WeakReference)views.get(i);
                        if (reference != null && reference.get() != null) {
                            ImageView imageView = (ImageView)reference.get();
                            Bitmap bitmap = null;
                            // A view past the end of the key list gets no bitmap and is disabled.
                            if (i < keys.size()) {
                                bitmap = (Bitmap)bitmaps.get((String)keys.get(i));
                            }

                            // With a bitmap the view is filled and enabled; otherwise it is
                            // disabled, its click listener removed and its image cleared.
                            if (imageView != null && bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                                imageView.setEnabled(true);
                            } else {
                                imageView.setEnabled(false);
                                imageView.setOnClickListener(null);
                                imageView.setImageBitmap(null);
                            }
                        }

                        ++i;
                    }
                }
                super.onPostExecute(bitmaps);
                break;
            }
            default: {
                Integer status = (Integer)result;
                Handler handler = (FontHandler)this.arg;
                super.onPostExecute(status);
                // Only success notifies the handler: message 1 with arg1 set to the config version
                // when items exist, 2 when the list is empty; status 0 sends nothing.
                if (status == 1) {
                    ArrayList wallpapers = this.wallpapers;
                    if (wallpapers != null && wallpapers.size() > 0) {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.arg1 = this.configVersion;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
                break;
            }
        }

    }
}
