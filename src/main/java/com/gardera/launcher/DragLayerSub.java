package com.gardera.launcher;

/** The library side of the launcher's drag layer: the kinds of layout params it places children by. */
public interface DragLayerSub {

    /** Layout params the drag layer understands (insettable frame params and its positioned ones). */
    interface LayoutParamsWrap {
    }
}
