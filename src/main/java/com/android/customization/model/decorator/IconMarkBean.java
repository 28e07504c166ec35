package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One remote icon mark of a theme config: its tag ("back" or "dec"), the image urls to choose
 * from, the mask url and the preview url the images are cached under.
 */
public class IconMarkBean implements Parcelable {
    public String tag;
    public String[] data = new String[0];
    public String mask;
    public String previewUrl;

    public IconMarkBean() {
    }

    public IconMarkBean(Parcel in) {
        tag = in.readString();
        data = in.createStringArray();
        mask = in.readString();
        previewUrl = in.readString();
    }

    /** The mark as the launcher stores it: tag, data, mask and previewUrl. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tag", tag);
        JSONArray array = new JSONArray();
        if (data != null) {
            for (String d : data) {
                array.put(d);
            }
        }
        json.put("data", array);
        json.put("mask", mask);
        json.put("previewUrl", previewUrl);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeStringArray(data);
        dest.writeString(mask);
        dest.writeString(previewUrl);
    }

    public static final Creator<IconMarkBean> CREATOR = new Creator<IconMarkBean>() {
        @Override
        public IconMarkBean createFromParcel(Parcel in) {
            return new IconMarkBean(in);
        }

        @Override
        public IconMarkBean[] newArray(int size) {
            return new IconMarkBean[size];
        }
    };
}
