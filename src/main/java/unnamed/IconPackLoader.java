/*
 * Loads an icon pack from one folder and picks an overlay drawable whose color suits a given icon
 * bitmap. The constructor scans the folder once. It sorts PNGs by exact file name into background,
 * mask, overlay and color-typed shape slots, reads at most one of two JSON layer configs, collects
 * prefixed layer bitmaps and then may choose a default background. pickDrawable sorts an icon's
 * color into dark, pale or a hue and maps it to a color-typed overlay shape. It builds its
 * colorNames and hueDrawables lookups on first use and falls back through other shapes and
 * overlays when nothing matches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solririo.iconpack.util.MultiLayerConfig;
import com.solririo.iconpack.util.ThemeUponConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Collections;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class IconPackLoader {
    /**
     * Background images from the fixed iconback names, added in the order listFiles returns them,
     * which the File API does not promise to be sorted.
     */
    public final ArrayList backDrawables;
    public final ArrayList uponDrawables;
    public final HashMap backShapes;
    /**
     * Overlay shapes keyed by full file name, such as iconupon_red_type_var_shape.png;
     * pickDrawable reaches them only through colorNames.
     */
    public final HashMap uponShapes;
    public HashMap tintCache;
    public BitmapDrawable defaultBackground;
    public BitmapDrawable maskDrawable;
	/**
	 * The layer maps hold raw Bitmap values, not drawables, keyed by file name.
	 */
	public final HashMap backLayers;
	public final HashMap maskLayers;
	public final HashMap uponLayers;
    public final SparseArray sparseCache;
    public final ArrayList listCache;
    public final SparseArray hueDrawables;
    public final ArrayList hueKeys;
    /**
     * Maps a color word to an uponShapes key. pickDrawable fills it on first use; it stays empty
     * while uponShapes is empty, so the scan is retried on each call in that case.
     */
    public final HashMap colorNames;

	public MultiLayerConfig layerConfig;
	public ThemeUponConfig uponConfig;
    public IconPackLoader(File folder) {

        backDrawables = new ArrayList();
        uponDrawables = new ArrayList();
        backShapes = new HashMap();
        uponShapes = new HashMap();
        backLayers = new HashMap();
        maskLayers = new HashMap();
        uponLayers = new HashMap();

        // listFiles returns null if the folder is missing or unreadable; then every collection
        // stays empty and neither config is set.
        File[] files = folder.listFiles();

        String[] backNames = {
                "iconback.png", "iconback1.png", "iconback2.png", "iconback3.png",
                "iconback4.png", "iconback5.png", "iconback6.png", "iconback7.png", "iconback8.png"
        };
        String[] uponNames = {
                "iconupon.png", "iconupon1.png", "iconupon2.png",
                "iconupon3.png", "iconupon4.png", "iconupon5.png"
        };
        String[] backTypeNames = {
                "iconback_white_type_var_shape.png", "iconback_red_type_var_shape.png",
                "iconback_blue_type_var_shape.png", "iconback_green_type_var_shape.png",
                "iconback_purple_type_var_shape.png", "iconback_black_type_var_shape.png",
                "iconback_yellow_type_var_shape.png", "iconback_cyan_type_var_shape.png"
        };
        String[] uponTypeNames = {
                "iconupon_white_type_var_shape.png", "iconupon_red_type_var_shape.png",
                "iconupon_blue_type_var_shape.png", "iconupon_green_type_var_shape.png",
                "iconupon_purple_type_var_shape.png", "iconupon_black_type_var_shape.png",
                "iconupon_yellow_type_var_shape.png", "iconupon_cyan_type_var_shape.png"
        };

        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // Names are matched exactly and case-sensitively. A file whose bitmap fails to
                    // decode reaches no continue and is simply skipped.
                    if (ArrayUtilsKt.contains(backNames, file.getName())) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (bitmap != null) {
                            backDrawables.add(new BitmapDrawable(bitmap));
                            continue;
                        }
                    } else {
                        if (TextUtils.equals("iconmask.png", file.getName())) {
                            Bitmap maskBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (maskBitmap != null) {
                                maskDrawable = new BitmapDrawable(maskBitmap);
                                continue;
                            }
                        } else if (ArrayUtilsKt.contains(uponNames, file.getName())) {
                            Bitmap uponBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (uponBitmap != null) {
                                uponDrawables.add(new BitmapDrawable(uponBitmap));
                                continue;
                            }
                        } else {
                            if (ArrayUtilsKt.contains(backTypeNames, file.getName())) {
                                Bitmap backShapeBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                if (backShapeBitmap != null) {
                                    // A shape that fails to decode leaves no entry, so
                                    // pickDrawable treats that color as absent.
                                    backShapes.put(file.getName(), new BitmapDrawable(backShapeBitmap));
                                }
                            } else if (ArrayUtilsKt.contains(uponTypeNames, file.getName())) {
                                Bitmap uponShapeBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                if (uponShapeBitmap != null) {
                                    uponShapes.put(file.getName(), new BitmapDrawable(uponShapeBitmap));
                                }
                            } else if (MiscHelpers.equalsNullSafe(file.getName(), "multi_layer_config.json")) {
								try {
									String jsonContent = FilesKt.readText(file, Charsets.UTF_8);
									layerConfig = MultiLayerConfigParser.parse(jsonContent);
									if (layerConfig != null) {
										uponConfig = null;
									}
								} catch (Exception e) {
									// A read or parse failure is only logged, and layerConfig
									// keeps its previous value.
									e.printStackTrace();
								}
							} else if (MiscHelpers.equalsNullSafe(file.getName(), "multi_layer_upon_config.json")) {
								// The upon config is read only if the layer config was not read
								// first. An upon config read earlier is dropped once the layer
								// config is read, so the layer config wins in any listing order.
								if (layerConfig == null) {
									try {
										String jsonContent = FilesKt.readText(file, Charsets.UTF_8);
										uponConfig = ThemeUponConfigParser.parse(jsonContent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else {
								// The three prefixes are checked independently with case-sensitive
								// startsWith and endsWith, so only names like back_layer_1.png are
								// loaded; an undecodable layer is left out.
								String name = file.getName();
								if (StringsKt.startsWith(name, "back_layer_", false)) {
									name = file.getName();
									if (StringsKt.endsWith(name, ".png", false)) {
										try {
											Bitmap layerBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
											if (layerBitmap != null) {
												backLayers.put(file.getName(), layerBitmap);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
								name = file.getName();
								if (StringsKt.startsWith(name, "mask_layer_", false)) {
									name = file.getName();
									if (StringsKt.endsWith(name, ".png", false)) {
										try {
											Bitmap layerBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
											if (layerBitmap != null) {
												maskLayers.put(file.getName(), layerBitmap);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
								name = file.getName();
								if (StringsKt.startsWith(name, "upon_layer_", false)) {
									name = file.getName();
									if (StringsKt.endsWith(name, ".png", false)) {
										try {
											Bitmap layerBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
											if (layerBitmap != null) {
												uponLayers.put(file.getName(), layerBitmap);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
                        }
                    }
                }
            }
        }

        if (!backDrawables.isEmpty()) {
            int count = backDrawables.size();

            int i;
            // The empty loop body leaves i at the first background whose findDominantColor result
            // is not -1, or at count if there is none.
            for (i = 0; i < count && LauncherUtils.findDominantColor((Bitmap) ((BitmapDrawable) (Drawable) backDrawables.get(i)).getBitmap()) == -1; ++i) {
            }

            // The first background becomes the default only when every background samples as -1
            if (i >= count) {
                defaultBackground = (BitmapDrawable) backDrawables.get(0);
            }
        }

        sparseCache = new SparseArray();
        listCache = new ArrayList();

        hueDrawables = new SparseArray();
        hueKeys = new ArrayList();
        colorNames = new HashMap();
    }

    /**
     * Returns an overlay for the icon's color, or null when uponShapes and uponDrawables are both
     * empty.
     */
    public final Drawable pickDrawable(Bitmap bitmap) {
        // getEdgeColor's result is replaced by the dominant color when it equals -15584170.
        int clr = LauncherUtils.getEdgeColor((Bitmap) bitmap);

        if (clr == -15584170) {
            clr = LauncherUtils.findDominantColor((Bitmap) bitmap);
        }

        // Setting the top eight bits forces full alpha, whatever the alpha of the sampled color.
        clr |= -16777216;
        float[] hsv = new float[3];

        Color.colorToHSV(clr, hsv);

        if (this.colorNames.isEmpty()) {
            Set set = this.uponShapes.keySet();

            if (set.size() > 0) {
                Iterator iterator = set.iterator();

                while (iterator.hasNext()) {
                    String element = (String) iterator.next();

                    if (element != null) {
                        // Each key is filed under the first color word, in the order white, black,
                        // red, yellow, cyan, blue, purple, green, for which StringUtils.contains
                        // holds. A later key of the same color overwrites an earlier one.
                        if (StringUtils.contains("white", element)) {
                            this.colorNames.put("white", element);
                        } else if (StringUtils.contains("black", element)) {
                            this.colorNames.put("black", element);
                        } else if (StringUtils.contains("red", element)) {
                            this.colorNames.put("red", element);
                        } else if (StringUtils.contains("yellow", element)) {
                            this.colorNames.put("yellow", element);
                        } else if (StringUtils.contains("cyan", element)) {
                            this.colorNames.put("cyan", element);
                        } else if (StringUtils.contains("blue", element)) {
                            this.colorNames.put("blue", element);
                        } else if (StringUtils.contains("purple", element)) {
                            this.colorNames.put("purple", element);
                        } else if (StringUtils.contains("green", element)) {
                            this.colorNames.put("green", element);
                        }
                    }
                }
            }
        }

        Drawable drawable = null;

        // Dark colors (value at most 0.25) take the black shape. Pale bright ones (saturation
        // under 0.2 and value over 0.75) take the white shape, and all others go by hue. For
        // example, HSV (200, 0.1, 0.9) counts as pale and gets white, while (200, 0.5, 0.9) goes
        // to the hue search.
        if (hsv[2] <= 0.25D) {
            drawable = (Drawable) this.uponShapes.get(this.colorNames.get("black"));
        } else if (!(hsv[1] < 0.2D) || !(hsv[2] > 0.75D)) {
            int hue = (int) hsv[0];
            int hueJson;

            // Built once with six anchor hues. An anchor whose color shape is missing stores null,
            // and the search below skips it.
            if (this.hueDrawables.size() == 0) {
                hueJson = 0;

                this.hueDrawables.put(hueJson, this.uponShapes.get(this.colorNames.get("red")));
                hueJson = 60;
                this.hueDrawables.put(hueJson, this.uponShapes.get(this.colorNames.get("yellow")));
                hueJson = 120;
                this.hueDrawables.put(hueJson, this.uponShapes.get(this.colorNames.get("green")));
                hueJson = 180;
                this.hueDrawables.put(hueJson, this.uponShapes.get(this.colorNames.get("cyan")));
                hueJson = 240;
                this.hueDrawables.put(hueJson, this.uponShapes.get(this.colorNames.get("blue")));
                hueJson = 320;
                this.hueDrawables.put(hueJson, this.uponShapes.get(this.colorNames.get("purple")));

                this.hueKeys.add(0);
                this.hueKeys.add(60);
                this.hueKeys.add(120);
                this.hueKeys.add(180);
                this.hueKeys.add(240);
                this.hueKeys.add(320);
            }

            // Sorting reorders the shared hueKeys list in place on every call, using a
            // HueComparator built from this icon's hue; the first key in that order with a
            // non-null shape wins.
            Collections.sort(this.hueKeys, new HueComparator(hue, 1));

            int i = 0;

            for (int keysSize = this.hueKeys.size(); i < keysSize; ++i) {
                hueJson = ((Number) this.hueKeys.get(i)).intValue();
                drawable = (Drawable) this.hueDrawables.get(hueJson);

                if (drawable != null) {

                    break;
                }
            }
        } else {
            drawable = (Drawable) this.uponShapes.get(this.colorNames.get("white"));
        }

        // Fallback order: the white shape, then the black shape, then a random plain overlay, then
        // a random color-typed shape.
        if (drawable == null) {
            drawable = (Drawable) this.uponShapes.get(this.colorNames.get("white"));
        }

        if (drawable == null) {
            drawable = (Drawable) this.uponShapes.get(this.colorNames.get("black"));
        }

        if (drawable == null) {
            // isEmpty() ^ true just means the list is not empty.
            drawable = this.uponDrawables.isEmpty() ^ true ? (BitmapDrawable) CollectionUtils.random(this.uponDrawables) : null;
        }

        if (drawable == null && this.uponShapes.size() > 0) {
            Collection values = this.uponShapes.values();
            drawable = (Drawable) CollectionUtils.random(values);
        }

        return drawable;
    }
}
