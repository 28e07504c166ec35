/*
 * Draws an analog clock by rotating hour, minute and second hand images over a dial to the current
 * time. A main-thread handler runs TimeUpdateRunnable on attach, on time-change callbacks, when
 * the window becomes visible, and once a second through a self-reposting runnable. When supported
 * and enabled, a LiquidGlassView is placed behind the clock, sized square in onMeasure, and given
 * a deferred corner radius, while a wallpaper colour observer tints the hands. init must run
 * before attach, because the runnables and the tinting use the image views it finds.
 */
package com.sp.customwidget.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.sp.customwidget.OSBasicWidget;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.views.LocalWallpaperBlurView;
import com.weather.widget.LiuDigtalClock;

import java.util.Calendar;

import unnamed.LauncherConfig;
import unnamed.AppLog;
import unnamed.TimeChangeReceiverRegistry;
import unnamed.WidgetCallbacks;
import unnamed.WallpaperColorViewModel;
import unnamed.DeviceUtils;
import unnamed.Logger;

public final class OS26ClockView extends OSBasicWidget implements WidgetCallbacks, View.OnClickListener {
	private static final String TAG = "OS26ClockView";
	public static final Companion Companion = new Companion();
	private ViewGroup mParent;
	/**
	 * Bound to the main looper, so hand rotations always run on the UI thread whatever thread
	 * posts them.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TimeUpdateRunnable mUpdateRunnable = new TimeUpdateRunnable();
	/**
	 * Created lazily by initSecondsThread and posted on this view's queue; once running it reposts
	 * itself every 1000 ms until removeCallbacks stops it.
	 */
	private Runnable secondsRunnable;
	private ImageView mDialImageView, mHourImageView, mMinuteImageView, mSecondImageView;
	private Intent mClockIntent;
	private LiquidGlassView mLiquidGlassView;
	private WallpaperColorViewModel mColorViewModel;
	private Observer<Integer> mColorObserver;
	private boolean mIsObservingColor;
	/**
	 * A value of -1 means no radius is pending; the runnable below applies only positive values
	 * and then resets this.
	 */
	private float mPendingLiquidGlassCornerRadius = -1f;
	/**
	 * Runs on the glass view's queue, and applyLiquidGlassBounds removes it before each post, so
	 * at most one radius update is pending.
	 */
	private final Runnable mApplyLiquidGlassCornerRadius = () -> {
		if (mLiquidGlassView != null && mPendingLiquidGlassCornerRadius > 0f) {
			mLiquidGlassView.setCornerRadius(mPendingLiquidGlassCornerRadius);
		}
		mPendingLiquidGlassCornerRadius = -1f;
	};

	public OS26ClockView(Context context) {
		super(context);
	}

