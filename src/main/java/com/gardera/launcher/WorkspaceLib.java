package com.gardera.launcher;

/** The home screen pages as the library's popups and options see them. */
public interface WorkspaceLib {

    int getCurrentPage();

    int getPageCount();
}
