package com.gardera.launcher.util;

import android.content.Context;

/** One object per process, made on first use from the application context. */
public class MainThreadInitializedObject<T> {
    public interface ObjectProvider<T> {
        T get(Context context);
    }

    public final ObjectProvider<T> provider;
    public T value;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    public synchronized T get(Context context) {
        if (value == null) {
            Context app = context.getApplicationContext();
            value = provider.get(app != null ? app : context);
        }
        return value;
    }
}
