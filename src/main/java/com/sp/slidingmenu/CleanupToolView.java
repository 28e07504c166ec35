/*
 * Shows how much device memory is in use in an inflated panel and animates a progress bar toward
 * the used fraction. A background task reads total and available memory. On the UI thread it then
 * fills the two labels, saves the fraction and the used bytes under "cleanup_widget_pref", and
 * sets the target for a Runnable posted every 15 ms on the bar. That Runnable counts the bar down
 * from the last saved percentage, waits while the target is -1, counts up to the new percentage,
 * then toasts how many megabytes the used figure dropped.
 */
package com.sp.slidingmenu;

import com.sp.launcher.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import config.PreferenceStore;
import unnamed.ItemSelection;
import memory.MemoryUtils;
import util.SizeFormatter;

import unnamed.IconUtils;
import com.sp.launcher.Launcher;

public class CleanupToolView extends BaseContainer {
	/**
	 * Loads memory information and animates the progress bar.
	 */
	final class CleanupTask extends AsyncTask<Integer, Void, Integer> {
		String freeSize = "";
		String usedSize = "";

		long totalSize = 0;
		long usedMemory = 0;
		long previousMemory = 0;

		int startProgress;
		int progress;

		/**
		 * Used memory is total minus available. For example, 4096 MB total with 1024 MB available
		 * gives 3072 MB used.
		 */
		protected final Integer doInBackground(Integer[] paramArrayOfInteger) {
			MemoryUtils.updateMemoryInfo(context);
			totalSize = MemoryUtils.getTotalMemory();
			usedMemory = totalSize - MemoryUtils.getAvailableMemory(context);
			usedSize = SizeFormatter.format(this.usedMemory);
			freeSize = SizeFormatter.format(
					MemoryUtils.getAvailableMemory(context));
			return 0;
		}

		protected final void onPostExecute(Integer param) {
			super.onPostExecute(param);
			if (CleanupToolView.this.usedMemoryView != null)
				CleanupToolView.this.usedMemoryView
						.setText(CleanupToolView.this.context.getString(
								R.string.memory_used, new Object[] { usedSize }));
			if (CleanupToolView.this.freeMemoryView != null)
				CleanupToolView.this.freeMemoryView
						.setText(CleanupToolView.this.context.getString(
								R.string.memory_available, new Object[] { freeSize }));
			// The used fraction, e.g. 3072 of 4096 gives 0.75. Moving targetProgress off -1 lets
			// the Runnable count up to 75.
			float used = (float) this.usedMemory / totalSize;
			CleanupToolView.this.progress = used;
			CleanupToolView.this.targetProgress = used;
			// Removing the Runnable before posting it again keeps only one pending tick chain on
			// the bar.
			if ((CleanupToolView.this.progressBar != null) && (CleanupToolView.this.progressUpdater != null)) {
				CleanupToolView.this.progressBar.removeCallbacks(CleanupToolView.this.progressUpdater);
				CleanupToolView.this.progressBar.postDelayed(CleanupToolView.this.progressUpdater, 15L);
			}

			// Persisted so a later onPreExecute can start the bar from this reading and compare
			// against it while the in-memory fields are still zero.
			PreferenceStore prefs = PreferenceStore.getInstance(CleanupToolView.this.context);
			prefs.putProgress(CleanupToolView.this.progress);
			prefs.putLong("cleanup_widget_pref", "RemainMemorySize",
					usedMemory);
			prefs.commit("cleanup_widget_pref");
			CleanupToolView.this.remainMemorySize = usedMemory;
			CleanupToolView.this.loading = false;
		}

