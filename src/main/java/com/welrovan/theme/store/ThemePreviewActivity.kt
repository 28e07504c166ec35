/*
 * Shows a preview of a theme passed in as a serialized ThemeDataBeans extra and lets the user
 * download, apply or delete it. onCreate reads the bean and builds fileRoot from the theme play
 * directory and the theme name. For a zip theme with no folder yet, it starts a download whose
 * callback loads the icons. The view model's downloaded LiveData switches between the loading
 * overlay and the apply button, and rebuilds the views when it turns true. setupThemeIcons fills a
 * ThemeIconPack for the adapter, and applyTheme saves preferences, sets up icons and sets the
 * wallpaper from the theme folder.
 */
package com.welrovan.theme.store

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.sp.launcher.R
import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.liblauncher.ToolbarActivity
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityThemePreview2Binding
import unnamed.FeatureFlags2
import unnamed.IconPackUtils
import unnamed.PrefsHelper
import unnamed.ThemeApplyTracker
import unnamed.ThemeIconPack
import unnamed.ThemeItem
import unnamed.ThemeOnlineViewModel
import unnamed.ThemePreviewAdapter
import unnamed.ThemePreviewClickListener

/**
 * The class implements CoroutineScope, so each bare launch call here runs in coroutineScope and
 * stops when onDestroy cancels it.
 */
class ThemePreviewActivity : ToolbarActivity(), CoroutineScope {
    lateinit var binding: ActivityThemePreview2Binding
    lateinit var bean: ThemeDataBeans
    lateinit var fileRoot: File
    lateinit var dm: DisplayMetrics
    private lateinit var adapter: ThemePreviewAdapter
    lateinit var themeUtil: ThemeIconPack
    lateinit var themeOnlineViewModel: ThemeOnlineViewModel
    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed child does not
     * cancel the others.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    /**
     * Only the background branch of setupThemeIcons sets this, so the later join returns at once
     * when the synchronous branch ran.
     */
    private var iconsJob: Job? = null

    /**
     * Ignores the requested value and always passes -1 to the superclass.
     */
    override fun setToolbarColor(value: Int) {
        super.setToolbarColor(-1)
    }

    /**
     * Ignores both arguments and always applies insets to the binding root with flag false.
     */
    override fun applyWindowInsets(view: View?, flag: Boolean) {
        super.applyWindowInsets(binding.root, false)
    }

    /**
     * Nothing here is awaited: the toast shows while the icon setup and wallpaper decoding may
     * still be running on IO.
     */
    fun applyTheme() {
        PrefsHelper.getInstance(this).putString(
            PrefsHelper.getPrefsName(this),
            "pref_theme_package_name",
            bean.mThemePackageName
        )
        PrefsHelper.getInstance(this).putString(
            PrefsHelper.getPrefsName(this),
            "theme_file_name",
            bean.mThemeName
        )
        ThemeApplyTracker.appliedTheme.postValue(bean)
        IconPackUtils.applyIconColorAdapter(this, KKStoreTabHostActivity.getThemePlayDir(), bean.mThemeName)
        // This uses a fresh ThemeIconPack, not themeUtil, and runs in lifecycleScope, so
        // onDestroy's cancel does not reach it.
        this.lifecycleScope.launch(context = Dispatchers.IO) {
            ThemeIconPack(this@ThemePreviewActivity).setupTheme(this@ThemePreviewActivity, bean.mThemeName)
        }
        ThemeApplyTracker.track(bean)
        // Joins the play dir and the trimmed theme name by plain string concatenation, while
        // fileRoot uses File(parent, child) with the untrimmed name.
        val file = File(
            KKStoreTabHostActivity.getThemePlayDir() + bean.mThemeName.trim()
        ).listFiles()
        // listFiles gives null for a missing folder, so a missing or empty folder leaves the
        // wallpaper unchanged.
        if (file?.isNotEmpty() == true) {
            // Takes the first match in listing order, so if both images exist either may win,
            // unlike setupViews, which prefers the jpg.
            file.firstOrNull {
                it.name == "wallpaper.jpg" || it.name == "wallpaper.png"
            }?.let {
                var wallpaperPath = it.absolutePath
                launch(context = Dispatchers.IO) {

                    // decodeFile gives null for an unreadable image, and then no wallpaper is set.
                    BitmapFactory.decodeFile(wallpaperPath)?.let { bitmap ->
                        WallpaperManager.getInstance(this@ThemePreviewActivity).setBitmap(bitmap)
                    }
                }

            }
        }
        Toast.makeText(this, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT)
            .show()
    }

