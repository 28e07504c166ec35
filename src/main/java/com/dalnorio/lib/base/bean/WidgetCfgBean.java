/*
 * Holds one widget configuration entry and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: name, preview, preview name, resource URL, version, three flags as bytes, then span, type
 * and category. Equality and hashing use only category and type, so two entries that match on
 * those count as the same widget whatever their other fields hold.
 */
package com.dalnorio.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import unnamed.MiscHelpers;
import unnamed.WidgetCfgBeanCreator;

@Keep
public class WidgetCfgBean implements Parcelable {

    private String res_url;
    /**
     * These defaults hold for the no-arg constructor; the Parcel constructor overwrites each field
     * here except compat_version.
     */
    private int version = 1;
    private boolean prime;
    private String name;
    private boolean is_new;
    private boolean is_recommend;
    /**
     * Span, type, category and preview name start as empty strings rather than null, but the
     * setters and unparcelling can still store null.
     */
    private String span = "";
    private String type = "";
    private String category = "";
    private String preview_name = "";
    private int compat_version;
    private String preview;

    /**
     * 解析类对象
     */
    public WidgetCfgBean(Parcel parcel) {
        // Delegating to the no-arg constructor runs the field initializers first; each value read
        // below then replaces its default.
        this();
        String readName = parcel.readString();
        this.name = readName;
        String value = parcel.readString();
        this.setPreview(value);
        value = parcel.readString();
        this.setPreview_name(value);
        value = parcel.readString();
        this.res_url = value;
        this.version = parcel.readInt();
        // Flags travel as single bytes: any non-zero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        this.prime = parcel.readByte() != 0;
        this.is_new = parcel.readByte() != 0;
        this.is_recommend = parcel.readByte() != 0;
        value = parcel.readString();
        this.span = value;
        value = parcel.readString();
        this.type = value;
        value = parcel.readString();
        this.category = value;
    }

    public WidgetCfgBean() {
        super();
    }

    public final String getRes_url() {
        return this.res_url;
    }

    public final void setRes_url(String res_url) {
        this.res_url = res_url;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final boolean getPrime() {
        return this.prime;
    }

    public final void setPrime(boolean prime) {
        this.prime = prime;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean is_new() {
        return this.is_new;
    }

    public final void set_new(boolean is_new) {
        this.is_new = is_new;
    }

    public final boolean is_recommend() {
        return this.is_recommend;
    }

    public final void set_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public final String getSpan() {
        return this.span;
    }

    public final void setSpan(String span) {
        this.span = span;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public String getPreview() {
        return this.preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPreview_name() {
        return this.preview_name;
    }

    public void setPreview_name(String preview_name) {
        this.preview_name = preview_name;
    }

    public final int getCompat_version() {
        return this.compat_version;
    }

    public final void setCompat_version(int compat_version) {
        this.compat_version = compat_version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The order of these writes is the wire format; inserting or moving one without the same
        // change in the Parcel constructor shifts every later read.
        parcel.writeString(this.name);
        parcel.writeString(this.getPreview());
        parcel.writeString(this.getPreview_name());
        parcel.writeString(this.res_url);
        parcel.writeInt(this.version);
        // Writes one byte per flag, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.prime ? 1 : 0));
        parcel.writeByte((byte) (this.is_new ? 1 : 0));
        parcel.writeByte((byte) (this.is_recommend ? 1 : 0));
        parcel.writeString(this.span);
        parcel.writeString(this.type);
        parcel.writeString(this.category);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Another WidgetCfgBean is equal when both category and type match through
        // MiscHelpers.equalsNullSafe; name, version and the other fields are ignored. For any
        // other object, including null, the identity check is false.
        if (obj instanceof WidgetCfgBean) {
            return MiscHelpers.equalsNullSafe(((WidgetCfgBean)obj).category, this.category)
                    && MiscHelpers.equalsNullSafe(((WidgetCfgBean)obj).type, this.type);
        } else {
            return this == obj;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, with null counting as 0: 31 * hash(category) +
        // hash(type), so equal beans get equal hashes.
        int result = this.category != null ? this.category.hashCode() : 0;
        return 31 * result + (this.type != null ? this.type.hashCode() : 0);
    }

    /**
     * Parcelable requires this public static CREATOR field; unparcelling goes through this
     * WidgetCfgBeanCreator instance.
     */
    public static final WidgetCfgBeanCreator CREATOR = new WidgetCfgBeanCreator();

}
