package com.solririo.iconpack.util;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One icon pack of the icon-pack config: its name, the zip of its preview and layers, the config
 * version it was made for and whether it is premium-only (prime 1). Read from the config by Gson,
 * kept as JSON in the prefs once applied, passed between screens as a Serializable extra.
 */
@Keep
public class IconPackBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String previewUrl;
    private int version;
    private int prime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getPrime() {
        return prime;
    }

    public void setPrime(int prime) {
        this.prime = prime;
    }
}
