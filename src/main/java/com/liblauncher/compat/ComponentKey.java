package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import unnamed.UserHandles;

/** An app of one user: its component and the user it runs for. */
public class ComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final UserHandles user;

    public ComponentKey(ComponentName componentName, UserHandles user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName) && user.equals(other.user);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + user.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(componentName, flags);
        dest.writeParcelable(user.user, flags);
    }

    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel in) {
            ComponentName cn = in.readParcelable(ComponentName.class.getClassLoader());
            UserHandle handle = in.readParcelable(UserHandle.class.getClassLoader());
            return new ComponentKey(cn, UserHandles.fromUserHandle(handle));
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };
}
