package com.gardera.launcher.model.data;

import android.content.Intent;

import com.gardera.launcher.util.ContentWriter;

/** An app or shortcut placed on a page, in the dock or in a folder. */
public class WorkspaceItemInfo extends ItemInfoWithIcon {
    public Intent intent;
    /** Restore and install state flags of the shortcut. */
    public int status;

    public WorkspaceItemInfo() {
        itemType = 1;
    }

    public WorkspaceItemInfo(WorkspaceItemInfo info) {
        super(info);
        title = info.title;
        intent = info.intent == null ? null : new Intent(info.intent);
        status = info.status;
    }

    public WorkspaceItemInfo(AppInfo info) {
        super(info);
        title = info.title;
        intent = new Intent(info.intent);
        itemType = 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public void onAddToDatabase(ContentWriter writer) {
        super.onAddToDatabase(writer);
        writer.put("title", title == null ? null : title.toString())
                .put("intent", intent == null ? null : intent.toUri(0));
    }

    @Override
    public ItemInfoWithIcon copyWithIcon() {
        return new WorkspaceItemInfo(this);
    }
}
