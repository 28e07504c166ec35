package unnamed;

import com.sp.launcher.R;

/** The attribute sets RippleClickListener.applyRippleStyle reads: a view's ripple switch and style, and the ripple's own values. */
public final class RippleAttrs {
    /** rd_enable (0), rd_style (1). */
    public static final int[] viewAttrs = R.styleable.AnimatedRipple;
    /** The ripple's values, rd_backgroundAnimDuration (0) to rd_topRightCornerRadius (20), by name. */
    public static final int[] rippleAttrs = R.styleable.AnimatedRippleDrawable;

    private RippleAttrs() {
    }
}
