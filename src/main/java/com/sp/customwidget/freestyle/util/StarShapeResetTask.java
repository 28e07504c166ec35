package com.sp.customwidget.freestyle.util;

// re-enables the press animation once the release animation has run
class StarShapeResetTask implements Runnable {
    final StarShapeTouchListener listener;

    public StarShapeResetTask(StarShapeTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StarShapeTouchListener.resetEnableDown(listener);
    }
}
