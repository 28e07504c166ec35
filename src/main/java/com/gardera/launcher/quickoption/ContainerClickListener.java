package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;

/** A click on a shortcut row: the launcher starts the shortcut, then the menu closes. */
public class ContainerClickListener implements View.OnClickListener {
    public final DeepShortcutContainer container;

    public ContainerClickListener(DeepShortcutContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ItemInfo && container.launcher != null) {
            container.launcher.onItemClicked(v, (ItemInfo) tag);
        }
        container.popup.close(true);
    }
}