    fun setupThemeIcons() {
        themeUtil = ThemeIconPack(this)
        // With fewer than 12 cached themes, icons load off the main thread. Otherwise they load
        // synchronously. In both cases zip themes are looked up by name.
        if (themeCache.size < 12) {
            // The job is kept so the download callback in onCreate can wait for the icons before
            // checking them.
            iconsJob = launch(context = Dispatchers.IO) {
                themeUtil.setupTheme(
                    this@ThemePreviewActivity,
                    if (bean.mIsZipTheme) bean.mThemeName else bean.mThemePackageName
                )
                withContext(Dispatchers.Main) {
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // Runs on the calling thread, which is the main thread when called from onCreate or
            // the download callback.
            themeUtil.setupTheme(
                this,
                if (bean.mIsZipTheme)
                    bean.mThemeName
                else
                    bean.mThemePackageName
            )

            launch(context = Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    adapter.notifyDataSetChanged()
                }

            }.invokeOnCompletion {
                runOnUiThread {
                    // A theme with no icon sets shows a toast and closes the preview.
                    if (themeUtil.iconSets.isEmpty()) {
                        Toast.makeText(
                            this,
                            "Theme package contains too little icons",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
            }
        }
        // Runs after onCreate sets the delete button by mIsZipTheme, so the button's final state
        // follows whether the theme folder exists.
        binding.deleteButton.visibility = if (fileRoot.exists()) View.VISIBLE else View.GONE
    }

    /**
     * Runs from onCreate and again each time downloaded turns true, replacing the adapter each
     * time.
     */
    fun setupViews() {
        if (fileRoot.exists()) {
            var bgFile = File(fileRoot, "wallpaper.jpg")
            // Prefers wallpaper.jpg and falls back to wallpaper.png.
            if (!bgFile.exists()) bgFile = File(fileRoot, "wallpaper.png")
            if (bgFile.exists()) {
                binding.wallpaperImage.setImageBitmap(BitmapFactory.decodeFile(bgFile.path))
            }
        }
        adapter = ThemePreviewAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        // The guard stops repeated calls from stacking item decorations on the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        FeatureFlags2.applyStatusBarStyle(window)
        FeatureFlags2.applyNavigationBarStyle(window)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_preview2)
        // ToolbarActivity.onPostCreate finds the toolbar in binding.toolbarContainer and pads it.
        // A missing extra makes this cast throw.
        bean = intent.getSerializableExtra("theme_data") as ThemeDataBeans
        fileRoot = File(KKStoreTabHostActivity.getThemePlayDir(), bean.mThemeName)
        dm = resources.displayMetrics
        themeOnlineViewModel =
            ViewModelProvider(this).get(ThemeOnlineViewModel::class.java)

        themeOnlineViewModel.downloaded.observe(this) {
            if (it) {
                binding.loadingView.visibility = View.GONE
                binding.applyButton.visibility = View.VISIBLE
                setupViews()
            } else {
                binding.loadingView.visibility = View.VISIBLE
            }
        }
        // The bottom margin is a quarter of 90% of the screen width plus 10% of it; at 1080 px
        // wide that is 243 + 108 = 351 px.
        binding.themeTitle.text = bean.mThemeName

        (binding.themeTitle.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            ((dm.widthPixels * 0.9) / 4.0 + dm.widthPixels * 0.1).toInt()
        // An empty listener makes the overlay clickable, so it takes touches meant for the views
        // behind it.
        binding.loadingView.setOnClickListener {
        }
        binding.loadingView.visibility = View.GONE

        binding.applyButton.setOnClickListener {
            applyTheme()
        }

        binding.deleteButton.visibility = if (bean.mIsZipTheme) View.VISIBLE else View.GONE
        binding.deleteButton.setOnClickListener {
            themeOnlineViewModel.deleteTheme(this, bean)
        }

        // 0 downloads the theme, 2 applies it.
        binding.downloadView.listener = ThemePreviewClickListener(this)
        setupViews()

        // Themes that are not zip themes need no download and can be applied at once.
        if (!bean.mIsZipTheme) {
            binding.downloadView.visibility = View.GONE
            binding.applyButton.visibility = View.VISIBLE
        } else {
            if (!fileRoot.exists()) {
                binding.progressView.visibility = View.VISIBLE
                binding.downloadView.visibility = View.VISIBLE
                binding.applyButton.visibility = View.GONE
                // Until the download finishes, the remote preview image fills the wallpaper view,
                // center-cropped.
                Glide.with(this).load(bean.mImgUrl)
                    .apply(RequestOptions.bitmapTransform(CenterCrop()))
                    .into(binding.wallpaperImage)
                // Starts the download after 1000 ms; mThemeName must be non-null here or the !!
                // throws.
                binding.downloadView.postDelayed({
                    themeOnlineViewModel.downloadTheme(this, bean.mThemeName!!) {
                        setupThemeIcons()
                        // Runs on the main scope and waits for the background icon job, if one
                        // started, before checking for an empty icon pack.
                        launch {
                            iconsJob?.join()
                            if (themeUtil.iconSets.isEmpty()) {
                                Toast.makeText(
                                    this@ThemePreviewActivity,
                                    "Theme package contains too little icons",
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            }
                        }
                    }
                }, 1000)
            } else {
                binding.downloadView.visibility = View.GONE
                binding.applyButton.visibility = View.VISIBLE
            }
        }
        // Runs on every path, including a zip theme that is still downloading; the download
        // callback runs it again later and replaces themeUtil and iconsJob.
        setupThemeIcons()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every bare launch from this activity; clearing themeCache next resets the size
        // check in setupThemeIcons for the next preview.
        coroutineScope.cancel()
        themeCache.clear()
    }

    /**
     * Gives the CoroutineScope context of coroutineScope, the MainScope above.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    companion object {
        /**
         * One list shared by all instances; this activity only reads its size and clears it on
         * destroy.
         */
        @JvmField
        val themeCache = ArrayList<ThemeItem>()
    }
}
