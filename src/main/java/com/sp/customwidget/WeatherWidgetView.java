/*
 * Hosts one weather or clock view as a draggable desktop widget and switches its background
 * drawable as it is shown again and again. The constructor chooses the child from IconUtils flags.
 * isNote8Launcher gives the Galaxy-style weather view; failing that, isS9Launcher gives
 * LiuDigtalClock; otherwise LiuDigtalClock2 is used. After attach, the descendant with id
 * weather_bg is found, and every second time the window becomes visible the next of twenty
 * backgrounds is applied to it.
 */
package com.sp.customwidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.sp.launcher.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.LiuDigtalClock2;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;
import unnamed.IconUtils;

public class WeatherWidgetView extends DraggableWidgetHostView {
	
	public static final String TAG = "WeatherWidgetView";
	
		/**
		 * Null if building the child threw, and getWidgetView then returns null.
		 */
		View weatherWidget = null;
		/** Inflated from the widget's layout (app_custom_weather_widget). */
		public WeatherWidgetView(Context context, android.util.AttributeSet attrs) {
			// The attribute set is ignored, so construction is the same as from code.
			this(context);
		}

		public WeatherWidgetView(Context context) {
			super(context);
			// Any exception while building or adding the child is printed and swallowed, which
			// leaves the host with no child view.
			try {
				// isNote8Launcher is checked first, so it wins when both flags are set.
				if (IconUtils.isNote8Launcher) {
					weatherWidget = new GalaxyWeatherWidget(context, null);
				}else{
					if (IconUtils.isS9Launcher) {
						weatherWidget = new LiuDigtalClock(context);
					} else {
						weatherWidget = new LiuDigtalClock2(context,null);
					}
				}
				addView(weatherWidget);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public ObjectAnimator createTextAlphaAnimator(boolean fadeOut) {
			return null;
		}
		
		public void startBounce() {
			
		}
		
		@Override
		public void stopBounce() {
			
		}
		
		@Override
		public void setForceHideDot(boolean shouldForceHideDot) {
			
		}
		
		@Override
		public boolean shouldTextBeVisible() {
			return false;
		}
		
		@Override
		public void setTextVisibility(boolean visible) {
			
		}
		
		@Override
		public void setIconVisible(boolean visible) {
			
		}
		
		@Override
		public String getTitle() {
			return null;
		}

		@Override
		public Drawable getIcon() {
			return null;
		}

		@Override
		public void getSourceVisualDragBounds(Rect bounds) {
			getWorkspaceVisualDragBounds(bounds);
		}
		
		@NonNull
		@Override
		public DragPreview prepareDrawDragView() {
			return new DragPreviewImpl(1);
		}
		
		@Override
		public float getScaleToResize() {
			return 1f;
		}
		
		public View getWidgetView() {
			// Returns the field as it is, which may be null.
			return weatherWidget!=null?weatherWidget:null;
		}

		/**
		 * Stays null before the first attach, and also when no descendant has the weather_bg id.
		 */
		private View weatherBackgroundView;
        /**
         * The visibility handler picks from these by index modulo the array length, which is
         * twenty.
         */
        private int[] weatherBgIds = {
                R.drawable.weather_widget_wrap_bg_1,
                R.drawable.weather_widget_wrap_bg_2,
                R.drawable.weather_widget_wrap_bg_3,
                R.drawable.weather_widget_wrap_bg_4,
                R.drawable.weather_widget_wrap_bg_5,
                R.drawable.weather_widget_wrap_bg_6,
                R.drawable.weather_widget_wrap_bg_7,
                R.drawable.weather_widget_wrap_bg_8,
                R.drawable.weather_widget_wrap_bg_9,
                R.drawable.weather_widget_wrap_bg_10,
                R.drawable.weather_widget_wrap_bg_11,
                R.drawable.weather_widget_wrap_bg_12,
                R.drawable.weather_widget_wrap_bg_13,
                R.drawable.weather_widget_wrap_bg_14,
                R.drawable.weather_widget_wrap_bg_15,
                R.drawable.weather_widget_wrap_bg_16,
                R.drawable.weather_widget_wrap_bg_17,
                R.drawable.weather_widget_wrap_bg_18,
                R.drawable.weather_widget_wrap_bg_19,
                R.drawable.weather_widget_wrap_bg_20
        };

        @Override
		public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Looked up again on each attach, so a re-attached view finds the descendant that is
            // current at that time.
            weatherBackgroundView = findViewById(R.id.weather_bg);
		}

        /**
         * count counts VISIBLE events and index counts background changes. Both belong to the
         * instance and start at 0, so the first background this code applies is the second entry.
         */
        private int count = 0;
        private int index = 0;

		@Override
        public void onWindowVisibilityChanged(int visibility) {
            if (visibility == View.VISIBLE) {
                // Change the background only on every second time the view becomes visible
                count++;
                // Visible events 1 to 4 give counts 1 to 4, and only counts 2 and 4 change the
                // background, to positions 1 and 2. After twenty changes, index is 20 and wraps to
                // position 0. Both counters advance even while the background view is null, so the
                // cycle keeps its place.
                if (count % 2 == 0) {
                    index++;
                    if (weatherBackgroundView != null) {
                        weatherBackgroundView.setBackgroundResource(weatherBgIds[index % weatherBgIds.length]);
                    }
                }
            }
            super.onWindowVisibilityChanged(visibility);
        }
	}
