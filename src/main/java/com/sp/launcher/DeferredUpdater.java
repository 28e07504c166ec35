package com.sp.launcher;

/** Something whose update waits for a later frame (DispatchRunnable2 kind 15). */
public interface DeferredUpdater {
    void update(boolean force);
}
