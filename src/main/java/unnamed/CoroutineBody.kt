/*
 * Runs one of three coroutine bodies, picked by kind, once the launched block calls invoke, which
 * starts load on the given continuation. For kind 0, LifecycleRepeater also calls load directly
 * inside repeatOnLifecycle, so window layout changes are collected only while the activity is
 * started. The app-loading kind writes several list fields of the test activity in a fixed order,
 * then always finishes with a step on the Main dispatcher.
 */
package unnamed

import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity
import com.sp.launcher.AppsCustomizePagedView
import com.sp.launcher.Launcher
import com.sp.launcher.LauncherModel
import com.sp.slidingmenu.BaseActivity
import java.util.ArrayList
import java.util.Collections
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind 0 collects window layout changes, kind 1 runs a block and ignores its failures,
// any other kind loads the app lists of the test activity
class CoroutineBody(@JvmField val receiver: Any?, completion: Continuation<*>?, @JvmField val kind: Int) : (Any?, Continuation<Unit>) -> Any? {

    /** The body of a launched coroutine (CollectionUtil.launch); every kind ends with Unit. */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun load() {
        when (kind) {
            0 -> {
                val baseActivity = receiver as BaseActivity
                // collect suspends for as long as the flow runs, and LayoutInfoCollector of kind 0
                // forwards each WindowLayoutInfo to onWindowLayoutChanged.
                baseActivity.windowInfoTracker.windowLayoutInfo(baseActivity).collect(LayoutInfoCollector(baseActivity, 0))
            }
            1 -> {
                // Only Exception is caught, so an Error thrown by the block still ends the
                // coroutine.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (receiver as suspend () -> Unit).invoke()
                } catch (e: Exception) {
                    // failures of the block are ignored
                }
            }
            else -> {
                val draggableGridViewPagerTestActivity = receiver as DraggableGridViewPagerTestActivity
                val tag = draggableGridViewPagerTestActivity.logTag
                try {
                    Log.i(tag, "apps")
                    val instance = LauncherAppState.getInstance(draggableGridViewPagerTestActivity)
                    val launcherModel = instance.model
                    // The safe-call chain sends a missing model, app list or data list to the same
                    // empty-list branch.
                    val allAppsList = launcherModel?.allAppsList
                    val workspaceItems = allAppsList?.data
                    if (workspaceItems != null) {
                        // Copying into a new ArrayList lets the later filtering and sorting change
                        // pageList without reordering the model's own list.
                        draggableGridViewPagerTestActivity.pageList = ArrayList<Any?>(workspaceItems)
                        Log.i(tag, "apps")
                    } else {
                        Log.w(tag, "no app list")
                        draggableGridViewPagerTestActivity.pageList = ArrayList<Any?>()
                    }
                    draggableGridViewPagerTestActivity.items = ArrayList<Any?>().also {
                        // This is a snapshot of the item map's values at this moment, and later
                        // changes to the map do not show in items.
                        it.addAll(LauncherModel.itemMap.values)
                    }
                    Log.i(tag, "apps")
                    // Both calls run on pageList before it is sorted, so the sort sees their
                    // result.
                    Launcher.prepareAppList(draggableGridViewPagerTestActivity, draggableGridViewPagerTestActivity.pageList)
                    Launcher.filterFolderApps(draggableGridViewPagerTestActivity.pageList)
                    draggableGridViewPagerTestActivity.placeholderDrawable = instance.iconCache.getDefaultIcon()
                    draggableGridViewPagerTestActivity.selectedItems = ArrayList<Any?>()
                    @Suppress("UNCHECKED_CAST")
                    Collections.sort(draggableGridViewPagerTestActivity.pageList as java.util.ArrayList<com.gardera.launcher.model.data.AppInfo>, LauncherModel.appComparator())
                    // selectedItems is built new, with items first and then the sorted pageList
                    // after them.
                    draggableGridViewPagerTestActivity.selectedItems.addAll(draggableGridViewPagerTestActivity.items)
                    draggableGridViewPagerTestActivity.selectedItems.addAll(draggableGridViewPagerTestActivity.pageList)
                    Log.i(tag, "apps")
                    val selectedItems = draggableGridViewPagerTestActivity.selectedItems
                    AppsCustomizePagedView.updateApps(draggableGridViewPagerTestActivity, selectedItems)
                } catch (e2: Exception) {
                    Log.e(tag, "loading the apps failed", e2)
                    if (draggableGridViewPagerTestActivity.pageList.isEmpty()) {
                        draggableGridViewPagerTestActivity.pageList = ArrayList<Any?>()
                    }
                    if (draggableGridViewPagerTestActivity.items.isEmpty()) {
                        draggableGridViewPagerTestActivity.items = ArrayList<Any?>()
                    }
                    // The other fields may keep whatever the steps before the failure had set;
                    // only a null selectedItems is replaced with an empty list here.
                    if (draggableGridViewPagerTestActivity.selectedItems == null) {
                        draggableGridViewPagerTestActivity.selectedItems = ArrayList<Any?>()
                    }
                }
                // This runs after success or failure, on the Main dispatcher, and load resumes
                // only after it returns.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, ColorOptionsLoader(draggableGridViewPagerTestActivity, null, 3) as suspend CoroutineScope.() -> Any?)
            }
        }
    }
}
