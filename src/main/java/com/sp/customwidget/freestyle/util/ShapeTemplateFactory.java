package com.sp.customwidget.freestyle.util;

import android.content.Context;

/**
 * The free-style shapes by position, in the order the settings store them (patterns 101 to 104):
 * 0 ring, 1 heart, 2 square, 3 star. Any other position has no shape and gives null.
 */
public final class ShapeTemplateFactory {
    private ShapeTemplateFactory() {
    }

    public static ShapeView.ShapeTemplate decodePosition(Context context, int position) {
        switch (position) {
            case 0:
                return new RingShapeTemplate(context);
            case 1:
                return new HeartShapeTemplate(context);
            case 2:
                return new SquareShapeTemplate(context);
            case 3:
                return new StarShapeTemplate(context);
            default:
                return null;
        }
    }
}
