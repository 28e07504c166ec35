package com.gardera.launcher.quickoption;

import android.view.View;
import android.view.ViewGroup;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.popup.PopupContainerWithArrow;

import java.util.ArrayList;
import java.util.List;

/** The app shortcut rows of a long-press menu: the group they sit in and the rows in order. */
public class DeepShortcutContainer<T extends LauncherLib> {
    public final T launcher;
    public final QuickOptionPopup popup;
    public final PopupContainerWithArrow.PopupItemDragHandler dragHandler;
    public ViewGroup container;
    public final List<View> shortcuts = new ArrayList<>();

    public DeepShortcutContainer(T launcher, QuickOptionPopup popup,
                                 PopupContainerWithArrow.PopupItemDragHandler dragHandler) {
        this.launcher = launcher;
        this.popup = popup;
        this.dragHandler = dragHandler;
    }
}
