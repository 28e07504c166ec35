package com.gardera.launcher.util;

import android.content.ContentValues;
import android.content.Context;

import unnamed.UserHandles;

/** Collects the column values of an item before it is written to the launcher's database. */
public class ContentWriter {
    private final ContentValues values;
    private final Context context;

    public ContentWriter(Context context) {
        this(new ContentValues(), context);
    }

    public ContentWriter(ContentValues values, Context context) {
        this.values = values;
        this.context = context;
    }

    public ContentWriter put(String key, Integer value) {
        values.put(key, value);
        return this;
    }

    public ContentWriter put(String key, Long value) {
        values.put(key, value);
        return this;
    }

    public ContentWriter put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public ContentWriter put(String key, CharSequence value) {
        values.put(key, value == null ? null : value.toString());
        return this;
    }

    public ContentWriter put(String key, byte[] value) {
        values.put(key, value);
        return this;
    }

    public ContentWriter put(String key, UserHandles user) {
        values.put(key, user == null ? 0L : (long) UserHandles.getUserId(user));
        return this;
    }

    public ContentWriter putString(String key, String value) {
        return put(key, value);
    }

    public ContentWriter putInt(String key, int value) {
        return put(key, (Integer) value);
    }

    public ContentWriter putLong(String key, long value) {
        return put(key, (Long) value);
    }

    public ContentValues getValues() {
        return values;
    }

    public ContentValues getValues(Context context) {
        return values;
    }

    public Context getContext() {
        return context;
    }
}
