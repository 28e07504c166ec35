/*
 * Installs assets from an unpacked theme folder: it records the folder's wallpaper preview images
 * in the app's default shared preferences, starts a download of the icon pack named in
 * icon_color_adapter.json, and installs the widgets listed in that same file. The three public
 * methods do not call each other. Each takes the folder as a parent path plus a child name, and
 * each does nothing when the folder or file it expects is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class IconPackUtils {

    public static final MutableLiveData liveData = new MutableLiveData();

    /**
     * Stores the absolute paths of matching files under picPreURL_0, picPreURL_1 and so on, plus
     * picPreURL_size. Example: a folder holding wallpaper1.png, wallpaper2.png and icon.png gives
     * picPreURL_0, picPreURL_1 and a size of 2. The order comes from listFiles, which promises
     * none.
     */
    public static void savePicPreviews(Context context, String rootPath, String dirName) {
        // getClass() acts as a null check here: a null context or dirName throws
        // NullPointerException before any file access.
        context.getClass();
        dirName.getClass();
        File[] listFiles = new File(rootPath, dirName).listFiles();
        if (listFiles != null) {
            ArrayList pics = new ArrayList();
            for (File f : listFiles) {
                String name = f.getName();
                name.getClass();
                // The false argument turns ignoreCase off, so a file named Wallpaper1.png is
                // skipped.
                if (StringsKt.startsWith(name, "wallpaper", false)) {
                    String name2 = f.getName();
                    name2.getClass();
                    // The suffix test has no dot, so a name such as wallpaper_png also matches.
                    if (StringsKt.endsWith(name2, "png", false)) {
                        pics.add(f);
                    }
                }
            }
            ArrayList paths = new ArrayList(CollectionUtils.collectionSizeOrDefault(pics, 10));
            Iterator iterator = pics.iterator();
            while (iterator.hasNext()) {
                paths.add(((File) iterator.next()).getAbsolutePath());
            }
            // With no match, any picPreURL_ keys already stored stay unchanged.
            if (paths.size() > 0) {
                Context ctx = context;
                StringBuilder sb = new StringBuilder();
                sb.append(ctx.getPackageName());
                sb.append("_preferences");
                // The file name packageName + "_preferences" is the one PreferenceManager uses for
                // default preferences, so the keys land in the app's default preference file.
                SharedPreferences sharedPreferences = ctx.getSharedPreferences(sb.toString(), Context.MODE_MULTI_PROCESS);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                int i = 0;
                // The counter only turns negative after int overflow, and that case is sent to
                // ListUtils.throwIndexOverflow instead of writing a negative key.
                for (Object pathObj : ((ArrayList) paths)) {
                    int next = i + 1;
                    if (i >= 0) {
                        String path = (String) pathObj;
                        edit.putString("picPreURL_" + i, path);
                        i = next;
                    } else {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                // Keys from an earlier, longer list are not removed. For example, a stored size of
                // 5 followed by a run that finds 2 files leaves picPreURL_2 to picPreURL_4 in
                // place, with picPreURL_size set to 2.
                edit.putInt("picPreURL_size", ((ArrayList) paths).size());
                // commit writes synchronously on the calling thread; its boolean result is
                // ignored.
                edit.commit();
            }
        }
    }


    /**
     * Reads configFolder/dirAdapter/icon_color_adapter.json. If the file names an iconpack_url,
     * the pack is downloaded into the icon_color_adapter_pack folder, and IconPackFileCallback
     * receives the folder and the target file.
     */
    public static void applyIconColorAdapter(AppCompatActivity activity, String configFolder, String dirAdapter) {
        activity.getClass();
        dirAdapter.getClass();
        File jsonFile = new File(configFolder + "/" + dirAdapter);
        jsonFile.getAbsolutePath();
        File iconColorAdapterJson = new File(jsonFile, "icon_color_adapter.json");
        if (iconColorAdapterJson.exists()) {
            try {
                IconColorOptionBean iconColorOptionBean = (IconColorOptionBean) (new Gson()).fromJson(FilesKt.readText(iconColorAdapterJson, Charsets.UTF_8), IconColorOptionBean.class);
                String iconpackUrl;
                // A JSON null, a missing field and an empty string all end as the empty URL, which
                // skips the download.
                if (iconColorOptionBean == null || (iconpackUrl = iconColorOptionBean.getIconpack_url()) == null) {
                    iconpackUrl = "";
                }
                if (iconpackUrl.length() > 0) {
                    CharSequence charSequence = (CharSequence) CollectionUtils.last(StringUtils.split(iconpackUrl, new String[]{"/"}));
                    String packageName = (String) StringUtils.split(charSequence, new String[]{"."}).get(0);
                    File installDir = PrefUtils.Companion.getPackDir(activity, "icon_color_adapter_pack");
                    File packFile = new File(installDir, packageName);
                    HashMap tasks = Request.sTasks;
                    Request.Companion.downloadPack(activity, iconpackUrl, packFile, new IconPackFileCallback(installDir, packFile));
                    return;
                }
            } catch (Exception e) {
                Log.e("IconPackComposeUtils", "icon color adapter failed", e);
            }
        }
    }

    /**
     * For each entry in the widget_cfgs field, this installs the widget. An entry whose widget
     * file already exists runs its callback at once. An http URL is downloaded into that file and
     * the callback runs afterwards. Any other value is treated as a path inside the package folder
     * and copied by WidgetInstallTask on TaskRunner2; if that path is missing, the entry is
     * skipped.
     */
    public static void installWidgets(Context context, String absolutePath, String dirFile) {
        try {
            context.getClass();
            dirFile.getClass();
            File packageDir = new File(absolutePath, dirFile);
            File iconColorAdapterJson = new File(packageDir, "icon_color_adapter.json");
            Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
            if (iconColorAdapterJson.exists()) {
                String text = FilesKt.readText(iconColorAdapterJson, Charsets.UTF_8);
                JSONObject json = new JSONObject(text);
                Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
                // optString returns "" when the field is missing. Gson then yields null, so the
                // getClass() check below throws, and the inner catch logs the failure.
                String widgetCfgsString = json.optString("widget_cfgs");
                try {
                    Type widgetListType = new WidgetListType().getType();
                    Object parsed = (new Gson()).fromJson(widgetCfgsString, widgetListType);
                    parsed.getClass();
                    List<WidgetApplyInfo> widgetInfoList = (List<WidgetApplyInfo>) parsed;
                    for (WidgetApplyInfo info : widgetInfoList) {
                        Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
                        String widgetType = info.widgetType;
                        String widgetName = info.widgetName;
                        String downloadUrl = info.download_url;
                        Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
                        File installedWidgetFile = PrefUtils.Companion.getWidgetFile(context, widgetType, widgetName);
                        WidgetInstallRunnable installCallback = new WidgetInstallRunnable(context, widgetType, widgetName, downloadUrl);
                        // The existence check makes repeated calls cheap, because widgets already
                        // installed only re-run their callback.
                        if (!installedWidgetFile.exists()) {
                            if (StringsKt.startsWith(downloadUrl, "http", false)) {
                                Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
                                HashMap tasks = Request.sTasks;
                                Request.Companion.downloadFile(context, downloadUrl, installedWidgetFile, new WidgetDownloadCallback(installCallback));
                            } else {
                                // A non-http download_url is resolved against the package folder,
                                // so a value such as widgets/clock.zip refers to a file shipped
                                // inside the theme.
                                if (new File(packageDir, downloadUrl).exists()) {
                                    Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
                                    TaskRunner2.execute(new WidgetInstallTask(context, widgetType, downloadUrl, packageDir, installedWidgetFile, installCallback));
                                }
                            }
                        } else {
                            Log.d("IconPackComposeUtils", "installWidgets " + dirFile);
                            // The callback runs synchronously on the calling thread here, unlike
                            // the download and copy paths.
                            installCallback.invoke();
                        }
                    }
                } catch (Exception e) {
                    Log.e("IconPackComposeUtils", "installWidgets failed", e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable escapes as-is, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
