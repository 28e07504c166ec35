/*
 * A FrameLayout that receives window insets as an Insettable but leaves its padding and layout
 * untouched, because setInsets ignores what it is given.
 */
package com.sp.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.Insettable;

public class ScrimView extends FrameLayout implements Insettable {

    public ScrimView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrimView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setInsets(Rect insets) {
    }
}
