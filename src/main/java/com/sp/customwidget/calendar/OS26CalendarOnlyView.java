/*
 * Shows the current month as a seven-column grid with a weekday header row. Today is highlighted,
 * and a tap on the widget or any cell opens a calendar app. Each time the window becomes visible,
 * onWindowVisibilityChanged rebuilds dayList, mWeekStart and mMaxDay. onMeasure then fits a
 * square, derives cell and text sizes from the row count, and the adapter binds dayList with those
 * sizes. When the device and config allow it, a LiquidGlassView sits behind the content, is bound
 * to the launcher's wallpaper blur view on attach, and is resized and rounded during measure.
 * While attached, a wallpaper color observer stores mLastWallpaperColor, which recolors the header
 * and the adapter's default day text.
 */
package com.sp.customwidget.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.customwidget.OSBasicWidget;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.views.LocalWallpaperBlurView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.LauncherConfig;
import unnamed.AppLog;
import unnamed.LiquidGlassUtils;
import unnamed.CalendarDayItemBinding;
import unnamed.DeviceUtils;
import unnamed.WallpaperColorViewModel;

public class OS26CalendarOnlyView extends OSBasicWidget implements View.OnClickListener {
    private static final float MAX_DAY_TEXT_SP = 12f;
    private View mParent;
    private TextView mWeekTv;
    private RecyclerView mDayRecyclerView;
    private CalendarDayAdapter mDayAdapter;
    private LiquidGlassView mLiquidGlassView;
    /**
     * Day of the month captured at the last time the window became visible; the adapter compares
     * cell text against it to find today's cell.
     */
    private int dayOfMonth = 0;
    private final ArrayList<String> dayList = new ArrayList<>();
    /**
     * Column, with 0 as Sunday, of the month's first day; it counts the blank cells before "1".
     */
    private int mWeekStart = 0;
    private int mMaxDay = 28;
    private int dayItemWidth = 0;
    private int dayItemHeight = 0;
    /**
     * Text size for the day cells, computed in onMeasure; 0 means not yet measured, and the
     * adapter then keeps the layout's text size.
     */
    private float mDayTextSizePx = 0f;
    private WallpaperColorViewModel mColorViewModel;
    private Observer<Integer> mColorObserver;
    private boolean mIsObservingColor = false;
    /**
     * 0 means no wallpaper color has arrived yet, so the adapter falls back to white or black.
     */
    private int mLastWallpaperColor = 0;
    /**
     * -1 marks that no corner radius is waiting to be applied by the posted runnable.
     */
    private float mPendingLiquidGlassCornerRadius = -1f;
    private final Runnable mApplyLiquidGlassCornerRadius = () -> {
        // The runnable reads the latest pending radius when it runs, so only the value from the
        // last measure pass is applied, and then it clears the pending value.
        if (mLiquidGlassView != null && mPendingLiquidGlassCornerRadius > 0f) {
            mLiquidGlassView.setCornerRadius(mPendingLiquidGlassCornerRadius);
        }
        mPendingLiquidGlassCornerRadius = -1f;
    };

    public OS26CalendarOnlyView(Context context) {
        super(context);
    }

    /**
     * The attribute set is not read, so a view inflated from XML is built the same way as with the
     * one-argument constructor.
     */
    public OS26CalendarOnlyView(Context context, AttributeSet set) {
        this(context);
    }

    private int getCalendarRowCount() {
        // Rounds (mMaxDay + mWeekStart) / 7 up to whole weeks and adds the header row. For
        // example, 31 days starting at column 5 give 42 / 7 = 6 rows plus 1, so 7 rows; the
        // defaults of 28 and 0 give 4 + 1 = 5.
        int dayRows = (mMaxDay + mWeekStart + 6) / 7;
        if (dayRows < 1) {
            dayRows = 1;
        }
        return dayRows + 1;
    }

