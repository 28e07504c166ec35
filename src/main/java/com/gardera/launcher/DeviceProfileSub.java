package com.gardera.launcher;

import android.graphics.Rect;

/**
 * The grid and size metrics a screen lays its items out with (home-screen preview, icon layout
 * settings, widget insets), copied from the launcher's DeviceProfile by applyTo.
 */
public class DeviceProfileSub {
    /** The icon size last applied, shared by every profile. */
    public static int sIconPx;

    public int numRows;
    public int numColumns;
    public Rect workspacePadding = new Rect();
    public int cellHeight;
    public int iconWidth;
    public int iconPx;
    public int screenHeight;
    public int screenWidth;
    public int availableWidth;
    public int availableHeight;
    public int edgeMargin;
    public int textSizePx;
    public int folderPreviewPadding;
    /** The system bars' inset at the bottom (the navigation bar). */
    public int bottomInset;
    /** The lowest screen y a view's top can have and still show (the screen's height). */
    public int topBound;
}
