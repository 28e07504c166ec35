/*
 * Runs one of three deferred activity refreshes, chosen by mode. Mode 0 refreshes wallpaper and
 * storage, and any mode other than 0 or 1 updates wallpaper colors. Mode 1 refreshes the sidebar:
 * it shows a loading spinner on first use, fills the calendar-quote panel with battery level,
 * memory use, a random icon and a random quote, reloads favorites and news, then refreshes the
 * sidebar and each of its containers. The quote panel is only filled when the task runs on the
 * main looper.
 */
package unnamed;

import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.sidebar.widget.BaseContainer;
import com.welrovan.sidebar.widget.CleanupToolView;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;
import com.sp.launcher.R;
import com.sp.slidingmenu.BaseActivity;
import com.sp.slidingmenu.custom.SidebarTaboolaNews;
import com.sp.slidingmenu.lib.SidebarCalendarQuoteView;
import com.sp.slidingmenu.lib.SidebarLayoutCustom;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final BaseActivity activity;


    public DelayedTask(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;

        switch (mode) {
            case 0: {
                BaseActivity.refreshWallpaperAndStorage(baseActivity);
                break;
            }
            case 1: {
                // Refresh the sidebar views and then each of its containers
                FragmentHost fragmentHost = baseActivity.menuFragment;

                // getClass() on a null reference throws NullPointerException, so this fails fast
                // if the activity has no menu fragment.
                fragmentHost.getClass();

                ArrayList<BaseContainer> containers = fragmentHost.containers;

                SidebarLayoutCustom sidebar = fragmentHost.sidebarLayout;
                if (sidebar != null) {
                    // Clearing showLoading before adding the spinner means a later run that is
                    // still not loaded does not add a second spinner.
                    if (!sidebar.loaded && sidebar.showLoading) {
                        sidebar.showLoading = false;

                        Context context = sidebar.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Inflated with attachToRoot false so it can be added below with centered
                        // wrap-content params.
                        sidebar.loadingView = (ProgressBar) inflater.inflate(R.layout.sidebar_loading, sidebar, false);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        sidebar.addView(sidebar.loadingView, params);

                        LauncherUtils.runAsync(new DispatchRunnable(sidebar, 12), new ComponentTask(sidebar, 21));
                    }

                    SidebarCalendarQuoteView quoteView = sidebar.calendarQuoteView;

                    if (quoteView != null) {
                        Looper looper1 = Looper.myLooper();
                        Looper looper2 = Looper.getMainLooper();

                        // From any thread other than the main looper, this whole block is skipped.
                        if (MiscHelpers.equalsNullSafe(looper1, looper2)) {
                            // The binding is created once on first use and reused afterwards.
                            if (quoteView.binding == null) {
                                int layoutVersion = CalendarQuoteBinding.layoutVersion;
                                DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                                int layoutId = R.layout.side_bar_calendar_quote_layout_view;
                                quoteView.binding = (CalendarQuoteBinding) ViewDataBinding.bind(component, quoteView, layoutId);
                            }

                            String action = "android.intent.action.BATTERY_CHANGED";
                            Context context = quoteView.getContext();
                            Intent intent = CommonUtils.registerActionReceiver(action, context, null, 2);
                            // A null intent leaves the battery text as it was; a missing level
                            // extra shows 100%.
                            if (intent != null) {
                                int battery = intent.getIntExtra("level", 100);
                                CalendarQuoteBinding binding = quoteView.binding;

                                binding.getClass();

                                TextView batteryText = binding.batteryText;
                                batteryText.setText(battery + "%");
                            }

                            long n = DeviceUtils.getTotalMemory();
                            Context context2 = quoteView.getContext();

                            long m = DeviceUtils.getAvailableMemory(context2);
                            // Memory in use is the total less what is available: total 5000 and
                            // available 2000 give 3000.
                            long difference = n - m;

                            // Total and used memory are handed to QuoteViewUpdater, which is
                            // posted to the view's queue rather than run inline.
                            quoteView.post(new QuoteViewUpdater(n, difference, quoteView));

                            CalendarQuoteBinding binding;

                            binding = quoteView.binding;
                            binding.getClass();

                            ImageView imageView = binding.iconView;
                            int[] icons = quoteView.icons;
                            kotlin.random.Random random = kotlin.random.Random.Default;
                            // Picks a random icon from the view's icon array, and below, a random
                            // quote from its quotes.
                            imageView.setImageResource(ArrayUtilsKt.randomIntElement(icons));

                            binding = quoteView.binding;
                            binding.getClass();

                            binding.quoteText.setText((CharSequence) ArrayUtilsKt.randomElement(quoteView.quotes));
                        }
                    }

                    FavoriteAppContainerView container = sidebar.favoriteAppView;

                    if (container != null) {
                        container.reload();
                    }

                    SidebarTaboolaNews taboolaNews = sidebar.taboolaNews;
                    if (taboolaNews != null) {
                        taboolaNews.refreshIfStale();
                    }
                }

                // Any exception from refreshSidebar is swallowed so the container loop below still
                // runs.
                try {
                    fragmentHost.refreshSidebar();
                } catch (Exception e) {
                    // ignore this
                }

                // The list is the fragment's own list, not a copy, and the loop reads its size on
                // each pass.
                if (MiscHelpers.isNotEmpty(containers)) {
                    for (int i = 0; i < containers.size(); ++i) {
                        BaseContainer container = containers.get(i);

                        // A cleanup view for a premium user gets a new CacheSizeTask, started on
                        // the shared thread pool with no params and stored in cacheTask.
                        // Non-premium users and every other container type get a plain refresh.
                        if (container instanceof CleanupToolView) {
                            if (LauncherUtils2.isPremium(fragmentHost.context)) {
                                CleanupToolView cleanupView = (CleanupToolView) container;
                                CacheSizeTask task = new CacheSizeTask(cleanupView);
                                cleanupView.cacheTask = task;

                                Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                                Integer[] params = new Integer[0];
                                task.executeOnExecutor(executor, params);
                            } else {
                                container.refresh();
                            }
                        } else {
                            container.refresh();
                        }
                    }
                }

                break;
            }
            // Reached for every mode other than 0 and 1.
            default: {
                BaseActivity.updateWallpaperColors(baseActivity);
                break;
            }
        }
    }
}
