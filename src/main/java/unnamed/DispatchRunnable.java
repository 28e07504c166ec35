/*
 * Wraps one target object and an integer kind in a Runnable whose run method performs one of many
 * small deferred actions on that target: loading an ad, refreshing clocks and widgets, building or
 * revealing sidebar content, dismissing dialogs and popups, updating theme and wallpaper screens,
 * and ending window-area sessions. The constructor stores both values in final fields, so an
 * instance always performs the same action, and whoever posts it to a handler, view or executor
 * decides when that happens. Each branch casts target to the type it expects, so the kind and the
 * object passed in must match or the cast throws ClassCastException. Kinds 0 to 28 have their own
 * cases and every other value reaches the default branch, which treats the target as a
 * WorkInitializer.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import android.widget.Toast;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeDownloadActivity;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.sidebar.widget.BaseContainer;
import com.welrovan.sidebar.widget.BatteryManagerView;
import com.welrovan.sidebar.widget.CleanupToolView;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;
import com.welrovan.sidebar.widget.MemoryStorageCardView;
import com.welrovan.sidebar.widget.ShortcutContainerView;
import com.welrovan.sidebar.widget.SidebarWeatherContainerView;
import com.welrovan.sidebar.widget.StorageManageView;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;
import com.sp.launcher.locker.UnlockPatternActivity;
import com.sp.launcher.widget.weather.WeatherConfigActivity;
import com.sp.slidingmenu.lib.SidebarCalendarQuoteView;
import com.sp.slidingmenu.lib.SidebarGuideView;
import com.sp.slidingmenu.lib.SidebarLayoutCustom;
import com.gardera.launcher.blur.BlurDrawable;
import com.gardera.launcher.notification.NotificationListener;
import com.gardera.launcher.widget.WidgetsFullSheet;
import com.weather.widget.LiuDigtalClock;
import com.dalnorio.lib.battery.CapsuleBatteryWidgetView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A single class stands in for many tiny Runnable classes: the kind picks the behaviour and the
 * target supplies the object it acts on, so callers create one with, say, new
 * DispatchRunnable(view, 24) and post it.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch of run; fixed at construction, so the same instance always repeats the
     * same action when posted again.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch, and
     * several branches unwrap it further through a ComponentTask, ActivityDelegate or
     * ActionReceiver field.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, for example new DispatchRunnable(queue, 7) for
     * the SyncQueue branch.
     */
    public DispatchRunnable(final Object param, final int kind) {
        this.kind = kind;
        target = param;
    }

    @Override
    public final void run() {
        // Every case ends in return, so no branch falls through into the next one.
        switch (kind) {
            case 0: {
                // A null callback is skipped; otherwise the callback receives a new list holding
                // exactly one HeaderItem.
                final OptionsLoadedCallback callback = (OptionsLoadedCallback) target;
                if(callback != null) {
                    ArrayList items = new ArrayList();
                    items.add(new HeaderItem());
                    callback.onOptionsLoaded(items);
                }
                return;
            }
            case 1: {
                final LauncherApplication application = (LauncherApplication) target;
                LauncherApplication current = LauncherApplication.instance;
                // On Android this call creates the app's external cache directory when it does not
                // exist yet.
                application.getExternalCacheDir();
                return;
            }
            case 2:
                ((LevelPlayNativeAd) target).loadAd();
                return;
            case 3:
                LiuDigtalClock.refresh((LiuDigtalClock) target);
                return;
            case 4:
                ((MaterialTimePicker) target).setHour(((MaterialTimePicker) target).getHour());
                return;
            case 5:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 6: {
                NotificationListener.NotificationsChangedListener listener = (NotificationListener.NotificationsChangedListener)target;
                boolean connected = NotificationListener.isConnected;
                List emptyList = Collections.EMPTY_LIST;
                // The listener is notified with no arguments; it must read any notification state
                // itself.
                listener.onNotificationsChanged();
                return;
            }
            case 7: {
                SyncQueue queue = (SyncQueue)target;
                // The walk and the closed flag both happen under queue.lock, so any code
                // synchronizing on the same lock sees closed set only after the walk over pending
                // has finished.
                synchronized(queue.lock) {
                    // Visits pending from the last index down to 0; an empty list skips the loop
                    // and goes straight to closing.
                    for(int i = queue.pending.size() - 1; i >= 0; --i) {
                        queue.pending.get(i);
                    }

                    queue.closed = true;
                    return;
                }
            }
            case 8:
                ((ProcessLifecycleOwner) target).dispatchPauseIfNeeded$lifecycle_process_release();
                ((ProcessLifecycleOwner) target).dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 9: {
                ProgressTrackingSource trackingSource = ((ProgressTrackingSource) target);
                DelegatingDataSource owner = trackingSource.owner;
                DebugLog errors = owner.source;
                String key = owner.mediaType;
                // The delegate's content length is read before any config check, so it is
                // requested even when no loading follows.
                owner.delegate.contentLength();
                // getClass throws NullPointerException when owner.source is null, stopping the
                // branch before any loading happens.
                errors.getClass();
                // TextUtils.isEmpty is true for both null and "", so a media type is needed before
                // the registry is consulted.
                if (!TextUtils.isEmpty(key)) {
                    Map configs = ConfigRegistry.configs;
                    // Loading needs a non-null, non-empty map with an entry for this key; for
                    // example key "video/mp4" with an empty map loads nothing, and with a map
                    // holding "video/mp4" it calls load.
                    if (configs != null && configs.size() != 0 && configs.get(key) != null) {
                        ConfigLoader.load();
                    }
                }
                return;
            }
            case 10: {
                // Builds the sidebar cards for the current launcher flavour.
                FragmentHost host = (FragmentHost) target;
                // True only when the stored style equals "full screen" exactly; when no style is
                // stored the string resource default is compared instead, and TextUtils.equals
                // treats a null value as not equal.
                boolean fullScreen = TextUtils.equals(PreferenceManager.getDefaultSharedPreferences(host.activity).getString("pref_sidebar_style", host.activity.getResources().getString(R.string.pref_sidebar_style_default)), "full screen");
                ArrayList views = host.containers;
                // Clearing first makes each run rebuild the card list rather than append to an
                // earlier one.
                views.clear();
                // The favourites container is replaced on every run, even when no flavour below
                // matches and it is never added to the list.
                host.favoriteAppContainer = new FavoriteAppContainerView(host.activity, null);
                // The card layout takes priority over the flavour flags below and returns early
                // with its own order: optional weather card, memory card, favourites.
                if (BaseContainer.useCardLayout()) {
                    if (IconUtils.isSuper13Launcher) {
                        views.add(new SidebarWeatherContainerView(host.activity, null));
                    }

                    MemoryStorageCardView memoryCard = new MemoryStorageCardView(host.activity, null);
                    // The parent of the memory container is cast to ViewGroup below, so the layout
                    // must nest that container directly inside a ViewGroup.
                    ViewParent parent = memoryCard.findViewById(R.id.side_memory_container).getParent();

                    int index = 0;
                    // Stops at the first CapsuleBatteryWidgetView child; later battery views are
                    // left as they are, and when none exists the card keeps its original styling.
                    while (index < ((ViewGroup) parent).getChildCount()) {
                        View child = ((ViewGroup) parent).getChildAt(index);
                        if (!(child instanceof CapsuleBatteryWidgetView)) {
                            ++index;
                        } else {
                            child.setPadding(0, 0, 0, 0);
                            CapsuleBatteryWidgetView batteryView = (CapsuleBatteryWidgetView) child;
                            // Its insets follow the padding set to 0 above.

                            int textColor = host.getResources().getColor(R.color.sidebar_card2_text_color);
                            // All three battery texts share one card text colour so they match the
                            // card background set below.
                            batteryView.statusText.setTextColor(textColor);
                            batteryView.levelText.setTextColor(textColor);
                            batteryView.captionText.setTextColor(textColor);

                            child.setBackgroundResource(R.drawable.sidebar_container_card_bg);
                            break;
                        }
                    }

                    // The memory card is added after its battery child has been restyled, so the
                    // list only holds the finished view.
                    views.add(memoryCard);
                    views.add(host.favoriteAppContainer);
                    return;
                }

                // S10 and Fold flavours get storage, cleanup and battery cards followed by
                // favourites, in that order.
                if (IconUtils.isS10Launcher || IconUtils.isFoldLauncher) {
                    CleanupToolView cleanupView = new CleanupToolView(host.activity);
                    BatteryManagerView batteryView = new BatteryManagerView(host.activity);
                    StorageManageView storageView = new StorageManageView(host.activity, null);
                    Resources resources = host.activity.getResources();
                    // Full screen uses the plain left and right padding dimensions, the other
                    // style uses the not_full_screen variants; top and bottom padding are the same
                    // in both styles.
                    if (fullScreen) {
                        cleanupView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        batteryView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        storageView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                    } else {
                        cleanupView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        batteryView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        storageView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                    }

                    // Each flavour passes its own integer to SidebarClickListener (0 here, 1 for
                    // S22, 2 for S9), so the listener can tell which layout the battery card came
                    // from.
                    batteryView.setOnClickListener(new SidebarClickListener(host, 0));
                    views.add(storageView);
                    views.add(cleanupView);
                    views.add(batteryView);
                    views.add(host.favoriteAppContainer);
                } else if (IconUtils.isS22Launcher) {
                    CleanupToolView cleanupView = new CleanupToolView(host.activity);
                    BatteryManagerView batteryView = new BatteryManagerView(host.activity);
                    Resources resources = host.activity.getResources();
                    if (fullScreen) {
                        cleanupView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        batteryView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                    } else {
                        cleanupView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        batteryView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                    }

                    batteryView.setOnClickListener(new SidebarClickListener(host, 1));
                    views.add(new AppShortcutsContainer(host.activity));
                    views.add(cleanupView);
                    views.add(batteryView);
                    views.add(host.favoriteAppContainer);
                } else if (IconUtils.isS9Launcher) {
                    CleanupToolView cleanupView = new CleanupToolView(host.activity);
                    BatteryManagerView batteryView = new BatteryManagerView(host.activity);
                    Resources resources = host.activity.getResources();
                    if (fullScreen) {
                        cleanupView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        batteryView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                    } else {
                        cleanupView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                        batteryView.setPadding(resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_left_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_top), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_right_not_full_screen), resources.getDimensionPixelOffset(R.dimen.sidebar_clean_padding_bottom));
                    }

                    batteryView.setOnClickListener(new SidebarClickListener(host, 2));
                    ShortcutContainerView shortcutView = new ShortcutContainerView(host.activity);
                    // initPanel runs before the next lines add the view and set extraClickListener
                    // on its shortcutPanel.
                    shortcutView.initPanel(host.activity);
                    views.add(shortcutView);
                    // Kind 3 marks clicks coming from the shortcut panel rather than from a
                    // battery card.
                    shortcutView.shortcutPanel.extraClickListener = new SidebarClickListener(host, 3);
                    views.add(new AppShortcutsContainer(host.activity));
                    views.add(cleanupView);
                    views.add(batteryView);
                    views.add(host.favoriteAppContainer);
                }
                // When none of the flavour flags is set the list stays empty after the clear
                // above.
                return;
            }
            case 11:
                ((SearchBar) target).startOnLoadAnimation();
                return;
            case 12: {
                // Inflates the custom sidebar content once and adds the sections listed in the prefs.
                SidebarLayoutCustom layout = (SidebarLayoutCustom) target;
                // The flag is set before any inflation, so a second run skips the whole block; the
                // content stays GONE until the kind 13 branch attaches it and makes it visible.
                if (!layout.contentInflated) {
                    layout.contentInflated = true;
                    Context context = layout.getContext();
                    // Inflated with attachToRoot false, so the content has no parent here and kind
                    // 13 is the step that adds it to the layout.
                    layout.contentView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_custom_content, layout, false);
                    DisplayMetrics metrics = layout.getResources().getDisplayMetrics();
                    layout.contentView.setVisibility(View.GONE);
                    layout.listWidget = layout.contentView.findViewById(R.id.list_widget);
                    layout.searchBar = layout.contentView.findViewById(R.id.search_bar);
                    layout.searchIcon = layout.contentView.findViewById(R.id.ic_search);
                    layout.scrollView = layout.contentView.findViewById(R.id.scroll_view);
                    layout.settingButton = layout.contentView.findViewById(R.id.sidebar_setting);
                    layout.searchBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    Drawable background = layout.searchBar.getBackground();
                    if (background instanceof BlurDrawable) {
                        BlurDrawable blurDrawable = (BlurDrawable) background;
                        // The layout draws the search bar again at the drawable's blur radius.
                        layout.updateBlur((int) blurDrawable.radius);
                    }

                    int widthPixels = metrics.widthPixels;
                    // Paddings use the system density and are truncated to whole pixels; at
                    // density 2.75 the start and top paddings are 55 px and the bottom padding is
                    // 55 * 0.25 = 13.75, truncated to 13.
                    int searchPaddingStart = (int) (Resources.getSystem().getDisplayMetrics().density * 20.0F);
                    int searchPaddingTop = (int) (Resources.getSystem().getDisplayMetrics().density * 20.0F);
                    int searchPaddingBottom = (int) ((float) searchPaddingStart * 0.25F);
                    layout.searchBgContainer = layout.contentView.findViewById(R.id.search_bg_container);
                    View searchIconView = layout.contentView.findViewById(R.id.ic_search);
                    if (searchIconView != null) {
                        searchIconView.setPadding(searchPaddingStart, searchIconView.getPaddingTop(), searchIconView.getPaddingRight(), searchIconView.getPaddingBottom());
                    }

                    // The container's left padding is 0, its right padding reuses the 20 dp start
                    // value, and the search icon above carries the start padding instead.
                    layout.searchBgContainer.setPadding(0, searchPaddingTop, searchPaddingStart, searchPaddingBottom);
                    View divider = layout.contentView.findViewById(R.id.search_divider);
                    // The divider starts fully transparent; the scroll view's listener is an
                    // AlphaUpdater holding the divider and a limit of 20 dp in pixels, which
                    // drives the divider's alpha as the list scrolls.
                    divider.setAlpha(0.0F);
                    float fadeDistance = IconUtils.dpToPx(20.0F, metrics);
                    AlphaUpdater updater = new AlphaUpdater();
                    updater.maxValue = fadeDistance;
                    updater.view = divider;
                    layout.scrollView.scrollListener = updater;
                    // Section cards get 20 dp side margins and an 18 dp top margin; at density 3
                    // that is 60 px and 54 px.
                    int sideMargin = (int) (Resources.getSystem().getDisplayMetrics().density * 20.0F);
                    int topMargin = (int) (18.0F * Resources.getSystem().getDisplayMetrics().density);
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).topMargin = topMargin;
                    PrefsHelper prefs = PrefsHelper.getInstance(context);
                    int defaultConfigId = R.string.sidebar_list_cfg;
                    // The section list is a semicolon-separated string read from the sidebar
                    // prefs, with the resource default when nothing is stored; for example
                    // "recent;guide;quote" adds favourites, guide and quote views in that order.
                    String listConfig = prefs.getString("sidebar_pref_name", "sidebar_list_cfg", context.getResources().getString(defaultConfigId));
                    String[] entries = listConfig.split(";");
                    layout.searchBar.setPadding((int) (Resources.getSystem().getDisplayMetrics().density * 20.0F), 0, 0, 0);
                    boolean hasNews = false;
                    int index = 0;
                    while (index < entries.length) {
                        String entry = entries[index];
                        // A new LayoutParams object is made per entry because each added view
                        // keeps the params it was given.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = topMargin;
                        params.leftMargin = sideMargin;
                        params.rightMargin = sideMargin;
                        // Entries that match none of the names, including empty strings from
                        // doubled semicolons, keep -1 and add nothing.
                        byte section = -1;
                        // Each hash case is confirmed with equals, so another string that happens
                        // to share a hash still falls through as unknown.
                        switch (entry.hashCode()) {
                            case 3377875:
                                if (entry.equals("news")) {
                                    section = 1;
                                }
                                break;
                            case 98712316:
                                if (entry.equals("guide")) {
                                    section = 2;
                                }
                                break;
                            case 107953788:
                                if (entry.equals("quote")) {
                                    section = 3;
                                }
                                break;
                            case -934918565:
                                if (entry.equals("recent")) {
                                    section = 0;
                                }
                                break;
                        }

                        switch (section) {
                            case 0: {
                                // Favourites are added, refreshed and recorded in containers so
                                // the layout can reach them again later.
                                layout.favoriteAppView = new FavoriteAppContainerView(context, null);
                                layout.listWidget.addView(layout.favoriteAppView, params);
                                layout.favoriteAppView.refresh();
                                layout.containers.add(layout.favoriteAppView);
                                break;
                            }
                            case 1:
                                // News is not built inline; the flag only schedules
                                // SidebarPostAction after the loop, once for any number of news
                                // entries.
                                hasNews = true;
                                break;
                            case 2: {
                                LayoutInflater inflater = LayoutInflater.from(context);
                                layout.guideView = (SidebarGuideView) inflater.inflate(R.layout.side_bar_guide_layout_view, layout, false);
                                layout.listWidget.addView(layout.guideView, params);
                                layout.containers.add(layout.guideView);
                                View closeButton = layout.guideView.findViewById(R.id.close);
                                if (closeButton != null) {
                                    // The dismiss listener receives the same list config string
                                    // that was read above, along with the layout and context.
                                    closeButton.setOnClickListener(new SidebarGuideDismissListener(layout, listConfig, context));
                                }
                                break;
                            }
                            case 3: {
                                layout.calendarQuoteView = (SidebarCalendarQuoteView) LayoutInflater.from(context).inflate(R.layout.side_bar_calendar_quote_layout_view, layout, false);
                                layout.listWidget.addView(layout.calendarQuoteView, params);
                                layout.containers.add(layout.calendarQuoteView);
                                break;
                            }
                        }

                        ++index;
                    }

                    // Search taps go through ClickDispatcher with kind 18.
                    layout.searchBar.setOnClickListener(new ClickDispatcher(context, 18));
                    if (hasNews) {
                        // Posting defers the news section until after this run returns, and it
                        // receives the same margins as the inline sections.
                        layout.post(new SidebarPostAction(topMargin, layout, context, sideMargin, 0));
                    }

                    // Runs DelayedAction2 kind 27 about one second later on the list widget's
                    // queue.
                    layout.listWidget.postDelayed(new DelayedAction2(27, layout, context), 1000L);
                }
                return;
            }
            case 13: {
                // The target here is a ComponentTask, and its own target field holds the sidebar
                // layout.
                SidebarLayoutCustom layout = (SidebarLayoutCustom) ((ComponentTask) target).target;
                ConstraintLayout content = layout.contentView;
                if (content != null) {
                    // The content is added only while it has no parent, so repeated runs do not
                    // add it twice; adding a view that already has a parent would throw
                    // IllegalStateException.
                    if (content.getParent() == null) {
                        layout.addView(layout.contentView);
                    }

                    layout.contentView.setVisibility(View.VISIBLE);
                }

                ProgressBar progressBar = layout.loadingView;
                if (progressBar != null) {
                    // The loading view is removed and the field cleared, so later runs skip this
                    // step.
                    layout.removeView(progressBar);
                    layout.loadingView = null;
                }
                return;
            }
            case 14:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
            case 15: {
                ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                int action = ThemeDownloadActivity.ACTION_DOWNLOAD;
                MutableLiveData liveData = IconPackUtils.liveData;
                // Previews are saved into the theme play directory under the theme's name.
                String themeDir = KKStoreTabHostActivity.getThemePlayDir();
                ThemeDataBeans dataBean = activity.dataBean;
                if (dataBean != null) {
                    String themeName = dataBean.mThemeName;
                    // getClass throws NullPointerException for a null theme name before any
                    // preview is saved.
                    themeName.getClass();
                    IconPackUtils.savePicPreviews(activity, themeDir, themeName);
                } else {
                    // A missing dataBean raises the uninitialized-property error and nothing is
                    // saved.
                    MiscHelpers.throwUninitialized("dataBean");
                    throw null;
                }
                return;
            }
            case 16: {
                ThemeInstalledView installedView = ((ThemeInstalledView)((ComponentTask) target).target);
                Dialog dialog = installedView.loadingDialog;
                // The dialog is dismissed only while showing, and any exception from dismiss is
                // swallowed so the adapter refresh below still runs.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        installedView.loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }

                installedView.refreshAdapter();
                return;
            }
            case 17: {
                ThemeOnlineView onlineView = ((ThemeOnlineView) ((ComponentTask) target).target);
                // Shows a long toast built from a string resource in the online view's context.
                Toast.makeText(onlineView.context, 2131952981, Toast.LENGTH_LONG).show();
                return;
            }
            case 18: {
                ThemePreviewActivity activity = (ThemePreviewActivity) target;
                ArrayList cache = ThemePreviewActivity.themeCache;
                // performClick runs the apply button's click listener as if the user had tapped
                // it.
                activity.getBinding().applyButton.performClick();
                return;
            }
            case 19: {
                UnlockPatternActivity lockerActivity = (UnlockPatternActivity) ((ActivityDelegate) target).host;
                // Clears the pattern currently drawn on the unlock screen of the wrapped activity.
                lockerActivity.patternView.clearPattern();
                return;
            }
            case 20:
                ((ActionPopup) target).popupWindow.dismiss();
                return;
            case 21:
                ((WallpaperChangeListener) target).onWallpaperChange();
                return;
            case 22: {
                WallpaperLocalView wallpaperView = ((WallpaperLocalView)((ActionReceiver) target).target);
                // The wallpaper list is reloaded before the adapter is notified, so the redraw
                // uses the new paths.
                wallpaperView.wallpaperPaths = WallpaperPaths.getLocalWallpapers();
                wallpaperView.adapter.notifyDataSetChanged();
                return;
            }
            case 23: {
                WeatherConfigActivity activity = (WeatherConfigActivity) target;
                // Hides the loading indicator in the weather config screen's binding.
                activity.getBinding().loadingView.setVisibility(View.GONE);
                return;
            }
            case 24: {
                WeatherWidgetView widgetView = (WeatherWidgetView) target;
                // Re-applies the widget's current style and weather data to rebuild its layout.
                widgetView.updateLayout(widgetView.widgetStyle, widgetView.weatherData);
                return;
            }
            case 25: {
                WidgetsFullSheet widgetsFullSheet = (WidgetsFullSheet) target;
                // The list is frozen while the open animator runs, and the content fades to full
                // opacity over 150 ms; the alpha animation starts on its own without a start call.
                widgetsFullSheet.recyclerView.setLayoutFrozen(true);
                widgetsFullSheet.openAnimator.start();
                widgetsFullSheet.contentView.animate().alpha(1.0F).setDuration(150L);
                return;
            }
            case 26:
                ((WindowAreaPresentationSessionCallback) target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            case 27:
                ((WindowAreaSessionCallback) target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            case 28:
                ((WindowAreaControllerImpl.RearDisplaySessionConsumer) target).accept(0);
                return;
            default:
                ((WorkInitializer) target).ensureContextsScheduled();
                return;
        }
    }
}
