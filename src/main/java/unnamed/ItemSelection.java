/*
 * Holds a process-wide multi-selection of icons, and also hosts static helpers for the theme font
 * and for rounded path corners. toggleSelection and clearSelection share the selectedViews list,
 * the active flag, screenId and dragItem, and they report each change to every registered
 * SelectionListener. Both methods do nothing while active is false, and the instance from
 * getInstance starts out active. The font helpers read one semicolon-separated preference and turn
 * it into a Typeface or a style constant. The corner helpers add quarter arcs to a Path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.BubbleTextView;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ItemSelection {
    // Singleton pattern
    public static ItemSelection lastInstance;
    /**
     * Builds the shared instance through create() on the first call and returns that same object
     * afterwards.
     */
    public static ItemSelection getInstance() {
        if (instance == null) {
            return instance = create();
        }
        return instance;
    }
    public static ItemSelection instance;

    public boolean active;
    public ArrayList<BubbleTextView> selectedViews;
    public int screenId;
    public Object dragItem;
    /** A font scan runs (PreferenceClickHandler); its cancel button clears it. */
    public boolean scanning;
    public ArrayList<SelectionListener> listeners;

    /**
     * Starts inactive with empty lists, so toggleSelection and clearSelection do nothing until
     * active is set. The -100 screen id is the same value that clearSelection resets to.
     */
    public ItemSelection() {
        selectedViews = new ArrayList<>();
        screenId = -100;
        listeners = new ArrayList<>();
    }

    /**
     * Leaves both lists null; only create() goes on to fill them.
     */
    public ItemSelection(int unused) {}

    /**
     * Unlike the no-arg constructor, the result is active and has screen id 0, so the singleton
     * accepts toggles at once.
     */
    private static ItemSelection create() {
        ItemSelection selection = new ItemSelection(0);
        selection.active = true;
        selection.selectedViews = new ArrayList<>();
        selection.listeners = new ArrayList<>();
        selection.screenId = 0;
        selection.dragItem = null;
        return selection;
    }

    /**
     * Theme font configuration.
     */
    public static Typeface loadThemeFont(Context context) {
        // The preference holds family;style;type;package;dir. The default string splits into
        // exactly five parts, because split drops the trailing empty field.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String selectedFontsPath = prefs.getString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        if (selectedFontsPath != null && !selectedFontsPath.isEmpty()) {
            String[] fontdata = selectedFontsPath.split(";");
            // Only the pair DEFAULT and NORMAL counts as "no theme font" and yields null. For
            // example, "SANS_SERIF;Light;system;null;null;" goes on to createThemeTypeface and
            // becomes sans-serif-light.
            if (fontdata.length >= 5 && !(fontdata[0].equals("DEFAULT") && fontdata[1].equals("NORMAL"))) {
                return createThemeTypeface(context, fontdata[0], fontdata[1], fontdata[2], fontdata[3], fontdata[4], context.getPackageManager());
            }
        }
        return null;
    }

    /**
     * System fonts always report NORMAL here, because their style is folded into the family name
     * or the Typeface itself. Only sdcard or package fonts return the parsed style, so
     * "X;BOLD;sdcard;null;f.ttf" gives Typeface.BOLD.
     */
    public static int getThemeFontStyle(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String selectedFontsPath = prefs.getString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        if (selectedFontsPath != null && !selectedFontsPath.isEmpty()) {
            String[] fontdata = selectedFontsPath.split(";");
            if (fontdata.length >= 5 && !fontdata[2].equals("system")) {
                return parseFontStyle(fontdata[1]);
            }
        }
        return Typeface.NORMAL;
    }

    /**
     * Matching is exact and case-sensitive, and any other key, such as "Light", maps to NORMAL.
     * styleKey must be non-null, because equals is called on it.
     */
    public static int parseFontStyle(String styleKey) {
        if (styleKey.equals("BOLD")) {
            return Typeface.BOLD;
        } else if (styleKey.equals("ITALIC")) {
            return Typeface.ITALIC;
        } else if (styleKey.equals("BOLD_ITALIC")) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    /**
     * Takes one of three routes chosen by type. "system" builds a named family; for SANS_SERIF,
     * the keys Light, Condensed and Thin select a variant family with NORMAL style. "sdcard"
     * treats fontDir as a file path. Any other type loads fontDir as an asset of the package
     * packageName. Every failure returns null rather than throwing.
     */
    public static Typeface createThemeTypeface(Context context, String fontFamily, String fontStyleKey, String type, String packageName, String fontDir, PackageManager pm) {
        if (type.equals("system")) {
            String name = fontFamily;
            int fontStyle = parseFontStyle(fontStyleKey);
            if (name.equals("SANS_SERIF")) {
                if (fontStyleKey.equals("Light")) {
                    name = "sans-serif-light";
                } else if (fontStyleKey.equals("Condensed")) {
                    name = "sans-serif-condensed";
                } else if (fontStyleKey.equals("Thin")) {
                    name = "sans-serif-thin";
                }
            }
            return Typeface.create(name, fontStyle);
        }
        File fontFile = null;
        if (type.equals("sdcard")) {
            fontFile = new File(fontDir);
            try {
                return Typeface.createFromFile(fontFile);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return Typeface.createFromAsset(pm.getResourcesForApplication(packageName).getAssets(), fontDir);
            } catch (Exception e) {
                // Falls back to a package context when the resources lookup throws, and returns
                // null only if this second attempt also fails.
                try {
                    return Typeface.createFromAsset(context.createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY).getAssets(), fontDir);
                } catch (Exception e1) {
                    return null;
                }
            }
        }

    }

    /**
     * Clears the view highlights before emptying the list, and resets all shared state before
     * notifying, so listeners see the selection already cleared. Listeners are iterated over a
     * copy, so a listener may unregister itself inside the callback without breaking the loop.
     */
    public void clearSelection(SelectableView touchController) {
        if (!active) return;
        for (BubbleTextView selectedView : selectedViews) {
            selectedView.setSelected(false);
        }
        selectedViews.clear();
        active = false;
        screenId = -100;
        dragItem = null;
        for (SelectionListener listener : (List<SelectionListener>) CollectionsKt.toList(listeners)) {
            listener.onSelectionModeChanged(false);
        }
    }

    /**
     * A view already in the list is deselected, and anything else is added. The listeners are told
     * about this one view through a copy of the list.
     */
    public void toggleSelection(BubbleTextView iconView) {
        BubbleTextView view = iconView;
        ArrayList<SelectionListener> listeners = this.listeners;
        if (!active) return;
        if (selectedViews.contains(view)) {
            selectedViews.remove(view);
            view.setSelected(false);
            for (SelectionListener listener : (List<SelectionListener>) CollectionsKt.toList(listeners)) {
                listener.onItemSelectionChanged(view, false);
            }
            // An empty selection has no drag origin, so dragItem is dropped together with the last
            // view.
            if (selectedViews.isEmpty()) {
                dragItem = null;
            }
        } else {
            selectedViews.add(view);
            view.setSelected(true);
            // dragItem is taken only from the first view selected. It records that item's screen
            // and cell, or null when the tag is not an ItemInfo.
            if (selectedViews.size() == 1) {
                Object tag = view.getTag();
                if (tag instanceof ItemInfo) {
                    ItemInfo item = (ItemInfo) tag;
                    dragItem = new DragItem(item.screenId, item.cellX, item.cellY);
                } else {
                    dragItem = null;
                }
            }
            for (SelectionListener listener : (List<SelectionListener>) CollectionsKt.toList(listeners)) {
                listener.onItemSelectionChanged(view, true);
            }
        }
        view.isSelected();
    }

    /**
     * Adds a top corner of a square of side 2 * radius with its origin at the top left: side -1
     * the left corner, 1 the right one.
     */
    public static void addRoundedCorner(Path path, int radius, int side) {
        // Every arc sits in the square at (0,0), with side d; radius 8 gives RectF(0,0,16,16).
        // Android angles run clockwise from 3 o'clock, so 180 to 270 is the top-left quarter and
        // 270 to 360 the top-right.
        float d = radius * 2f;
        if (side < 0) {
            path.addArc(new RectF(0, 0, d, d), 180f, 90f);
        } else {
            path.addArc(new RectF(0, 0, d, d), 270f, 90f);
        }
    }

    /** The bottom corners of the same square: side -1 the left corner, 1 the right one. */
    public static void addRoundedCornerBottom(Path path, int radius, int side) {
        // 90 to 180 is the bottom-left quarter and 0 to 90 the bottom-right, in the same square at
        // the origin.
        float d = radius * 2f;
        if (side < 0) {
            path.addArc(new RectF(0, 0, d, d), 90f, 90f);
        } else {
            path.addArc(new RectF(0, 0, d, d), 0f, 90f);
        }
    }
}
