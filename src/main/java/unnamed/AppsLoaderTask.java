/*
 * Runs one step of loading the app drawer's lists for an AppsCustomizePagedView, chosen by a mode
 * code. Mode 0 sorts the apps and each group's items, then posts mode 3 to the launcher's UI
 * thread, which refreshes the app pages. Mode 1 rebuilds the groups from the saved drawer-group
 * string, then posts mode 4 (the default), which refreshes the group pages and marks groups as
 * loaded. Mode 2 refreshes group pages without that mark.
 */
package unnamed;

import android.text.TextUtils;

import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.Launcher;

import java.util.ArrayList;
import java.util.Collections;

public final class AppsLoaderTask implements Runnable
{
    public final int mode;
    public final AppsCustomizePagedView pagedView;

    public AppsLoaderTask(AppsCustomizePagedView pagedView, int mode) 
    {
        this.mode           = mode;
        this.pagedView      = pagedView;
    }

    @Override
    public final void run() 
    {
        switch (mode) 
        {
            case 0: 
            {
                AppsCustomizePagedView pagedView = this.pagedView;
                final int mBatchSize = AppsCustomizePagedView.batchSize;

                try 
                {
                    final ArrayList<AppInfo> list = pagedView.apps;
                    // The list's own monitor is held while it is reordered, so code locking the
                    // same list never sees it half sorted.
                    synchronized (list) 
                    {
                        // Sort mode 3 applies the custom order to the apps and also sorts the
                        // extra apps; any other mode sorts apps with the shared comparator.
                        if (pagedView.getSettings().sortMode == 3) 
                        {
                            AppsCustomizePagedView.applyCustomOrder(pagedView.launcher, pagedView.apps);
                            AppsCustomizePagedView.sortExtraApps(pagedView.launcher, pagedView.extraApps);
                        } 
                        else 
                        {
                            Collections.sort(pagedView.apps, AppsCustomizePagedView.getAppComparator());
                        }
                    }
                } 
                catch (Exception e) { }
                
                // Each group is sorted in its own try, so an exception in one group skips only
                // that group; an exception in the apps sort above is swallowed too.
                for (GroupInfo group : (ArrayList<GroupInfo>) pagedView.groups)
                {
                    try
                    {
                        Collections.sort(group.items, AppsCustomizePagedView.getAppComparator());
                    } 
                    catch (Exception e) { }
                }
                
                // The UI refresh is posted even when sorting failed, so the pages redraw with
                // whatever order the lists hold.
                pagedView.launcher.runOnUiThread(new AppsLoaderTask(pagedView, 3));
            }
            return;
            
            case 1:
            {
                rebuildAppGroups();
            }
            return;
            
            case 2:
            {
                AppsCustomizePagedView pagedView = this.pagedView;
                final int mBatchSize = AppsCustomizePagedView.batchSize;

                // The refresh is skipped only when the badge feature is on and the launcher
                // activity is already destroyed.
                if (!IconUtils.badgeFeatureEnabled || !pagedView.launcher.isDestroyed()) 
                {
                    pagedView.beginUpdate();
                    pagedView.syncGroups();
                }
            }
            return;
            
            case 3:
            {
                AppsCustomizePagedView pagedView = this.pagedView;
                final int mBatchSize = AppsCustomizePagedView.batchSize;

                if (!IconUtils.badgeFeatureEnabled || !pagedView.launcher.isDestroyed()) 
                {
                    pagedView.beginUpdate();
                    pagedView.syncApps();
                }
            }
            return;

            default:
            {
                AppsCustomizePagedView pagedView = this.pagedView;
                final int mBatchSize = AppsCustomizePagedView.batchSize;

                if (!IconUtils.badgeFeatureEnabled || !pagedView.launcher.isDestroyed()) 
                {
                    pagedView.beginUpdate();
                    pagedView.syncGroups();

                    pagedView.groupsLoaded = true;
                }
            }
        }
    }

    /**
     * Runs on the calling thread and re-sorts apps and extra apps under the apps lock. It empties
     * or creates the group list and refills it from the drawer-group setting when groups are
     * enabled, then posts mode 4. A failed apps sort is printed, a failed extra-app sort is
     * ignored, and neither stops the rebuild.
     */
    private final void rebuildAppGroups() 
    {
        AppsCustomizePagedView pagedView = this.pagedView;
        synchronized (pagedView.apps) 
        {
            try 
            {
                Collections.sort(pagedView.apps, AppsCustomizePagedView.getAppComparator());
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
            
            try 
            {
                AppsCustomizePagedView.sortExtraApps(pagedView.getContext(), pagedView.extraApps);
            } 
            catch (Exception e) 
            { }
        }
        
        ArrayList<GroupInfo> mGroups = pagedView.groups;
        if (mGroups == null) 
        {
            pagedView.groups = new ArrayList<>();
        } 
        else 
        {
            mGroups.clear();
        }
        
        if (Launcher.drawerGroupsEnabled) 
        {
            String drawerGrps = LauncherUtils.getDrawerGroups(pagedView.launcher);
            String[] groupsAppsSplit = drawerGrps.split(";");

            // The setting is read as records of four ';'-separated fields, and if the field count
            // is not a multiple of four no group is built. Only a record whose third field is "1"
            // becomes a group, titled by its first field. For example "A;x;1;y;B;x;0;y" gives 8
            // fields and two records, and only A is built.
            if (groupsAppsSplit.length % 4 == 0) 
            {
                ControllerHost instanceInstance = ControllerHost.getGroupsInstance(pagedView.launcher);
                // A shallow clone of the model's app list is scanned, so the loop does not iterate
                // the model's own list.
                ArrayList<AppInfo> apps =
                    (ArrayList<AppInfo>) LauncherAppState.getInstance(pagedView.getContext()).model.allAppsList.apps.clone();

                for ( int i = 0; i < groupsAppsSplit.length; i += 4 ) 
                {
                    if (TextUtils.equals(groupsAppsSplit[i + 2], "1") ) 
                    {
                        String groupTitle = groupsAppsSplit[i];

                        GroupInfo group = new GroupInfo();
                        group.title = groupTitle;
                        group.items = new ArrayList<>();
                        ArrayList<AppInfo> list = new ArrayList<>();
                        ArrayList loadComponentNames = instanceInstance.getGroupComponents(groupsAppsSplit[i]);
                        for (AppInfo appInfo : apps)
                        {
                            if( loadComponentNames.contains(appInfo.componentName) ) 
                            {
                                list.add(appInfo);
                            }
                        }
                        
                        try 
                        {
                            Collections.sort(list, AppsCustomizePagedView.getAppComparator());
                        } 
                        catch (Exception e) 
                        {
                            e.printStackTrace();
                        }
                        
                        group.items.addAll(list);
                        pagedView.groups.add(group);
                    }
                }
            }
        }
        // Posted even when no group was built.
        pagedView.launcher.runOnUiThread( new AppsLoaderTask(pagedView, 4) );
    }
}
