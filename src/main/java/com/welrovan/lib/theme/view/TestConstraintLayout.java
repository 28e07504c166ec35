package com.welrovan.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TestConstraintLayout extends ConstraintLayout {
    public TestConstraintLayout(Context context, AttributeSet attrs) {
        // The attribute set is forwarded, so attributes written on this element in XML are
        // applied to it.
        this(context, attrs, 0);
    }

    @Override // androidx.constraintlayout.widget.ConstraintLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getMeasuredWidth();
        getMeasuredWidth();
    }

    public TestConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
