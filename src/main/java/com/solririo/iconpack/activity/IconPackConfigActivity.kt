/*
 * Shows a screen listing icon packs fetched through Request.load: a four-column grid when the
 * intent carries a component name, or a white full-width list when it does not. onCreate picks the
 * mode, styles the views, starts a background HandlerThread and then issues the request for that
 * mode. Both onResult and onUpgrade go through parse, which keeps beans with version at most 1,
 * copies each node's name and preview onto its bean, and hands the list to a BackgroundTask run
 * via runOnUiThread. onFail runs a ClockDelayedTask instead. onDestroy empties the two caches and
 * quits the worker thread.
 */
package com.solririo.iconpack.activity

import android.content.ComponentName
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sp.launcher.R
import com.solririo.iconpack.util.IconPackBean
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.Request

import java.util.ArrayList
import java.util.HashMap

import unnamed.BackgroundTask
import unnamed.ButtonClickListener
import unnamed.ClockDelayedTask
import unnamed.FeatureFlags2
import unnamed.GridSpacingDecoration
import unnamed.IconPackAdapter
import unnamed.IconPackConfigBinding
import unnamed.InsetsListener
import unnamed.ListSpacingDecoration
import unnamed.ScreenUtils

class IconPackConfigActivity: AppCompatActivity(), Request.Callback<IconPackBean> {
    lateinit var binding: IconPackConfigBinding
    /**
     * Assigned only in grid mode, so reading it after a full-mode launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: Bitmap
    @JvmField
    var originBitmap: Bitmap? = null
    private var cachedBitmap: Bitmap? = null
    private var componentName: ComponentName? = null
    @JvmField
    val iconPacks = ArrayList<IconPackBean>()
    private lateinit var workThread: HandlerThread
    private var workHandler: Handler? = null
    /**
     * Mode constants compared against currentMode; onCreate sets currentMode to one of them before
     * the adapter or layout manager is chosen.
     */
    @JvmField
    val gridMode = 1
    private val fullMode = 2
    @JvmField
    var currentMode = 1
    /**
     * JvmField exposes these arrays as plain Java fields, so other classes can read them without
     * getters.
     */
    @JvmField
    val backIconIds = intArrayOf(
        R.drawable.layer_back_circle,
        R.drawable.layer_back_rect,
        R.drawable.layer_back_circle_transparent,
        R.drawable.layer_back_rect_transparent,
        R.drawable.layer_back_round_square,
        R.drawable.layer_back_round_triangle,
        R.drawable.cartoon_cover,
        R.drawable.cartoon_origin
    )
    @JvmField
    val maskIconIds = intArrayOf(
        R.drawable.layer_circle,
        R.drawable.layer_rect,
        R.drawable.layer_round_square,
        R.drawable.layer_round_triangle,
        R.drawable.layer_asymmetric_triangle,
        R.drawable.symbol_star
    )
    /**
     * Untyped maps keyed by Any; they are cleared in onDestroy so entries do not outlive the
     * activity.
     */
    @JvmField
    val bitmapCache = HashMap<Any, Any?>()
    @JvmField
    val drawableCache = HashMap<Any, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The translucent navigation flags are added only when a navigation bar exists and
        // FeatureFlags2 allows translucent bars.
        if (ScreenUtils.getNavigationBarHeight() > 0 && FeatureFlags2.translucentBarsSupported) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_icon_pack_config)
        // The typed getParcelableExtra overload exists from API 33 on; older releases use the
        // untyped form.
        componentName = if (FeatureFlags2.isAtLeastTiramisu) {
            intent.getParcelableExtra("component_name", ComponentName::class.java)
        } else {
            intent.getParcelableExtra<ComponentName>("component_name")
        }
        // A component name selects grid mode, and then the source and origin extras are required;
        // the !! throws NullPointerException if either is missing.
        if (componentName != null) {
            currentMode = gridMode
            source = intent.getParcelableExtra<Bitmap>("source")!!
            originBitmap = intent.getParcelableExtra<Bitmap>("origin")!!
            binding.headerImage.setImageBitmap(source)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener())
        } else {
            currentMode = fullMode
            // Any Throwable from hiding these views is swallowed, so the rest of the full-mode
            // styling still runs.
            try { binding.headerRow.visibility = View.GONE } catch (_: Throwable) {}
            try { binding.actionButton.visibility = View.GONE } catch (_: Throwable) {}
            binding.titleBar.background = ColorDrawable(Color.WHITE)
            // The title bar is fixed at 64dp converted with the system density; at density 2.75
            // that is 176 px.
            binding.titleBar.layoutParams.height = (64f * Resources.getSystem().displayMetrics.density).toInt()
            binding.backButton.setColorFilter(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN))
            binding.titleView.setTextColor(Color.BLACK)
            binding.listFrame.background = ColorDrawable(Color.WHITE)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener())
        }
        // The thread must be started before a Handler is built from its looper, because getLooper
        // returns null before start.
        workThread = HandlerThread("icon_pack_config")
        workThread.start()
        workHandler = Handler(workThread.looper)
        binding.packList.adapter = IconPackAdapter(this)
        if (currentMode == gridMode) {
            // The shorter screen side is used, so the grid sizing is the same in portrait and
            // landscape.
            var displayPixels = resources.displayMetrics.heightPixels
            val size: Int = resources.displayMetrics.widthPixels
            if (displayPixels > size) {
                displayPixels = size
            }
            val itemSize = (60f * Resources.getSystem().displayMetrics.density).toInt()
            // Four 60dp items plus five equal gaps fill the shorter side; with 1080 px at density
            // 3, itemSize is 180, the gap is (1080 - 720) / 5 = 72, and the vertical spacing is
            // 1080 / 4 - 180 = 90.
            val itemSpacing = ((displayPixels - itemSize * 4) / 5)
            val itemVerticalSpacing = (displayPixels / 4 - itemSize)
            binding.packList.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
            binding.packList.addItemDecoration(GridSpacingDecoration(itemSpacing, itemVerticalSpacing))
        } else {
            binding.packList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.packList.addItemDecoration(ListSpacingDecoration())
        }
        // Grid mode and full mode request different config and key names from the same base
        // address.
        if (currentMode != fullMode) {
            Request.load(
                this,
                "https://res.iconhost.example/icon-pack/",
                "icon_pack_cfg",
                "super",
                this,
                TypeToken.get(IconPackBean::class.java).type
            )
        } else {
            Request.load(
                this,
                "https://res.iconhost.example/icon-pack/",
                "icon_pack_cfg_full",
                "super_full",
                this,
                TypeToken.get(IconPackBean::class.java).type
            )
        }
        // The integer tells the shared ButtonClickListener which button fired: 0 for back, 1 for
        // the action button.
        binding.backButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.actionButton.setOnClickListener(ButtonClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmapCache.clear()
        drawableCache.clear()
        // Wrapped so that any Throwable here, including one from a workThread that was never
        // initialised, does not escape onDestroy.
        try {
            workThread.quit()
        } catch (_: Throwable) {}
    }

    /**
     * Fresh results and upgrade results are handled identically through parse.
     */
    override fun onResult(result: ArrayList<NodeBean<IconPackBean>>) = parse(result)

    override fun onFail(e: Throwable?) {
        runOnUiThread(ClockDelayedTask(this, 27))
    }

    /**
     * The casts throw ClassCastException if an element is not a NodeBean or its resources are not
     * an IconPackBean. The list built here is a local that shadows the iconPacks field and goes
     * only to the BackgroundTask.
     */
    fun parse(result: ArrayList<*>) {
        val size = result.size
        val iconPacks = ArrayList<IconPackBean>()
        for (node in result) {
            node as NodeBean<*>
            val iconPackBean = node.resources as IconPackBean
            // Beans with version above 1 are dropped; version 2 is skipped and version 1 is kept.
            if (iconPackBean.version <= 1) {
                iconPackBean.name = node.name
                iconPackBean.previewUrl = node.preview
                iconPacks.add(iconPackBean)
            }
        }
        // runOnUiThread runs the task at once if called on the UI thread, and otherwise posts it
        // to the UI thread's queue.
        runOnUiThread(
            BackgroundTask(17, this, iconPacks)
        )
    }

    override fun onUpgrade(result: ArrayList<NodeBean<IconPackBean>>) = parse(result)

    /**
     * Scheme upgrades are ignored.
     */
    override fun onUpgrade(scheme: String) {}

    companion object {
        @JvmField
        var enabled: Boolean = false
        /** Read by the list refresh (BackgroundTask kind 17). */
        @JvmField
        var loaded: Boolean = false
    }
}
