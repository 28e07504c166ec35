/*
 * Click listener whose behaviour is chosen once by action. The delayed actions cancel this
 * listener's earlier waiting task before posting the new one, so repeated clicks run only the last
 * task. The remaining actions call the Launcher at once, or either toggle the clicked item through
 * the shared ItemSelection or start the item's intent.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.util.PackageManagerHelper;

/**
 * Actions 0–3 post TargetActionRunnable codes 2–5 after Launcher.clickDelay. Action 4 opens the apps view,
 * 5 opens settings, and any other value launches or selects the clicked item.
 */
public final class LauncherClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final int action;
    /**
     * Task this instance posted last; the next deferred click removes it before posting its own.
     */
    private TargetActionRunnable pendingTask;

    @Override
    public void onClick(View view) {
        int action = this.action;
        Launcher launcher = this.launcher;
        switch (action) {
            case 0:
                TargetActionRunnable task = new TargetActionRunnable(this, 2);
                // Removes this listener's earlier task if it has not run yet, so only the newest
                // click's task fires after the delay.
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(pendingTask);
                pendingTask = task;
                // Goes through the decor view's handler, so the window's decor view must be
                // attached when clicked.
                launcher.getWindow().getDecorView().getHandler().postDelayed(task, Launcher.clickDelay);
                break;
            case 1:
                // Same cancel-then-post sequence as case 0, with code 3; cases 2 and 3 use codes 4
                // and 5.
                task = new TargetActionRunnable(this, 3);
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(pendingTask);
                pendingTask = task;
                launcher.getWindow().getDecorView().getHandler().postDelayed(task, Launcher.clickDelay);
                break;
            case 2:
                task = new TargetActionRunnable(this, 4);
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(pendingTask);
                pendingTask = task;
                launcher.getWindow().getDecorView().getHandler().postDelayed(task, Launcher.clickDelay);
                break;
            case 3:
                task = new TargetActionRunnable(this, 5);
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(pendingTask);
                pendingTask = task;
                launcher.getWindow().getDecorView().getHandler().postDelayed(task, Launcher.clickDelay);
                break;
            case 4:
                launcher.showAppsView(true, true);
                break;
            case 5:
                launcher.openSettings();
                break;

            default:
                // Creates the shared ItemSelection on the first click; later clicks reuse
                // ItemSelection.lastInstance.
                if (ItemSelection.lastInstance == null) {
                    ItemSelection.lastInstance = new ItemSelection();
                }
                ItemSelection selection = ItemSelection.lastInstance;
                selection.getClass();
                if(selection.active){
                    // in selection mode a click toggles the item instead of launching it
                    if (view instanceof BubbleTextView) {
                        ((BubbleTextView)view).isSelected();
                        selection.toggleSelection((BubbleTextView)view);
                        ((BubbleTextView) view).playPressAnimation();
                    }
                } else {
                    // Only WorkspaceItemInfo tags are handled; a view with any other tag, or none,
                    // does nothing.
                    Object obj = view.getTag();
                    if (obj instanceof WorkspaceItemInfo) {
                        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) obj;
                        BitmapDrawable defaultIcon = Launcher.defaultIconDrawable;
                        Intent launchIntent;
                        // With status bit 1024 set, the stored intent is ignored and a fresh
                        // launch intent is resolved from the target component's package.
                        if ((workspaceItemInfo.status & 1024) != 0) {
                            launchIntent = new PackageManagerHelper(launcher)
                                    .getAppLaunchIntent(workspaceItemInfo.getTargetComponent().getPackageName());
                        } else {
                            launchIntent = workspaceItemInfo.getIntent();
                        }
                        if (launchIntent != null) {
                            launcher.startActivitySafely(view, launchIntent, workspaceItemInfo);
                        } else {
                            // A missing intent (a package with no launch intent, e.g. not
                            // installed) is reported as a launch that fails, not silently ignored.
                            Toast.makeText(launcher, launcher.getString(R.string.activity_not_found, String.valueOf(workspaceItemInfo.title)), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
        }
    }
    public LauncherClickListener(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }
}
