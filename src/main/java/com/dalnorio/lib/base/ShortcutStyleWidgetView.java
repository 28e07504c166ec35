/*
 * Base for widgets drawn like launcher shortcuts: a title TextView with a placeholder icon as its
 * compound drawable, styled from static fields shared by every instance. The constructor inflates
 * and adds the title, builds the placeholder from iconSize, and places it above the text in
 * portrait or to its left otherwise. onMeasure makes this view and the title fill the given spec
 * sizes, then pushes the title down with top padding so a block of titleMaxHeight sits centred.
 * When iconView is set, onMeasure centres it horizontally with the same top margin. The statics
 * must be set before the first instance is built, because the constructor reads them.
 */
package com.dalnorio.lib.base;

import com.sp.launcher.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.WidgetFrameLayout;

public abstract class ShortcutStyleWidgetView extends WidgetFrameLayout {

	/* Statics */

    public static boolean showTitle = true;
    /**
     * These statics are shared by all instances; the constructor and onMeasure read them, so a
     * change affects only views built or measured afterwards.
     */
    public static float titleTextSize = 12;
    /**
     * With -1 the clamp in onMeasure never applies, and the title's top padding becomes (height +
     * 1) / 2.
     */
    public static int titleMaxHeight = -1;
    public static int titleColor = -1;
    public static int accentColor = -1;
    public static float iconPadding;
    public static int horizontalPadding;
    /**
     * Created by the first constructor call and reused by every later instance.
     */
    public static Bitmap placeholderBitmap;
	/**
	 * Side of the placeholder icon in pixels; Bitmap.createBitmap rejects sizes that are not
	 * positive, so this must be above zero before the first instance is constructed.
	 */
	public static int iconSize = -1;

	/* Instances */

	public TextView widgetTitleView;
	public final TextView getTitleView() { return this.widgetTitleView; }
    
	public View iconView;
    
    public ShortcutStyleWidgetView(Context context) {
    	super(context);

    	// Inflated with attachToRoot false, so the returned view is the title itself, which is
    	// then added explicitly.
    	this.widgetTitleView = (TextView) this.layoutInflater.inflate(R.layout.widget_base_title_view, this, false);
   		this.addView(this.getTitleView());
   		this.widgetTitleView = this.findViewById(R.id.widgetTitleTextView);

    	final Bitmap placeholder;
   		if (null == placeholderBitmap) {
   			// ALPHA_8 stores only alpha, so the placeholder carries no colour data.
   			placeholderBitmap =	Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ALPHA_8);
        }
   	   	placeholder = placeholderBitmap;
        Drawable image = new BitmapDrawable(context.getResources(), placeholder);
	   	Rect bounds = image.getBounds();
	   	// The bounds must be set by hand because setCompoundDrawables, unlike its
	   	// WithIntrinsicBounds variant, draws the drawable at its current bounds.
	   	bounds.set(0, 0, iconSize, iconSize);
   	   	
        // Portrait puts the icon in the top slot with iconPadding between icon and text; other
        // orientations put it on the left with no gap.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getTitleView().setCompoundDrawables(null, image, null, null);
            this.getTitleView().setCompoundDrawablePadding((int) iconPadding);
        } else {
            this.getTitleView().setCompoundDrawables(image, null, null, null);
            this.getTitleView().setCompoundDrawablePadding(0);
        }

        this.getTitleView().setTextSize(titleTextSize);
        this.getTitleView().setText(this.getTitle());
        // This pixel-unit call overrides the size set two lines earlier; with showTitle false the
        // size is 0, which hides the text and keeps the icon.
        this.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, showTitle ? titleTextSize : 0);
        this.getTitleView().setTextColor(ColorStateList.valueOf(titleColor));
        // A zero radius turns the text shadow off.
        this.getTitleView().setShadowLayer(0, 0, 0, 0);
    }
    
	@Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes whatever their mode, so this view and its title always fill the size
        // the parent offers.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        ViewGroup.LayoutParams params = this.getTitleView().getLayoutParams();
        params.width = width;
        params.height = height;

        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        this.getTitleView().measure(childWidthSpec, childHeightSpec);

        // Limits the title block to the available height; e.g. height 200 with titleMaxHeight 120
        // gives a top padding of 40, while 300 is cut to 200 and gives 0.
        int actualTitleViewMaxHeight = titleMaxHeight > height ? height : titleMaxHeight;
        int marginTopOfTitleView = (params.height -actualTitleViewMaxHeight) / 2;

        if (marginTopOfTitleView < 0) {
            marginTopOfTitleView = 0;
        }

        // Splits horizontalPadding evenly between left and right; with an odd value, integer
        // division drops one pixel.
        this.getTitleView().setPadding(horizontalPadding /2, marginTopOfTitleView, horizontalPadding /2, 0);

        if (null != this.iconView) {
            ViewGroup.LayoutParams iconViewParams = this.iconView.getLayoutParams();
            // The cast requires iconView's layout params to be FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconViewParams;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = marginTopOfTitleView;
            // The icon is measured square from the height of the top compound drawable (index 1 in
            // left, top, right, bottom order), which the constructor sets only in portrait.
            int childWidthSpec2 = MeasureSpec.makeMeasureSpec(this.getTitleView().getCompoundDrawables()[1].getBounds().height(), MeasureSpec.EXACTLY);
            int childHeightSpec2 = MeasureSpec.makeMeasureSpec(this.getTitleView().getCompoundDrawables()[1].getBounds().height(), MeasureSpec.EXACTLY);
            this.iconView.measure(childWidthSpec2, childHeightSpec2);
        }
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        this(context);
    }
}
