/*
 * Shows a calendar card on the launcher with today's day and a list of at most five upcoming
 * events from the calendar provider. A tap either asks for READ_CALENDAR or opens the calendar
 * app. updateData starts a coroutine on the view tree's lifecycle scope, and updateSchedule
 * queries the provider on the IO dispatcher. It then swaps the results into scheduleItems, which
 * ScheduleAdapter reads for its rows. While attached, a wallpaper color observer recolors the text
 * and rows. When liquid glass is enabled, a LiquidGlassView sits behind the content, and onMeasure
 * sizes it to the square computed for the card and its rows.
 */
package com.sp.customwidget.calendar

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sp.customwidget.OSBasicWidget
import com.sp.launcher.CellLayout
import com.sp.launcher.Launcher
import com.sp.launcher.R
import com.sp.launcher.liquidglass.LiquidGlassView

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import unnamed.FeatureFlags2
import unnamed.AppLog
import unnamed.DeviceUtils
import unnamed.LauncherConfig
import unnamed.Logger
import unnamed.WallpaperColorViewModel

class OS26CalendarView : OSBasicWidget {

    /**
     * Zero means no adaptive color has been chosen, and onBindViewHolder treats it that way. It
     * becomes white in initLiquidGlass or takes the observed wallpaper color.
     */
    private var mLastWallpaperColor: Int = 0
    private var mColorObserver: Observer<Int>? = null
    private var mColorViewModel: WallpaperColorViewModel? = null
    /**
     * Guards against a second observeForever registration. It is reset only when the observer is
     * actually removed.
     */
    private var mIsObservingColor: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context)

    private var mDayTv: TextView? = null
    private var mPermissionReqTv: TextView? = null
    private var mCalendarParent: ViewGroup? = null
    /**
     * Replaced as a whole by updateSchedule. The adapter reads it for both the item count and
     * binding, so it must change only together with a notify call.
     */
    private val scheduleItems: MutableList<ScheduleItem> = ArrayList()
    private var mScheduleRecyclerView: RecyclerView? = null
    private var mScheduleAdapter: ScheduleAdapter? = null
    private val scheduleMutex: Mutex = Mutex()

    private var fontFace: Typeface? = null

    override fun getTitle(): String = ""

    /**
     * Text views and the adapter are set up before initLiquidGlass, because that method recolors
     * those views and notifies the adapter.
     */
    override fun init() {
        super.init()
        mWidgetContainer.setStartColor(0xFFFFFF)
        mWidgetContainer.setEndColor(0xFFFFFF)

        LayoutInflater.from(mLauncher).inflate(R.layout.os_26_card_calendar, mWidgetContainer)
        mCalendarParent = findViewById(R.id.calendar_parent)
        mDayTv = findViewById(R.id.calendar_day)
        mPermissionReqTv = findViewById(R.id.schedule_permission)

        fontFace = Typeface.createFromAsset(mLauncher.assets, "fonts/Aileron-Bold.ttf")
        mDayTv?.typeface = fontFace

        mScheduleRecyclerView = findViewById(R.id.calendar_schedule)

        // Built once and reused on every tap.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR)

        mCalendarParent?.setOnClickListener {
            // Permission is checked on each tap. When it is missing, this widget is stored on the
            // launcher and the request uses OS_CALENDAR_SCHEDULE_PERMISSION_REQ, and the calendar
            // app is not opened.
            if(FeatureFlags2.ATLEAST_MARSHMALLOW && mLauncher.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                mLauncher.permissionRequestWidget = this@OS26CalendarView
                mLauncher.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR), OS_CALENDAR_SCHEDULE_PERMISSION_REQ)
                return@setOnClickListener
            }

            // If no activity can handle the selector intent, the exception is swallowed and the
            // tap does nothing.
            try {
                mLauncher.startActivity(intent)
            } catch (e: Exception) {
            }
        }

        mScheduleAdapter = ScheduleAdapter()
        mScheduleRecyclerView?.layoutManager = LinearLayoutManager(context)
        mScheduleRecyclerView?.adapter = mScheduleAdapter
        mScheduleRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Spacing goes only between rows: the first row gets no top offset and every other
                // row gets 6 dp, converted with the system density (for example 6 × 3.0 = 18 px).
                outRect.top = if(parent.getChildAdapterPosition(view) == 0) 0 else (6 * Resources.getSystem().getDisplayMetrics().density).toInt()
            }
        });

        alignText = false

        initLiquidGlass()
    }

    private var mLiquidGlassView: LiquidGlassView? = null

    private fun initLiquidGlass() {
        // Runs its body at most once, and only when the device supports the effect and the config
        // enables it.
        if (mLiquidGlassView != null || !DeviceUtils.supportsLiquidGlass() || !LauncherConfig.liquidGlassEnabled) return
        val glassView = LiquidGlassView(context, null)
        mLiquidGlassView = glassView

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // Index 0 places the glass view first among the container's children, so it draws beneath
        // the inflated calendar content.
        mWidgetContainer.addView(glassView,0, lp)
        glassView.setup(context)

        // The parent background is cleared so the glass shows through, and all text turns white.
        // Setting mLastWallpaperColor to white also makes rows bind with white text and
        // translucent tints.
        mCalendarParent?.background = null
        mDayTv?.setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.calendar_month)?.setTextColor(Color.WHITE)
        mPermissionReqTv?.setTextColor(Color.WHITE)
        mLastWallpaperColor = Color.WHITE
        mScheduleAdapter?.notifyDataSetChanged()

        AppLog.logger.tag("LiquidGlass")
        Logger.log()
    }

    // -------------------------------------------------------------------------
    // Wallpaper color
    // -------------------------------------------------------------------------

    private fun registerWallpaperColorObserver() {
        // No observer is registered unless wallpaper colors are supported and liquid glass is
        // enabled.
        if(!DeviceUtils.isWallpaperColorSupported(context) || !LauncherConfig.liquidGlassEnabled) return

        val launcher = context as? Launcher ?: return
        val vm = launcher.wallpaperColorViewModel
        mColorViewModel = vm
        // The view model is remembered even when observing is skipped;
        // unregisterWallpaperColorObserver clears it either way.
        if(vm == null || mIsObservingColor) return
        val observer = Observer<Int> { color ->
            applyWallpaperColor(color)
        }
        mColorObserver = observer
        // observeForever is not tied to any lifecycle, so only the call in onDetachedFromWindow
        // removes this observer.
        vm.wallpaperColor.observeForever(observer)
        mIsObservingColor = true
    }

    /**
     * Storing the color first means rows bound later use it, and notifyDataSetChanged rebinds the
     * rows already shown.
     */
    private fun applyWallpaperColor(color: Int) {
        mLastWallpaperColor = color
        mDayTv?.setTextColor(color)
        findViewById<TextView>(R.id.calendar_month)?.setTextColor(color)
        mPermissionReqTv?.setTextColor(color)
        mScheduleAdapter?.notifyDataSetChanged()
    }

    private fun unregisterWallpaperColorObserver() {
        if (mIsObservingColor) {
            val vm = mColorViewModel
            val observer = mColorObserver
            if (vm != null && observer != null) {
                vm.wallpaperColor.removeObserver(observer)
                mIsObservingColor = false
                mColorObserver = null
            }
        }
        mColorViewModel = null
    }

    /**
     * Called on attach. It does nothing if there is no glass view, the context is not a Launcher,
     * or the launcher has no wallpaperBlurView.
     */
    private fun tryBindLiquidGlassSource() {
        val glassView = mLiquidGlassView ?: return
        val launcher = context as? Launcher ?: return
        val source = launcher.wallpaperBlurView ?: return

        glassView.setWallpaperSource(source)

        AppLog.logger.tag("LiquidGlass")
        Logger.log()
    }

    /**
     * Zero or negative sizes are ignored. Layout params are reassigned only when a dimension
     * differs, so a repeated measure with the same size does not request another layout.
     */
    private fun applyLiquidGlassBounds(width: Int, height: Int) {
        val glassView = mLiquidGlassView ?: return
        if (width <= 0 || height <= 0) return

        val lp = glassView.layoutParams
        var changed = false
        if (lp.width != width) {
            lp.width = width
            changed = true
        }
        if (lp.height != height) {
            lp.height = height
            changed = true
        }
        if (changed) {
            glassView.layoutParams = lp
        }

        // The radius is 26 dp in pixels, for example 26 × 2.75 = 71.5 px. It is posted so it
        // applies after the current pass, and removing pending callbacks first means many measure
        // passes produce a single application.
        val radiusPx = 26f * resources.displayMetrics.density
        mPendingLiquidGlassCornerRadius = radiusPx
        glassView.removeCallbacks(mApplyLiquidGlassCornerRadius)
        glassView.post(mApplyLiquidGlassCornerRadius)
    }

    /**
     * A value of -1 marks that nothing is pending. The runnable applies only positive values and
     * then resets the field.
     */
    private var mPendingLiquidGlassCornerRadius: Float = -1f
    private val mApplyLiquidGlassCornerRadius: Runnable = Runnable {
        mLiquidGlassView?.let { glass ->
            val radius = mPendingLiquidGlassCornerRadius
            if (radius > 0f) {
                glass.setCornerRadius(radius)
            }
        }
        mPendingLiquidGlassCornerRadius = -1f
    }

    private suspend fun updateSchedule() {

        AppLog.logger.tag("OSCalendarView");Logger.log()

        if (FeatureFlags2.ATLEAST_MARSHMALLOW) {
            val hasPermission = context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            // Once permission is granted, the prompt view is removed from its parent and the
            // reference is nulled, so later calls skip this step.
            if(hasPermission) {
                mPermissionReqTv?.let {
                    (it.parent as? ViewGroup)?.let { group ->
                        group.removeView(it)
                        mPermissionReqTv = null
                    }
                }
            } else {
                // Without permission, the prompt is shown and scheduleItems is left as it was.
                mPermissionReqTv?.visibility = View.VISIBLE
                return
            }
        }

        // The provider query and the cursor reads run off the main thread. The list is returned
        // and only applied after switching back.
        val schedules = withContext(Dispatchers.IO) {
            val computedSchedules: MutableList<ScheduleItem> = ArrayList()
            var cursor: Cursor? = null
            try {
                val now = System.currentTimeMillis()
                // 86,400,000 ms is 24 hours. With the selection below, only events that both start
                // and end inside [now, now + 24 h] are returned, so an event already in progress
                // is left out. A recurring event has no end (dtend is null), so its start alone
                // must lie inside.
                val nextWeek = now + 86400000
                val args = arrayOf(now.toString(), nextWeek.toString())
                val calendar = Calendar.getInstance()
                calendar.time = Date(System.currentTimeMillis())
                calendar.set(Calendar.HOUR_OF_DAY, 8)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                val selection = "dtstart >= ? and ifnull(dtend, dtstart) <= ? "

                val projection = arrayOf(
                    CalendarContract.Events.TITLE, CalendarContract.Events.CALENDAR_COLOR, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND
                )

                val contentResolver = context.contentResolver

                // The cursor is closed on both the normal and the failure path.
                try {
                    // Before Oreo, the query passes the selection string and sort order directly.
                    // From Oreo on, the same selection, arguments and DTSTART ordering go through
                    // the Bundle query overload.
                    if(!FeatureFlags2.ATLEAST_OREO) {
                        val order = CalendarContract.Events.DTSTART
                        cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, args, order)
                    } else {
                        val queryArgs = Bundle()
                        queryArgs.putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            selection
                        )
                        queryArgs.putStringArray(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            args
                        )
                        queryArgs.putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            CalendarContract.Events.DTSTART
                        )

                        val uri = CalendarContract.Events.CONTENT_URI.buildUpon().build()
                        cursor = contentResolver.query(uri, projection, queryArgs, null)

                        // On one device brand, a null or empty result from the standard provider
                        // is closed and the same query is retried against a vendor events URI.
                        if ("realme".equals(android.os.Build.BRAND, ignoreCase = true) && (cursor == null || cursor.count == 0)) {
                            cursor?.close()
                            cursor = contentResolver.query(Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, queryArgs, null)
                        }
                    }

                    if (cursor != null) {
                        val timeFormatter = java.text.SimpleDateFormat("h:mm a", Locale.ENGLISH)
                        while (cursor.moveToNext()) {
                            // Column indexes follow the projection order: 0 is title, 1 is
                            // calendar color, 2 is start and 3 is end. A null title becomes an
                            // empty string.
                            val title = cursor.getString(0) ?: ""
                            // Read as a string and turned into an Int by ScheduleItem.
                            val color = cursor.getString(1)
                            val startTime = cursor.getLong(2)
                            val endTime = if (cursor.isNull(3)) startTime else cursor.getLong(3)

                            // Start equal to end (so a recurring event, whose end is null), or a
                            // span of exactly 86,400,000 ms (24 h), gets no duration line. Any
                            // other span is formatted as, for example, "9:00 AM - 10:30 AM".
                            // Locale.ENGLISH keeps the AM/PM markers in English.
                            val duration: String? = if (startTime == endTime || endTime - startTime == 86400000L) null
                            else timeFormatter.format(Date(startTime)) + " - " + timeFormatter.format(Date(endTime))

                            AppLog.logger.tag("OSCalendarView");Logger.log()

                            computedSchedules.add(ScheduleItem(title, duration, color))
                            // Reading stops after the fifth event; with DTSTART ordering these are
                            // the earliest ones.
                            if (computedSchedules.size >= 5) break
                        }
                    }
                } finally {
                    cursor?.close()
                }

                // When nothing matched, a single placeholder row is added. Its empty duration
                // hides the time line, and its empty color string falls back to the default color
                // in ScheduleItem.
                if (computedSchedules.isEmpty()) {
                    computedSchedules.add(ScheduleItem(context.resources.getString(R.string.calendar_no_events_this_week), "", ""))
                }

            } catch (e: Exception) {
                // When an exception is thrown, the events read so far are kept and no placeholder
                // is added, so the list can end up empty.
                e.printStackTrace()
            }
            computedSchedules
        }
        // Runs back on the caller's dispatcher after the IO block, replacing the whole list in one
        // step under the mutex.
        scheduleMutex.withLock {
            scheduleItems.clear()
            scheduleItems.addAll(schedules)
        }
    }

    /**
     * Attach and detach form a pair: the observer added here is removed on detach, before super
     * runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tryBindLiquidGlassSource()
        registerWallpaperColorObserver()
    }

    override fun onDetachedFromWindow() {
        unregisterWallpaperColorObserver()
        super.onDetachedFromWindow()
    }

    /**
     * Row background tints, picked by position modulo 4 (position 5 uses index 1).
     */
    private val colorsBg: IntArray = intArrayOf(
        0xFFFFF5E9.toInt(),
        0xFFEFF0FF.toInt(),
        0xFFFFEFEF.toInt(),
        0xFFEFFFF2.toInt()
    )

    /**
     * Indicator colors, picked with the same index as colorsBg, so row n gets matching entries
     * from both arrays.
     */
    private val colorsBg2: IntArray = intArrayOf(
        0xFFE4891C.toInt(),
        0xFF222DDD.toInt(),
        0xFFF71C1C.toInt(),
        0xFF1DD141.toInt()
    )

    /**
     * Zero means not yet computed. Rows then keep the height from their layout.
     */
    var scheduleItemHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val lp = mWidgetContainer.layoutParams
        val sizeD = min(lp.height, lp.width)

        // Walk up the parents (at most 6 levels) to find the cell layout params
        var targetLayout = layoutParams
        var parent: View = this
        var depth = 0

        while (depth < 6 && targetLayout !is CellLayout.LayoutParams) {
            val nextParent = parent.parent as? ViewGroup ?: break
            parent = nextParent
            targetLayout = parent.layoutParams
            depth++
        }

        // With spans set on this widget, for example a 400 px width spec, a 380 px container and
        // 2×2 spans, minB = 400/2*2 − (400 − 380) = 380 and the height term is 380/2*2 = 380.
        // Without spans, cell layout params from a parent are used instead. Otherwise the smaller
        // spec dimension is used, and a FrameLayout container is forced to that square.
        val finalSize = when {
            mCellHSpan > 0 && mCellVSpan > 0 -> {
                val minB = MeasureSpec.getSize(widthMeasureSpec)/mCellHSpan*2 - (MeasureSpec.getSize(widthMeasureSpec) - lp.width)
                min(lp.height/mCellVSpan*2, minB)
            }

            targetLayout is CellLayout.LayoutParams -> min(lp.height/targetLayout.cellVSpan*2, lp.width/targetLayout.cellHSpan*2)

            else -> {
                val size = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
                if (lp is FrameLayout.LayoutParams) {
                    lp.width = size
                    lp.height = size
                    mWidgetContainer.measure(
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    )
                }
                size
            }
        }

        // The calendar content is measured as an exact square. This must happen first, because the
        // row height below reads mDayTv's measured height.
        mCalendarParent?.measure(
            MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY)
        )

        val preItemHeight = scheduleItemHeight

        val wSize = finalSize - (mCalendarParent?.paddingTop ?: 0)
        val desiredWidth = wSize - (mCalendarParent?.paddingBottom ?: 0)

        // For example, with finalSize 380, 20 px top and bottom padding and a 100 px day text:
        // (340 − 100) / 2.2 = 109.09, truncated to 109 px per row.
        scheduleItemHeight = ((desiredWidth - (mDayTv?.measuredHeight ?: 0))/2.2).toInt()

        AppLog.logger.tag("OSCalendarView");Logger.log()

        // Rows are rebound only when the height actually changed, not on every measure pass.
        if(scheduleItemHeight != preItemHeight) {
            mScheduleAdapter?.notifyDataSetChanged()
        }

        applyLiquidGlassBounds(finalSize, finalSize)
    }

    /**
     * Both showing and hiding the window trigger a refresh.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateData()
    }

    override fun updateData() {
        super.updateData()
        // Before the view has a lifecycle owner, for example when it is not attached, no refresh
        // happens. The launched coroutine is cancelled when the owner is destroyed.
        val owner = findViewTreeLifecycleOwner() ?: return

        owner.lifecycleScope.launch {
            updateSchedule()

            AppLog.logger.tag("OSCalendarView");Logger.log(mScheduleAdapter)
            if(mScheduleAdapter != null) {
                AppLog.logger.tag("OSCalendarView");Logger.log(scheduleItems.size)
                mScheduleAdapter?.notifyDataSetChanged()
            }
        }
    }

    inner class ScheduleItem(val title: String, val duration: String?, colorStr: String?) {
        /**
         * The color string is parsed as a decimal Int. Null or unparsable input, including an
         * empty string, falls back to the same default color.
         */
        val color: Int = try { colorStr?.toInt() ?: 0xFFFF2222.toInt() } catch (e: Exception) { e.printStackTrace(); 0xFFFF2222.toInt() }
    }

    inner class ScheduleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTv: TextView? = itemView.findViewById(R.id.schedule_title)
        var durationTv: TextView? = itemView.findViewById(R.id.schedule_duration)
        var colotIv: ImageView? = itemView.findViewById(R.id.schedule_color)
    }

    inner class ScheduleAdapter : RecyclerView.Adapter<ScheduleHolder>() {

        override fun getItemCount(): Int = scheduleItems.size

        /**
         * The row height comes from scheduleItemHeight once onMeasure has computed it, and text
         * color and background alpha depend on the adaptive color.
         */
        override fun onBindViewHolder(holder: ScheduleHolder, position: Int) {
            val lp = holder.itemView.layoutParams

            AppLog.logger.tag("OSCalendarView");Logger.log()

            if(scheduleItemHeight != 0) {
                lp.height = scheduleItemHeight
            }

            var bgColor = colorsBg[position%colorsBg.size]
            holder.itemView.layoutParams = lp
            val item = scheduleItems[position]
            holder.titleTv?.text = item.title
            holder.titleTv?.typeface = fontFace

            // Order of choice: the last wallpaper color, then white if a glass view exists, then
            // 0, which leaves the layout's own text colors and opaque tint.
            val adaptiveColor = if (mLastWallpaperColor != 0) mLastWallpaperColor else if(mLiquidGlassView != null) Color.WHITE else 0
            if (adaptiveColor != 0) {
                holder.titleTv?.setTextColor(adaptiveColor)
                holder.durationTv?.setTextColor(adaptiveColor)
                // Keeps the tint's RGB but sets alpha to 80 of 255, so the glass or wallpaper
                // shows through the row.
                bgColor = Color.argb(80, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
            }
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(bgColor))

            // Both null and empty durations hide the time line.
            if (TextUtils.isEmpty(item.duration)) {
                holder.durationTv?.visibility = View.GONE
            } else {
                holder.durationTv?.visibility = View.VISIBLE
                holder.durationTv?.text = item.duration
            }

            holder.colotIv?.setColorFilter(colorsBg2[position%colorsBg2.size])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleHolder = ScheduleHolder(LayoutInflater.from(context).inflate(R.layout.widget_ios_calendar_schedule_item, parent, false))
    }

    companion object {
        const val TAG: String = "OSCalendarView"
        /**
         * Request code passed to requestPermissions from the tap handler.
         */
        const val OS_CALENDAR_SCHEDULE_PERMISSION_REQ: Int = 3002
    }
}
