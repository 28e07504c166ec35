package com.sp.customwidget.freestyle.util;

// re-enables the press animation once the release animation has run
class SquareShapeResetTask implements Runnable {
    final SquareShapeTouchListener listener;

    public SquareShapeResetTask(SquareShapeTouchListener listener) {
        this.listener = listener;
    }

    /**
     * The touch listener posts this 100 ms after ACTION_UP or ACTION_CANCEL, using the decor view's handler.
     */
    @Override
    public void run() {
        SquareShapeTouchListener.resetEnableDown(listener);
    }
}
