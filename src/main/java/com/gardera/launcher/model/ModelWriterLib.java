package com.gardera.launcher.model;

import android.content.Context;

import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.LauncherModel;

/**
 * What the library writes of the items it moves, adds and removes (LauncherLib.getModelWriter):
 * each change goes to the launcher model's favorites database, for the host's context.
 */
public class ModelWriterLib {
    private final Context context;

    public ModelWriterLib(Context context) {
        this.context = context;
    }

    /** Stores a new item in the cell (cellX, cellY) of screenId in container. */
    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        LauncherModel.addItemToDatabase(context, item, container, screenId, cellX, cellY);
    }

    /** Stores the item's new place: container, screen and cell. */
    public void moveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        LauncherModel.moveItemInDatabase(context, item, container, screenId, cellX, cellY);
    }

    /** Stores the item's changed fields. */
    public void updateItemInDatabase(ItemInfo item) {
        LauncherModel.updateItemInDatabase(context, item);
    }

    /** Removes the item from the database. */
    public void deleteItemFromDatabase(ItemInfo item) {
        LauncherModel.deleteItemFromDatabase(context, item);
    }
}