	public OS26ClockView(Context context, AttributeSet attrs) {
		// The attributes are ignored; this delegates to the one-argument constructor.
		this(context);
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public void init() {
		super.init();
		mWidgetContainer.setStartColor(0xFFFFFF);
		mWidgetContainer.setEndColor(0xFFFFFF);
		// Inflates into the container before initLiquidGlass, which clears mParent's background
		// and tints the image views found here.
		LayoutInflater.from(mLauncher).inflate(R.layout.os_26_clock_view,
				mWidgetContainer);
		mParent = findViewById(R.id.clock_parent);
		mDialImageView = findViewById(R.id.os26_clock_dial);
		mHourImageView = findViewById(R.id.os26_clock_hour);
		mMinuteImageView = findViewById(R.id.os26_clock_minute);
		mSecondImageView = findViewById(R.id.os26_clock_second);
		alignText = false;
		setOnClickListener(this);
		// The second hand gets its own listener, so a tap landing on it also opens the clock.
		mSecondImageView.setOnClickListener(this);
		initLiquidGlass();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		mHandler.post(mUpdateRunnable);
		initSecondsThread();
		// initSecondsThread only creates the runnable; the second-by-second chain starts here
		// after 2 s, and removing it first keeps two chains from ticking at once.
		postDelayed(() -> {
			if (secondsRunnable != null) {
				removeCallbacks(secondsRunnable);
				post(secondsRunnable);
			}
		}, 2000L);
		TimeChangeReceiverRegistry.register(getContext(), this);
		tryBindLiquidGlassSource();
		registerWallpaperColorObserver();
	}

	@Override
	public void onDetachedFromWindow() {
		unregisterWallpaperColorObserver();
		TimeChangeReceiverRegistry.unregister(this);
		if (secondsRunnable != null) {
			removeCallbacks(secondsRunnable);
		}
		mHandler.removeCallbacks(mUpdateRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Worked example with mCellHSpan=2, mCellVSpan=2, a 400x400 container and a 440 width
		// spec: 400/2*2=400, paddingW=40, 440/2*2-40=400, giving a 400 px square. Division happens
		// before doubling, so a height of 401 still gives 400.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ViewGroup.LayoutParams pagerParent = mWidgetContainer.getLayoutParams();
		int minWidthHeight = Math.min(pagerParent.height, pagerParent.width);
		ViewGroup.LayoutParams cellLayoutParams = getLayoutParams();
		View itemView = this;
		// 尝试获取布局参数，直至向上查找 6 层
		for (int index = 0; index < 6 && !(cellLayoutParams instanceof CellLayout.LayoutParams); index++) {
			ViewParent parent = itemView.getParent();
			ViewGroup parentView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
			itemView = parentView;

			// Stops when a parent is not a ViewGroup; the last params found are kept.
			if (itemView == null) {
				break;
			}
			cellLayoutParams = itemView.getLayoutParams();
		}

		final int sizeWidthHeight;
		if (mCellHSpan > 0 && mCellVSpan > 0) {
			int layoutMaxWidthHeight = pagerParent.height / mCellVSpan * 2;
			int paddingW = View.MeasureSpec.getSize(widthMeasureSpec) - pagerParent.width;
			sizeWidthHeight = Math.min(layoutMaxWidthHeight,
					View.MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 2 - paddingW);
		} else if (cellLayoutParams instanceof CellLayout.LayoutParams) {
			int layoutWidthHeight = (pagerParent.height / ((CellLayout.LayoutParams) cellLayoutParams).cellVSpan) * 2;
			int layoutMaxWidthHeight = (pagerParent.width / ((CellLayout.LayoutParams) cellLayoutParams).cellHSpan) * 2;
			sizeWidthHeight = Math.min(layoutWidthHeight, layoutMaxWidthHeight);
		} else {
			// Fallback case: the smaller measured side is used, and the container is forced to
			// that square.
			sizeWidthHeight = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));

			pagerParent = mWidgetContainer.getLayoutParams();
			if (pagerParent instanceof FrameLayout.LayoutParams) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pagerParent;
				layoutParams.width = sizeWidthHeight;
				layoutParams.height = sizeWidthHeight;
				mWidgetContainer.measure(
						View.MeasureSpec.makeMeasureSpec(sizeWidthHeight, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(sizeWidthHeight, View.MeasureSpec.EXACTLY));
			}
		}
		if (mParent != null) {
			mParent.measure(
					View.MeasureSpec.makeMeasureSpec(sizeWidthHeight, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(sizeWidthHeight, View.MeasureSpec.EXACTLY));
		}
		// Keeps the glass background the same square as the clock.
		applyLiquidGlassBounds(sizeWidthHeight, sizeWidthHeight);
	}

	@Override
	public void onDateChange() {
	}

	@Override
	public void onTimeTick() {
		onTimeChange();
	}

	@Override
	public void onTimeChange() {
		// Restarting the seconds chain here makes later ticks count from the moment of the change.
		mHandler.post(mUpdateRunnable);
		if (secondsRunnable != null) {
			removeCallbacks(secondsRunnable);
			post(secondsRunnable);
		}
	}

	@Override
	public void onClick(View view) {
		themeOnClick();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		// INVISIBLE falls into neither branch, so the registration and pending updates stay as
		// they were; the seconds chain is not touched here.
		if (visibility == View.VISIBLE) {
			mHandler.post(mUpdateRunnable);
			TimeChangeReceiverRegistry.register(getContext(), this);
		} else if (View.GONE == visibility) {
			TimeChangeReceiverRegistry.unregister(this);
			mHandler.removeCallbacks(mUpdateRunnable);
		}
		super.onWindowVisibilityChanged(visibility);
	}

	private void initLiquidGlass() {
		// Guards against adding a second glass view and against devices or configs without liquid
		// glass.
		if (mLiquidGlassView != null || !DeviceUtils.supportsLiquidGlass() || !LauncherConfig.liquidGlassEnabled) {
			return;
		}
		mLiquidGlassView = new LiquidGlassView(getContext(), null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		// Index 0 puts the glass beneath the inflated clock in drawing order.
		mWidgetContainer.addView(mLiquidGlassView, 0, params);
		mLiquidGlassView.setup(getContext());
		if (mParent != null) {
			mParent.setBackground(null);
		}
		// With the background removed, the hands start out tinted white until the wallpaper colour
		// arrives.
		applyClockWallpaperColor(Color.WHITE);
		AppLog.logger.tag("LiquidGlass");
		Logger.log();
	}

	private void applyLiquidGlassBounds(int width, int height) {
		// Zero or negative sizes leave the glass untouched.
		if (mLiquidGlassView == null || width <= 0 || height <= 0) {
			return;
		}
		ViewGroup.LayoutParams params = mLiquidGlassView.getLayoutParams();
		boolean changed = false;
		if (params.width != width) {
			params.width = width;
			changed = true;
		}
		if (params.height != height) {
			params.height = height;
			changed = true;
		}
		if (changed) {
			mLiquidGlassView.setLayoutParams(params);
		}
		// A 26 dp radius in pixels, for example 78 px at density 3.
		float baseRadius = 26f * getResources().getDisplayMetrics().density;
		mPendingLiquidGlassCornerRadius = baseRadius;
		mLiquidGlassView.removeCallbacks(mApplyLiquidGlassCornerRadius);
		mLiquidGlassView.post(mApplyLiquidGlassCornerRadius);
	}

	private void tryBindLiquidGlassSource() {
		if (mLiquidGlassView == null) return;
		Context context = getContext();
		// Binding happens only when the view lives in a Launcher that already has a blur view.
		if (context instanceof Launcher) {
			LocalWallpaperBlurView blurView = ((Launcher) context).wallpaperBlurView;
			if (blurView != null) {
				mLiquidGlassView.setWallpaperSource(blurView);
				AppLog.logger.tag("LiquidGlass");
				Logger.log();
			}
		}
	}

	private void themeOnClick() {
		// The intent is cached after the first successful lookup; a null result is looked up again
		// on the next click.
		if (mClockIntent == null) {
			mClockIntent = LiuDigtalClock.getClockIntent(getContext());
		}
		AppLog.logger.tag(TAG);
		Logger.logValue(mClockIntent);
		if (mClockIntent != null) {
			try {
				getContext().startActivity(mClockIntent);
			} catch (Exception e) {
			}
		}
	}

	private void registerWallpaperColorObserver() {
		if (!DeviceUtils.isWallpaperColorSupported(getContext()) || !LauncherConfig.liquidGlassEnabled || !(getContext() instanceof Launcher)) {
			return;
		}
		mColorViewModel = ((Launcher) getContext()).wallpaperColorViewModel;
		// mIsObservingColor stops repeated attaches from adding a second observer.
		if (mColorViewModel == null || mIsObservingColor) {
			return;
		}
		mColorObserver = color -> applyClockWallpaperColor(color);
		// observeForever is not tied to a lifecycle, so the observer must be removed in
		// onDetachedFromWindow.
		mColorViewModel.wallpaperColor.observeForever(mColorObserver);
		mIsObservingColor = true;
	}

	private void unregisterWallpaperColorObserver() {
		if (mIsObservingColor && mColorViewModel != null && mColorObserver != null) {
			mColorViewModel.wallpaperColor.removeObserver(mColorObserver);
			mIsObservingColor = false;
			mColorObserver = null;
		}
		// The view-model reference is dropped even when nothing was registered.
		mColorViewModel = null;
	}

	private void applyClockWallpaperColor(int color) {
		mDialImageView.setColorFilter(color);
		mHourImageView.setColorFilter(color);
		mMinuteImageView.setColorFilter(color);
		mSecondImageView.setColorFilter(color);
	}

	private void initSecondsThread() {
		if (secondsRunnable == null) {
			secondsRunnable = new Runnable() {
				@Override
				public void run() {
					// While hidden, the hands are not updated, but the runnable still reschedules
					// itself every second.
					if (isShown()) {
						mHandler.post(mUpdateRunnable);
					}
					try {
						postDelayed(this, 1000);
					} catch (Exception e) {
					}
				}
			};
		}
	}

	@Override
	public void removeSecondUpdate() {
		// This stops the chain; resumeSecondsIfNeeded or a time change starts it again.
		if (secondsRunnable != null) {
			removeCallbacks(secondsRunnable);
		}
	}

	public void resumeSecondsIfNeeded() {
		// A null second hand means init has not run, so there is nothing to rotate.
		if (mSecondImageView == null) return;
		if (secondsRunnable == null) {
			initSecondsThread();
		}
		removeCallbacks(secondsRunnable);
		post(secondsRunnable);
	}

	public final class TimeUpdateRunnable implements Runnable {
		@Override
		public void run() {
			Calendar calendar = Calendar.getInstance();
			// HOUR is 0 to 11. The hour hand moves 30 degrees per hour, 0.5 per minute and 1/120
			// per second; for 3:30:00 it is at 105 degrees, the minute hand at 180 and the second
			// hand at 0.
			int hour = calendar.get(Calendar.HOUR);
			int minute = calendar.get(Calendar.MINUTE);
			int seconds = calendar.get(Calendar.SECOND);
			mHourImageView.setRotation(hour * 30 + (float) minute / 2 + (float) seconds / 120);
			mMinuteImageView.setRotation(minute * 6 + (float) seconds / 10);
			mSecondImageView.setRotation(seconds * 6f);
		}
	}

	public static final class Companion {
		private Companion() {
		}

	}


}
