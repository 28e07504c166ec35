package com.android.customization.picker.data.config;

/** Where a reset lays the home screen's items: travels in a parcel by its name (valueOf). */
public enum LayoutGravity {
    TOP,
    CENTER,
    BOTTOM
}
