package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;

/**
 * An icon background: its title, the backs and mask to frame each icon with (the index-th image
 * of its mark), and how far the mask scales.
 */
public class IconBackOption implements Parcelable {
    public String backTitle;
    public int index;
    public IconMarkBean iconMarkBean;
    public float maskScale = 1.0f;
    /** Prime backgrounds are applied only for premium users. */
    public boolean prime;

    public IconBackOption() {
    }

    public IconBackOption(Parcel in) {
        backTitle = in.readString();
        index = in.readInt();
        iconMarkBean = in.readInt() != 0 ? new IconMarkBean(in) : null;
        maskScale = in.readFloat();
        prime = in.readInt() != 0;
    }

    /** The first background of a selection as IconPackManager.toJson stores it; null without one. */
    public static IconBackOption fromJson(String json) {
        try {
            org.json.JSONObject o = new org.json.JSONArray(json).getJSONObject(0);
            IconBackOption option = new IconBackOption();
            option.backTitle = o.optString("back_name");
            option.index = o.optInt("icon_back_index");
            option.maskScale = (float) o.optDouble("mask_scale", 1);
            option.iconMarkBean = new com.google.gson.Gson().fromJson(o.getJSONObject("icon_back_res").toString(), IconMarkBean.class);
            return option;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isPrimeOption() {
        return prime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backTitle);
        dest.writeInt(index);
        dest.writeInt(iconMarkBean != null ? 1 : 0);
        if (iconMarkBean != null) {
            iconMarkBean.writeToParcel(dest, flags);
        }
        dest.writeFloat(maskScale);
        dest.writeInt(prime ? 1 : 0);
    }

    public static final Creator<IconBackOption> CREATOR = new Creator<IconBackOption>() {
        @Override
        public IconBackOption createFromParcel(Parcel in) {
            return new IconBackOption(in);
        }

        @Override
        public IconBackOption[] newArray(int size) {
            return new IconBackOption[size];
        }
    };
}
