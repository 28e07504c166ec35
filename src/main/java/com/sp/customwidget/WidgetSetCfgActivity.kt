/*
 * Lets the user pick a widget set for one app widget and stores the choice per widget id. At start
 * it takes the current selection from the launch intent or, failing that, from JSON saved earlier
 * in shared preferences. It then asks Request.loadConfig for the remote list, keeps only entries
 * in the "WidgetSet" category with version 1 or higher, and shows them in a two-column grid.
 * Tapping a preview selects it, first downloading its resources into a per-category, per-type
 * cache folder when the entry has a resource URL and that folder does not already hold files. The
 * OK button writes the selection as JSON under a key built from the widget id and closes the
 * screen.
 */
package com.sp.customwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.sp.launcher.R
import com.dalnorio.lib.base.bean.WidgetCfgBean
import java.io.File
import unnamed.MiscHelpers
import unnamed.PreviewOptions
import unnamed.WidgetSetCfgItemLayoutBinding
import unnamed.WidgetSetCfgMainLayoutBinding
import unnamed.WidgetUtils

/**
 * Selection state lives in selectBean and previewIndex, which the grid adapter reads during
 * binding and rewrites on clicks and finished downloads; network callbacks post their changes back
 * through runOnUiThread.
 */
class WidgetSetCfgActivity : AppCompatActivity() {

    lateinit var binding: WidgetSetCfgMainLayoutBinding

    /**
     * Adapter position of the item now showing the selection mark. onBindViewHolder sets it when
     * it binds the item matching selectBean, and it stays 0 until then, so a first selection also
     * refreshes item 0.
     */
    var previewIndex = 0
    /**
     * The chosen set, matched against list entries by category and type rather than by identity,
     * so a bean restored from JSON still marks its entry.
     */
    var selectBean: WidgetCfgBean? = null
    /**
     * Used only to build the preferences key; when the intent carries no id it stays
     * INVALID_APPWIDGET_ID and the selection is read and saved under that value.
     */
    var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * Backing list the adapter indexes into; setupWidgetInfo clears and refills it each time a
     * config list is delivered.
     */
    val widgetCfgBeans = ArrayList<WidgetCfgBean>()

