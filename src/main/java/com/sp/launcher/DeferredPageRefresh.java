/*
 * Runnable that acts on a SimpleHideAppsView when run, with kind choosing the action.
 */
package com.sp.launcher;

public final class DeferredPageRefresh implements Runnable {
    public final int kind;
    public final SimpleHideAppsView hideAppsView;

    public DeferredPageRefresh(SimpleHideAppsView view, int kind) {
        this.kind = kind;
        hideAppsView = view;
    }

    @Override
    public final void run() {
        SimpleHideAppsView hideAppsView = this.hideAppsView;
        // Kind 0 marks the data ready before invalidating page data; any other kind only turns on
        // tapAnimEnabled.
        switch (kind) {
            case 0:
                hideAppsView.setDataIsReady();
                hideAppsView.invalidatePageData();
                return;
            default:
                hideAppsView.tapAnimEnabled = true;
                return;
        }
    }
}
