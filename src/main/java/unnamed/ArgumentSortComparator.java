/*
 * Sorts several unrelated kinds of objects with one raw Comparator, where the integer sortMode
 * chosen at construction picks the rule and sortArg supplies that rule's context object. Mode 0
 * sorts ad slots against an Analytics ad source. Modes 1, 3 and 4 put selected (and, in mode 4,
 * default) apps ahead of the rest, then sort by pinyin-normalised label with the component name as
 * tie-break. Mode 2 follows a CardManager's card order, and mode 5 sorts points by distance. Any
 * other mode sorts launcher items by their grid position from a DeviceProfile. Items and sortArg
 * must have the types the mode casts to, or compare throws ClassCastException.
 */
package unnamed;

import android.graphics.PointF;
import android.text.TextUtils;

import com.example.search.CardManager;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.AppsDrawerGroupSelectAppsActivity;
import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.hide.ChoseNotificationAppActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

public final class ArgumentSortComparator implements Comparator {

    /**
     * Context object for the chosen mode, cast anew on every compare call.
     */
    public final Object sortArg;
    public final int sortMode;
    /**
     * Always uses mode 5; the device profile is not stored, and WeightedPoints are sorted by their
     * distance from the given point.
     */
    public ArgumentSortComparator(DeviceProfile deviceProfile, PointF point) {
        sortMode = 5;
        sortArg = point;
    }
    /**
     * General form: the caller pairs a mode with a sortArg of the type that mode casts to.
     */
    public ArgumentSortComparator(Object arg, int mode) {
        sortMode = mode;
        sortArg = arg;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        int value;
        String pinyinName1;
        String pinyinName2;
        switch(sortMode) {
            case 0:
                BaseAdSlot q1 = (BaseAdSlot)obj1;
                BaseAdSlot q2 = (BaseAdSlot)obj2;
                // Mode 0: slots of the same source tie. Otherwise the slot whose source is the
                // configured ad source comes first. TextUtils.equals tolerates nulls on both sides.
                value = !TextUtils.equals(q1.source, q2.source) ? (TextUtils.equals(q1.source, ((Analytics)sortArg).adSource) ? -1 : (TextUtils.equals(q2.source, ((Analytics)sortArg).adSource) ? 1 : 0)) : 0;
                break;
            case 1:
                AppInfo app1 = (AppInfo)obj1;
                AppInfo app2 = (AppInfo)obj2;
                ActivityHolder context = (ActivityHolder)sortArg;
                if (app1 != null && app2 != null) {
                    // Collator.getInstance uses the default locale, so label order follows that
                    // locale's collation rules.
                    Collator collator = Collator.getInstance();
                    AppsDrawerGroupSelectAppsActivity activity = (AppsDrawerGroupSelectAppsActivity)context.activity;
                    int lockedApp1 = 0;
                    int lockedApp2 = 0;
                    // When the selection list is null or empty, both flags stay 0 and the order
                    // depends on labels alone.
                    if (activity.selectedApps != null && !activity.selectedApps.isEmpty()) {
                        lockedApp1 = activity.selectedApps.indexOf(app1.componentName) > -1 ? 1 : 0;
                        lockedApp2 = activity.selectedApps.indexOf(app2.componentName) > -1 ? 1 : 0;
                    }

                    // Selected apps come first, the rest is ordered by label (pinyin for non-Latin labels).
                    if (lockedApp1 != 0 && lockedApp2 == 0) {
                        value = -1;
                    } else if (lockedApp2 != 0 && lockedApp1 == 0) {
                        value = 1;
                    } else {
                        String name1 = app1.label.toString().trim();
                        // A label whose first character is an ASCII letter is kept as it is; any
                        // other non-empty label goes through PinyinHelper, so Chinese and Latin
                        // names sort together; an empty label becomes "".
                        pinyinName1 = name1.length() == 0 ? "" : (name1.substring(0, 1).matches("[a-zA-Z]+") ? name1 : PinyinHelper.getInstance().toPinyin(name1));
                        String name2 = app2.label.toString().trim();
                        pinyinName2 = "";
                        if (name2.length() != 0) {
                            pinyinName2 = name2.substring(0, 1).matches("[a-zA-Z]+") ? name2 : PinyinHelper.getInstance().toPinyin(name2);
                        }

                        value = collator.compare(pinyinName1, pinyinName2);
                        if (value == 0) {
                            // Apps with equal sort labels are told apart by
                            // ComponentName.compareTo, so distinct apps only tie when their
                            // components are equal.
                            value = app1.componentName.compareTo(app2.componentName);
                        }
                    }
                } else {
                    // A null app on either side counts as a tie rather than throwing.
                    value = 0;
                }
                break;
            case 2:
                CardEntry q = (CardEntry) obj1;
                CardEntry entry2 = (CardEntry) obj2;
                CardManager cardManager = (CardManager)sortArg;
                // indexOf returns -1 for a card id that is not in the manager's list.
                int index1 = cardManager.cards.indexOf(q.cardId);
                int index2 = cardManager.cards.indexOf(entry2.cardId);
                // Both ids known, for example at 2 and 5: 2 - 5 = -3, so list order is kept. If
                // either is unknown the subtraction is reversed, which puts unknown ids last:
                // index1 = -1 and index2 = 3 gives 4, while index1 = 2 and index2 = -1 gives -3.
                value = index1 >= 0 && index2 >= 0 ? index1 - index2 : index2 - index1;
                break;
            case 3:
                AppInfo appInfo1 = (AppInfo)obj1;
                AppInfo appInfo2 = (AppInfo)obj2;
                ChoseAppsActivity mContext = (ChoseAppsActivity)sortArg;
                if (appInfo1 != null && appInfo2 != null) {
                    Collator collator = Collator.getInstance();
                    int selected1 = 0;
                    int selected2 = 0;
                    // A non-empty selectedPackages list takes priority and matches by package name
                    // alone; selectedApps, matched by full component, is read only when that list
                    // is null or empty.
                    ArrayList selectedPackages = mContext.selectedPackages;
                    if (selectedPackages != null && !selectedPackages.isEmpty()) {
                        selected1 = selectedPackages.indexOf(appInfo1.componentName.getPackageName()) > -1 ? 1 : 0;
                        selected2 = selectedPackages.indexOf(appInfo2.componentName.getPackageName()) > -1 ? 1 : 0;
                    } else if (mContext.selectedApps != null && !mContext.selectedApps.isEmpty()) {
                        selected1 = mContext.selectedApps.indexOf(appInfo1.componentName) > -1 ? 1 : 0;
                        selected2 = mContext.selectedApps.indexOf(appInfo2.componentName) > -1 ? 1 : 0;
                    }

                    if (selected1 != 0 && selected2 == 0) {
                        value = -1;
                    } else if (selected2 != 0 && selected1 == 0) {
                        value = 1;
                    } else {
                        String title1 = "";
                        // A null label counts as an empty title instead of throwing.
                        if (appInfo1.label != null) {
                            title1 = appInfo1.label.toString().trim();
                        }

                        if (title1.length() == 0) {
                            title1 = "";
                        } else if (!title1.substring(0, 1).matches("[a-zA-Z]+")) {
                            title1 = PinyinHelper.getInstance().toPinyin(title1);
                        }

                        String title2 = "";
                        if (appInfo2.label != null) {
                            title2 = appInfo2.label.toString().trim();
                        }

                        String sortTitle2 = "";
                        if (title2.length() != 0) {
                            if (title2.substring(0, 1).matches("[a-zA-Z]+")) {
                                sortTitle2 = title2;
                            } else {
                                sortTitle2 = PinyinHelper.getInstance().toPinyin(title2);
                            }
                        }

                        // Same rule as mode 1: the first character decides whether a title is
                        // collated as written or in pinyin.
                        value = collator.compare(title1, sortTitle2);
                        if (value == 0) {
                            value = appInfo1.componentName.compareTo(appInfo2.componentName);
                        }
                    }
                } else {
                    value = 0;
                }
                break;
            case 4:
                AppInfo app1Info = (AppInfo)obj1;
                AppInfo app2Info = (AppInfo)obj2;
                ChoseNotificationAppActivity notificationAppActivity = (ChoseNotificationAppActivity)sortArg;
                if (app1Info != null && app2Info != null) {
                    CharSequence label1 = app1Info.label;
                    String extraKey = ChoseNotificationAppActivity.extraKey;
                    // Apps that isSetDefault reports as default come before all others, whatever
                    // their selection state; two defaults tie.
                    boolean isDefault1 = notificationAppActivity.isSetDefault(label1);
                    ArrayList selectedItems = notificationAppActivity.selectedItems;
                    if (!isDefault1) {
                        if (!notificationAppActivity.isSetDefault(app2Info.label)) {
                            Collator collator = Collator.getInstance();
                            int selected1 = 0;
                            int selected2 = 0;
                            if (selectedItems != null && !selectedItems.isEmpty()) {
                                // Selection is matched on the string that describeComponent builds
                                // for each app.
                                selected1 = selectedItems.indexOf(ChoseNotificationAppActivity.describeComponent(app1Info)) > -1 ? 1 : 0;
                                selected2 = selectedItems.indexOf(ChoseNotificationAppActivity.describeComponent(app2Info)) > -1 ? 1 : 0;
                            }

                            if (selected1 != 0 && selected2 == 0) {
                                value = -1;
                            } else if (selected2 != 0 && selected1 == 0) {
                                value = 1;
                            } else {
                                String title1 = app1Info.label.toString().trim();
                                pinyinName1 = title1.length() == 0 ? "" : (title1.substring(0, 1).matches("[a-zA-Z]+") ? title1 : PinyinHelper.getInstance().toPinyin(title1));
                                String title2 = app2Info.label.toString().trim();
                                pinyinName2 = "";
                                if (title2.length() != 0) {
                                    pinyinName2 = title2.substring(0, 1).matches("[a-zA-Z]+") ? title2 : PinyinHelper.getInstance().toPinyin(title2);
                                }

                                value = collator.compare(pinyinName1, pinyinName2);
                                if (value == 0) {
                                    value = app1Info.componentName.compareTo(app2Info.componentName);
                                }
                            }
                        } else {
                            // Only the second app is a default, so the first sorts after it.
                            value = 1;
                        }
                    } else {
                        value = notificationAppActivity.isSetDefault(app2Info.label) ? 0 : -1;
                    }
                } else {
                    value = 0;
                }
                break;
            case 5:
                WeightedPoint weightedPoint1 = (WeightedPoint)obj1;
                WeightedPoint weightedPoint2 = (WeightedPoint)obj2;
                PointF referencePoint = (PointF)sortArg;
                // The difference in distance is truncated to int, so points less than one unit
                // apart tie. For example, 3.7 - 3.2 = 0.5 becomes 0.
                value = (int)(DeviceProfile.distance(referencePoint, weightedPoint1.point) - DeviceProfile.distance(referencePoint, weightedPoint2.point));
                break;
            default:
                // Orders items by container, then screen, then row and column.
                ItemInfo item1 = (ItemInfo)obj1;
                ItemInfo item2 = (ItemInfo)obj2;
                DeviceProfile dp = (DeviceProfile)sortArg;
                int columns = (int)dp.numColumns;
                // Example: 4 columns and 5 rows give 20 cells per screen.
                int cellsPerPage = (int)dp.numRows * columns;
                long container1 = item1.container;
                // Each container takes a span of six screens' worth of positions, so with 20 cells
                // per screen, container 1 starts at 120.
                long containerStride = cellsPerPage * 6;
                long screen1 = item1.screenId;
                long pageSize = cellsPerPage;
                // Example with 4 columns and 20 cells: container 0, screen 1, cellY 2, cellX 3
                // gives 20 + 0 + 8 + 3 = 31.
                long position1 = screen1 * pageSize + container1 * containerStride + item1.cellY * columns + item1.cellX;
                long containerOffset2 = item2.container * containerStride;
                // The long difference of the two positions is cast to int to give the sign of the
                // comparison.
                value = (int)(position1 - (item2.screenId * pageSize + containerOffset2 + item2.cellY * columns + item2.cellX));
        }

        return value;
    }

}