    /**
     * Shows the spinner and requests the config list; setupWidgetInfo hides the spinner on
     * success, and onFail hides it on failure.
     */
    private fun loadWidgetCfg() {
        binding.loading.visibility = View.VISIBLE
        // Both onUpgrade and onResult hand the node list to parse, so when both fire, the grid is
        // rebuilt from whichever list arrives last.
        val cb = object : Request.Callback<WidgetCfgBean> {
            override fun onUpgrade(arrayList: ArrayList<NodeBean<WidgetCfgBean>>) {
                parse(arrayList)
            }

            override fun onResult(arrayList: ArrayList<NodeBean<WidgetCfgBean>>) {
                parse(arrayList)

            }

            override fun onFail(throwable: Throwable) {
                // Views and the toast are touched only inside runOnUiThread, the same way parse
                // hands its result to the UI.
                runOnUiThread {
                    binding.loading.visibility = View.GONE
                    MiscHelpers.makeToastPatched(
                        this@WidgetSetCfgActivity,
                        R.string.widget_load_fail_network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            fun onResult(s: String) {
            }

            override fun onUpgrade(s: String) {
            }
        }
        Request.loadConfig(
            this@WidgetSetCfgActivity,
            "https://cdn.example/widget-res/",
            "widget_cfg", "a",
            cb, TypeToken.get(WidgetCfgBean::class.java).type)
    }

    /**
     * Keeps node resources whose category is exactly "WidgetSet" and whose version is at least 1,
     * and copies each node's name and preview onto the kept bean so the adapter can read them from
     * the bean alone. For example, of three such nodes with versions 0, 1 and 2, the last two are
     * kept. The result is then posted to the UI thread for display.
     */
    fun parse(arrayList: ArrayList<NodeBean<WidgetCfgBean>>) {
        val data = ArrayList<WidgetCfgBean>()
        for (nodeBean in arrayList) {
            val bean = nodeBean.resources
            if (bean.category == "WidgetSet"
                && bean.version >= 1) {
                bean.name = nodeBean.name
                bean.preview = nodeBean.preview
                data.add(bean)
            }
        }
        runOnUiThread {
            setupWidgetInfo(data)
        }

    }

    /**
     * Replaces the list, then installs a fresh two-column grid manager, adapter and spacing
     * decoration. spaceSize is 12 dp in pixels from the system density, for example 36 px at
     * density 3.
     */
    private fun setupWidgetInfo(data: ArrayList<WidgetCfgBean>) {
        binding.loading.visibility = View.GONE
        val spaceSize = (Resources.getSystem().displayMetrics.density * 12).toInt()
        widgetCfgBeans.clear()
        widgetCfgBeans.addAll(data)
        val windowMetrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this)
        val windowBounds = windowMetrics.bounds
        val measureWidth = windowBounds.width()
        val spanCount = 2
        binding.recyclerView.layoutManager = GridLayoutManager(this@WidgetSetCfgActivity,
            spanCount, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = Adapter()
        // Removing the previous decoration first stops the spacing from piling up when this runs
        // again for a second config delivery.
        if (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            // Spreads the spacing evenly over the columns, with full spacing on the outer edges
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val rvMeasuredWidth = parent.measuredWidth
                // Width each item gets once three gaps (two outer, one middle) are taken from the
                // row. With width 1000 and spacing 36 it is (1000 - 108) / 2 = 446, the same
                // formula onBindViewHolder uses for the preview width.
                val itemWidth1 = (rvMeasuredWidth - (spanCount + 1) * spaceSize) / spanCount
                val pos = parent.getChildAdapterPosition(view)
                // Slack in each half-width cell, 500 - 446 = 54, which the item's left and right
                // insets together must fill.
                val quotient = rvMeasuredWidth / spanCount - itemWidth1
                // Column 0 gets left inset 36, and column 1 gets 36 - (54 - 36) = 18. That places
                // the items at 36..482 and 518..964, so the middle gap and the right edge both
                // come to 36.
                outRect.left = spaceSize - (quotient - spaceSize)* (pos % spanCount)
                // Only the first row gets full top spacing; later rows get half, which adds to the
                // half bottom of the row above to make one full gap.
                if (pos < spanCount ) {
                    outRect.top = spaceSize
                } else {
                    outRect.top = spaceSize/2
                }
                // Full bottom spacing goes only to positions greater than itemCount - spanCount;
                // with 5 items that is position 4 alone. The adapter!! read relies on the adapter
                // being set above before any layout pass.
                if (pos > binding.recyclerView.adapter!!.itemCount - spanCount) {
                    outRect.bottom = spaceSize
                } else {
                    outRect.bottom = spaceSize/2
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge (content under the bars) is set before super.onCreate. Because of this, the
        // insets listener below has to push the toolbar and the OK button clear of the
        // transparent system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.widget_set_cfg_main_layout)
        WidgetUtils.setLightStatusBars(window.decorView, true)
        binding.toolbar.title = "Change Widget set"
        // The selection comes from the extra that start() puts in the intent; if it is absent, the
        // JSON that onConfirmClick saved for this widget id is read back under the same key.
        widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        var bean = intent.getParcelableExtra<WidgetCfgBean>(EXTRA_WIDGET_CFG)
        if (bean == null) {
            val json = getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("widget_set_cfg_$widgetId", "")
            bean = Gson().fromJson(json, WidgetCfgBean::class.java)
        }
        selectBean = bean
        setSupportActionBar(binding.toolbar)
        DrawableCompat.setTint(binding.toolbar.navigationIcon!!, Color.BLACK)
        binding.toolbar.setTitleTextColor(Color.BLACK)
        WidgetUtils.setTransparentStatusBar(this@WidgetSetCfgActivity.window)
        WidgetUtils.setTransparentNavigationBar(this@WidgetSetCfgActivity.window)
        // Returns the insets unchanged so child views still receive them; the margins follow the
        // stable insets, which do not shrink when the bars hide.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, windowInsets: WindowInsetsCompat ->
            val rlpToolbar = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            rlpToolbar.topMargin = windowInsets.stableInsetTop
            val rlpOk = binding.ok.layoutParams as ViewGroup.MarginLayoutParams
            rlpOk.bottomMargin = windowInsets.stableInsetBottom
            windowInsets
        }
        val actionBar: ActionBar? = supportActionBar
        if (null != actionBar) {
            actionBar.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        // Loading starts only once the binding and the selection are ready, because parse and the
        // adapter read both.
        loadWidgetCfg()
        binding.ok.setOnClickListener { onConfirmClick(this, it) }
    }

    /**
     * The up arrow closes the screen without saving, and the event still goes on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads widgetCfgBeans and the activity's selection fields directly, so any change to them
     * needs a matching notify call before the grid shows it.
     */
    inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int {
            return widgetCfgBeans.size
        }

        /**
         * Kept from onAttachedToRecyclerView so binding can size items from the list's measured
         * width.
         */
        var rv: RecyclerView? = null
        /**
         * Same 12 dp spacing as the decoration, so the widths computed here agree with its insets.
         */
        private val space = (Resources.getSystem().displayMetrics.density * 12).toInt()

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            rv = recyclerView
        }

        /**
         * Width matches the decoration's item width, for example (1000 - 3 * 36) / 2 = 446 px, and
         * the height is 1.7 times that, 758 px.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val rvWidth = rv!!.measuredWidth
            val itemWidth = (rvWidth - 3 * space)/2
            holder.itemBinding.preview.layoutParams.width = itemWidth
            holder.itemBinding.preview.layoutParams.height = (itemWidth * 1.7F).toInt()

            val bean = widgetCfgBeans[position]
            Request.loadPreview(
                this@WidgetSetCfgActivity, holder.itemBinding.preview,
                bean.preview_name!!, bean.preview!!,
                PreviewOptions(this@WidgetSetCfgActivity))

            // The mark shows only where both category and type equal the selection's. Binding that
            // item is also what records previewIndex, so after a rebuild the index follows the
            // stored selection.
            holder.itemBinding.selected.visibility =
                if (selectBean != null && selectBean!!.category == bean.category) {
                    if (selectBean!!.type == bean.type) {
                        previewIndex = position
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
            // Entries without a resource URL are selected at once; others first need their
            // resources under widget_res/category/type.
            holder.itemBinding.preview.setOnClickListener {
                if (bean.res_url.isNullOrEmpty()) {
                    changeBean(bean, holder)
                } else {
                    val category = bean.category!!
                    val type = bean.type!!
                    val cachePath =
                        File(PrefUtils.getResDir(this@WidgetSetCfgActivity, "widget_res"), category)
                    val resFile = File(cachePath, type)
                    val resFileStr = resFile.absolutePath
                    val fileEx = resFile.exists()
                    val resFileZips = resFile.listFiles()
                    // A directory that exists and lists at least one file counts as already
                    // downloaded; an empty or unreadable one leads to a fresh download.
                    if (resFile.exists() && resFile.isDirectory && resFileZips != null && resFileZips.isNotEmpty()){
                        changeBean(bean, holder)
                    } else {
                        binding.loading.visibility = View.VISIBLE
                        val cb = object : Request.DownloadCallback {
                            // On success the tapped bean becomes the selection even if another was
                            // picked while the download ran.
                            override fun onSuc() {
                                runOnUiThread {
                                    binding.loading.visibility = View.GONE
                                    // The holder may have been recycled meanwhile, so the marks
                                    // are refreshed by position instead.
                                    val prevIndex = previewIndex
                                    selectBean = bean
                                    previewIndex = widgetCfgBeans.indexOf(bean)
                                    notifyItemChanged(prevIndex)
                                    notifyItemChanged(previewIndex)
                                }

                            }

                            // On failure the selection is left as it was and only a toast is
                            // shown.
                            override fun onError() {
                                runOnUiThread {
                                    binding.loading.visibility = View.GONE
                                    MiscHelpers.makeToastPatched(this@WidgetSetCfgActivity,
                                        R.string.widget_load_fail_network_error,
                                        Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onProgress(step: Long, total: Long) {

                            }
                        }
                        if (!bean.res_url.isNullOrEmpty()) {
                            val resZip = bean.res_url
                            val category = bean.category!!
                            val type = bean.type!!
                            val url = bean.res_url!!
                            val cachePath =
                                File(PrefUtils.getResDir(this@WidgetSetCfgActivity, "widget_res"), category)
                            val resFile = File(cachePath, type)
                            Request.download(
                                this@WidgetSetCfgActivity, url, resFile,
                                cb)
                        }
                    }
                }
            }
        }

        /**
         * Shows the mark on the tapped holder straight away and rebinds only the old position,
         * where the mismatch with the new selection hides the mark. If the same item is tapped
         * again, both indexes are equal and the rebind keeps it marked.
         */
        fun changeBean(bean: WidgetCfgBean, holder: Holder) {
            selectBean = bean
            holder.itemBinding.selected.visibility = View.VISIBLE
            val prevIndex = previewIndex
            previewIndex = holder.bindingAdapterPosition
            this.notifyItemChanged(prevIndex)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(WidgetSetCfgItemLayoutBinding.inflate(LayoutInflater.from(this@WidgetSetCfgActivity)))
        }

    }

    companion object {
        val EXTRA_WIDGET_ID = "widgetId"

        val EXTRA_WIDGET_CFG = "widget_cfg"
        val TAG = "WidgetSetCfgActivity"

        /** The OK button: saves the selected widget set for this widget and closes the screen. */
        @JvmStatic
        fun onConfirmClick(activity: WidgetSetCfgActivity, v: View?) {
            val frontSelect = activity.selectBean
            if (frontSelect == null) {
                MiscHelpers.makeToastPatchedText(
                    activity, Toast.LENGTH_SHORT,
                    "Please select one WidgetSet"
                ).show()
            } else {
                // commit writes synchronously before finish runs, so the choice is stored by the
                // time the screen closes; the key matches the one onCreate reads.
                activity.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                    .putString("widget_set_cfg_${activity.widgetId}", Gson().toJson(frontSelect))
                    .commit()
                activity.finish()
            }
        }

        /**
         * Launches the screen with the widget id and the current selection as a Parcelable extra,
         * which onCreate prefers over the saved JSON.
         */
        fun start(ctx: Context, widgetId: Int, bean: WidgetCfgBean) {
            val starter = Intent(ctx, WidgetSetCfgActivity::class.java)
            starter.putExtra(EXTRA_WIDGET_ID, widgetId)
            starter.putExtra(EXTRA_WIDGET_CFG, bean)
            ctx.startActivity(starter)
        }
    }

    /**
     * Holds the item binding so onBindViewHolder can reach the preview image and the selection
     * mark.
     */
    class Holder(val itemBinding: WidgetSetCfgItemLayoutBinding): RecyclerView.ViewHolder(itemBinding.root)
}
