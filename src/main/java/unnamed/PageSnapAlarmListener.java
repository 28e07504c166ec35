/*
 * When the alarm fires, scrolls the workspace to the page holding targetLayout if that page is not
 * already current. With no target layout set, it cancels the current drag instead.
 */
package unnamed;

import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.Workspace;

public final class PageSnapAlarmListener implements AlarmListener {
	public Launcher launcher;
	public Alarm pendingAction;
	public CellLayout targetLayout;

	@Override
    public final void onAlarm() {
		Launcher launcher = this.launcher;
		Workspace workspace;
        CellLayout layout = targetLayout;
        if(layout != null) {
            workspace = launcher.workspace;
            int children = workspace.indexOfChild(layout);
			// If the layout is no longer a workspace child, indexOfChild gives -1, and that value
			// is passed on to snapToPage.
			if (children != workspace.getCurrentPage()) {
				workspace.snapToPage(children);
			}
		} else {
	            launcher.dragController.cancelDrag();
		}
        
	}
}
