/*
 * Shows one online theme passed in through the launching intent, lets the user download it and
 * then apply it. onCreate builds the preview pager, a small thumbnail and the download button, and
 * it starts observing the view model's download state and the shared THEME_APPLY_SUC channel.
 * Button actions arrive in onItemAction: the download path goes through a premium gate and then
 * the view model, and the apply path shows a progress dialog, sends an apply broadcast and sets
 * the wallpaper. The dialog held in applyDialog is shared with the back handling, which swallows
 * Back while it is open, and with the THEME_APPLY_SUC observer, which closes it.
 */
package com.welrovan.lib.theme

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import android.widget.Toast
import com.bumptech.glide.Glide
import com.sp.launcher.R
import com.welrovan.lib.theme.beans.ThemeDataBeans
import java.io.File
import unnamed.ActionClickListener
import unnamed.AppUtils
import unnamed.ActionTask
import unnamed.CollectionUtil
import unnamed.ColorOptionsLoader
import unnamed.DispatchRunnable
import unnamed.FeatureFlags2
import unnamed.IconPackUtils
import unnamed.DownloadActionListener
import unnamed.LazyDispatcher
import unnamed.LiveDataBus
import unnamed.MiscHelpers
import unnamed.ThemeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringUtils
import unnamed.ThemeApplyTracker
import unnamed.ThemeBitmapTarget
import unnamed.ThemeDownloadBinding
import androidx.core.view.WindowInsetsCompat
import unnamed.ErrorResult
import unnamed.LoadingResult
import unnamed.SuccessResult
import unnamed.ThemeOnlineViewModel
import unnamed.WallpaperPaths
import unnamed.WrapContentProgressDialog

class ThemeDownloadActivity : AppCompatActivity(), View.OnClickListener, DownloadActionListener {
    /**
     * Set to true at the end of the apply path and by the back handlers; while it is true, the
     * back checks fall through to a normal exit.
     */
    @JvmField var applied = false
    /**
     * Read by both back checks, which clear it when they consume a press.
     */
    @JvmField var pendingExit = false
    lateinit var binding: ThemeDownloadBinding
    lateinit var dataBean: ThemeDataBeans
    var applyDialog: WrapContentProgressDialog? = null
    /**
     * Reset to "" in onResume and compared with defaultQuery in both back checks.
     */
    var lastQuery = ""
    val defaultQuery = ""

    init {
        LazyDispatcher(ActionTask(this, 7))
    }

    lateinit var themeOnlineViewModel: ThemeOnlineViewModel

    companion object {
        /**
         * The action value that onItemAction treats as a download request.
         */
        const val ACTION_DOWNLOAD = 0

    }