		protected final void onPreExecute() {
			SharedPreferences sharedpreferences = context
							.getSharedPreferences("cleanup_widget_pref", 0);

			// A zero field means no reading is held yet, so the saved one is loaded. A genuine
			// saved 0 looks the same as no reading.
			if (CleanupToolView.this.progress == 0.0F)
				CleanupToolView.this.progress = sharedpreferences.getFloat("progress", 0.0F);
			if (CleanupToolView.this.remainMemorySize == 0L)
				CleanupToolView.this.remainMemorySize = sharedpreferences.getLong("RemainMemorySize", 0L);
			// Snapshot taken before onPostExecute overwrites remainMemorySize. The finish toast
			// compares the new reading against it.
			this.previousMemory = CleanupToolView.this.remainMemorySize;
			CleanupToolView.this.loading = true;
			// -1 means no new reading has arrived. Once the countdown ends, the Runnable returns
			// without reposting until onPostExecute posts it again.
			CleanupToolView.this.targetProgress = -1.0F;
			// A saved progress of 0.75 gives 75, so the bar steps down from 75 to 0 by one unit
			// each tick.
			this.startProgress = Math.round(100.0F * CleanupToolView.this.progress);
			this.progress = 0;
			if (CleanupToolView.this.progressBar != null) {
				CleanupToolView.this.progressUpdater = new Runnable() {
					public final void run() {
						int p;
						if (CleanupTask.this.startProgress > 0) {
							CleanupTask.this.startProgress = (-1 + CleanupTask.this.startProgress);
							p = CleanupTask.this.startProgress;
							CleanupToolView.this.progressBar
									.setProgress(p);
						} else if (CleanupToolView.this.targetProgress == -1.0F) {
							return;
						} else {
							p = Math.round(100.0F * CleanupToolView.this.targetProgress);
							if (CleanupTask.this.progress < p) {
								CleanupTask.this.progress = (1 + CleanupTask.this.progress);
								p = CleanupTask.this.progress;
								CleanupToolView.this.progressBar
										.setProgress(p);
							} else {
								// Shifting by 20 turns bytes into whole megabytes. With 3072 MB
								// before and 2900 MB now, m is 172 and cleanup_toast is shown. An
								// m of zero or less shows cleanup_no_effect instead. Duration 0 is
								// Toast.LENGTH_SHORT.
								float mM = CleanupTask.this.usedMemory >> 20;
								int m = (int) ((CleanupTask.this.previousMemory >> 20) - mM);
								Toast toast = null;
								if (m <= 0)
									toast = Toast.makeText(
												CleanupToolView.this.context,
												R.string.cleanup_no_effect,
												0);
								else
									toast = Toast
											.makeText(
													CleanupToolView.this.context,
													CleanupToolView.this.context.getString(
															R.string.cleanup_toast,
															new Object[] { m }), 0);
								toast.show();
								// Ends the animation: this branch returns before the repost below.
								CleanupToolView.this.progressBar
										.removeCallbacks(this);
								return;
							}
						}
						// Each tick that moved the bar schedules the next one 15 ms later.
						CleanupToolView.this.progressBar.postDelayed(
								this, 15L);
					}
				};
				CleanupToolView.this.progressBar.postDelayed(
						CleanupToolView.this.progressUpdater, 15L);
			}
			super.onPreExecute();
		}
	}
	/**
	 * progress is the used fraction from 0 to 1. remainMemorySize holds used bytes from the last
	 * reading, saved under the key RemainMemorySize. targetProgress uses -1 as its waiting marker.
	 */
	boolean loading;
	float progress;
	long remainMemorySize;
	float targetProgress;
	private Context context;
	private TextView usedMemoryView;

	private TextView freeMemoryView;

	private ProgressBar progressBar;

	Runnable progressUpdater;

	/**
	 * Any exception inside is caught and ignored. Fields assigned after the failing step stay
	 * null, and the task checks them for null before use.
	 */
	public CleanupToolView(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		this.context = context;
		@SuppressWarnings("static-access")
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		try {
			inflater.inflate(R.layout.cleanup_approve_view, this);
			View mainContainer = this
							.findViewById(R.id.cleanup_tool_cleaup_button);
			this.usedMemoryView = ((TextView) this
							.findViewById(R.id.cleanup_tool_app_used));
			this.freeMemoryView = ((TextView) this
							.findViewById(R.id.cleanup_tool_memory_free));
			// The theme font is applied to both labels only when one loads.
			Typeface customizable_font = ItemSelection.loadThemeFont(context);
			if (customizable_font != null) {
				int fontStyle = ItemSelection.getThemeFontStyle(context);
				this.usedMemoryView
						.setTypeface(customizable_font, fontStyle);
				this.freeMemoryView
						.setTypeface(customizable_font, fontStyle);
			}
			Point dragndroplauncher = Launcher.displaySize;
			if (dragndroplauncher != null) {
				Resources resources = this.getResources();
				DisplayMetrics localDisplayMetrics = resources.getDisplayMetrics();
				LinearLayout analogclock = ((LinearLayout) this.findViewById(R.id.cleanup_tool_bottom_section));
				LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) analogclock.getLayoutParams();
				dragndroplauncher = Launcher.displaySize;
				// Five dock icons plus 21 dp are subtracted from the screen width, and a tenth of
				// what is left is added to each side margin. For example, 1080 px width, 144 px
				// icons and 63 px for 21 dp leave 297, giving 29 px per side.
				int newMargin = resources.getDimensionPixelSize(R.dimen.dock_icon_size) * 5
						+ IconUtils.dpToPx(21.0F, localDisplayMetrics);
				newMargin = (int) ((dragndroplauncher.x - newMargin) / 10.0F);
				localLayoutParams.setMargins(newMargin
						+ localLayoutParams.leftMargin, localLayoutParams.topMargin, newMargin
						+ localLayoutParams.rightMargin, localLayoutParams.bottomMargin);
				analogclock.setLayoutParams(localLayoutParams);
			}

			this.progressBar = ((ProgressBar) this
					.findViewById(R.id.cleanup_widget_progress));
			// The bar and the cleanup button both get click listeners, and the bar's listener
			// receives the button view.
			this.progressBar
					.setOnClickListener(new CleanupProgressClickListener(mainContainer));
			mainContainer.setOnClickListener(new CleanupButtonClickListener(this));
		} catch (Exception ex) {
		}
	}
}
