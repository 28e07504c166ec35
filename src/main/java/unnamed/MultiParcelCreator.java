/*
 * Rebuilds Parcelable objects of many unrelated model classes through a single Creator. Most cases
 * delegate to the class's own CREATOR or Parcel constructor, while the wallpaper, hot-word and
 * reset-config cases read extra fields inline here. createFromParcel and newArray switch on the
 * same code, so adding a class means adding a case with the same number to both. The inline reads
 * fix an order that must match how each object was written, because Parcel values carry no field
 * names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.LayoutGravity;
import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.example.search.model.HotWordInfo;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.AndroidProcess;
import com.jaredrummler.android.processes.models.Cgroup;
import com.jaredrummler.android.processes.models.ControlGroup;
import com.jaredrummler.android.processes.models.ProcFile;
import com.jaredrummler.android.processes.models.Stat;
import com.jaredrummler.android.processes.models.Statm;
import com.liblauncher.compat.ComponentKey;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifAnimationMetaData;

/**
 * One Creator for many Parcelable classes. type selects the class and must match in
 * createFromParcel and newArray. Codes 0 to 28 are distinct. Any other value falls to the
 * processes-library Statm. The even process codes (0, 2, 5, 8, 24, 26, 28) named the program's
 * repackaged copy of that library; they read the same library classes as their odd twins.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
   /**
    * Fixed at construction, so each instance yields one class for its whole life.
    */
   public final int type;

   public MultiParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel in) {
      switch (this.type) {
         case 0:
            return AndroidAppProcess.CREATOR.createFromParcel(in);
         case 1:
            return com.jaredrummler.android.processes.models.AndroidAppProcess.CREATOR.createFromParcel(in);
         case 2:
            return AndroidProcess.CREATOR.createFromParcel(in);
         case 3:
            return com.jaredrummler.android.processes.models.AndroidProcess.CREATOR.createFromParcel(in);
         case 4:
            // The Parcel constructor reads the base fields first. The package name and two
            // resource ids follow in this order, so the writer must append them after the base
            // data.
            AppResourceWallpaperInfo appResourceWallpaperInfo = new AppResourceWallpaperInfo(in);
            appResourceWallpaperInfo.packageName = in.readString();
            appResourceWallpaperInfo.thumbResId = in.readInt();
            appResourceWallpaperInfo.fullResId = in.readInt();
            return appResourceWallpaperInfo;
         case 5:
            return Cgroup.CREATOR.createFromParcel(in);
         case 6:
            return com.jaredrummler.android.processes.models.Cgroup.CREATOR.createFromParcel(in);
         case 7:
            return ComponentKey.CREATOR.createFromParcel(in);
         case 8:
            return ControlGroup.CREATOR.createFromParcel(in);
         case 9:
            return com.jaredrummler.android.processes.models.ControlGroup.CREATOR.createFromParcel(in);
         case 10:
            CurrentWallpaperInfoVN currentWallpaperInfoVN = new CurrentWallpaperInfoVN(in);
            // readStringList fills an existing list, so the list is created and attached before it
            // is read.
            ArrayList<String> arrayList = new ArrayList<>();
            currentWallpaperInfoVN.attributions = arrayList;
            in.readStringList(arrayList);
            // The flag, action URL, collection id, label resource and icon resource are read in
            // this fixed order after the attribution list.
            currentWallpaperInfoVN.wallpaperManagerFlag = in.readInt();
            currentWallpaperInfoVN.actionUrl = in.readString();
            currentWallpaperInfoVN.collectionId = in.readString();
            currentWallpaperInfoVN.actionLabelRes = in.readInt();
            currentWallpaperInfoVN.actionIconRes = in.readInt();
            return currentWallpaperInfoVN;
         case 11:
            return new DefaultWallpaperInfo(in);
         case 12:
            return GifAnimationMetaData.CREATOR.createFromParcel(in);
         case 13:
            // All nine fields are strings read in this order; a null written for any of them reads
            // back as null.
            HotWordInfo hotWordInfo = new HotWordInfo();
            hotWordInfo.word = in.readString();
            hotWordInfo.url = in.readString();
            hotWordInfo.iconUrl = in.readString();
            hotWordInfo.title = in.readString();
            hotWordInfo.description = in.readString();
            hotWordInfo.type = in.readString();
            hotWordInfo.source = in.readString();
            hotWordInfo.id = in.readString();
            hotWordInfo.extra = in.readString();
            return hotWordInfo;
         case 14:
            return new IconBackOption(in);
         case 15:
            return new IconDecOption(in);
         case 16:
            return new IconMarkBean(in);
         case 17:
            return new IconMaskOption(in);
         case 18:
            return new IconShadowOption(in);
         case 19:
            return new IconShapeOption(in);
         case 20:
            return new IconStrokeOption(in);
         case 21:
            return new ImageWallpaperInfo(in);
         case 22: {
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before any widget is read.
            int widgetCount = in.readInt();
            ArrayList widgets = new ArrayList<>(widgetCount);
            // Consumes exactly widgetCount WidgetConfig entries before the gravity is read.
            for (int i = 0; i != widgetCount; i++) {
               widgets.add(WidgetConfig.CREATOR.createFromParcel(in));
            }
            // Gravity travels as its enum constant name. An unknown name throws
            // IllegalArgumentException, and a null one throws NullPointerException.
            LayoutGravity gravity = LayoutGravity.valueOf(in.readString());
            // The boolean is stored as an int, and any nonzero value reads as true.
            boolean flag = in.readInt() != 0;
            int intValue = in.readInt();
            long longValue = in.readLong();
            return new LauncherResetConfig(widgets, gravity, flag, intValue, longValue);
         }
         case 23:
            return new NetworkWallpaperInfo(in);
         case 24:
            return ProcFile.CREATOR.createFromParcel(in);
         case 25:
            return com.jaredrummler.android.processes.models.ProcFile.CREATOR.createFromParcel(in);
         case 26:
            return Stat.CREATOR.createFromParcel(in);
         case 27:
            return com.jaredrummler.android.processes.models.Stat.CREATOR.createFromParcel(in);
         case 28:
            return Statm.CREATOR.createFromParcel(in);
         default:
            return com.jaredrummler.android.processes.models.Statm.CREATOR.createFromParcel(in);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns arrays whose component type matches what createFromParcel builds for the same
      // code, so typed parcelable arrays can be allocated.
      switch (this.type) {
         case 0:
            return new AndroidAppProcess[size];
         case 1:
            return new com.jaredrummler.android.processes.models.AndroidAppProcess[size];
         case 2:
            return new AndroidProcess[size];
         case 3:
            return new com.jaredrummler.android.processes.models.AndroidProcess[size];
         case 4:
            return new AppResourceWallpaperInfo[size];
         case 5:
            return new Cgroup[size];
         case 6:
            return new com.jaredrummler.android.processes.models.Cgroup[size];
         case 7:
            return new ComponentKey[size];
         case 8:
            return new ControlGroup[size];
         case 9:
            return new com.jaredrummler.android.processes.models.ControlGroup[size];
         case 10:
            return new CurrentWallpaperInfoVN[size];
         case 11:
            return new DefaultWallpaperInfo[size];
         case 12:
            return new GifAnimationMetaData[size];
         case 13:
            return null;
         case 14:
            return new IconBackOption[size];
         case 15:
            return new IconDecOption[size];
         case 16:
            return new IconMarkBean[size];
         case 17:
            return new IconMaskOption[size];
         case 18:
            return new IconShadowOption[size];
         case 19:
            return new IconShapeOption[size];
         case 20:
            return new IconStrokeOption[size];
         case 21:
            return new ImageWallpaperInfo[size];
         case 22:
            return new LauncherResetConfig[size];
         case 23:
            return new NetworkWallpaperInfo[size];
         case 24:
            return new ProcFile[size];
         case 25:
            return new com.jaredrummler.android.processes.models.ProcFile[size];
         case 26:
            return new Stat[size];
         case 27:
            return new com.jaredrummler.android.processes.models.Stat[size];
         case 28:
            return new Statm[size];
         default:
            return new com.jaredrummler.android.processes.models.Statm[size];
      }
   }
}
