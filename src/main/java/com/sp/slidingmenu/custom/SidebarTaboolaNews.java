/*
 * Shows a Taboola news feed inside a blurred sidebar widget card. The constructor builds a white
 * rounded background, inflates the feed layout and attaches the unit to a classic page with a
 * listener that receives the container's layout params. It then starts the first fetch with the
 * progress bar showing. refreshIfStale scrolls the feed to the top and refreshes it once more than
 * ten minutes have passed since the last call.
 */
package com.sp.slidingmenu.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.example.search.view.ObservableNestedScrollView;
import com.sp.launcher.R;
import com.sp.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.taboola.android.TBLClassicPage;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.utils.TBLLogger;

import unnamed.DebugLog;
import unnamed.ActivityDelegate;
import unnamed.RoundRectDrawable;
import unnamed.TaboolaNewsListener;

public class SidebarTaboolaNews extends BlurConstraintLayoutWidget {

	public ProgressBar progressBar;
	public View newsContainer, loadFailView;
	public ObservableNestedScrollView scrollView;


	public SidebarTaboolaNews(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TBLLogger.setLogLevel(2);
		RoundRectDrawable backgroundDrawable = new RoundRectDrawable();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundDrawable.paint = paint;
		paint.setStyle(Paint.Style.FILL);
		backgroundDrawable.cornerRadius = 0.0F;
		backgroundDrawable.rect = new RectF();
		backgroundDrawable.path = new Path();
		paint.setColor(Color.WHITE);
		backgroundDrawable.invalidateSelf();
		backgroundDrawable.cornerRadius = getResources().getDimension(R.dimen.widget_background_corner);
		backgroundDrawable.invalidateSelf();
		setBackgroundDrawable(backgroundDrawable);

		// Failures anywhere in setup are reported under "TaboolaNewsView" and swallowed, so
		// construction still completes; if the failure comes before taboolaView is found, it stays
		// null and refreshIfStale does nothing.
		try {
			TBLClassicPage classicPage = Taboola.getClassicPage("public-web-url-which-reflects-the-current-content", "homepage");
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			layoutInflater.inflate(R.layout.sidebar_taboola_news, this, true);

			newsContainer = findViewById(R.id.news_container);
			scrollView = findViewById(R.id.taboola_scrollview);
			ViewGroup.LayoutParams layoutParams = newsContainer.getLayoutParams();
			// The height change goes through the same params object that is handed to the listener
			// below.
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

			taboolaView = findViewById(R.id.taboola_view);
			progressBar = findViewById(R.id.progress_bar);
			loadFailView = findViewById(R.id.loading_news_fail);

			TaboolaNewsListener listener = new TaboolaNewsListener(this, layoutParams);
			classicPage.addUnitToPage(taboolaView, "Below Homepage Thumbnails App", "alternating-thumbnails-a", 2, listener);

			// Starts in the loading state: feed hidden, progress shown, failure view hidden.
			taboolaView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			loadFailView.setVisibility(View.INVISIBLE);
			taboolaView.fetchContent();
			taboolaView.setHapticFeedbackEnabled(false);
			// Recording the fetch time means a refreshIfStale call within ten minutes does not
			// refresh again.
			lastRefreshTime = System.currentTimeMillis();
		} catch (Exception e) {
			DebugLog.instance.report("TaboolaNewsView");
			ActivityDelegate.dispatchPause();
			e.printStackTrace();
		}
	}

	public TBLClassicUnit taboolaView;
	/**
	 * -1 marks that the constructor never reached its first fetch.
	 */
	public long lastRefreshTime = -1;

	/**
	 * For example, with the last call at t, a call at t+601000 ms refreshes, since 601000 >
	 * 600000, while one at exactly t+600000 does not. lastRefreshTime is updated on every call,
	 * even without a refresh, so calls five minutes apart keep restarting the window and never
	 * refresh.
	 */
	public final void refreshIfStale() {
		TBLClassicUnit unit = this.taboolaView;
		if (unit != null) {
			unit.scrollTo(0, 0);
			long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis - lastRefreshTime > 600000) { // 10 minutes
				unit.refresh();
				scrollView.setVisibility(View.VISIBLE);
				// With -1, the elapsed time always exceeds the limit; the constructor never
				// fetched, so the content is fetched here and the progress bar shown.
				if (lastRefreshTime == -1) {
					unit.fetchContent();
					progressBar.setVisibility(View.VISIBLE);
				}
				loadFailView.setVisibility(View.INVISIBLE);
			}
			lastRefreshTime = currentTimeMillis;
		}
	}
}
