package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

/** WidgetCfgBean's Parcelable.Creator: reads a bean back in writeToParcel's order. */
public final class WidgetCfgBeanCreator implements Parcelable.Creator<WidgetCfgBean> {

    @Override
    public final WidgetCfgBean createFromParcel(Parcel parcel) {
        return new WidgetCfgBean(parcel);
    }

    @Override
    public final WidgetCfgBean[] newArray(int size) {
        return new WidgetCfgBean[size];
    }
}
