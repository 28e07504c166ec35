package com.sp.slidingmenu;

import android.view.View;

/** A tap on the memory bar works as a tap on the clean-up button. */
final class CleanupProgressClickListener implements View.OnClickListener {
    private final View button;

    CleanupProgressClickListener(View button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.performClick();
    }
}
