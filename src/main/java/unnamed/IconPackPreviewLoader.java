/*
 * Loads the icon pack chosen in preferences and, when the pack has a preview URL, starts
 * downloading the preview into a folder under the app's external files directory. The folder name
 * comes from the URL, and previewDir points to a subfolder named after the pack. previewDir stays
 * null when there is no pack or no URL.
 */
package unnamed;

import android.content.Context;

import com.solririo.iconpack.util.IconPackBean;
import com.google.gson.Gson;
import com.lib.request.Request;

import java.io.File;
import java.util.regex.Pattern;

public final class IconPackPreviewLoader
{
    public final Context context;
    public File previewDir;
    public final IconPackBean iconPack;

    public IconPackPreviewLoader(Context context) {
        this.context = context;
        IconPackBean iconPackBean = null;
        String str = "";
        // The pack is stored as JSON; any parse error is swallowed, so a malformed value leaves
        // iconPack null, as an empty one does.
        String string = PrefsHelper.getInstance(context).getString("icon_pack_config_pref", "icon_pack", "");
        if (string.length() > 0) {
            try {
                iconPackBean = (IconPackBean) new Gson().fromJson(string, IconPackBean.class);
            } catch (Throwable unused) {
            }
        }
        this.iconPack = iconPackBean;
        if (iconPackBean != null) {
            String previewUrl = iconPackBean.getPreviewUrl();
            if (previewUrl != null) {
                File file = new File(this.context.getExternalFilesDir(null), "res");
                String path = file.toString();
                // Marks where the query starts; when there is no '?', the whole URL length is
                // used.
                int i = StringUtils.indexOf(previewUrl, 6, "?");
                if (i == -1) {
                    i = previewUrl.length();
                }
                CharSequence substring = previewUrl.subSequence(StringUtils.indexOf(previewUrl, 6, "/") + 1, i);
                // The pattern is a regex, so its dot is escaped to match only a literal ".zip".
                String replaceAll = Pattern.compile("\\.zip").matcher(substring).replaceAll("");
                if (i < previewUrl.length()) {
                    // Up to seven characters after '?' are appended, so the query "v=123456789"
                    // adds "v=12345" to the folder name.
                    CharSequence substring2 = previewUrl.subSequence(i + 1, Math.min(i + 8, previewUrl.length()));
                    replaceAll = replaceAll + substring2;
                }
                File file2 = new File(file, "preview");
                File file3 = new File(file2, replaceAll);
                String name = iconPackBean.getName();
                File file4 = new File(file3, name != null ? name : str);
                this.previewDir = file4;
                // Downloads into the folder derived from the URL, not into previewDir, which adds
                // the pack name one level below it.
                Request.Companion.downloadFile(context, previewUrl, file3, new PreviewDownloadCallback());
            }
        }
    }
}
