/*
 * Runnable that adds an extra empty screen while dragging, only if a drag is still under way and
 * the workspace is not in overview when it runs.
 */
package com.sp.launcher;

import unnamed.WorkspaceState;

public final class EmptyScreenDragRunnable implements Runnable {
    public final Workspace workspace;

    public EmptyScreenDragRunnable(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final void run() {
        Workspace workspace = this.workspace;
        if (workspace.mIsDragOccuring && workspace.mState != WorkspaceState.OVERVIEW) {
            workspace.addExtraEmptyScreenOnDrag();
        }
    }
}
