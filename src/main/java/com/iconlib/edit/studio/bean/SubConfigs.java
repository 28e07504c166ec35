package com.iconlib.edit.studio.bean;

import java.util.Objects;

/** One saved sub-configuration of the icon editor: its key and the name of its JSON file. */
public final class SubConfigs {
    private final String key;
    private final String name;

    public SubConfigs(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubConfigs)) {
            return false;
        }
        SubConfigs that = (SubConfigs) other;
        return Objects.equals(key, that.key) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, name);
    }

    @Override
    public String toString() {
        return "SubConfigs(key=" + key + ", name=" + name + ")";
    }
}
