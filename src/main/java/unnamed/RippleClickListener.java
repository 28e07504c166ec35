/*
 * Turns view attributes into an AnimatedRippleDrawable background, delays click delivery until
 * that ripple finishes, and resets ripples across a view tree. `applyRippleStyle` takes the ripple
 * values from a referenced style resource when one is set, else from the view's own attributes
 * when the enable flag is true, else leaves the background alone. The new drawable wraps the
 * existing background. `onClick` reads the drawable's click-delay type, state and start time to
 * decide whether to forward the click now or post it for later.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class RippleClickListener implements View.OnClickListener {
	public View.OnClickListener listener;
	/**
	 * While true, later clicks skip the delay and reach the listener at once.
	 */
	public boolean clickPending = false;

	public static void applyRippleStyle(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// Edit mode (layout preview) keeps the plain background.
		if (!view.isInEditMode()) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, RippleAttrs.viewAttrs, defStyleAttr, defStyleRes);
			Drawable ripple = null;
			// A non-zero style resource at index 1 supplies every ripple value, read with null
			// attrs so per-view values are ignored.
			int resId = typedArray.getResourceId(1, 0);
			int[] _attr = RippleAttrs.rippleAttrs;
			if (resId != 0)
			{
				TypedArray typedArray2 = context.obtainStyledAttributes(null, _attr, 0, resId);
				int rippleColor = typedArray2.getColor(1, 0);
				int rippleDuration = typedArray2.getInteger(0, context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
				int rippleDelay = typedArray2.getInteger(17, 0);
				int fadeDurationIn = typedArray2.getInteger(6, 0);
				int fadeDurationOut = typedArray2.getInteger(7, 0);

				int rippleRadius;
				// An integer radius is taken raw with -1 as default; any other type is read as a
				// pixel dimension defaulting to 48dp.
				int radius_type = typedArray2.getType(11);
				if (radius_type >= TypedValue.TYPE_FIRST_INT && radius_type <= TypedValue.TYPE_LAST_INT)
				{
					rippleRadius = typedArray2.getInteger(11, -1);
				}
				else
				{
					rippleRadius = typedArray2.getDimensionPixelSize(11, DeviceUtils.dpToPx(48, context));
				}

				// Without an explicit highlight, the theme's colorControlHighlight is used.
				int rippleColorHighlight = typedArray2.getColor(16, DeviceUtils.getThemeColor(context, android.R.attr.colorControlHighlight, 0));
				int rippleAutoFadeDuration = typedArray2.getInteger(15, context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
				int rippleInterpolatorInRid = typedArray2.getResourceId(8, 0);
				Interpolator rippleInterpolatorIn = null;
				if (rippleInterpolatorInRid != 0)
				{
					rippleInterpolatorIn = AnimationUtils.loadInterpolator(context, rippleInterpolatorInRid);
				}
				int rippleInterpolatorOutRid = typedArray2.getResourceId(12, 0);
				Interpolator rippleInterpolatorOut = null;
				if (rippleInterpolatorOutRid != 0)
				{
					rippleInterpolatorOut = AnimationUtils.loadInterpolator(context, rippleInterpolatorOutRid);
				}
				int rippleDampingDuration = typedArray2.getInteger(10, 0);

				// Each side falls back to the shared value at index 5: with index 5 at 8px and
				// only index 18 at 4px, left is 4 and top, right and bottom are 8.
				int defDam = typedArray2.getDimensionPixelSize(5, 0);
				int dampLeft = typedArray2.getDimensionPixelSize(18, defDam);
				int dampTop = typedArray2.getDimensionPixelSize(20, defDam);
				int dampRight = typedArray2.getDimensionPixelSize(4, defDam);
				int dampBottom = typedArray2.getDimensionPixelSize(2, defDam);

				// Corners fall back the same way to the shared value at index 13.
				int defRadDam = typedArray2.getDimensionPixelSize(13, 0);
				int radDamLT = typedArray2.getDimensionPixelSize(9, defRadDam);
				int radDamRT = typedArray2.getDimensionPixelSize(14, defRadDam);
				int radDamRB = typedArray2.getDimensionPixelSize(19, defRadDam);
				int radDamLB = typedArray2.getDimensionPixelSize(3, defRadDam);
				typedArray2.recycle();
				Drawable rippleBackground = view.getBackground();
				if (rippleBackground != null)
				{
					// An existing ripple is unwrapped to its inner drawable so styling twice does
					// not nest ripples.
					if (rippleBackground instanceof AnimatedRippleDrawable)
					{
						AnimatedRippleDrawable ripple2 = (AnimatedRippleDrawable) rippleBackground;
						rippleBackground = ripple2.wrapped;
					}
				}

				// Missing interpolators default to accelerate on the way in and decelerate on the
				// way out.
				if (rippleInterpolatorIn == null)
				{
					rippleInterpolatorIn = new AccelerateInterpolator();
				}
				if (rippleInterpolatorOut == null)
				{
					rippleInterpolatorOut = new DecelerateInterpolator();
				}
				// Corner values are passed as LT, RB, RT, LB, not in the order they were read.
				ripple = new AnimatedRippleDrawable(
								  rippleBackground, rippleDuration, rippleColor, rippleDelay, fadeDurationIn, fadeDurationOut,
								  rippleRadius, rippleAutoFadeDuration, rippleColorHighlight, rippleInterpolatorIn,
								  rippleInterpolatorOut, rippleDampingDuration,
								  dampLeft, dampTop, dampRight, dampBottom, radDamLT, radDamRB, radDamRT, radDamLB);
			}
			else
			{

			// Without a style resource, the flag at index 0 enables a ripple built from the view's
			// own attrs and its default style.
			if (typedArray.getBoolean(0, false))
			{
				TypedArray typedArray3 = context.obtainStyledAttributes(attrs, _attr, defStyleAttr, defStyleRes);
				int rippleColor = typedArray3.getColor(1, 0);
				int rippleDuration = typedArray3.getInteger(0, context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
				int rippleDelay = typedArray3.getInteger(17, 0);
				int fadeDurationIn = typedArray3.getInteger(6, 0);
				int fadeDurationOut = typedArray3.getInteger(7, 0);
				int rippleRadius;
				int r_type = typedArray3.getType(11);
				if (r_type >= TypedValue.TYPE_FIRST_INT && r_type <= TypedValue.TYPE_LAST_INT)
				{
					rippleRadius = typedArray3.getInteger(11, -1);
				}
				else
				{
					rippleRadius = typedArray3.getDimensionPixelSize(11, DeviceUtils.dpToPx(48, context));
				}
				int rippleColorHighlight = typedArray3.getColor(16, DeviceUtils.getThemeColor(context, android.R.attr.colorControlHighlight, 0));
				int rippleAutoFadeDuration = typedArray3.getInteger(15, context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
				int rippleInterpolatorInRid = typedArray3.getResourceId(8, 0);
				Interpolator rippleInterpolatorIn = null;
				if (rippleInterpolatorInRid != 0)
				{
					rippleInterpolatorIn = AnimationUtils.loadInterpolator(context, rippleInterpolatorInRid);
				}
				int rippleInterpolatorOutRid = typedArray3.getResourceId(12, 0);
				Interpolator rippleInterpolatorOut = null;
				if (rippleInterpolatorOutRid != 0)
				{
					rippleInterpolatorOut = AnimationUtils.loadInterpolator(context, rippleInterpolatorOutRid);
				}
				int rippleDampingDuration = typedArray3.getInteger(10, 0);
				int defDam = typedArray3.getDimensionPixelSize(5, 0);
				int dampLeft = typedArray3.getDimensionPixelSize(18, defDam);
				int dampTop = typedArray3.getDimensionPixelSize(20, defDam);
				int dampRight = typedArray3.getDimensionPixelSize(4, defDam);
				int dampBottom = typedArray3.getDimensionPixelSize(2, defDam);

				int defRadDam = typedArray3.getDimensionPixelSize(13, 0);
				int radDamLT = typedArray3.getDimensionPixelSize(9, defRadDam);
				int radDamRT = typedArray3.getDimensionPixelSize(14, defRadDam);
				int radDamRB = typedArray3.getDimensionPixelSize(19, defRadDam);
				int radDamLB = typedArray3.getDimensionPixelSize(3, defRadDam);
				typedArray3.recycle();
				Drawable rippleBackground = view.getBackground();
				if (rippleBackground != null)
				{
					if (rippleBackground instanceof AnimatedRippleDrawable)
					{
						AnimatedRippleDrawable ripple2 = (AnimatedRippleDrawable) rippleBackground;
						rippleBackground = ripple2.wrapped;
					}
				}

				if (rippleInterpolatorIn == null)
				{
					rippleInterpolatorIn = new AccelerateInterpolator();
				}
				if (rippleInterpolatorOut == null)
				{
					rippleInterpolatorOut = new DecelerateInterpolator();
				}
				ripple = new AnimatedRippleDrawable(
								  rippleBackground, rippleDuration, rippleColor, rippleDelay, fadeDurationIn, fadeDurationOut,
								  rippleRadius, rippleAutoFadeDuration, rippleColorHighlight, rippleInterpolatorIn, rippleInterpolatorOut,
								  rippleDampingDuration, dampLeft, dampTop, dampRight, dampBottom, radDamLT, radDamRB, radDamRT, radDamLB);
			}
			}

			// When neither a style nor the flag is present, `ripple` stays null and the background
			// is not replaced.
			typedArray.recycle();
			if (ripple != null)
			{
				view.setBackground(ripple);
			}
		}
	}

	@Override
	public final void onClick(View view) {
		// Stays 0 when the background is no ripple, so the click is delivered immediately.
		long delay = 0;
		Drawable draw = view.getBackground();

		if (draw != null && draw instanceof AnimatedRippleDrawable)
		{
			// remaining time of the running ripple animation, -1 if none applies
			AnimatedRippleDrawable ripple = (AnimatedRippleDrawable)draw;
			final int maxDur = Math.max(ripple.rippleDuration, ripple.fadeDuration);
			int state = ripple.delayClickType;
			// Type 1 waits out the rest of the longer duration while the ripple is in state 3:
			// with maxDur 300 and 100 ms elapsed, the delay is 200.
			if (state == 1)
			{
				switch (ripple.state)
				{
				case 3:
					delay = maxDur - (SystemClock.uptimeMillis() - ripple.startTime);
					break;
				default:
					delay = -1;
					break;
				}
			}
			else if (state == 2)
		{
			switch (ripple.state)
			{
				// Type 2 allows two full durations in state 3 (e.g. 600-100=500) and one in state
				// 4.
				case 3:

					delay = maxDur * 2 - (SystemClock.uptimeMillis() - ripple.startTime);
					break;
				case 4:
					delay = maxDur - (SystemClock.uptimeMillis() - ripple.startTime);
					break;
				default:
					delay = -1;
					break;		
				}
			}
			else
			{
				delay = -1;
			}
		}

		// only while the ripple is still running and no delayed click is pending
		if (delay > 0 && (view.getHandler() != null) && !clickPending)
		{
			// delay execution of click listener
			clickPending = true;
			// A view without a handler (not attached) cannot post, so its click is delivered
			// immediately.
			view.getHandler().postDelayed(
					new DelayedAction2(26, this, view), delay);
		}
		else
		{
			// just pass click to listener
			if (listener != null)
			{
				listener.onClick(view);
			}
		}
	}

	/**
	 * Walks the tree depth-first and puts every ripple background found back into state 0.
	 */
	public static void resetRipples(View v) {
		final Drawable draw = v.getBackground();
		if (draw != null && draw instanceof AnimatedRippleDrawable)
		{
			AnimatedRippleDrawable ripple = (AnimatedRippleDrawable)draw;
			ripple.setState(0);
		}

		if (v instanceof ViewGroup)
		{
			ViewGroup viewGroup = (ViewGroup)v;

			for (int i = 0, count = viewGroup.getChildCount(); i < count; i++)
			{
				resetRipples(viewGroup.getChildAt(i));
			}
		}
	}
}
