package com.gardera.launcher.grahpics;

import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

/** The arrow of the long-press menu: a triangle path drawn in a standard size of width x height. */
public final class TriangleShape extends PathShape {
    public Path path;

    public TriangleShape(Path path, float stdWidth, float stdHeight) {
        super(path, stdWidth, stdHeight);
        this.path = path;
    }
}
