/*
 * Saves the chosen icon decorations through a content provider. One shared instance, built on the
 * application context, turns a list of IconDecOption values into a JSON array with one object per
 * option. The array text is stored in the "name" column through ContentResolver.update. The
 * preview flag chooses between the preview and live URIs. The callback gets onSuccess only when
 * exactly one row changes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconDecorManager implements OptionsSaver {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static IconDecorManager instance;

    public final Context context;

    public final ContentResolver resolver;

    /**
     * Read once when saveOptions starts, so changing it mid-save has no effect on that save.
     */
    public boolean preview = false;

    public final IconProviderClient uriBuilder;

    public IconDecorManager(Context context, ContentResolver contentResolver, IconProviderClient iconProviderClient) {
        this.context = context;
        this.resolver = contentResolver;
        this.uriBuilder = iconProviderClient;
    }

    /**
     * Built on first call from the application context, so the instance does not hold on to the
     * calling activity.
     */
    public static IconDecorManager getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            applicationContext.getString(2131952072);
            instance = new IconDecorManager(applicationContext, contentResolver, new IconProviderClient(applicationContext, 1));
        }
        return instance;
    }

    /**
     * If isNotEmpty reports false, "[]" is stored. A JSONException ends the loop: objects already
     * added stay, and the one being built is lost.
     */
    public final void saveOptions(ArrayList arrayList, ResultCallback resultCallback) {
        boolean isPreview = preview;
        JSONArray jSONArray = new JSONArray();
        if (MiscHelpers.isNotEmpty(arrayList)) {
            try {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    IconDecOption iconDecOption = (IconDecOption) it.next();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("dec_name", iconDecOption.decTitle);
                    jSONObject.put("dec_scale", iconDecOption.decScale);
                    jSONObject.put("dec_offsetX", iconDecOption.offsetX);
                    jSONObject.put("dec_offsetY", iconDecOption.offsetY);
                    jSONObject.put("icon_dec_index", iconDecOption.index);
                    jSONObject.put("icon_dec_res", iconDecOption.iconMarkBean.toJson());
                    jSONArray.put(jSONObject);
                }
            } catch (JSONException unused) {
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", jSONArray.toString());
        IconProviderClient iconProviderClient = this.uriBuilder;
        int update = iconProviderClient.context.getContentResolver()
                .update(
                        iconProviderClient.uriFactory.buildUri(isPreview ? "icon_decorator_name_preview" : "icon_decorator_name")
                        , contentValues
                        , null
                        , null
                );
        // Zero rows, or more than one, counts as failure and onError is called with null.
        if (update == 1) {
            resultCallback.onSuccess();
        } else {
            resultCallback.onError(null);
        }
    }
}
