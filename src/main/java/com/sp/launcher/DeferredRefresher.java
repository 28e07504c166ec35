package com.sp.launcher;

/** Something whose refresh waits for a later frame (DispatchRunnable2 kind 8). */
public interface DeferredRefresher {
    void refresh(boolean force);
}
