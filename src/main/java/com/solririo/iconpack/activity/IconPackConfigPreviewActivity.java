/*
 * Builds a grid of app icons that previews an icon pack, then asks a background thread to theme
 * them with the pack. onCreate inflates the binding and sets up a 4-column RecyclerView and a
 * HandlerThread with its Handler. It then reads the IconPackBean from the intent, derives a local
 * preview folder from the pack's preview URL and starts a download into that folder.
 * loadPreviewIcons rebuilds previewItems in this order: eight bundled fallback icons, installed
 * apps picked from a per-country ranking asset, then bundled app icons from componentIconMap up to
 * twelve items. It then notifies the adapter and, when asked, posts the theming of previewFile to
 * the work handler, whose thread onDestroy quits.
 */
package com.solririo.iconpack.activity;

import android.content.ComponentName;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.iconpack.util.IconPackBean;
import com.solririo.iconpack.util.ThemeShortcutBean;
import com.lib.request.Request;
import com.liblauncher.ToolbarActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ActivityEntry;
import unnamed.CollectionUtil;
import unnamed.CollectionUtils;
import unnamed.DropCompleteRunnable;
import unnamed.IconPackPreviewBinding;
import unnamed.IconPackRenderer;
import unnamed.ItemSpacingDecoration;
import unnamed.LauncherAppsCompat;
import unnamed.MiscHelpers;
import unnamed.PreviewDownloadCallback;
import unnamed.StringUtils;
import unnamed.ThemeShortcutAdapter;
import unnamed.UserHandles;

public final class IconPackConfigPreviewActivity extends ToolbarActivity {

    public static final int DEFAULT_FLAGS;

    public IconPackPreviewBinding binding;

    /**
     * Points inside the download folder and is named after the pack. It stays null when there is
     * no pack or no preview URL, and loadPreviewIcons then skips the theming step.
     */
    public File previewFile;
    public IconPackBean iconPack;

    public RecyclerView recyclerView;
    public View applyBtn;

    /**
     * Created and started in onCreate and quit in onDestroy; workHandler posts work onto this
     * thread's looper.
     */
    public HandlerThread workThread;
    public Handler workHandler;

    /**
     * Holds ThemeShortcutBean entries in insertion order and is cleared and refilled on every call
     * to loadPreviewIcons.
     */
    public final ArrayList previewItems = new ArrayList();

    /**
     * Eight bundled drawables that always start previewItems, whatever apps are installed.
     */
    public final int[] fallbackIconResIds = {
            2131231751, 2131231752, 2131231753, 2131231754,
            2131231755, 2131231756, 2131231757, 2131231758
    };

    /**
     * Insertion-ordered map from a component to a bundled drawable. Its keys exclude those apps
     * from the installed-app picks, and its values fill the end of previewItems in this order.
     */
    public final LinkedHashMap componentIconMap = new LinkedHashMap();

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Fills componentIconMap with eight fixed launcher components, each paired with a bundled
     * drawable.
     */
    public IconPackConfigPreviewActivity() {
        super();
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
        componentIconMap.put(facebook, Integer.valueOf(2131231759));
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.activity.MainTabActivity");
        componentIconMap.put(instagram, Integer.valueOf(2131231760));
        ComponentName messenger = new ComponentName("com.facebook.orca", "com.facebook.orca.auth.StartScreenActivity");
        componentIconMap.put(messenger, Integer.valueOf(2131231761));
        ComponentName snapchat = new ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity");
        componentIconMap.put(snapchat, Integer.valueOf(2131231762));
        ComponentName spotify = new ComponentName("com.spotify.music", "com.spotify.music.MainActivity");
        componentIconMap.put(spotify, Integer.valueOf(2131231763));
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        componentIconMap.put(whatsapp, Integer.valueOf(2131231764));
        ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.StartActivity");
        componentIconMap.put(twitter, Integer.valueOf(2131231765));
        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity");
        componentIconMap.put(youtube, Integer.valueOf(2131231766));
    }

