package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import androidx.core.content.res.CamColor;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.gardera.launcher.model.data.ItemInfo;
import com.google.gson.Gson;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers for coroutine thread-context bookkeeping, color math, parcels, lists and app
 * preference flags. Only queryWithArgs is abstract.
 */
public abstract class MiscUtils {
    /** What updateThreadState returns when the context has no thread-context elements. */
    public static final Symbol noThreadElements = ThreadContextKt.NO_THREAD_ELEMENTS;

    /**
     * How many thread-context elements the context has (kotlinx's count, an Integer, or the one
     * element itself).
     */
    public static final Object countThreadElements(CoroutineContext coroutineContext) {
        return ThreadContextKt.threadContextElements(coroutineContext);
    }

    /**
     * Installs the context's thread-context elements on this thread and returns what
     * restoreThreadState needs to undo it, or noThreadElements when there is nothing to install.
     * A null obj means the elements were not counted yet.
     */
    public static final Object updateThreadState(CoroutineContext coroutineContext, Object obj) {
        return ThreadContextKt.updateThreadContext(coroutineContext, obj);
    }

    /**
     * Returns null unless continuation is a CoroutineStackFrame and the context has a
     * CoroutineKeys.KEY element. The loop steps to the caller before testing, so the starting
     * frame itself is never taken. It stops at a DispatchedCoroutine or a null caller.
     */
    public static final ResumableFrame resumeCallerWithValue(Continuation continuation, CoroutineContext coroutineContext, Object obj) {
        ResumableFrame resumableFrame = null;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (coroutineContext.get(CoroutineKeys.KEY) == null) {
            return null;
        }
        CoroutineStackFrame callerFrame = (CoroutineStackFrame) continuation;
        // walk up the caller frames until the root frame or the first thread-local coroutine
        while (!(callerFrame instanceof DispatchedCoroutine)) {
            callerFrame = callerFrame.getCallerFrame();
            if (callerFrame == null) {
                break;
            }
            if (callerFrame instanceof ResumableFrame) {
                resumableFrame = (ResumableFrame) callerFrame;
                break;
            }
        }
        if (resumableFrame != null) {
            resumableFrame.saveThreadContext(coroutineContext, obj);
        }
        return resumableFrame;
    }

    public abstract List queryWithArgs(String str, List list);

    /**
     * Keeps the default color's alpha and recolors from its hue and chroma, with 85 as the fixed
     * third argument. Example: default 0x80RRGGBB gives alpha 128, rounded by +0.5 and clamped to
     * 0..255.
     */
    public static ColorStateList tintColorStateList(ColorStateList colorStateList) {
        colorStateList.getClass();
        int defaultColor = colorStateList.getDefaultColor();
        float alpha = Color.alpha(defaultColor);
        int i = (int) ((1.0f * alpha) + 0.5f);
        if (i < 0) {
            i = 0;
        } else if (i > 255) {
            i = 255;
        }
        Cam16Color from = Cam16Color.fromInt(defaultColor);
        // The 0xFFFFFF mask drops the alpha from toColor, so the original alpha is the one
        // kept.
        ColorStateList valueOf = ColorStateList.valueOf((i << 24) | (CamColor.toColor(from.hue, from.chroma, 85.0f) & 16777215));
        valueOf.getClass();
        return valueOf;
    }

