/*
 * Orders launcher items by title with the supplied Collator, and the constructor's mode fixes
 * which branch runs. Mode 0, and any mode other than 0 or 1, compares AppInfo titles. Before
 * comparing, a title that starts with something other than an ASCII letter is turned into pinyin
 * through PinyinHelper. Mode 1 compares LauncherShortcutInfo titles as trimmed text. Equal titles
 * fall back to comparing component names, so distinct apps with the same label keep a fixed order.
 */
package unnamed;

import android.content.ComponentName;

import com.gardera.launcher.model.data.ItemInfo;

import java.text.Collator;
import java.util.Comparator;

public final class AppNameComparator implements Comparator {
   /**
    * Does the locale-aware string comparison in every mode.
    */
   public final Collator collator;
   /**
    * 0 selects the ItemInfo branch and 1 the shortcut branch; any other value selects the
    * null-tolerant AppInfo branch.
    */
   public final int mode;


   /**
    * Returns the trimmed title, or its pinyin when the first character is not a letter a–z or A–Z;
    * a null title gives an empty string. For an empty trimmed title, substring throws, the
    * exception is swallowed and the empty title is used.
    */
   public static String getSortLabel(AppInfo info) {
      String label;
      String result = "";
      if(info.title != null) {
         convert: {
            String title = info.title.toString().trim();

            try {
               // Only the first character is tested: "Maps" stays as it is, while a title starting
               // with a digit or a Chinese character is converted whole.
               if(!title.substring(0, 1).matches("[a-zA-Z]+")) {
                  label = PinyinHelper.getInstance().toPinyin(title);
                  break convert;
               }
            } catch (Exception ignored) {
               ;
            }

            label = title;
         }

         result = label;
      }

      return result;
   }


   @Override
   public final int compare(Object lhs, Object rhs) {


      switch (this.mode) {


         case 0:


            ItemInfo a = (ItemInfo) lhs;
            ItemInfo b = (ItemInfo) rhs;

            String aa = a.title == null ? "" : a.title.toString().trim();
            // Empty titles skip the first-character test, which would otherwise throw on
            // substring.
            if (aa.length() == 0) {
               aa = "";
            } else if (!aa.substring(0, 1).matches("[a-zA-Z]+")) {
               aa = PinyinHelper.getInstance().toPinyin(aa); // Pinyin
            }


            String bb = b.title == null ? "" : b.title.toString().trim();
            if (bb.length() == 0) {
               bb = "";
            } else if (!bb.substring(0, 1).matches("[a-zA-Z]+")) {
               bb = PinyinHelper.getInstance().toPinyin(bb); // Pinyin
            }


            int cmp = this.collator.compare(aa, bb);
            // The tie-break casts both items to AppInfo, so this mode expects AppInfo inputs.
            if (cmp == 0) {
               return ((AppInfo) a).componentName.compareTo(((AppInfo) b).componentName);
            }
            return cmp;


         case 1:


            LauncherShortcutInfo first = (LauncherShortcutInfo) lhs;
            LauncherShortcutInfo another = (LauncherShortcutInfo) rhs;
            // Null titles sort after all titled shortcuts; two null titles compare equal.
            if (first.title == null) {
               return another.title == null ? 0 : 1;
            }
            if (another.title == null) {
               return -1;
            }
            int sort;
            sort = this.collator.compare(
                  first.title.toString().trim(),
                  another.title.toString().trim()
            );
            if (sort == 0) {

               // If either intent or its component is missing, the exception is swallowed and the
               // items stay equal.
               try {

                  sort = first.intent.getComponent().compareTo(another.intent.getComponent());

               } catch (Exception ignore) {

               }
            }

            return sort;


         default:


            AppInfo firstApp = (AppInfo)lhs;
            AppInfo secondApp = (AppInfo)rhs;
            Integer result = Integer.valueOf(0);
            // The same reference, including both null, gives 0; a null item sorts before any
            // non-null one.
            if(firstApp == secondApp) {
               result = Integer.valueOf(0);
            } else if(firstApp == null) {
               result = Integer.valueOf(-1);
            } else if(secondApp == null) {
               result = Integer.valueOf(1);
            } else {
               result = Integer.valueOf(this.collator.compare(getSortLabel(firstApp), getSortLabel(secondApp)));
               if(result.intValue() == 0) {
                  if(firstApp.componentName != null && secondApp.componentName != null) {
                     result = Integer.valueOf(firstApp.componentName.compareTo(secondApp.componentName));
                     return result.intValue();
                  }

                  // When only one component name is null, that item sorts first; when both are
                  // null, the result stays 0.
                  if(firstApp.componentName == null && secondApp.componentName != null) {
                     result = Integer.valueOf(-1);
                  } else if(firstApp.componentName != null && secondApp.componentName == null) {
                     result = Integer.valueOf(1);
                     return result.intValue();
                  }
               }
            }

            return result.intValue();


      }
   }

   public AppNameComparator(Collator collator, int mode) {
      this.mode = mode;
      this.collator = collator;
   }
}