    /**
     * Does all asset reading, JSON parsing and bitmap decoding on whichever thread calls it. Only
     * the final theming step is handed to the work thread, and only when loadTheme is true.
     */
    public static final void loadPreviewIcons(IconPackConfigPreviewActivity activity, boolean loadTheme) {
        ArrayList previewItems = activity.previewItems;
        LinkedHashMap componentIconMap = activity.componentIconMap;
        List<String> packageNames = new ArrayList<>();
        AssetManager assets = activity.getAssets();
        if (assets != null) {
            // Joins the text of every non-directory zip entry, with no separators, into one JSON
            // document.
            StringBuffer buffer = new StringBuffer();
            InputStream stream;
            try {
                // rank_100 is read as a zip asset; if it cannot be opened, stream stays null and
                // the code goes straight to the default package list.
                stream = assets.open("rank_100");
            } catch (IOException e) {
                e.printStackTrace();
                stream = null;
            }
            if (stream != null) {
                ZipInputStream zipStream = new ZipInputStream(stream);
                try {
                    for (ZipEntry entry = zipStream.getNextEntry(); entry != null; entry = zipStream.getNextEntry()) {
                        if (!entry.isDirectory()) {
                            // Each entry is decoded as GBK. The reader wraps the zip stream
                            // directly, so it stops at the end of the current entry.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(zipStream, "GBK"));
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                buffer.append(line);
                            }
                        }
                    }
                    String json = new String(buffer);
                    // Upper-casing makes the country code match the top-level keys of the ranking
                    // JSON.
                    String country = CollectionUtil.getCountryCode().toUpperCase();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject root = new JSONObject(json);
                        // Only the keys of the country object are used, as package names; their
                        // values are never read.
                        JSONObject countryRank = root.optJSONObject(country);
                        if (countryRank != null) {
                            Iterator<String> keys = countryRank.keys();
                            while (keys.hasNext()) {
                                packageNames.add(keys.next());
                            }
                        }
                        // For any other country, the CN ranking is appended after the local one
                        // and duplicates are skipped, so local [a, b] and CN [b, c] give [a, b,
                        // c].
                        if (!"CN".equals(country)) {
                            JSONObject fallbackRank = root.optJSONObject("CN");
                            if (fallbackRank != null) {
                                Iterator<String> keys = fallbackRank.keys();
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    if (!packageNames.contains(next)) {
                                        packageNames.add(next);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // an unreadable ranking falls back to the default package list below
                } finally {
                    // Closing the zip stream also closes the asset stream it wraps.
                    try {
                        zipStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Used when the asset is missing or unreadable, or when neither country yields any keys.
        if (packageNames.isEmpty()) {
            packageNames.add("com.facebook.katana");
            packageNames.add("com.twitter.android");
            packageNames.add("com.whatsapp");
            packageNames.add("com.tencent.mm");
            packageNames.add("com.tencent.mobileqq");
            packageNames.add("jp.naver.line.android");
            packageNames.add("com.skype.rover");
            packageNames.add("com.kakao.talk");
            packageNames.add("com.instagram.android");
            packageNames.add("com.android.vending");
            packageNames.add("com.google.android.gm");
            packageNames.add("com.evernote");
        }
        List<ThemeShortcutBean> shortcuts = new ArrayList<>();
        activity.getPackageManager();
        // Icons are fetched at the display's density before IconPackRenderer draws each preview
        // bitmap.
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        for (String packageName : packageNames) {
            try {
                // Looks up the package's entries for the current user. A package that throws is
                // logged and skipped, and the loop moves on to the next one.
                List entries = LauncherAppsCompat.getInstance(activity).fetchItems(packageName, UserHandles.current());
                // After 24 shortcuts exist, later packages are still queried but nothing more is
                // added; only the first entry of each package is used.
                if (MiscHelpers.isNotEmpty(entries) && shortcuts.size() < 24) {
                    Iterator iterator = entries.iterator();
                    if (iterator.hasNext()) {
                        ActivityEntry entry = (ActivityEntry) iterator.next();
                        ThemeShortcutBean bean = new ThemeShortcutBean();
                        bean.setComponentName(entry.getComponentName());
                        // Concatenating with "" turns the label into a String, and a null label
                        // becomes "null".
                        bean.setAppName("" + entry.getLabel());
                        bean.setSourceBitmap(IconPackRenderer.drawIconPreview(entry.getIcon(densityDpi), activity));
                        shortcuts.add(bean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Clearing first means that repeated calls replace the items instead of appending to them.
        previewItems.clear();
        for (int resId : activity.fallbackIconResIds) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            ThemeShortcutBean bean = new ThemeShortcutBean();
            // Source and theme share one decoded bitmap, so this item carries no separate themed
            // image.
            bean.setSourceBitmap(bitmap);
            bean.setThemeBitmap(bitmap);
            previewItems.add(bean);
        }
        // keep only apps without a bundled icon, moved to the front in their order
        int kept = 0;
        // Stable in-place compaction: for shortcuts [A, B, C] where B's component is a key of
        // componentIconMap, A stays at 0, C moves to 1 and kept ends at 2. The loop below then
        // removes index 2.
        int last = shortcuts.size() - 1;
        if (last >= 0) {
            int index = 0;
            while (true) {
                ThemeShortcutBean bean = shortcuts.get(index);
                if (!CollectionUtils.containsItem(componentIconMap.keySet(), bean.getComponentName())) {
                    if (kept != index) {
                        shortcuts.set(kept, bean);
                    }
                    kept++;
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        // Removing from the end avoids shifting the elements that are still to be removed.
        for (int index = shortcuts.size() - 1; index >= kept; index--) {
            shortcuts.remove(index);
        }
        // The cap of 12 below fills whatever slots these picks leave. For example, if this adds 3
        // picks to the 8 fallback icons, only 1 bundled app icon is added.
        previewItems.addAll(CollectionUtils.firstN(4, shortcuts));
        // Walks every value in insertion order but decodes only while fewer than 12 items exist,
        // so later drawables in the map may be left out.
        for (Object value : componentIconMap.values()) {
            int resId = ((Number) value).intValue();
            if (previewItems.size() < 12) {
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
                ThemeShortcutBean bean = new ThemeShortcutBean();
                bean.setSourceBitmap(bitmap);
                bean.setThemeBitmap(bitmap);
                previewItems.add(bean);
            }
        }
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView == null) {
            MiscHelpers.throwUninitialized("recyclerView");
            throw null;
        }
        // Only an attached adapter is told about the rebuilt list.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Theming needs both a pack and a previewFile; if either is null, nothing is posted.
        if (loadTheme) {
            IconPackBean iconPack = activity.iconPack;
            if (iconPack != null) {
                File previewFile = activity.previewFile;
                if (previewFile != null) {
                    Handler workHandler = activity.workHandler;
                    if (workHandler == null) {
                        MiscHelpers.throwUninitialized("workHandler");
                        throw null;
                    }
                    // The theming work for previewFile and iconPack runs on the preview
                    // HandlerThread, not on the calling thread.
                    workHandler.post(new DropCompleteRunnable(activity, 8, previewFile, iconPack));
                }
            }
        }
    }

    /**
     * Always applies the insets to the binding's root layout with the flag forced to true,
     * whatever view and flag were passed in.
     */
    @Override
    public final void applyWindowInsets(View view, boolean enabled) {
        IconPackPreviewBinding binding = this.binding;
        if (binding == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        super.applyWindowInsets(binding.rootLayout, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must run before the findViewById calls below, because they search the
        // layout it inflates.
        this.binding = (IconPackPreviewBinding) DataBindingUtil.setContentView(this, 2131558457);
        this.recyclerView = (RecyclerView) this.findViewById(2131363344);
        this.applyBtn = this.findViewById(2131362078);
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        this.workThread = new HandlerThread("icon_pack_preview");
        this.workThread.start();
        HandlerThread workThread = this.workThread;
        if (workThread == null) {
            MiscHelpers.throwUninitialized("workThread");
            throw null;
        }
        Looper looper = workThread.getLooper();
        this.workHandler = new Handler(looper);
        Serializable extra = this.getIntent().getSerializableExtra("extra_icon_pack_bean");
        // A missing extra, or one of another type, leaves iconPack null, which skips both the
        // download and the later theming.
        this.iconPack = extra instanceof IconPackBean ? (IconPackBean) extra : null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            MiscHelpers.throwUninitialized("recyclerView");
            throw null;
        }
        // Four columns laid out vertically (1 is VERTICAL), and the true flag reverses the layout
        // so that items fill from the bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, 1, true));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            MiscHelpers.throwUninitialized("recyclerView");
            throw null;
        }
        recyclerView2.setAdapter(new ThemeShortcutAdapter(this));
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            MiscHelpers.throwUninitialized("recyclerView");
            throw null;
        }
        recyclerView3.addItemDecoration(new ItemSpacingDecoration());
        IconPackBean iconPack = this.iconPack;
        if (iconPack != null) {
            String previewUrl = iconPack.getPreviewUrl();
            if (previewUrl != null) {
                File externalFilesDir = this.getExternalFilesDir(null);
                File resDir = new File(externalFilesDir, "res");
                // end marks where the query string begins, or the end of the URL when no '?' is
                // found.
                int end = StringUtils.indexOf(previewUrl, 6, "?");
                if (end == -1) {
                    end = previewUrl.length();
                }
                CharSequence fileName = previewUrl.subSequence(StringUtils.indexOf(previewUrl, 6, "/") + 1, end);
                // Every ".zip" in the name is removed, not only a trailing extension.
                Pattern pattern = Pattern.compile("\\.zip");
                Matcher matcher = pattern.matcher(fileName);
                String folderName = matcher.replaceAll("");
                if (end < previewUrl.length()) {
                    // append the first characters of the query string
                    int queryEnd = Math.min(end + 8, previewUrl.length());
                    // Takes up to seven characters after the '?', so "pack.zip?v=1234567890" gives
                    // the folder "packv=12345", and URLs that differ only in their query can land
                    // in different folders.
                    folderName = folderName + previewUrl.subSequence(end + 1, queryEnd);
                }
                File previewRoot = new File(resDir, "preview");
                File previewDir = new File(previewRoot, folderName);
                String name = iconPack.getName();
                String fileNameInDir = name != null ? name : "";
                this.previewFile = new File(previewDir, fileNameInDir);
                // previewFile is assigned before the download is started, so it is already set
                // whenever the download callback runs; the download itself targets the folder.
                Request.Companion.download(this, previewUrl, previewDir, new PreviewDownloadCallback(this));
            }
        }
        View applyBtn = this.applyBtn;
        if (applyBtn == null) {
            MiscHelpers.throwUninitialized("applyBtn");
            throw null;
        }
        applyBtn.setOnClickListener(new ActionClickListener(this, 5));
    }

    /**
     * Quitting the looper stops the work thread, and messages still queued on it are dropped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            HandlerThread workThread = this.workThread;
            if (workThread != null) {
                workThread.quit();
                return;
            }
            MiscHelpers.throwUninitialized("workThread");
            throw null;
        } catch (Throwable e) {
            // ignored while shutting down
        }
    }
}
