package com.gardera.launcher.model.data;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;

import com.gardera.launcher.util.ContentWriter;

import unnamed.UserHandles;

/** An item of the launcher's data: an app, shortcut, folder or widget, with its place in a container. */
public class ItemInfo {
    public static final int NO_ID = -1;

    public long id = NO_ID;
    /** 0 app, 1 shortcut, 2 folder, 4 widget, 5 custom widget, 6 deep shortcut. */
    public int itemType;
    /** -100 the workspace, -101 the dock, else the id of the folder holding it. */
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int rank = 0;
    public CharSequence title;
    public CharSequence contentDescription;
    public UserHandles user;
    public boolean requiresDbUpdate;
    /** The page of the dock the item is on. */
    public long hotseatPage;

    public ItemInfo() {
        user = UserHandles.myUser();
    }

    public ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    public void copyFrom(ItemInfo info) {
        id = info.id;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        rank = info.rank;
        screenId = info.screenId;
        itemType = info.itemType;
        container = info.container;
        user = info.user;
        title = info.title;
        contentDescription = info.contentDescription;
    }

    public Intent getIntent() {
        return null;
    }

    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    public String getTargetPackage() {
        ComponentName component = getTargetComponent();
        Intent intent = getIntent();
        if (component != null) {
            return component.getPackageName();
        }
        return intent == null ? null : intent.getPackage();
    }

    public String getDeepShortcutId() {
        return null;
    }

    public void writeToValues(ContentWriter writer) {
        writer.put("itemType", itemType)
                .put("container", container)
                .put("screen", screenId)
                .put("cellX", cellX)
                .put("cellY", cellY)
                .put("spanX", spanX)
                .put("spanY", spanY)
                .put("rank", rank);
    }

    public void readFromValues(ContentValues values) {
        itemType = values.getAsInteger("itemType");
        container = values.getAsLong("container");
        screenId = values.getAsLong("screen");
        cellX = values.getAsInteger("cellX");
        cellY = values.getAsInteger("cellY");
        spanX = values.getAsInteger("spanX");
        spanY = values.getAsInteger("spanY");
        Integer r = values.getAsInteger("rank");
        rank = r == null ? 0 : r;
    }

    /** Writes the fields of this item to the database row. */
    public void onAddToDatabase(ContentWriter writer) {
        if (screenId == -201) {
            throw new RuntimeException("Screen id should not be EXTRA_EMPTY_SCREEN_ID");
        }
        writeToValues(writer);
        writer.put("profileId", user);
    }

    /** An app still being installed. */
    public boolean isPromise() {
        return false;
    }

    /** The PNG bytes of an icon, for the database; null if it can't be written. */
    public static byte[] flattenBitmap(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
        try {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean isInFolder() {
        return container > 0;
    }

    public boolean isInHotseat() {
        return container == -101;
    }

    public ItemInfo makeShallowCopy() {
        ItemInfo info = new ItemInfo();
        info.copyFrom(this);
        return info;
    }

    protected String dumpProperties() {
        return "id=" + id + " type=" + itemType + " container=" + container + " screen=" + screenId
                + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY + ") rank=" + rank
                + " user=" + user + " title=" + title;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + dumpProperties() + ")";
    }
}
