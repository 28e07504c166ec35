package com.gardera.launcher.widget;

/** Binds package header rows for listAdapter; a header's toggle expands or collapses its package. */
public class WidgetsListHeaderViewHolderBinder {
    public final WidgetsListAdapter listAdapter;

    public WidgetsListHeaderViewHolderBinder(WidgetsListAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }
}
