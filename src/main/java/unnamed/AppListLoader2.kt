package unnamed

import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity
import com.sp.launcher.AppsCustomizePagedView
import com.sp.launcher.Launcher
import com.sp.launcher.LauncherModel
import com.sp.slidingmenu.BaseActivity
import java.util.ArrayList
import java.util.Collections

// kind 0 collects window layout changes, kind 1 runs a block and ignores its failures,
// any other kind loads the app lists of the test activity
class AppListLoader2(@JvmField val receiver: Any?, completion: Continuation?, @JvmField val kind: Int) : LambdaBase(2, completion), Function2 {
    /**
     * 0 before the first step and 1 after the suspend point. Any other value means a resume before
     * invoke.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        return when (kind) {
            0 -> AppListLoader2(receiver as BaseActivity, completion, 0)
            1 -> AppListLoader2(receiver as SuspendBlock, completion, 1)
            else -> AppListLoader2(receiver as DraggableGridViewPagerTestActivity, completion, 2)
        }
    }

    /**
     * Each call builds a fresh instance through create, so the state label starts at 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit.INSTANCE
        return when (kind) {
            0 -> (create(scope as CoroutineScope, completion as Continuation) as AppListLoader2).invokeSuspend(unit)
            1 -> {
                (create(scope as CoroutineScope, completion as Continuation) as AppListLoader2).invokeSuspend(unit)
                unit
            }
            else -> (create(scope as CoroutineScope, completion as Continuation) as AppListLoader2).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val baseActivity = receiver as BaseActivity
                if (label != 0) {
                    if (label != 1) {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The flow emits the activity's window layout info, and collect suspends while
                    // it keeps emitting.
                    val flow = baseActivity.windowInfoTracker.windowLayoutInfo(baseActivity)
                    val collector = LayoutInfoCollector(baseActivity, 0)
                    // Set before collect so a resume lands in the label 1 branch.
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        try {
                            // A failure delivered on resume is swallowed too, so this body always
                            // finishes with Unit.
                            ResultKt.throwOnFailure(result)
                        } catch (e: Exception) {
                            // failures of the block are ignored
                        }
                    } else {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        val block = receiver as SuspendBlock
                        // Set before the call so a resumed body goes to the label 1 branch.
                        label = 1
                        block.invoke(this)
                    } catch (e: Exception) {
                        // failures of the block are ignored
                    }
                }
                return unit
            }
            else -> {
                val draggableGridViewPagerTestActivity = receiver as DraggableGridViewPagerTestActivity
                val tag = draggableGridViewPagerTestActivity.logTag
                if (label != 0) {
                    if (label != 1) {
                        CompatHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        val logger = DebugLog.logger
                        logger.tag(tag)
                        LogTree.logInfo()
                        val instance = LauncherAppState.getInstance(draggableGridViewPagerTestActivity)
                        val launcherModel = instance.model
                        // A missing model or app list leaves the page list empty instead of
                        // failing.
                        val allAppsList = launcherModel?.allAppsList
                        val workspaceItems = allAppsList?.data
                        if (workspaceItems != null) {
                            // Copies the app data, so the sorting and sanitizing below work on
                            // this list and not on the model's.
                            draggableGridViewPagerTestActivity.pageList = ArrayList(workspaceItems)
                            logger.tag("DraggableGridViewPager")
                            LogTree.logInfo()
                        } else {
                            logger.tag("DraggableGridViewPager")
                            LogTree.logWarning()
                            draggableGridViewPagerTestActivity.pageList = ArrayList()
                        }
                        // items holds the values of LauncherModel.itemMap as they are at this
                        // moment.
                        draggableGridViewPagerTestActivity.items = ArrayList<Any?>().also {
                            it.addAll(LauncherModel.itemMap.values)
                        }
                        logger.tag("DraggableGridViewPager")
                        LogTree.logInfo()
                        Launcher.prepareApps(draggableGridViewPagerTestActivity, draggableGridViewPagerTestActivity.pageList)
                        Launcher.sanitizeApps(draggableGridViewPagerTestActivity.pageList)
                        draggableGridViewPagerTestActivity.placeholderDrawable = instance.iconCache.getDefaultIcon()
                        draggableGridViewPagerTestActivity.selectedItems = ArrayList()
                        // Sorting runs after sanitizing and before selectedItems is built, so the
                        // apps in selectedItems follow comparator order.
                        Collections.sort(draggableGridViewPagerTestActivity.pageList, LauncherModel.appComparator())
                        // selectedItems lists the map items first, then the sorted apps, and
                        // bindApps receives that order.
                        draggableGridViewPagerTestActivity.selectedItems.addAll(draggableGridViewPagerTestActivity.items)
                        draggableGridViewPagerTestActivity.selectedItems.addAll(draggableGridViewPagerTestActivity.pageList)
                        logger.tag(tag)
                        LogTree.logInfo()
                        val selectedItems = draggableGridViewPagerTestActivity.selectedItems
                        AppsCustomizePagedView.bindApps(draggableGridViewPagerTestActivity, selectedItems)
                    } catch (e2: Exception) {
                        DebugLog.logger.tag(tag)
                        LogTree.logError()
                        if (draggableGridViewPagerTestActivity.pageList.isEmpty()) {
                            draggableGridViewPagerTestActivity.pageList = ArrayList()
                        }
                        if (draggableGridViewPagerTestActivity.items.isEmpty()) {
                            draggableGridViewPagerTestActivity.items = ArrayList()
                        }
                        // A null selectedItems becomes an empty list before the main-thread step
                        // reads it.
                        if (draggableGridViewPagerTestActivity.selectedItems == null) {
                            draggableGridViewPagerTestActivity.selectedItems = ArrayList()
                        }
                    }
                    // The UI step runs on the main dispatcher only after loading has finished or
                    // failed.
                    val uiTask = ContextTask(draggableGridViewPagerTestActivity, null, 3)
                    label = 1
                    if (BuildersKt.withContext(MainDispatcherLoader.dispatcher, uiTask, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
