package com.lib.request;

/**
 * One entry of a resource config: its name and preview picture, and the resource itself (a bean
 * whose class the request names).
 */
public final class NodeBean<T> {
    public String name;
    public String preview;
    public T resources;

    public NodeBean() {
    }

    public NodeBean(String name, String preview, T resources) {
        this.name = name;
        this.preview = preview;
        this.resources = resources;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public T getResources() {
        return resources;
    }
}