    /**
     * The theme folders are created before super.onCreate, and edge-to-edge and the bar styles are
     * set on the window before the content view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val file = File(WallpaperPaths.rootPath)
        val file2 = File("${WallpaperPaths.rootPath}thumb/")
        val file3 = File("${WallpaperPaths.rootPath}Net/")
        val file4 = File("${WallpaperPaths.rootPath}Cache/")
        // mkdirs also creates any missing parent folders, so the order of these four checks does
        // not matter.
        if (!file.exists()) file.mkdirs()
        if (!file2.exists()) file2.mkdirs()
        if (!file3.exists()) file3.mkdirs()
        if (!file4.exists()) file4.mkdirs()
        this.enableEdgeToEdge()
        FeatureFlags2.setStatusBarStyle(this.window)
        FeatureFlags2.setNavigationBarStyle(this.window)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ThemeDownloadBinding>(layoutInflater, R.layout.activity_theme_download, null, false, DataBindingUtil.getDefaultComponent())
        this.binding = binding
        setContentView(binding.root)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // With no network this only shows a toast; the screen is still built so that the user can
        // apply a theme that is already downloaded.
        if (!FeatureFlags2.isNetworkAvailable(applicationContext)) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
        this.themeOnlineViewModel = ViewModelProvider(this)[ThemeOnlineViewModel::class.java]
        val d = themeOnlineViewModel.downloadState
        // The observer is tied to this activity, so after a rotation or a return it receives the
        // view model's latest download state again.
        d.observe(this) { onDownloadState(it) }



        binding.actionView.visibility = View.INVISIBLE
        binding.downloadButton.setTextSize(15f)
        val layoutParams: ViewGroup.LayoutParams = binding.downloadButton.getLayoutParams()
        // The width percentage and right margin are applied only when the button sits in a
        // ConstraintLayout; with any other parent they are left as they are.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.matchConstraintPercentWidth = 0.5f
            layoutParams.rightMargin = FeatureFlags2.dpToPx(20f, resources.displayMetrics)
        }
        binding.actionView.setOnClickListener(ActionClickListener(this,15))

        // The theme_data extra is required: without it the !! throws and onCreate fails.
        intent.getSerializableExtra("theme_data")!!.also { data ->
            dataBean = data as ThemeDataBeans
            val downFilePath = dataBean.mImgFilePath
            binding.themeNameText.text = dataBean.mThemeName
            binding.titleText.text = dataBean.mThemeName

            // The folder name loses every character outside letters, digits, '.', '_' and '-', so
            // "My Theme!" becomes "MyTheme".
            val sanitizedName = removeSpecialCharacters(dataBean.mThemeName)

            val targetFile = File(downFilePath, sanitizedName)
            // Without a zip URL, or with the theme's folder already on disk, the button starts in
            // state 2, which offers Apply instead of Download.
            if (TextUtils.isEmpty(dataBean.mImgZipUrl) || targetFile.exists()) {
                binding.downloadButton.updateState(2)
            }

            // This is a copy of the bean's list, so removing from it below changes only the
            // thumbnail choice and not the pages the adapter shows.
            val previewList = mutableListOf<String>()
            if (MiscHelpers.isNotEmpty(dataBean.mThemePreview9_19)) {
                previewList.addAll(dataBean.mThemePreview9_19)
            } else {
                previewList.addAll(dataBean.mThemePreview)
            }

            // With three or more previews the first one is skipped, so with four previews the
            // thumbnail is the second image and with two it is the first.
            if (previewList.size >= 3) {
                previewList.removeAt(0)
            }

            val pageAdapter = PreviewPagesAdapter(dataBean)

            // A horizontal, non-reversed list; the snap helper stops scrolling on whole pages.
            binding.previewRecycler.layoutManager = LinearLayoutManager(this, 0, false)
            PagerSnapHelper().attachToRecyclerView(binding.previewRecycler)
            if (FeatureFlags2.isLargeScreen) {
                val recycler = binding.previewRecycler
                // Once the list is measured, a large screen shows two pages side by side.
                recycler.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (recycler.width == 0) return true
                        recycler.viewTreeObserver.removeOnPreDrawListener(this)
                        // On a list 1080 px wide each page becomes 540 px; the data-set change is
                        // needed because the adapter reads pageWidth only when it binds a page.
                        pageAdapter.pageWidth = recycler.width / 2
                        pageAdapter.notifyDataSetChanged()
                        return true
                    }
                })
            }
            binding.previewRecycler.adapter = pageAdapter

            // The thumbnail is decoded at 100 by 100 px, from the first remaining preview URL or,
            // if there is none, from a drawable named in the bean.
            if (MiscHelpers.isNotEmpty(previewList)) {
                Glide.with(this)
                    .load(previewList[0])
                    .override(100, 100)
                    .into(ThemeBitmapTarget(this,0))
            } else if (!TextUtils.isEmpty(dataBean.mPreviewDrawableName)) {
                // getIdentifier returns 0 when no drawable has that name, and in that case no
                // thumbnail is loaded.
                val resourceId = resources.getIdentifier(dataBean.mPreviewDrawableName, "drawable", packageName)
                if (resourceId != 0) {
                    Glide.with(this)
                        .load(resourceId)
                        .override(100, 100)
                        .into(ThemeBitmapTarget(this,1))
                }
            }
        }

        binding.ivBack.setOnClickListener(this)
        binding.downloadButton.listener = this
        FeatureFlags2.setViewVisible(this.binding.headerView, false)

        ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootLayout) { v, insets ->
            // Edge to edge: the root keeps its content clear of the system bars.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }


        // putIfAbsent makes sure the channel exists before the !! below, so this screen and the
        // sender of THEME_APPLY_SUC share the same LiveData instance whichever of them reaches it
        // first.
        val mutableTag = LiveDataBus.channels
        mutableTag.putIfAbsent("THEME_APPLY_SUC", MutableLiveData<Bundle>())
        val themeApply = mutableTag["THEME_APPLY_SUC"]!! as LiveData<*>
        themeApply.observe(this) { onThemeApplied() }
    }

    /**
     * Every action first needs a network connection; without one, the action is dropped after a
     * toast.
     */
    override fun onItemAction(action: Int, view: View) {
        if (!FeatureFlags2.isNetworkAvailable(applicationContext)) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            return
        }
        if (action == ACTION_DOWNLOAD) {
            // A premium theme for a user who is not premium opens the prime screen instead, trying
            // one action name and then a second one; if both fail to start, nothing is shown.
            if (dataBean.primeFlag && !KKStoreTabHostActivity.premium) {
                try {

                    val primeActivityIntent = Intent("PrimeActivity")
                    primeActivityIntent.setPackage(this.packageName)
                    primeActivityIntent.setFlags(268435456)
                    startActivity(primeActivityIntent)
                } catch (ex: Exception) {
                    try {
                        val comLauncherPrimeActivityIntent = Intent("com.welrovan.PrimeActivity")
                        comLauncherPrimeActivityIntent.setPackage(this.packageName)
                        comLauncherPrimeActivityIntent.setFlags(268435456)
                        startActivity(comLauncherPrimeActivityIntent)
                    } catch (ignore: Exception) {
                    }
                }
                return
            }
            // A download starts only when there is a zip URL and the button is in state 0; in
            // states 1 and 2 the press is ignored. An empty URL reaches the toast below.
            if (FeatureFlags2.isNetworkAvailable(applicationContext)) {
                if (!TextUtils.isEmpty(dataBean.mImgZipUrl)) {
                    if (binding.downloadButton.state == 0) {
                        this.themeOnlineViewModel.downloadTheme(
                            dataBean.mImgZipUrl,
                            dataBean.mImgFilePath, dataBean
                        )
                    }
                    return
                }
            }
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
        } else if (action == 2) {
            dataBean.mIsApply = true
            val progressDialog = WrapContentProgressDialog(this, R.style.DownloadDialogStyle).apply {
                layoutResId = R.layout.progress_dialog_layout
                setCancelable(true)
                // Closed by Back or by THEME_APPLY_SUC: Back leaves the screen again.
                setOnDismissListener { applyDialog = null }
                window?.attributes?.gravity = Gravity.CENTER
                show()
            }
            applyDialog = progressDialog
            var dataBaseOption = ""
            // For a package name longer than 19 characters the file name is everything after the
            // 19th character; a 25-character name gives its last 6 characters, and a shorter name
            // gives "".
            if (dataBean.mThemePackageName.length > 19) {
                dataBaseOption = dataBean.mThemePackageName.substring(19)
            }
            val pkg = dataBean.mThemePackageName
            CollectionUtil.launch(lifecycleScope, Dispatchers.Default, ColorOptionsLoader(this,null,5),2)

            IconPackUtils.applyIconColorAdapter(this, KKStoreTabHostActivity.getThemePlayDir(), dataBean.mThemeName)

            // setPackage limits the broadcast to receivers in this app.
            val intent = Intent("ACTION_APPLY_THEME")
            intent.putExtra("EXTRA_THEME_FILE_NAME", dataBaseOption)
            intent.putExtra("EXTRA_THEME_PKG", pkg)
            intent.putExtra("EXTRA_THEME_NAME", dataBean.mThemeName)
            intent.setPackage(this.packageName)
            sendBroadcast(intent)
            ThemeApplyTracker.onThemeApplied(dataBean)
            binding.downloadButton.postDelayed(DispatchRunnable(this,15), 500)

            val sanitizedName = removeSpecialCharacters(dataBean.mThemeName)
            val jpgPath = "${dataBean.mImgFilePath}$sanitizedName/wallpaper.jpg"
            val pngPath = "${dataBean.mImgFilePath}$sanitizedName/wallpaper.png"
            // wallpaper.jpg takes precedence over wallpaper.png; if neither file exists in the
            // theme folder, the wallpaper is left unchanged.
            when {
                AppUtils.fileExists(jpgPath) -> applyWallpaper(jpgPath)
                AppUtils.fileExists(pngPath) -> applyWallpaper(pngPath)
            }

            applied = true
        }
    }

    /** downloadState: loading shows progress, success offers Apply, an error offers Download again. */
    private fun onDownloadState(state: Any?) {
        when (state) {
            is LoadingResult -> binding.downloadButton.updateState(1)
            is SuccessResult -> binding.downloadButton.updateState(2)
            is ErrorResult -> {
                binding.downloadButton.updateState(0)
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** THEME_APPLY_SUC: the apply dialog closes. */
    private fun onThemeApplied() {
        applyDialog?.dismiss()
        applyDialog = null
    }

    /** Sets the wallpaper from the theme's file on the IO dispatcher, tied to this activity's lifecycle. */
    private fun applyWallpaper(path: String) {
        // The launch is cancelled if the activity is destroyed; only the file work runs on the IO
        // dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { ThemeTask().applyWallpaper(path, this@ThemeDownloadActivity) }
        }
    }

    /** The theme's folder name: its name without characters other than letters, digits, '.', '_' and '-'. */
    private fun removeSpecialCharacters(name: String): String = name.replace(Regex("[^\\w.-]"), "")

    /**
     * While the apply dialog is showing it takes Back first and dismisses itself, and its dismiss
     * listener clears applyDialog, so the null check here only matters between those two steps.
     */
    override fun onBackPressed() {
        // While an apply dialog is pending, back presses are swallowed here.
        if (applyDialog != null) {
            return
        }
        // This check consumes one Back press without leaving only when lastQuery differs from
        // defaultQuery, the theme has not been applied and pendingExit is set; it then clears
        // pendingExit and sets applied, so the next press exits.
        if (!TextUtils.equals(
                this.lastQuery,
                this.defaultQuery
            ) && !this.applied && this.pendingExit
        ) {
            this.pendingExit = false
            this.applied = true
            return
        }
        super.onBackPressed()
    }

    /**
     * After the activity is destroyed, InputMethodManager fields that still hold a view from this
     * activity are set to null by reflection.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clear InputMethodManager view references that still point at this activity
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            // A field name that does not exist on this Android version throws, and the catch
            // prints the error and moves on to the next name.
            val arr = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
            for (param in arr) {
                try {
                    val f = imm.javaClass.getDeclaredField(param)
                    if (!f.isAccessible)
                        f.isAccessible = true
                    val v = f[imm]
                    // Views whose context is another activity are left in place.
                    if (v != null && v is View && v.context == this)
                        f[imm] = null
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * The back icon runs the same one-press check as onBackPressed and otherwise finishes; unlike
     * onBackPressed, it does not look at applyDialog.
     */
    override fun onClick(view: View) {
        if (view.getId() == R.id.iv_back) {
            if (!TextUtils.equals(
                    this.lastQuery,
                    this.defaultQuery
                ) && !this.applied && this.pendingExit
            ) {
                this.pendingExit = false
                this.applied = true
                return
            }
            finish()
        }
    }

    /**
     * Each time the screen comes back to the foreground, lastQuery is reset to "", which makes it
     * equal to defaultQuery again.
     */
    override fun onResume() {
        super.onResume()
        this.lastQuery = ""
    }

    /**
     * The theme's preview pages (mThemePreview9_19, else mThemePreview), one image a page; a page
     * is as wide as the list unless pageWidth sets it.
     */
    class PreviewPagesAdapter(val theme: ThemeDataBeans) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * MATCH_PARENT by default; onCreate sets half the list width on large screens.
         */
        var pageWidth = ViewGroup.LayoutParams.MATCH_PARENT

        /**
         * The getter reads the bean on every call, so the item count and the bound images follow
         * the bean's current lists.
         */
        val pages: List<String>
            get() = if (MiscHelpers.isNotEmpty(theme.mThemePreview9_19)) theme.mThemePreview9_19 else theme.mThemePreview

        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            // Layout params are set again on every bind, so a recycled page picks up a pageWidth
            // changed after it was created.
            image.layoutParams = RecyclerView.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            Glide.with(image).load(pages[position]).into(image)
        }
    }
}
