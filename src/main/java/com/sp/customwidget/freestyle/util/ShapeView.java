/*
 * Lays out the views a ShapeTemplate supplies at the points it computes, scaled to fit this view.
 * setShapeTempalte stores the template and builds the children through onDataChange, which must
 * run again after the template's count or data changes. onLayout then places each child through
 * setChildLayout. Template points are in screen-width pixels, so layout divides by the display
 * width and multiplies by radiusScale, which must be set before layout.
 */
package com.sp.customwidget.freestyle.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShapeView extends ViewGroup {

	public interface ShapeTemplate {
		final static int EditMODLE = 0;
		final static int SHOWMODLE = 1;

		/**
		 * 间隔时刻（梯度）
		 */
		public int getGradeCount();

		/**
		 * 最大容量
		 */
		public int getMaxItemCount();

		/**
		 * 最小容量
		 */
		public int getMinItemCount();

		/**
		 * 获取组件位置坐标
		 */
		public PointPosition getPointPosition(int index, View v);

		/**
		 * 设置可见数量
		 */
		public void setCount(int count);

		/**
		 * 设置模式
		 */
		public void setModle(int modle);

		/**
		 * 设置应用名是否可见
		 */
		public void setAppNameVisible(boolean visible);

		/**
		 * 设置组件Id
		 */
		public void setWidgetId(int widgetId);

		/**
		 * 获取可见数量
		 */
		public int getItemCount();

		/**
		 * 获取组件
		 */
		public View getItem(int index);

		/**
		 * 设置数据
		 */
		public void setData(List<FreeStyleAppInfo> list);

		/**
		 * 获取代码
		 */
		public int getCode();
	}

	public static class PointPosition {
		public int pointX;
		public int pointY;

		public PointPosition(int x, int y) {
			pointX = x;
			pointY = y;
		}

	}

	private float ScreenWidth;
	private float scale;
	private float radiusScale;
	private ShapeTemplate shape;
	/**
	 * Children in slot order, so list.get(i) is always the view for template index i.
	 */
	private List<View> list = new ArrayList<View>();

	public ShapeView(Context context) {
		super(context);
		initScreenWidth();
	}

	public ShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScreenWidth();
	}

	public ShapeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScreenWidth();
	}

	private void initScreenWidth() {
		Context context = getContext();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Template points are based on this same display width, which lets onLayout turn them into
		// a fraction of the view.
		ScreenWidth = dm.widthPixels;
	}

	public void onDataChange() {
		list.clear();
		this.removeAllViews();
		if (shape == null)
			return;
		for (int i = 0; i < shape.getItemCount(); i++) {
			// A null item is replaced by a bare View so indices stay aligned with template
			// positions.
			View child = (View) shape.getItem(i);
			if (child == null)
				child = new View(getContext());
			list.add(child);
			addView(child);
		}
		invalidate();
	}
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the child icons and their listeners.
        return false;
    }

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Example: a 540 by 600 view with ScreenWidth 1080 and radiusScale 0.8 gives scale = 540 /
		// 1080 * 0.8 = 0.4.
		scale = (float) Math.min(getWidth(), getHeight()) / ScreenWidth
				* radiusScale;
		if (shape == null)
			return;
		for (int i = 0; i < list.size(); i++) {
			setChildLayout(i);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int hegithMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(hegithMeasureSpec);
		// A spec of 0 is UNSPECIFIED with size 0, so a child's fixed itemSize width is applied
		// exactly and WRAP_CONTENT sides take their natural size.
		measureChildren(0, 0);
		setMeasuredDimension(width, height);
	}

	/**
	 * 在指定的位置上布置子视图
	 */
	public void setChildLayout(int position) {
		View v = list.get(position);
		int vw = v.getMeasuredWidth();
		int vh = v.getMeasuredHeight();

		if (shape == null)
			return;
		PointPosition pp = shape.getPointPosition(position, this);

		int ww = (int) Math
				.min(getWidth() * radiusScale, getHeight() * radiusScale);//最小正方形
		// Star and square points, already centred in this view, are scaled by radiusScale alone and
		// kept centred only horizontally. Other shapes use scale and are centred on both axes.
		if (shape instanceof StarShapeTemplate || shape instanceof SquareShapeTemplate) {
			int x = (int) (radiusScale * pp.pointX) + (int) ((getWidth() - getWidth() * radiusScale) / 2.0f);
			int y = (int) (radiusScale * pp.pointY) - vh/2;
			int nx = x - vw / 2;
			v.layout(nx, y, nx + vw, y + vh);
		}else {
			// With the numbers above, ww = 432, and a ring centre x of 540 maps to 216 + (540 -
			// 432) / 2 = 270, the middle of the view; subtracting vh/2 centres the child on its
			// point vertically.
			int x = (int) (scale * pp.pointX) + (int) ((getWidth() - ww) / 2.0f);
			int y = (int) (scale * pp.pointY) + (int) ((getHeight() - ww) / 2.0f) - vh/2;

			int nx = x - vw / 2;
			int ny = y;
			v.layout(nx, ny, nx + vw, ny + vh);
		}
	}

	/**
	 * 设置布置半径缩放比例
	 */
	public void setRadiusScale(float Scale) {
		// radiusScale stays 0 until this is called, which makes scale 0 and puts every child on
		// the same spot.
		radiusScale = Scale;
	}

	/**
	 * 设置要显示的图形模板
	 */
	public void setShapeTempalte(ShapeTemplate Template) {
		shape = Template;
		// Rebuilding right away lets a new template replace the old children in one call.
		onDataChange();
	}
}