    /**
     * A null list returns null. A null element throws NullPointerException when unboxed.
     */
    public static int[] toIntArray(List list) {
        if (list == null) {
            return null;
        }
        int[] iArr = new int[list.size()];
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Integer value = (Integer) list.get(i);
            iArr[i] = value.intValue();
        }
        return iArr;
    }

    /**
     * Sorts only if some element is smaller than the one before it, so input already in order
     * skips Arrays.sort. Example: [1,3,2] gives [1,2,3]. Duplicates are kept.
     */
    public static int[] toSortedIntArray(List list) {
        if (list == null) {
            return null;
        }
        int[] iArr = new int[list.size()];
        int size = list.size();
        boolean outOfOrder = false;
        for (int index = 0; index < size; index++) {
            Integer value = (Integer) list.get(index);
            iArr[index] = value.intValue();
            outOfOrder |= index > 0 ? iArr[index + (-1)] > iArr[index] : false;
        }
        if (outOfOrder) {
            Arrays.sort(iArr);
        }
        return iArr;
    }

    /**
     * Any nonzero flag means a payload follows. This must stay in step with
     * writeNullableParcelable.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Writes a 1 flag before the payload, or a lone 0 for null, and readNullableParcelable
     * consumes it in the same order.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Null arguments throw through getClass(). Self-suppression is skipped because
     * Throwable.addSuppressed throws IllegalArgumentException for it. Below API 19 it goes through
     * reflection and does nothing if the method is absent. A null sdkInt takes the direct call.
     */
    public static void addSuppressedSafely(Throwable th, Throwable th2) {
        try {
            th.getClass();
            th2.getClass();
            if (th != th2) {
                Integer num = Build.VERSION.SDK_INT;
                if (num != null && num.intValue() < 19) {
                    Method method = Throwable.class.getMethod("addSuppressed", Throwable.class);
                    if (method != null) {
                        method.invoke(th, th2);
                    }
                } else {
                    th.addSuppressed(th2);
                }
            }
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Rejects any value below 1, so 0 and negative values throw.
     */
    public static final void checkPositiveParallelism(int parallelism) {
        if (parallelism < 1) {
            CompatHelper.throwIllegalArgumentFromObject(CommonUtils.appendInt(parallelism, "Expected positive parallelism level, but got "));
        }
    }

    /**
     * Adds a copy of every in-order selection from source, starting at index start, whose size
     * lies in [minSize, maxSize]. current is the working prefix and is restored after each branch.
     * Example: [a,b,c] with minSize=maxSize=2 gives [a,b], [a,c], [b,c].
     */
    public static final void collectCombinations(int minSize, int maxSize, ArrayList results, ArrayList source, int start, ArrayList current) {
        if (minSize <= current.size() && current.size() <= maxSize) {
            results.add(new ArrayList(current));
        }
        if (current.size() == maxSize) {
            return;
        }
        int size = source.size();
        while (start < size) {
            current.add(source.get(start));
            collectCombinations(minSize, maxSize, results, source, start + 1, current);
            if (!current.isEmpty()) {
                current.remove(current.size() - 1);
            }
            start++;
        }
    }

    /**
     * KB and MB are whole units from shifting, so 1536 prints "1.00KB". Exactly 1073741824 takes
     * the MB branch and prints "1024MB". 1610612736 prints "1.5GB".
     */
    public static String formatByteSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "byte";
        }
        if (bytes < 1048576) {
            return new DecimalFormat("####.00").format(((float) (bytes >> 10)) / 1.0f) + "KB";
        } else if (bytes > 1073741824) {
            return new DecimalFormat("####.0").format(bytes / 1024.0d / 1024.0d / 1024.0d) + "GB";
        } else {
            return new DecimalFormat("####").format(((float) (bytes >> 20)) / 1.0f) + "MB";
        }
    }

    /**
     * Drops null items in place, walking backwards so indices stay valid, then sorts with
     * KeySortComparator(4). An item in any container other than -100 or -101 is accepted only if
     * that container's id was accepted earlier in the sorted order. The result therefore depends
     * on the comparator.
     */
    public static void partitionItems(IntSet intSet, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (((ItemInfo) arrayList.get(size)) == null) {
                arrayList.remove(size);
            }
        }
        IntSet intSet2 = new IntSet();
        Collections.sort(arrayList, new KeySortComparator(4));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ItemInfo info = (ItemInfo) it.next();
            long container = info.container;
            if (container == FavoritesContract.CONTAINER_DESKTOP) {
                int screenId = (int) info.screenId;
                IntList intList = intSet.set;
                // Arrays.binarySearch needs the first size values ascending. A result of 0 or more
                // means screenId is present.
                if (Arrays.binarySearch(intList.values, 0, intList.size, screenId) >= 0) {
                    arrayList2.add(info);
                    intSet2.add((int) info.id);
                } else {
                    arrayList3.add(info);
                }
            } else if (container == FavoritesContract.CONTAINER_HOTSEAT) {
                arrayList2.add(info);
                intSet2.add((int) info.id);
            } else {
                IntList intList2 = intSet2.set;
                if (Arrays.binarySearch(intList2.values, 0, intList2.size, (int) container) >= 0) {
                    arrayList2.add(info);
                    intSet2.add((int) info.id);
                } else {
                    arrayList3.add(info);
                }
            }
        }
    }

    /**
     * Adds the second context to the first, as kotlinx does for a child coroutine. z (whether a
     * new coroutine is being started) matters only for copyable thread-context elements, which
     * this program has none of.
     */
    public static final CoroutineContext mergeCoroutineContext(CoroutineContext coroutineContext2, CoroutineContext coroutineContext3, boolean z) {
        return CoroutineContextKt.newCoroutineContext(coroutineContext2, coroutineContext3);
    }

    /**
     * "?" is added only when the bundle has keys. Keys go in raw and values are encoded, so {q:"a
     * b"} gives base?q=a%20b. A non-String value gives "q=" because Bundle.getString returns null.
     */
    public static String httpGetWithParams(Bundle bundle, String str) throws IOException {
        StringBuilder urlBuilder = CommonUtils.newBuilderWith(str);
        Iterator<String> it = bundle.keySet().iterator();
        if (it.hasNext()) {
            urlBuilder.append("?");
        }
        while (it.hasNext()) {
            String next = it.next();
            urlBuilder.append(next);
            urlBuilder.append("=");
            String string = bundle.getString(next);
            if (string != null) {
                urlBuilder.append(MiscHelpers.urlEncodeRfc3986(string));
            }
            if (it.hasNext()) {
                urlBuilder.append("&");
            }
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urlBuilder.toString()).openConnection();
        // Connect and read each time out after 30 seconds.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(30000);
        httpURLConnection.addRequestProperty("Cache-Control", "no-cache,max-age=0");
        httpURLConnection.addRequestProperty("Pragma", "no-cache");
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        try (InputStream inputStream = httpURLConnection.getInputStream()) {
            if (inputStream != null) {
                StringBuilder responseBuilder = new StringBuilder();
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                    // readLine strips line terminators and lines are joined with no separator, so
                    // a multi-line body comes back as one line.
                    for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                        responseBuilder.append(line);
                    }
                }
                return responseBuilder.toString();
            }
            // A null stream returns an empty string.
            return "";
        }
    }

    /**
     * Returns opaque black (0xFF000000) only if getColor throws. An unset attribute yields the
     * default 0, which is transparent.
     */
    public static int getThemeColorSafe(int attr, Context context) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(new int[]{attr});
        int color = -16777216;
        try {
            color = typedArrayObtainStyledAttributes.getColor(0, 0);
        } catch (Exception unused) {
        }
        typedArrayObtainStyledAttributes.recycle();
        return color;
    }

    /**
     * An unset attribute returns 0.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(new int[]{attr});
        int color = typedArrayObtainStyledAttributes.getColor(0, 0);
        typedArrayObtainStyledAttributes.recycle();
        return color;
    }

    public static int getCornerColor(Context context) {
        // Opaque black when the preference was never written.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_corner_color", -16777216);
    }

    public static Uri gmailLabelsUri(String account) {
        // account goes into the path without encoding.
        return Uri.parse("content://com.google.android.gm/" + account + "/labels");
    }

    /**
     * The system's adaptive-icon mask, as a path in a 100 x 100 box. The returned Path is a copy,
     * so callers may change it without touching the drawable's path.
     */
    public static Path buildStateDrawablePath() {
        Drawable colorDrawable = new ColorDrawable(-16777216);
        Drawable colorDrawable2 = new ColorDrawable(-16777216);
        AdaptiveIconDrawable shapeLayerDrawable = new AdaptiveIconDrawable(colorDrawable, colorDrawable2);
        shapeLayerDrawable.setBounds(0, 0, 100, 100);
        Path path = shapeLayerDrawable.getIconMask();
        return new Path(path);
    }

    /**
     * Returns the first entry of getColors. An empty array or any reflection failure is rethrown
     * unchecked.
     */
    public static int getColorStateListColors(ColorStateList colorStateList) {
        try {
            Method method = colorStateList.getClass().getMethod("getColors", null);
            method.setAccessible(true);
            Object objInvoke = method.invoke(colorStateList, null);
            objInvoke.getClass();
            return ((int[]) objInvoke)[0];
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1 if none.
     */
    public static int indexOfInt(int value, int[] values) {
        int length = values.length;
        for (int index = 0; index < length; index++) {
            if (values[index] == value) {
                return index;
            }
        }
        return -1;
    }

    /**
     * The context of a coroutine launched in the scope: the scope's context plus the given one,
     * with Dispatchers.Default when neither names a dispatcher.
     */
    public static final CoroutineContext newCoroutineContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext2) {
        return CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext2);
    }

    /**
     * Null gives element alone, an ArrayList gets element appended in place, and any other value becomes
     * [existing, element]. A first value that is itself an ArrayList is therefore treated as the
     * accumulator.
     */
    public static final Object appendToList(Object existing, Object element) {
        if (existing == null) {
            return element;
        }
        if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(element);
        } else {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(existing);
            arrayList.add(element);
            existing = arrayList;
        }
        return existing;
    }

    /**
     * Undoes updateThreadState with the state it returned; noThreadElements means nothing was
     * installed.
     */
    public static final void restoreThreadState(CoroutineContext coroutineContext, Object obj) {
        if (obj == noThreadElements) {
            return;
        }
        ThreadContextKt.restoreThreadContext(coroutineContext, obj);
    }

    /**
     * Clamps alpha to 0..255 and replaces the top byte. Example: withAlpha(0xFF112233, 128) gives
     * 0x80112233.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        return (color & 0xffffff) | (alpha << 24);
    }

    public static void markPurchased(Context context) {
        // commit() writes synchronously before the in-process static flags are updated.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchased", true).commit();
        CustomizationPickerActivity.isPrimeUser = true;
        IconPackConfigActivity.enabled = true;
        KKStoreTabHostActivity.premium = LauncherUtils2.isPremium(context);
        WidgetWeatherActivity.premium = LauncherUtils2.isPremium(context);
    }

    /**
     * The unlock flags are only ever set here, never cleared for false. The premium fields are
     * re-read from isPremium either way.
     */
    public static void setSubUser(Context context, boolean z) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_sub_user", z).commit();
        if (z) {
            CustomizationPickerActivity.isPrimeUser = true;
            IconPackConfigActivity.enabled = true;
        }
        KKStoreTabHostActivity.premium = LauncherUtils2.isPremium(context);
        WidgetWeatherActivity.premium = LauncherUtils2.isPremium(context);
    }

    public static void startWeatherConfig(Context context, int widgetId, WeatherCfgBean weatherCfgBean) {
        context.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("widget_id", widgetId);
        // The config travels as JSON under "widget_cfg" only when weatherCfgBean is non-null.
        if (weatherCfgBean != null) {
            bundle.putString("widget_cfg", new Gson().toJson(weatherCfgBean));
        }
        Intent intent = new Intent(context, WeatherConfigActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. Callers write
        // `throw rethrowUnchecked(t)` so the compiler sees the path end.
        throw (T) thrown;
    }
}
