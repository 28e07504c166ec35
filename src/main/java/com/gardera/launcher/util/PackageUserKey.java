package com.gardera.launcher.util;

import android.os.UserHandle;

import java.util.Objects;

/** A package under one user (profile): the same package in two profiles gives two keys. */
public class PackageUserKey {
    public String mPackageName;
    public UserHandle mUser;

    public PackageUserKey(String packageName, UserHandle user) {
        mPackageName = packageName;
        mUser = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageUserKey)) return false;
        PackageUserKey other = (PackageUserKey) o;
        return Objects.equals(mPackageName, other.mPackageName) && Objects.equals(mUser, other.mUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPackageName, mUser);
    }

    @Override
    public String toString() {
        return mPackageName + "#" + mUser;
    }
}
