package com.gardera.launcher;

import android.graphics.Rect;

/** A view that places itself inside the system bars' insets it is given. */
public interface InsettableLib {
    void setInsets(Rect insets);

    Rect getInsets();
}
