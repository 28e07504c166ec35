package com.sp.slidingmenu;

import android.view.View;

import memory.MemoryUtils;

/**
 * The clean-up button: unless a clean-up is still counting, the background processes of other
 * apps are killed and the memory figures are read again, which animates the bar and toasts what
 * was freed.
 */
final class CleanupButtonClickListener implements View.OnClickListener {
    private final CleanupToolView view;

    CleanupButtonClickListener(CleanupToolView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.loading) {
            return;
        }
        MemoryUtils.clearMemory(v.getContext());
        view.new CleanupTask().execute();
    }
}
