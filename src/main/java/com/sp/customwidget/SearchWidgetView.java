/*
 * Hosts a launcher search bar widget. The constructor inflates a layout and wires ripple taps to
 * the calendar, the launcher's search and voice search; createSearchView then shows one of three
 * layouts based on the stored bar shape, color and logo. Shapes 3 and 4 show a date panel, which
 * setDate fills; while the view is attached, a receiver for date, time and time zone broadcasts
 * posts TimeUpdataRunnable to refresh it. Voice taps walk a chain of fallback intents, and the
 * drag overrides give a fixed scale, no label or icon, and the workspace drag bounds.
 */
package com.sp.customwidget;

import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.example.search.view.RippleView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.Calendar;

import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;
import unnamed.IconUtils;
import unnamed.LauncherUtils;
import unnamed.RippleCompleteListener;
import unnamed.SearchBarDrawable;

public class SearchWidgetView extends DraggableWidgetHostView {

    private static final String TAG = "SearchWidgetView";
    private RippleView mSearchBtnContainer;
    private View mVoiceBtnContainer;
    private Context mContext;
    /**
     * Shared by the broadcast receiver, onAttachedToWindow and onDetachedFromWindow; all of them
     * post or remove this one instance on mHandler.
     */
    private TimeUpdataRunnable mUpdataRunnable;
    /**
     * Guards registerReceiver and unregisterReceiver so the receiver is registered at most once
     * and only unregistered when registered.
     */
    private boolean isRegisterTimerBR;
    ImageView searchNoBgLogo;
    ImageView searchNoBgVoice;
    ImageView searchNoBgBox;
    /**
     * Resource ids read from R.array.pref_search_logo, indexed by mLogo; entries that are not
     * resources are 0.
     */
    private int[] mLogoIds;
    private int[] mVoiceIds;
    /**
     * Logo index read from preferences; any stored value above 4 is folded to 3.
     */
    private int mLogo;
    private int mColor;
    /**
     * Shape code from LauncherUtils: 5 selects the no-background layout, 3 and 4 the date layout,
     * and anything else the standard bar.
     */
    private int mShape;
    private Handler mHandler;
    public TextView mDay;
    public TextView mYear;
    View mSearchDivideLine;
    /**
     * startActivity only checks whether this extra is present; its value is never read.
     */
    static final String INTENT_EXTRA_IGNORE_LAUNCH_ANIMATION = "com.sp.launcher" +
            ".intent.extra.shortcut.INGORE_LAUNCH_ANIMATION";
    /**
     * Returning false reports the long press as not handled, so the press is not consumed by the
     * inner buttons.
     */
    View.OnLongClickListener defaultLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    };

    public SearchWidgetView(Context context) {
        this(context, null);
    }

    public SearchWidgetView(Context context, AttributeSet attrs) {
        // Passes null attributes and style 0 to the three-argument constructor.
        this(context, null, 0);
    }

    public SearchWidgetView(final Context context, AttributeSet attrs, int i) {
        // Only the context reaches the superclass; the inflated layout is added as this view's
        // children.
        super(context);
        mContext = context;
        LayoutInflater _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _inflater.inflate(R.layout.search_bar_layout_widget, this);
        RippleView search_widget_date = (RippleView) findViewById(R.id.search_widget_date);
        search_widget_date.setOnLongClickListener(defaultLongClickListener);
        // Opens the calendar app's content URI with the "time/epoch" type; any failure to start it
        // is printed and dropped.
        search_widget_date.onCompletionListener = new RippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                try {
                    Intent openCalendar = new Intent(
                            Intent.ACTION_VIEW);
                    openCalendar.addCategory(Intent.CATEGORY_DEFAULT);
                    openCalendar
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openCalendar.setDataAndType(
                            Uri.parse("content://" + "com.android.calendar"
                                    + '/'), "time/epoch");
                    // Starts the activity on the constructor's context directly, not through
                    // startActivity below, so there is no scale-up animation and no toast on
                    // failure.
                    context.startActivity(openCalendar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        RippleView search_widget_short = (RippleView) findViewById(R.id.search_widget_short);
        search_widget_short.setOnLongClickListener(defaultLongClickListener);
        search_widget_short.onCompletionListener = new RippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                rippleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Both the short bar and the search button hand off to startSearch, which does
                // nothing unless the context is a Launcher.
                startSearchFrom(SearchWidgetView.this, context);
            }
        };
        mSearchBtnContainer = (RippleView) findViewById(R.id.search_widget_button_container);
        mSearchBtnContainer.setOnLongClickListener(defaultLongClickListener);
        mSearchBtnContainer.onCompletionListener = new RippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                rippleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                startSearchFrom(SearchWidgetView.this, context);
            }
        };
        mVoiceBtnContainer = findViewById(R.id.voice_widget_button_container);
        mVoiceBtnContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                startVoice();
            }
        });
        // Runs after the containers above are assigned, because createSearchView reads child views
        // from mSearchBtnContainer and mVoiceBtnContainer.
        createSearchView();
    }


    private void createSearchView() {
        // The Handler is bound to the thread that builds the view, so the date refresh runs there.
        mHandler = new Handler();
        mUpdataRunnable = new TimeUpdataRunnable();
        View search_widget = findViewById(R.id.search_widget);
        View search_widget_g_content = findViewById(R.id.search_widget_g_content);
        View search_widget_no_bg_content = findViewById(R.id.search_widget_no_bg_content);

        mDay = (TextView) findViewById(R.id.day);
        mYear = (TextView) findViewById(R.id.year);
        View search_widget_g = findViewById(R.id.search_widget_g);
        ImageView search_widget_button = mSearchBtnContainer.findViewById(R.id.search_widget_button);
        ImageView voice_widget_button = (ImageView) mVoiceBtnContainer.findViewById(R.id.voice_widget_button);

        searchNoBgLogo = (ImageView) findViewById(R.id.search_no_bg_logo);
        searchNoBgVoice = (ImageView) findViewById(R.id.search_no_bg_voice);
        searchNoBgBox = (ImageView) findViewById(R.id.search_no_bg_box);

        mShape = LauncherUtils.getSearchBarBackground(getContext());
        mColor = LauncherUtils.getSearchBarColor(getContext());
        int defaultLogo = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_search_bar_logo", 0);
        // Example: a stored 7 becomes 3, and a stored 4 stays 4; 4 later selects the small logo
        // drawable in the standard layout.
        mLogo = (defaultLogo) > 4 ? 3 : (defaultLogo);
        mLogoIds = getIds(R.array.pref_search_logo);
        mVoiceIds = getIds(R.array.pref_mic_logo);
        mSearchDivideLine = findViewById(R.id.search_widget_divide_line);
        // All three containers start hidden, so only the one chosen by the switch below becomes
        // visible.
        search_widget_g_content.setVisibility(View.GONE);
        search_widget_no_bg_content.setVisibility(View.GONE);
        search_widget.setVisibility(View.GONE);
        SearchBarDrawable mBackgroundDrawable = new SearchBarDrawable(getContext(), mShape, mColor, mLogo);
        if (mSearchDivideLine != null) {
            int alpha = Color.alpha(mColor);
            // The divider gets half of the bar color's opacity: alpha 255 gives 0.5, and alpha 128
            // gives 128/255*0.5, about 0.25.
            double alphapercent = (alpha / (255.0)) * (0.5);
            mSearchDivideLine.setAlpha((float) (alphapercent));
        }
        switch (mShape) {
            // Standard bar: the drawable is the background, and the logo and mic images come from
            // the arrays at index mLogo; logo 4 uses a dedicated small search logo.
            default:
                search_widget.setVisibility(View.VISIBLE);
                search_widget.setBackgroundDrawable(mBackgroundDrawable);
                if (search_widget_button != null)
                    if (mLogo == 4)
                        search_widget_button.setImageResource(R.drawable.search_widget_logo_small);
                    else
                        search_widget_button.setImageResource(mLogoIds[mLogo]);
                if (voice_widget_button != null) {
                    voice_widget_button.setImageResource(mVoiceIds[mLogo]);
                }
                break;
            case 5:
                // No-background layout: setPreNobg sets the logo, mic and box images before the
                // container is shown.
                setPreNobg(mLogo);
                search_widget_no_bg_content.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) search_widget_g.getLayoutParams();
                // Logos 2 and 3 widen the logo area to 100 dp; the other logos keep the width from
                // the layout.
                if (mLogo >= 2 && mLogo <= 3) {
                    params.width = IconUtils.dpToPx(100, getResources().getDisplayMetrics());
                }
                // Fills the date text at once; onAttachedToWindow refreshes it again and keeps it
                // current.
                setDate();
                search_widget_g.setBackgroundDrawable(mBackgroundDrawable);
                search_widget_g_content.setVisibility(View.VISIBLE);
                break;
        }
        if (searchNoBgBox != null) {
            // In the no-background layout, tapping the box opens the launcher's apps view and
            // tapping the logo starts search.
            searchNoBgBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof Launcher) {
                        ((Launcher) mContext).showAppsView(true, true);
                    }
                }
            });
        }
        if (searchNoBgLogo != null) {
            searchNoBgLogo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startSearchFrom(SearchWidgetView.this, mContext);
                }
            });
        }
        if (searchNoBgVoice != null) {
            searchNoBgVoice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startVoice();
                }
            });
        }

    }

    private void setDate() {
        // Calendar.MONTH is zero-based, so it indexes months directly; DAY_OF_WEEK runs from 1
        // (Sunday) to 7, hence weeks[week - 1], so Sunday reads weeks[0].
        Calendar mCal = Calendar.getInstance();
        int year = mCal.get(Calendar.YEAR);
        int month = mCal.get(Calendar.MONTH);
        int day = mCal.get(Calendar.DATE);
        int week = mCal.get(Calendar.DAY_OF_WEEK);
        String[] weeks = getResources().getStringArray(R.array.weeks);
        String[] months = getResources().getStringArray(R.array.months);
        // Both format strings take a name and a number, for example a month name with the day of
        // the month, and a weekday name with the year.
        String get_day = String.format(getResources().getString(R.string.month_and_day),
                months[month], day);
        String get_year = String.format(getResources().getString(R.string.week_and_year),
                weeks[week - 1], year);
        mDay.setText(get_day);
        mYear.setText(get_year);

    }

    private void setPreNobg(int logo) {
        // Returns without changes when the logo index is past the end of either id array.
        if (!(logo < mLogoIds.length) || !(logo < mVoiceIds.length)) return;
        Drawable searchLogoDrawable = ContextCompat.getDrawable(mContext, mLogoIds[logo]);
        Drawable voiceLogoDrawable = ContextCompat.getDrawable(mContext, mVoiceIds[logo]);
        // Logos 0 and 2 keep their drawables' own colors and use the colored box; the other logos
        // use the plain box and tint all three images with mColor.
        if (logo == 0 || logo == 2) {
            Drawable bgDrawable = ContextCompat.getDrawable(mContext,
                    R.drawable.search_widget_no_bg_color_box);
            searchNoBgLogo.setBackgroundDrawable(searchLogoDrawable);
            searchNoBgVoice.setBackgroundDrawable(voiceLogoDrawable);
            searchNoBgBox.setBackgroundDrawable(bgDrawable);
        } else {
            Drawable bgDrawable = ContextCompat.getDrawable(mContext,
                    R.drawable.search_widget_no_bg_box);
            searchNoBgLogo.setBackgroundDrawable(tintDrawable(searchLogoDrawable, mColor));
            searchNoBgVoice.setBackgroundDrawable(tintDrawable(voiceLogoDrawable, mColor));
            searchNoBgBox.setBackgroundDrawable(tintDrawable(bgDrawable, mColor));
        }
    }

    private int[] getIds(int logoArray) {
        // Each entry's resource id is copied out; an entry that is not a resource reference yields
        // the default of 0.
        TypedArray ar = getResources().obtainTypedArray(logoArray);
        int len = ar.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; ++i) {
            resIds[i] = ar.getResourceId(i, 0);
        }
        return resIds;
    }


    /**
     * Returns null when the system has no global search activity.
     */
    public static Intent getSearchIntent(Context context) {
        return startGlobalSearch(context, null, false, null);
    }

    /**
     * Any exception while building the PendingIntent makes this return null.
     */
    private PendingIntent getSearchPendingIntent(Context context) {
        PendingIntent intent = null;
        try {
            intent = PendingIntent.getActivity(context, 0,
                    getSearchIntent(context), PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            return null;
        }
        return intent;
    }

    /**
     * Builds the same web-search intent as startVoice, limited to the global search package when
     * one exists, and wrapped as an immutable PendingIntent.
     */
    private PendingIntent getVoicePendingIntent(Context context) {
        try {
            final SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
            ComponentName activityName = searchManager.getGlobalSearchActivity();
            Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activityName != null) {
                intent.setPackage(activityName.getPackageName());
            }
            return PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        } catch (ActivityNotFoundException e) {
            // Fall back to the generic web search intent
            Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }

    private void registerReceiver() {
        // Date, time and time zone changes are the events that can make the shown date wrong.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        if (!isRegisterTimerBR) {
            // The receiver runs on this view's handler and is exported, so system time broadcasts
            // reach it.
            ContextCompat.registerReceiver(mContext, mTimeIntentReceiver, filter, null, this.getHandler(), ContextCompat.RECEIVER_EXPORTED);
            isRegisterTimerBR = true;
        }
    }

    private final BroadcastReceiver mTimeIntentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent arg1) {
            // Hands the refresh to mHandler so setDate runs through the same runnable that
            // onDetachedFromWindow can cancel.
            mHandler.post(mUpdataRunnable);
        }
    };

    @Override
    public void onAttachedToWindow() {
        // Re-reads the shape from preferences; the refresh and the receiver are only needed for
        // the date layouts (3 and 4).
        if (LauncherUtils.getSearchBarBackground(getContext()) == 4 ||
                LauncherUtils.getSearchBarBackground(getContext()) == 3) {
            if (mHandler != null && mUpdataRunnable != null) {
                // Posting refreshes the date once on attach, which catches day changes that
                // happened while the view was detached.
                mHandler.post(mUpdataRunnable);
            }
            registerReceiver();
        }
        super.onAttachedToWindow();
    }

    private static Intent startGlobalSearch(Context context, String initialQuery,
                                            boolean selectInitialQuery, Bundle appSearchData) {
        final SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        ComponentName globalSearchActivity = searchManager.getGlobalSearchActivity();
        if (globalSearchActivity == null) {
            return null;
        }
        // The intent targets the global search activity by component, with NEW_TASK because it can
        // be started from a non-activity context.
        Intent intent = new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(globalSearchActivity);
        // Make sure that we have a Bundle to put source in
        if (appSearchData == null) {
            // A caller's Bundle is copied, so adding "source" never changes the caller's object.
            appSearchData = new Bundle();
        } else {
            appSearchData = new Bundle(appSearchData);
        }
        // Set source to package name of app that starts global search, if not set already.
        if (!appSearchData.containsKey("source")) {
            // An existing "source" entry is kept; otherwise the calling package name is used.
            appSearchData.putString("source", context.getPackageName());
        }
        intent.putExtra(SearchManager.APP_DATA, appSearchData);
        // A null or empty query adds no QUERY extra, and EXTRA_SELECT_QUERY is only added when
        // true.
        if (!TextUtils.isEmpty(initialQuery)) {
            intent.putExtra(SearchManager.QUERY, initialQuery);
        }
        if (selectInitialQuery) {
            intent.putExtra(SearchManager.EXTRA_SELECT_QUERY, selectInitialQuery);
        }
        return intent;
    }

    private void startSearch(Context context) {
        // Delegates to the Launcher's own search; any other context makes this a no-op.
        if (context instanceof Launcher)
            ((Launcher) context).startSearch(null, false, null, true);
    }

    private Drawable tintDrawable(Drawable drawable, int color) {
        // The wrapped drawable is tinted and returned, and callers use the wrapped one in place of
        // the input.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering first stops new refresh posts, then any pending refresh is removed.
        unregisterReceiver();
        if (mHandler != null && mUpdataRunnable != null) {
            mHandler.removeCallbacks(mUpdataRunnable);
        }
        super.onDetachedFromWindow();
    }

    private void unregisterReceiver() {
        if (isRegisterTimerBR) {
            getContext().unregisterReceiver(mTimeIntentReceiver);
            isRegisterTimerBR = false;
        }
    }

    public boolean startActivity(View clickedView, Intent intent, Object tag) {
        // NEW_TASK is required because the view's context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // Scale up from the clicked view unless the intent asks to skip the launch animation
            if (clickedView != null &&
                    !intent.hasExtra(INTENT_EXTRA_IGNORE_LAUNCH_ANIMATION)) {
                ActivityOptions opts = ActivityOptions.makeScaleUpAnimation(clickedView,
                        0, 0, clickedView.getMeasuredWidth(),
                        clickedView.getMeasuredHeight());
                mContext.startActivity(intent, opts.toBundle());
                return true;
            } else {
                mContext.startActivity(intent);
                return true;
            }
        } catch (SecurityException e) {
            Toast.makeText(mContext, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity. "
                    + "tag=" + tag + " intent=" + intent, e);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        return false;
    }

    public boolean startActivitySafely(View v, Intent intent, Object tag) {
        boolean success = false;
        try {
            success = startActivity(v, intent, tag);
        } catch (ActivityNotFoundException e) {
        }
        if (!success) {
            // A toast is shown for any failed start, including the SecurityException path, which
            // already showed one in startActivity.
            Toast.makeText(mContext, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    public void startVoice() {
        try {
            final SearchManager searchManager =
                    (SearchManager) mContext.getSystemService(Context.SEARCH_SERVICE);
            // First choice is a web voice search limited to the global search activity's package,
            // when there is one.
            ComponentName activityName = searchManager.getGlobalSearchActivity();
            Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activityName != null) {
                intent.setPackage(activityName.getPackageName());
            }
            // If this start is refused with a SecurityException, it returns false and no fallback
            // runs, because only ActivityNotFoundException moves down the chain.
            startActivity(null, intent, "onClickVoiceButton");

        } catch (ActivityNotFoundException e) {
            // Fall back to the generic web search intent
            Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Second choice is the same voice search without a package limit.
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                // start generic voice command
                intent = new Intent(Intent.ACTION_VOICE_COMMAND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Third choice is the generic voice command.
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException ne) {
                    // start voice assistant
                    intent = new Intent(Intent.ACTION_VOICE_ASSIST);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Last choice is the voice assistant, started through startActivitySafely so
                    // that a total failure shows a toast instead of throwing.
                    startActivitySafely(null, intent, "onClickVoiceButton");
                }
            }
        }
    }

    @Override
    public float getScaleToResize() {
        // The widget is drawn at its normal size during resize and drag.
        return 1;
    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeIn) {
        // There is no label, so there is no label fade animation; callers receive null.
        return null;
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
        return getContext().getString(R.string.search_widget);
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public void setForceHideDot(boolean force) {

    }

    @Override
    public void getSourceVisualDragBounds(Rect bounds) {
        // While dragging, the widget reports the same bounds it uses on the workspace.
        getWorkspaceVisualDragBounds(bounds);
    }

    @Override
    @NonNull
    public DragPreview prepareDrawDragView() {
        // Builds a DragPreviewImpl with the argument 1 for this widget's drag preview.
        return new DragPreviewImpl(1);
    }

    public void startBounce() {

    }

    @Override
    public void stopBounce() {

    }

    /**
     * The inner class gives the receiver and onAttachedToWindow one shared, cancellable task that
     * refreshes the date text.
     */
    public class TimeUpdataRunnable implements Runnable {
        @Override
        public void run() {
            refreshDate(SearchWidgetView.this);
        }
    }

    /**
     * Static entry point to the private setDate; it must run on the view's thread because it sets
     * TextView text.
     */
    public static void refreshDate(SearchWidgetView searchWidgetView) {
        searchWidgetView.setDate();
    }

    /**
     * Static entry point to the private startSearch, used by the tap listeners.
     */
    public static void startSearchFrom(SearchWidgetView searchWidgetView, Context context) {
        searchWidgetView.startSearch(context);
    }

    /**
     * The accessors below expose the constructor's context and the shared handler and runnable to
     * code outside this class.
     */
    public static Context contextOf(SearchWidgetView searchWidgetView) {
        return searchWidgetView.mContext;
    }

    public static Handler handlerOf(SearchWidgetView searchWidgetView) {
        return searchWidgetView.mHandler;
    }

    public static TimeUpdataRunnable updateRunnableOf(SearchWidgetView searchWidgetView) {
        return searchWidgetView.mUpdataRunnable;
    }
}
