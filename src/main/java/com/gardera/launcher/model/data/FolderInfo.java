package com.gardera.launcher.model.data;

import com.gardera.launcher.util.ContentWriter;

import java.util.ArrayList;

/** A folder on a page or in the dock, holding its items. */
public class FolderInfo extends ItemInfo {
    public ArrayList<WorkspaceItemInfo> contents = new ArrayList<>();
    public boolean opened;
    public int options;

    public FolderInfo() {
        itemType = 2;
    }

    @Override
    public void onAddToDatabase(ContentWriter writer) {
        super.onAddToDatabase(writer);
        writer.put("title", title == null ? null : title.toString()).put("options", options);
    }
}
