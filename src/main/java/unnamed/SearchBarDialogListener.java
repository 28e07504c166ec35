/*
 * Dialog button handler for a launcher search-bar prompt. Action 0 turns off the persistent search
 * bar and re-reads the stored setting. It then shows or hides the bar to match, and recentres and
 * re-pads the workspace from the device profile. Any other action only dismisses the dialog. Both
 * read the Launcher from the holder's target.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;

public final class SearchBarDialogListener implements DialogInterface.OnClickListener {

   public final int action;

   public final LongClickHandler holder;

   public SearchBarDialogListener(LongClickHandler holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final void onClick(DialogInterface di, int i) {
      LongClickHandler holder = this.holder;
      switch(this.action) {
      case 0: {
         Launcher launcher = (Launcher) holder.target;
         LauncherUtils.setPersistentSearchBar(launcher.getApplicationContext(), false);
         if (launcher.searchBar != null) {
            // Reads back the stored value instead of assuming false, so the view follows whatever
            // setPersistentSearchBar actually stored.
            boolean show = LauncherUtils.isPersistentSearchBar(launcher.getApplicationContext());
            // The workspace is looked up lazily and cached on the launcher.
            if (launcher.workspace == null) {
               launcher.workspace = (Workspace) launcher.findViewById(R.id.workspace);
            }
            Workspace workspace = launcher.workspace;
            if (workspace != null) {
               workspace.setIsShowSearchBar(show);
               launcher.searchBarShown = show;
               View view = launcher.searchBar;
               if (show) {
                  view.setVisibility(View.VISIBLE);
               } else {
                  view.setVisibility(View.GONE);
               }
               DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(launcher).profile.target;
               if (launcher.workspace == null) {
                  // This second lookup goes through launcherView rather than the activity.
                  launcher.workspace = (Workspace) launcher.launcherView.findViewById(R.id.workspace);
               }
               View workspaceView = launcher.workspace;
               if (workspaceView != null) {
                  FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) workspaceView.getLayoutParams();
                  layoutParams.gravity = Gravity.CENTER;
                  // Passes 1 in portrait and 0 in landscape. The padding rect is computed first,
                  // then computeWorkspaceRect uses it together with the layout params, and the
                  // result is applied as the workspace padding.
                  Rect rect = profile.computePadding(!profile.isLandscape ? 1 : 0);
                  profile.computeWorkspaceRect(!profile.isLandscape ? 1 : 0, rect, launcher, layoutParams);
                  workspaceView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
               }
            }
         }
         launcher.getApplicationContext();
         di.dismiss();
         return;
      }
      default:
         ((Launcher) holder.target).getApplicationContext();
         di.dismiss();
         return;
      }
   }
}
