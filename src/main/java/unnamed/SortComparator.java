/*
 * Orders many kinds of launcher and theme objects through one raw Comparator. The mode picks both
 * the element type and the order, so each instance works only on lists of the type its mode
 * expects. Most modes return straight from their case, while modes 6 and 21 break out and return
 * equal1. Mode values outside 0 to 24 fall to the default, which orders RankedItem by rank.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;

import com.gardera.launcher.model.data.ItemInfo;
import com.solririo.iconpack.util.UponLayer;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import kotlin.Pair;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class SortComparator implements Comparator {

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object anotherO) {
        String packageName1 = "";
        // equal1 starts at -1, which modes 6 and 21 return directly when the first entry must come
        // first.
        int equal1 = -1;
        switch (this.mode) {
            case 1:
                FolderInfo2 info = (FolderInfo2) obj;
                FolderInfo2 info2 = (FolderInfo2) anotherO;
                // Titles are trimmed and compared with the default locale's Collator, so leading
                // and trailing spaces do not affect the order.
                return Collator.getInstance()
                            .compare(info.title.toString().trim(), info2.title.toString().trim());
            case 5:
                String s = (String) obj;
                String s1 = (String) anotherO;
                // Numeric day order applies only when both strings share one of the three prefixes
                // and both end in an underscore followed by a day from 1 to 31. Otherwise plain
                // String order is used.
                if ((s.startsWith("calendar_") && s1.startsWith("calendar_")) || (s.startsWith("sunrise_") && s1.startsWith("sunrise_")) || (s.startsWith("today_") && s1.startsWith("today_"))) {
                    int day = 0;
                    for (int i = 1; i <= 31; ++i) {
                        // The underscore matters: "calendar_21" does not end with "_1", so the
                        // first match for it is 21.
                        if (s.endsWith("_" + i)) {
                            day = i;
                            break;
                        }
                    }


                    int day2 = 0;
                    for (int i = 1; i <= 31; ++i) {
                        if (s1.endsWith("_" + i)) {
                            day2 = i;
                            break;
                        }
                    }

                    if (day != 0 && day2 != 0) {
                        // For "calendar_2" and "calendar_10" this gives 2 - 10 = -8, so day 2
                        // comes first, whereas compareTo would put "calendar_10" first.
                        return day - day2;
                    }
                }

                return s.compareTo(s1);
            case 13:
                AppInfo appInfo = (AppInfo) obj;
                AppInfo appInfo2 = (AppInfo) anotherO;
                long lstbuild2 = appInfo.installTime;
                long lstbuild3 = appInfo2.installTime;
                // Earlier install times sort first; mode 12 below gives the reverse.
                if (lstbuild2 > lstbuild3) {
                    return 1;
                } else if (lstbuild2 < lstbuild3) {
                    return -1;
                } else {
                    return 0;
                }
        case 18:
            // Ascending by layer order; mode 16 does the same.
            return DeviceUtils.compare(((UponLayer) obj).getOrder(), ((UponLayer) anotherO).getOrder());
            case 19:
                // Modes 19 and 20 never return: a null second argument throws
                // NullPointerException, and anything else throws ClassCastException.
                Objects.requireNonNull(anotherO);
                throw new ClassCastException();
            case 17:
                // The arguments are passed in swapped order, which reverses whatever order
                // DeviceUtils.compare gives; modes 8, 9, 10, 11 and 15 swap them the same way.
                return DeviceUtils.compare((Float) ((Pair) anotherO).getSecond(), (Float) ((Pair) obj).getSecond());
            case 15:
                return DeviceUtils.compare((Float) ((Pair) anotherO).getSecond(), (Float) ((Pair) obj).getSecond());
            case 23:
                ThemeDataBeans dataBeans = (ThemeDataBeans) obj;
                ThemeDataBeans dataBeans2 = (ThemeDataBeans) anotherO;
                // Entries with primeFlag false come before those with true.
                return Boolean.compare(dataBeans.primeFlag, dataBeans2.primeFlag);
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) anotherO;
                // Same title comparison as modes 1 and 2, applied to the map values.
                return Collator.getInstance()
                            .compare(((FolderInfo2) entry.getValue()).title.toString().trim(), ((FolderInfo2) entry2.getValue()).title.toString().trim());
            case 22:
                // Higher version first.
                return ((ThemeDataBeans) anotherO).version - ((ThemeDataBeans) obj).version;
            case 24:
                OrderedItem item1 = (OrderedItem) obj;
                OrderedItem item2 = (OrderedItem) anotherO;
                return DeviceUtils.compare(item1.order, item2.order);
            default:
                // Higher rank first.
                return ((RankedItem) anotherO).getRank() - ((RankedItem) obj).getRank();
            case 6: {
                AppEntry appEntry = (AppEntry) obj;
                AppEntry appEntry2 = (AppEntry) anotherO;
                boolean hidden1 = appEntry.hidden;
                ComponentName component1 = appEntry.componentName;
                boolean hidden2 = appEntry2.hidden;
                ComponentName component2 = appEntry2.componentName;
                // Hidden entries sort before visible ones, whatever their labels.
                if (hidden1 != hidden2) {
                    if (!hidden1) {

                        return 1;
                    } else {
                        return equal1;
                    }
                }

                // An entry with a null component sorts before one that has a component.
                if (component1 == null)
                    return equal1;
                else if (component2 == null) {

                    return 1;
                }

                String packageName2 = appEntry.label;
                if (packageName2 == null) {
                    packageName2 = "";
                } else {
                    packageName2 = packageName2.trim();
                }
                if (packageName2.length() == 0) {
                    packageName2 = "";
                } else if (!packageName2.substring(0, 1).matches("[a-zA-Z]+")) {
                    packageName2 = PinyinHelper.getInstance().toPinyin(packageName2);
                }


                packageName1 = appEntry2.label;
                if (packageName1 == null) {
                    packageName1 = "";
                } else {
                    packageName1 = packageName1.trim();
                }
                if (packageName1.length() == 0) {
                    packageName1 = "";
                } else if (!packageName1.substring(0, 1).matches("[a-zA-Z]+")) {
                    packageName1 = PinyinHelper.getInstance().toPinyin(packageName1);
                }


                Collator col = Collator.getInstance();

                equal1 = col.compare(packageName2, packageName1);
                if (equal1 == 0) {
                    // Equal labels fall back to ComponentName order, so entries with the same
                    // label still get a fixed order.
                    equal1 = component1.compareTo(component2);
                }

                break;
            }
            case 7:
                String lhs = (String) obj;
                String rhs = (String) anotherO;
                int lhsLen = lhs.length();
                int rhsLen = rhs.length();
                // Example: "abcdXa" against "wxyzXb" matches at index 4 and differs at index 5, so
                // the result is -1. Strings of four characters or fewer compare by length alone.
                int min = Math.min(lhsLen, rhsLen);
                // characters before index 4 are not compared
                for (int i = 4; i < min; i++) {
                    char c1 = lhs.charAt(i);
                    char c2 = rhs.charAt(i);
                    if (c1 != c2) {
                        // Only the sign of compareInts is used, so this branch always returns -1
                        // or 1.
                        if (MiscHelpers.compareInts(c1, c2) < 0) return -1;
                        return 1;
                    }
                }
                if (lhsLen == rhsLen) return 0;
                if (lhsLen < rhsLen) return -1; // if lhs is shorter, it's smaller
                return 1;

            case 0:
                AppInfo first = (AppInfo) obj;
                AppInfo second = (AppInfo) anotherO;
                // Plain String order, so case and accents compare by character code, unlike the
                // Collator modes.
                return first.title.toString().compareTo(second.title.toString());
            case 2:
                FolderInfo2 folderInfo1 = (FolderInfo2) obj;
                FolderInfo2 folderInfo2 = (FolderInfo2) anotherO;
                return Collator.getInstance().compare(folderInfo1.title.toString().trim(), folderInfo2.title.toString().trim());
            case 4:
                Map.Entry entry3 = (Map.Entry) obj;
                Map.Entry entry4 = (Map.Entry) anotherO;
                return Collator.getInstance().compare(((FolderInfo2) entry3.getValue()).title.toString().trim(), ((FolderInfo2) entry4.getValue()).title.toString().trim());
            case 8:
                return DeviceUtils.compare((Double) ((Map.Entry) anotherO).getValue(), (Double) ((Map.Entry) obj).getValue());
            case 9:
                return DeviceUtils.compare((Double) ((Map.Entry) anotherO).getValue(), (Double) ((Map.Entry) obj).getValue());
            case 10:
                return DeviceUtils.compare(((File) anotherO).lastModified(), ((File) obj).lastModified());
            case 11:
                // Compares whether each icon is a BitmapDrawable, with the arguments swapped as in
                // mode 17.
                return DeviceUtils.compare(((AppEntry) anotherO).icon instanceof BitmapDrawable, ((AppEntry) obj).icon instanceof BitmapDrawable);
            case 12:
                AppInfo appInfo3 = (AppInfo) obj;
                AppInfo appInfo4 = (AppInfo) anotherO;
                long time1 = appInfo3.installTime;
                long time2 = appInfo4.installTime;
                int equal2 = 0;
                // Later install times sort first.
                if (time1 < time2) {
                    equal2 = 1;
                } else if (time1 > time2) {
                    equal2 = -1;
                }

                return equal2;
            case 14:
                ItemInfo itemInfo1 = (ItemInfo) obj;
                ItemInfo itemInfo2 = (ItemInfo) anotherO;
                // The container difference is cast to int, and only its sign decides the order.
                return (int) (itemInfo1.container - itemInfo2.container);
            case 16:
                return DeviceUtils.compare(((UponLayer) obj).getOrder(), ((UponLayer) anotherO).getOrder());
            case 20:
                Objects.requireNonNull(anotherO);
                throw new ClassCastException();
            // Same ordering as mode 6.
            case 21: {
                AppEntry appEntry = (AppEntry) obj;
                AppEntry appEntry2 = (AppEntry) anotherO;
                boolean hidden1 = appEntry.hidden;
                ComponentName component1 = appEntry.componentName;
                boolean hidden2 = appEntry2.hidden;
                ComponentName component2 = appEntry2.componentName;
                if (hidden1 != hidden2) {
                    if (!hidden1) {

                        return 1;
                    } else {
                        return equal1;
                    }
                }

                if (component1 == null) {
                    return equal1;
                } else if (component2 == null) {

                    return 1;
                }

                String packageName2 = appEntry.label;
                if (packageName2 == null) {
                    packageName2 = "";
                } else {
                    packageName2 = packageName2.trim();
                }
                if (packageName2.length() == 0) {
                    packageName2 = "";
                } else if (!packageName2.substring(0, 1).matches("[a-zA-Z]+")) {
                    packageName2 = PinyinHelper.getInstance().toPinyin(packageName2);
                }


                packageName1 = appEntry2.label;
                if (packageName1 == null) {
                    packageName1 = "";
                } else {
                    packageName1 = packageName1.trim();
                }
                if (packageName1.length() == 0) {
                    packageName1 = "";
                } else if (!packageName1.substring(0, 1).matches("[a-zA-Z]+")) {
                    packageName1 = PinyinHelper.getInstance().toPinyin(packageName1);
                }


                Collator collator = Collator.getInstance();

                equal1 = collator.compare(packageName2, packageName1);
                if (equal1 == 0) {
                    equal1 = component1.compareTo(component2);
                }

                break;
            }
        }

        // Reached only from modes 6 and 21.
        return equal1;

    }
}
