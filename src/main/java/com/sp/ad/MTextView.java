/*
 * An AppCompat text view subclass with no added behaviour; each of its three constructors hands
 * its arguments straight to the parent constructor.
 */
package com.sp.ad;

import android.content.Context;
import android.util.AttributeSet;

public class MTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
