package com.sp.launcher.theme.store.model;

/** One theme of the store's lists, as the config server's theme_config.json describes it. */
public class ThemeItem {
	public String packageName;
	public String name;
	/** The folder its zip is downloaded to. */
	public String installDir;
	public String previewUrl;
	/** 1 new, 2 hot, 0 neither. */
	public int newHotTag;
	/** The theme's download (zip) url. */
	public String apkUrl;
	/** True: download it here; false: open it in the market. */
	public boolean downloadable;
	/** The theme's place in the config. */
	public int order;
	/** Installed view: the theme in use. */
	public boolean applied;
}