    private void initLiquidGlass() {
        // Returns early when a glass view already exists, so repeated calls don't stack views.
        if (mLiquidGlassView != null || !DeviceUtils.supportsLiquidGlass() || !LauncherConfig.liquidGlassEnabled) return;
        mLiquidGlassView = new LiquidGlassView(getContext(), null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.CENTER;
        // Index 0 puts the glass view first among the container's children, so it draws behind the
        // inflated calendar.
        mWidgetContainer.addView(mLiquidGlassView, 0, lp);
        mLiquidGlassView.setup(getContext());
        if (mParent != null) {
            mParent.setBackground(null);
        }
        if (mWeekTv != null) {
            mWeekTv.setTextColor(Color.WHITE);
        }
        // Switches the header and the default day text to white over the glass; the adapter reads
        // this color after the refresh below.
        mLastWallpaperColor = Color.WHITE;
        if (mDayAdapter != null) {
            mDayAdapter.notifyDataSetChanged();
        }
        AppLog.logger.tag("LiquidGlass");
        LiquidGlassUtils.refresh();
    }

    private void applyLiquidGlassBounds(int size) {
        if (mLiquidGlassView == null || size <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mLiquidGlassView.getLayoutParams();
        boolean sizeChanged = false;
        if (layoutParams.width != size) {
            layoutParams.width = size;
            sizeChanged = true;
        }
        if (layoutParams.height != size) {
            layoutParams.height = size;
            sizeChanged = true;
        }
        if (sizeChanged) {
            mLiquidGlassView.setLayoutParams(layoutParams);
        }
        float cornerRadiusPx = 26f * getResources().getDisplayMetrics().density;
        mPendingLiquidGlassCornerRadius = cornerRadiusPx;
        // Removing any earlier post before posting again keeps at most one pending radius update
        // per measure pass chain.
        mLiquidGlassView.removeCallbacks(mApplyLiquidGlassCornerRadius);
        // Posting delays setCornerRadius until after the current measure and layout pass.
        mLiquidGlassView.post(mApplyLiquidGlassCornerRadius);
    }

    private void tryBindLiquidGlassSource() {
        if (mLiquidGlassView == null) return;
        Context context = getContext();
        // The blur source exists only when the widget lives in the Launcher activity; in any other
        // context the glass view stays unbound.
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            LocalWallpaperBlurView wallpaperBlurView = launcher.wallpaperBlurView;
            if (wallpaperBlurView != null) {
                mLiquidGlassView.setWallpaperSource(wallpaperBlurView);
                AppLog.logger.tag("LiquidGlass");
                LiquidGlassUtils.refresh();
            }
        }
    }

    private void registerWallpaperColorObserver() {
        if (!DeviceUtils.isWallpaperColorSupported(getContext()) || !LauncherConfig.liquidGlassEnabled) {
            return;
        }
        if (!(getContext() instanceof Launcher)) {
            return;
        }
        mColorViewModel = ((Launcher) getContext()).wallpaperColorViewModel;
        // mIsObservingColor keeps a re-attach from registering a second observer on the same
        // LiveData.
        if (mColorViewModel == null || mIsObservingColor) {
            return;
        }
        mColorObserver = this::onWallpaperColorChanged;
        // observeForever has no lifecycle owner, so the observer stays registered until
        // unregisterWallpaperColorObserver removes it on detach.
        mColorViewModel.wallpaperColor.observeForever(mColorObserver);
        mIsObservingColor = true;
    }

    private void unregisterWallpaperColorObserver() {
        if (mIsObservingColor && mColorViewModel != null && mColorObserver != null) {
            mColorViewModel.wallpaperColor.removeObserver(mColorObserver);
            mIsObservingColor = false;
            mColorObserver = null;
        }
        mColorViewModel = null;
    }

    private void onWallpaperColorChanged(Integer colorInt) {
        // Null updates are ignored, so the last applied color stays.
        if (colorInt == null) {
            return;
        }
        applyWallpaperColor(colorInt);
    }

    private void applyWallpaperColor(int colorInt) {
        mLastWallpaperColor = colorInt;
        if (mWeekTv != null) {
            mWeekTv.setTextColor(colorInt);
        }
        if (mDayAdapter != null) {
            mDayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void init() {
        // The base init must run first so that mWidgetContainer and mLauncher are ready before the
        // layout is inflated into the container.
        super.init();
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);

        LayoutInflater.from(mLauncher).inflate(
                R.layout.os26_calendar_only_2x2,
                mWidgetContainer
        );
        mParent = findViewById(R.id.calendar_parent);
        mWeekTv = findViewById(R.id.calendar_week);
        mDayRecyclerView = findViewById(R.id.calendar_day_rv);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        mDayAdapter = new CalendarDayAdapter();
        mDayRecyclerView.setLayoutManager(gridLayoutManager);
        mDayRecyclerView.setAdapter(mDayAdapter);

        mParent.setOnClickListener(this);
        alignText = false;
        // Runs after the views and adapter exist, so initLiquidGlass can restyle mParent, mWeekTv
        // and the cells.
        initLiquidGlass();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens on each attach because the launcher's wallpaperBlurView may not exist
        // when init runs.
        tryBindLiquidGlassSource();
        registerWallpaperColorObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering before the base detach stops color updates from reaching a view that is
        // leaving the window.
        unregisterWallpaperColorObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds a selector intent for the calendar app category. If no activity matches,
            // startActivity throws, the exception is caught, and the tap does nothing.
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            mLauncher.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Recomputing on every return to visible lets the grid pick up a date change that happened
        // while the view was hidden.
        if (visibility == VISIBLE) {
            Calendar now = Calendar.getInstance();
            dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
            dayList.clear();
            dayList.add("S");
            dayList.add("M");
            dayList.add("T");
            dayList.add("W");
            dayList.add("T");
            dayList.add("F");
            dayList.add("S");

            // Steps back from today to the 1st with the same weekday, using Calendar's Sunday = 1.
            // For example, the 15th on a Wednesday (4) gives (4 - 1 + 7) % 7 = 3, the column of
            // "W", so the 1st is a Wednesday.
            mWeekStart = (dayOfWeek - (dayOfMonth % 7) + 7) % 7;
            mMaxDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);
            int day = mWeekStart + mMaxDay;
            // Whole weeks, plus 1 if a partial week remains, then the header row. For example,
            // mWeekStart 5 and 31 days give day 36: (5 + 1) * 7 + 7 = 49 cells.
            int cellCount = (day / 7 + (day % 7 > 0 ? 1 : 0)) * 7 + 7;
            int fixLastDay = 1;

            for (int i = 7; i < cellCount; i++) {
                // Positions 7 up to 7 + mWeekStart - 1 stay blank before the 1st, and every
                // position after mMaxDay stays blank. With mWeekStart 3, positions 7 to 9 are
                // empty and position 10 holds "1".
                if (i < mWeekStart + 7 || fixLastDay > mMaxDay) {
                    dayList.add("");
                } else {
                    dayList.add(fixLastDay + "");
                    fixLastDay++;
                }
            }
            mDayAdapter.notifyDataSetChanged();
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams lp = mWidgetContainer.getLayoutParams();
        // Fallback square side; each branch below replaces it.
        int size = Math.min(lp.width, lp.height);
        ViewGroup.LayoutParams parentLp = getLayoutParams();
        View root = this;
        int level = 0;
        // Climbs at most 6 ancestors looking for the cell layout's params. It stops early at a
        // non-ViewGroup parent, and parentLp then holds the last params it read.
        while (level < 6 && !(parentLp instanceof CellLayout.LayoutParams)) {
            root = root.getParent() instanceof ViewGroup ? (ViewGroup) root.getParent() : null;
            if (root == null) break;
            parentLp = root.getLayoutParams();
            level++;
        }
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            // Scales one cell to a 2-cell square and takes off the width the container lacks
            // against the spec. For example, height 400 with 2 rows gives 400; width spec 500 with
            // 2 columns and container width 480 gives 500 - 20 = 480; so size is 400.
            size = Math.min(
                    ((lp.height / mCellVSpan) * 2),
                    (MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 2) - (MeasureSpec.getSize(widthMeasureSpec) - lp.width)
            );
        } else if (parentLp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams rootLp = (CellLayout.LayoutParams) parentLp;
            size = Math.min((lp.height / rootLp.cellVSpan) * 2, (lp.width / rootLp.cellHSpan) * 2);
        } else {
            // With no span information, the view takes the smaller spec side and forces the
            // container to that square.
            size = Math.min(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec)
            );
            if (lp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams filp = (FrameLayout.LayoutParams) lp;
                filp.width = size;
                filp.height = size;
                mWidgetContainer.measure(
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                );
            }
        }
        mParent.measure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
        // AT_MOST lets the header keep its natural height, which is then subtracted from the
        // grid's height.
        mWeekTv.measure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
        );
        int weekHeight = mWeekTv.getMeasuredHeight();
        int temp = dayItemHeight;
        int tempWidth = dayItemWidth;
        int availableWidth = size - mParent.getPaddingLeft() - mParent.getPaddingRight();
        int availableHeight = size - mParent.getPaddingTop() - mParent.getPaddingBottom() - weekHeight;
        // Negative space after padding is clamped to 0, so cell sizes never go below zero.
        if (availableWidth < 0) {
            availableWidth = 0;
        }
        if (availableHeight < 0) {
            availableHeight = 0;
        }
        dayItemWidth = availableWidth / 7;
        int dayRows = getCalendarRowCount();
        dayItemHeight = availableHeight / dayRows;
        // Caps the text at 12sp. For example, a 360-pixel width gives cells 51 wide, and 315
        // pixels over 7 rows give 45 high; 45 * 0.7 = 31.5px, which wins over 36px at a 3x scale.
        float estimatedTextSize = Math.min(dayItemWidth, dayItemHeight) * 0.7f; // 70% of the cell size
        float spTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                MAX_DAY_TEXT_SP,
                getResources().getDisplayMetrics()
        );
        mDayTextSizePx = Math.min(estimatedTextSize, spTextSize);
        // Rebinding only when a cell dimension changed avoids refreshing every cell on each
        // measure pass.
        if (temp != dayItemHeight || tempWidth != dayItemWidth) {
            if (mDayAdapter != null) {
                mDayAdapter.notifyDataSetChanged();
            }
        }
        applyLiquidGlassBounds(size);
    }

    public final static class DayHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so that binding can reach dayText and dayBackground without repeated
         * view lookups.
         */
        CalendarDayItemBinding binding;

        public DayHolder(@NonNull CalendarDayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class CalendarDayAdapter extends RecyclerView.Adapter<DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            CalendarDayItemBinding viewDataBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.widget_ios_calendar_day_item,
                    parent,
                    false);
            return new DayHolder(viewDataBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            // Each cell becomes a square of the smaller cell side, centred by splitting the
            // leftover space into equal margins. For example, 51 by 45 gives 45 with margins of 3
            // on the left and right.
            int calcItemSize = Math.min(dayItemWidth, dayItemHeight);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();
            if (dayItemWidth > calcItemSize) {
                lp.leftMargin = lp.rightMargin = (dayItemWidth - calcItemSize) / 2;
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }
            if (dayItemHeight > calcItemSize) {
                lp.topMargin = (lp.bottomMargin = (dayItemHeight - calcItemSize) / 2);
            } else {
                lp.topMargin = 0;
                lp.bottomMargin = 0;
            }
            lp.width = calcItemSize;
            lp.height = calcItemSize;
            // Routes taps on every cell to the widget's onClick, which opens the calendar app.
            holder.itemView.setOnClickListener(OS26CalendarOnlyView.this);
            holder.binding.getRoot().setLayoutParams(lp);
            if (mDayTextSizePx > 0f) {
                holder.binding.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDayTextSizePx);
            }
            holder.binding.dayText.setText("" + dayList.get(position));
            // Columns 0 and 6 are Sunday and Saturday and use the regular weight; the other
            // columns are bold.
            if (position % 7 == 0 || position % 7 == 6) {
                holder.binding.dayText.setTypeface(Typeface.DEFAULT);
            } else {
                holder.binding.dayText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Header letters and blank cells never equal a day number, so only the cell with
            // today's date matches.
            boolean isTodayCell = TextUtils.equals("" + dayOfMonth, dayList.get(position));
            if (isTodayCell) {
                holder.binding.dayText.setTextColor(Color.WHITE);
                holder.binding.dayBackground.setImageResource(R.drawable.lib_os_calendar_day_selector);
                // Returns early so that today's white text is not replaced by the default color
                // below.
                return;
            }

            // Clears any highlight that a recycled holder kept from a previous binding to today's
            // cell.
            holder.binding.dayBackground.setImageDrawable(null);
            int defaultTextColor = (mLastWallpaperColor != 0)
                    ? mLastWallpaperColor
                    : (mLiquidGlassView != null ? Color.WHITE : Color.BLACK);
            holder.binding.dayText.setTextColor(defaultTextColor);
        }

        @Override
        public int getItemCount() {
            return dayList.size();
        }
    }
}
