package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon decoration: the mark drawn over each icon (the index-th image of its mark), its title,
 * scale and offsets (in half widths).
 */
public class IconDecOption implements Parcelable {
    public String decTitle;
    public int index;
    public IconMarkBean iconMarkBean;
    public float decScale = 1.0f;
    public float offsetX;
    public float offsetY;
    /** Prime decorations are applied only for premium users. */
    public boolean prime;

    public IconDecOption() {
    }

    public IconDecOption(Parcel in) {
        decTitle = in.readString();
        index = in.readInt();
        iconMarkBean = in.readInt() != 0 ? new IconMarkBean(in) : null;
        decScale = in.readFloat();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
        prime = in.readInt() != 0;
    }

    /** The first decoration of a selection as IconDecorManager.saveOptions stores it; null without one. */
    public static IconDecOption fromJson(String json) {
        try {
            org.json.JSONObject o = new org.json.JSONArray(json).getJSONObject(0);
            IconDecOption option = new IconDecOption();
            option.decTitle = o.optString("dec_name");
            option.index = o.optInt("icon_dec_index");
            option.decScale = (float) o.optDouble("dec_scale", 1);
            option.offsetX = (float) o.optDouble("dec_offsetX", 0);
            option.offsetY = (float) o.optDouble("dec_offsetY", 0);
            option.iconMarkBean = new com.google.gson.Gson().fromJson(o.getJSONObject("icon_dec_res").toString(), IconMarkBean.class);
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
        dest.writeString(decTitle);
        dest.writeInt(index);
        dest.writeInt(iconMarkBean != null ? 1 : 0);
        if (iconMarkBean != null) {
            iconMarkBean.writeToParcel(dest, flags);
        }
        dest.writeFloat(decScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeInt(prime ? 1 : 0);
    }

    public static final Creator<IconDecOption> CREATOR = new Creator<IconDecOption>() {
        @Override
        public IconDecOption createFromParcel(Parcel in) {
            return new IconDecOption(in);
        }

        @Override
        public IconDecOption[] newArray(int size) {
            return new IconDecOption[size];
        }
    };
}
